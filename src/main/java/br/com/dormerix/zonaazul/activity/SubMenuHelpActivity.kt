/*
 * Builds the help screen by loading the "HELP" submenu, dropping its trailing info entry and
 * re-adding one titled with the city's about text when that text exists, then drawing the list in
 * a Scaffold with a toolbar. The list sits in a Compose state field. The EventBus handler that
 * sets the FAQ badge replaces the whole list, because only a reassignment notifies Compose. Result
 * codes 5 and 7 from screens opened here are passed back to the caller, and this screen then
 * closes.
 */
package br.com.dormerix.zonaazul.activity

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import app.listeners2.SubMenuItemComposable
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import app.analytics.AnalyticsTracker
import app.cache.ActivationMessages
import app.compose.ui.ToolBar
import app.intercom.ActivationText
import app.intercom.IntResult
import app.intercom.OrderText
import app.listeners2.BaseActivity
import app.databinding.AppFlags
import br.com.dormerix.zonaazul.model.Dashboard
import br.com.dormerix.zonaazul.model.SubMenu
import br.com.dormerix.zonaazul.model.SubMenuRepo
import br.com.jalravo.ftz.R
import io.realm.Realm
import java.util.concurrent.atomic.AtomicBoolean
import org.greenrobot.eventbus.Subscribe

/**
 * A tela "Ajuda" mostra os itens do submenu de ajuda, como FAQ e informações sobre o estacionamento.
 */
open class SubMenuHelpActivity : BaseActivity() {

    /**
     * Calling add or removeAt on this list changes it in place and does not notify Compose. Only
     * assigning a new list, as onEvent does, triggers a recomposition.
     */
    private var menuItems: MutableList<SubMenu>? by mutableStateOf(null)
    var routeNotification: Bundle? = null

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This stays null when the launching intent carries no such extra.
        routeNotification = intent.getBundleExtra("routeNotification")

        // The cast lets onCreate drop and add entries in place, and a null result leaves every
        // later list step as a no-op.
        menuItems = SubMenuRepo.getList("HELP") as MutableList<SubMenu>?

        setContent {
            ComposableScreenContent()
        }

        // o item de informações é adicionado de novo logo abaixo
        if (menuItems?.any { item -> item.id == R.id.menu_secondary_info } == true) {
            // This drops the last entry, not the matching one, so it relies on the info item being
            // at the end of the list.
            menuItems?.let { it.removeAt(it.size - 1) }
        }
        // The default Realm instance opened here is closed once the info item has been handled.
        val data = Realm.getDefaultInstance()
        val dashboard = data.where(Dashboard::class.java)
                .equalTo("id", "ZONA_AZUL")
                .findFirst()
        val editingClube: AtomicBoolean = AppFlags.EDITING_CLUBE
        val insurerText = ActivationMessages.getCityString(this, OrderText.HelpSubmenu, ActivationText.AboutTitle)
        // With no about text for the city, the list ends without an info item.
        if (insurerText != null) {
            menuItems?.add(SubMenu(R.id.menu_secondary_info, R.drawable.ic_menu_help_park, titleString = insurerText))
        }
        data.close()
        AnalyticsTracker.getInstance(this).trackScreen(this, AnalyticsTracker.getScreenName(null, R.string.screen_menu_help, this))
    }

    @Composable
    private fun ComposableScreenContent() {
        MaterialTheme(
            content = { themeContent() }
        )
    }

    @Composable
    private fun themeContent() {
        Scaffold(
            topBar = { toolbarContent() },
            backgroundColor = colorResource(id = R.color.default_background),
            contentWindowInsets = WindowInsets.navigationBars,
            content = { values -> listContent(values) }
        )
    }

    @Composable
    private fun toolbarContent() {
        // The back icon goes through the same dispatcher as the system back button.
        ToolBar(
            title = getString(R.string.global_help),
            onBackClick = {
                onBackPressedDispatcher.onBackPressed()
            }
        )
    }

    @Composable
    private fun listContent(values: PaddingValues) {
        val modifier = Modifier
            .fillMaxSize()
            .padding(values)
        LazyColumn(
            modifier = modifier,
            content = { CompListHelp(menuItems) }
        )
    }

    /** The help rows: one SubMenuItemComposable per entry of the list. */
    private fun LazyListScope.CompListHelp(list: List<SubMenu>?) {
        // A null list gives zero rows, and orEmpty keeps the item factory from receiving null.
        items(list?.size ?: 0, itemContent = SubMenuItemComposable(list.orEmpty(), this@SubMenuHelpActivity))
    }

    final override fun onBackPressed() {
        // The exit transition is applied after finish, so it replaces the default close animation.
        super.onBackPressed()
        finish()
        applyExitTransition()
    }

    final override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // os códigos 5 e 7 são repassados para a tela anterior
        when (resultCode) {
            7 -> {
                // Code 7 forwards this activity's own launching intent, while code 5 forwards the
                // data returned by the child screen.
                setResult(7, intent)
                finish()
            }
            5 -> {
                setResult(5, data)
                finish()
            }
            else -> {
                super.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    @Subscribe
    fun onEvent(data: IntResult?) {
        // For an event value of 3, the FAQ entry gets badge 3. A null event or value gives 0, and
        // a null list stays null. A fresh ArrayList is assigned so that Compose redraws the list.
        menuItems = menuItems?.map { item ->
            if (item.id == R.id.menu_secondary_faq) {
                item.copy(badge = data?.value ?: 0)
            } else {
                item
            }
        }?.let { ArrayList(it) }
    }
}
