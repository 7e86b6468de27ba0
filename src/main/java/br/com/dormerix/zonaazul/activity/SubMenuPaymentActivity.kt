/*
 * Shows the payment sub-menu as a Compose list and sends each entry to another screen. onCreate
 * fetches the "PAYMENT" list from SubMenuRepo and passes it to setContent through themeContent,
 * scaffoldContent and listContent. It then adjusts the balance entry on that same list object. A
 * tapped row and a "path" value from the "routeNotification" bundle extra both go through
 * openSubMenu, which starts the matching activity and plays the slide animation.
 */
package br.com.dormerix.zonaazul.activity

import android.content.Intent
import android.os.Bundle
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import components.SubMenuItem
import app.compose.ui.ToolBar
import app.listeners2.BaseActivity
import app.analytics.AnalyticsTracker
import br.com.dormerix.zonaazul.model.SubMenu
import br.com.dormerix.zonaazul.model.SubMenuRepo
import br.com.jalravo.ftz.R
import androidx.activity.compose.setContent
import app.cache.ActivationMessages
import app.cache.VehicleRepository
import app.intercom.IntercomHelper

class SubMenuPaymentActivity : BaseActivity() {
    /**
     * Stays null unless the launching intent carries a "routeNotification" bundle with a "path"
     * string; onCreate reads that string and uses it to open one entry directly.
     */
    var routePath: String? = null

    companion object {
        const val RESULT_NONE = 0
    }

    @Composable
    private fun toolbarContent() = ToolBar(
        title = getString(R.string.payment_method_chooser_navigation_title),
        onBackClick = { finish() },
    )

    @Composable
    private fun listContent(subMenuList: List<SubMenu>?, paddingValues: PaddingValues) {
        LazyColumn(
            modifier = Modifier
                .padding(paddingValues)
                .fillMaxSize(),
            content = {
                items(subMenuList.orEmpty()) { subMenu ->
                    SubMenuItem(subMenu = subMenu, onClick = { openSubMenu(subMenu) })
                }
            },
        )
    }

    @Composable
    private fun scaffoldContent(subMenuList: List<SubMenu>?) = Scaffold(
        contentWindowInsets = WindowInsets.navigationBars,
        topBar = {
            toolbarContent()
        },
        backgroundColor = colorResource(id = R.color.default_background),
        content = { paddingValues ->
            listContent(
                subMenuList = subMenuList,
                paddingValues = paddingValues,
            )
        },
    )

    @Composable
    private fun themeContent(subMenuList: List<SubMenu>?) = MaterialTheme {
        scaffoldContent(subMenuList = subMenuList)
    }

    /**
     * The credit and debit ids open the same screen and differ only in TYPE_EXTRA: the debit id
     * sends "DEBIT" and the credit id sends "CREDIT". An id that matches no branch starts nothing,
     * but animateSlideFromRight still runs because it comes after the when.
     */
    fun openSubMenu(subMenu: SubMenu) {
        when (subMenu.id) {
            R.id.menu_secondary_credit_card, R.id.menu_secondary_debit_card -> {
                val intent = Intent(this, PaymentMethodsEditActivity::class.java)
                intent.putExtra(
                    "TYPE_EXTRA",
                    if (subMenu.id == R.id.menu_secondary_debit_card) "DEBIT" else "CREDIT"
                )
                startActivity(intent)
            }

            R.id.menu_secondary_history_buy -> {
                val intent = Intent(this, HistoryActivity::class.java)
                startActivity(intent)
            }

            R.id.menu_secondary_balance -> {
                val intent = Intent(this, UserBalanceActivity::class.java)
                startActivity(intent)
            }
        }
        animateSlideFromRight()
    }

    /**
     * Result code 7 is re-sent with this activity's own launching intent, while 5 forwards the
     * returned data. Both finish this screen so that the result reaches its caller, and any other
     * code goes to the base implementation.
     */
    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (resultCode) {
            7 -> {
                setResult(7, intent)
                finish()
            }

            5 -> {
                setResult(5, data)
                finish()
            }

            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    public override fun onBackPressed() {
        super.onBackPressed()
        finish()
        animateSlideFromLeft()
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The list object fetched here is the same one handed to themeContent below, so the
        // removal and addition after setContent change that object in place.
        val subMenuList: MutableList<SubMenu>? = SubMenuRepo.getList("PAYMENT") as MutableList<SubMenu>?
        if (currentUser == null) currentUser = VehicleRepository.getUser()
        IntercomHelper.updateUser("PAYMENT_CARDS", currentUser)

        intent.flags
            .also {
                routePath = intent.getBundleExtra("routeNotification")?.getString("path")
            }

        val isBalanceOption = subMenuList?.any { it.id == R.id.menu_secondary_balance }
        setContent {
            themeContent(subMenuList = subMenuList)
        }

        // When a balance entry is already listed, the last item is dropped before it may be added again
        if (isBalanceOption == true) subMenuList?.removeAt(subMenuList.lastIndex)

        // When the list is non-null and isBalanceCheckEnabled() returns true, one balance entry is
        // appended at the end, which is the position the removal above takes from.
        if (ActivationMessages.isBalanceCheckEnabled() && subMenuList != null)
            subMenuList.add(SubMenu(R.id.menu_secondary_balance,
                R.drawable.ic_menu_balance,
                R.string.payment_balance_title
            ))

        // Example: the path "debit-cards" builds SubMenu(menu_secondary_debit_card), and
        // openSubMenu then starts PaymentMethodsEditActivity with TYPE_EXTRA "DEBIT". Any other
        // path, or a missing one, opens nothing.
        routePath?.let { path ->
            when (path) {
                "debit-cards" -> {
                    openSubMenu(SubMenu(R.id.menu_secondary_debit_card))
                }
                "credit-cards" -> {
                    openSubMenu(SubMenu(R.id.menu_secondary_credit_card))
                }
                "history" -> {
                    openSubMenu(SubMenu(R.id.menu_secondary_history_buy))
                }
                "balance" -> {
                    openSubMenu(SubMenu(R.id.menu_secondary_balance))
                }
                else -> Unit
            }
        }
    }

    public override fun onResume() {
        super.onResume()
        AnalyticsTracker.getInstance(this)
            .trackScreen(this,
                AnalyticsTracker.getScreenName(null, R.string.screen_menu_payment, this))
    }
}
