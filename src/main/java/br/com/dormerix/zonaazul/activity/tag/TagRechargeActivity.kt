/*
 * A Compose screen where a toll tag user picks a recharge option and is sent on to the tag
 * checkout. The view model holds the order and a session state flow. scaffoldContent collects that
 * flow and hands it to bodyContent, which drives the loading overlay from it. Picking an option
 * either calls openCheckout directly or raises a confirmation dialog through the shared showDialog
 * state, whose yes button also ends in openCheckout. Checkout starts for a result, and a RESULT_OK
 * return closes this screen as well.
 */
package br.com.dormerix.zonaazul.activity.tag

import app.factory.ViewModelFactory
import app.analytics.AnalyticsTracker
import android.content.Intent
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import app.listeners2.BaseActivity
import br.com.dormerix.zonaazul.model.Recharge
import br.com.dormerix.zonaazul.model.TagCheckoutBody
import br.com.jalravo.ftz.R
import app.checkout.model.RequestStarted
import app.checkout.model.ServiceType
import app.checkout.model.SessionState
import app.checkout.model.TagOrderViewModel
import app.compose.ui.HtmlText
import app.compose.ui.LoadingViewCompose
import app.compose.ui.RoundButton
import app.compose.ui.ToolBar
import kotlinx.coroutines.launch
import recharge.RechargeOptionsTagUser
import app.tag.OriginProperty
import app.theme.AppTheme

class TagRechargeActivity : BaseActivity() {

    /**
     * Created lazily on first access, so the first use in onCreate builds it through
     * ViewModelFactory with this activity and 14.
     */
    internal val viewModel by viewModels<TagOrderViewModel> { ViewModelFactory(this, 14) }
    /**
     * Shared with RechargeOptionsTagUser, which may set it, and with the dialog buttons, which
     * clear it. As Compose state, every write recomposes bodyContent.
     */
    val showDialog = mutableStateOf(false)
    /**
     * Rewritten on every recomposition of bodyContent, and passed as a state object so
     * LoadingViewCompose reads the current value.
     */
    val loading = mutableStateOf(false)

    /**
     * Registered as a field initializer, so it exists before the activity starts, as the result
     * API requires. Any other result code, such as a cancel, leaves this screen open.
     */
    val resultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { activityResult ->
        if (activityResult.resultCode == RESULT_OK) { finish() }
    }

    @Composable
    private fun scaffoldContent() {
        // Each new emission of stateFlow recomposes the scaffold, so the loading flag follows the
        // latest screen state.
        val sessionState by viewModel.stateFlow.collectAsState()
        Scaffold(
            topBar = { toolBarContent() },
            backgroundColor = Color.Transparent,
            content = { bodyContent(sessionState, it) }
        )
    }

    @Composable
    private fun bodyContent(sessionState: SessionState, paddingValues: PaddingValues) {
        RechargeOptionsTagUser(viewModel, paddingValues, true, showDialog) { openCheckout() }
        // Loading is true only while screenState is RequestStarted; any other state hides the
        // overlay.
        loading.value = sessionState.screenState is RequestStarted
        LoadingViewCompose(loading)

        // The dialog stays composed only while showDialog is true; a dismiss request clears the
        // flag, which removes it.
        if (showDialog.value) {
            Dialog(
                onDismissRequest = { showDialog.value = false },
                content = { dialogCardContent() }
            )
        }
    }

    @Composable
    private fun dialogCardContent() {
        val colors = AppTheme.colors
        Card(
            shape = RoundedCornerShape(20.dp),
            backgroundColor = colors.cardBackground,
            content = { confirmationContent() }
        )
    }

    @Composable
    private fun confirmationContent() {
        val colors = AppTheme.colors
        Column(
            modifier = Modifier.fillMaxWidth().padding(20.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                modifier = Modifier.fillMaxWidth().padding(bottom = 10.dp),
                text = stringResource(R.string.global_confirmation),
                color = colors.titleText,
                fontSize = 20.sp,
                textAlign = TextAlign.Center,
                fontWeight = FontWeight.Bold,
                lineHeight = 28.sp
            )
            HtmlText(
                modifier = Modifier.fillMaxWidth().padding(bottom = 20.dp),
                text = stringResource(R.string.tag_activation_recharge_question),
                color = colors.bodyText,
                fontSize = 16.sp,
                textAlign = TextAlign.Center,
                lineHeight = 20.sp,
                maxLines = 0
            )
            Row(
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Start
            ) {
                // Clears the flag before starting checkout, so the dialog is not still showing
                // when the user comes back without paying.
                RoundButton(
                    modifier = Modifier.weight(1f),
                    text = stringResource(R.string.global_yes),
                    size = "SMALL",
                    type = "BRAND",
                    onClick = {
                        showDialog.value = false
                        openCheckout()
                    }
                )
                Spacer(modifier = Modifier.width(10.dp))
                // Only hides the dialog; checkout is not started.
                RoundButton(
                    modifier = Modifier.weight(1f),
                    text = stringResource(R.string.global_no),
                    size = "SMALL",
                    elevation = 0.dp,
                    onClick = { showDialog.value = false },
                    type = "PRIMARY_STROKE"
                )
            }
        }
    }

    @Composable
    private fun toolBarContent() {
        // Back goes through the dispatcher rather than finish(), so the callback added in onCreate
        // decides what happens, exactly as with the system back.
        ToolBar(
            title = stringResource(R.string.zul_toll_add_credit),
            onBackClick = { onBackPressedDispatcher.onBackPressed() },
            onEndClick = { openHelpCenter("TAG_TOLL", null) },
            iconEnd = "HELP"
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The !! throws if no screen name comes back. logTag is what onResume reports.
        logTag = AnalyticsTracker.getScreenName(null, R.string.screen_toll_tag_checkout_add_credit, this)!!
        // Sets the order's address field to the REGULAR service value with OriginProperty before
        // any content is composed.
        viewModel.updateAddressField(ServiceType.REGULAR.value, OriginProperty)
        // Defaults to false when the extra is absent, which lets back close the screen.
        val isActivation = intent.getBooleanExtra("isActivation", false)

        setContent { scaffoldContent() }

        // The callback is enabled from the start, so it replaces the default back handling. During
        // activation, back does nothing and the user stays here; otherwise the screen finishes.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (!isActivation) finish()
            }
        })
    }

    /** The recharge chosen in the view model's order goes to the tag checkout (TagCheckoutBody: origin, recharge); paid, this screen closes. */
    fun openCheckout() {
        // The map values are cast to nullable types, so a missing key gives null. A value of
        // another type would throw ClassCastException.
        val params = viewModel.buildCheckoutParams(true)
        val body = TagCheckoutBody(origin = params["origin"] as String?, recharge = params["recharge"] as Recharge?)
        // Origin travels both as its own extra and inside the body. Launching through
        // resultLauncher is what lets a successful payment close this screen.
        resultLauncher.launch(Intent(this, TagCheckoutActivity::class.java).putExtra("origin", body.origin).putExtra("tagRequestBody", body))
        animateSlideFromRight()
    }

    override fun onResume() {
        super.onResume()
        // Tracked on every resume, so returning from checkout without paying logs this screen
        // again.
        AnalyticsTracker.getInstance(this).trackScreen(this, logTag)
    }
}
