/*
 * Shows the details of one insurance quote passed in through intent extras on a Compose screen,
 * and follows a live chat request made from it. onCreate reads the quote, call-to-action and
 * live-chat flag into fields, tracks the screen, then builds the UI from the companion's
 * composables, which read those fields back from the activity. Toolbar and body buttons hand off
 * to QuoteResultAction with a numeric code, and footer links open either the in-app PDF viewer or
 * the browser. The two event-bus handlers act only on events whose request equals requestTag. Each
 * one hides the loading state, then either opens the chat-requested screen or shows the error.
 */
package br.com.dormerix.zonaazul.activity.insurer

import app.analytics.AnalyticsTracker
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import br.com.dormerix.zonaazul.model.form.FormCallToAction
import br.com.dormerix.zonaazul.model.form.InsuranceQuote
import br.com.jalravo.ftz.R
import org.greenrobot.eventbus.Subscribe as EventHandler
import app.compose.ui.LoadingViewCompose
import app.compose.ui.ToolBar
import androidx.activity.compose.setContent
import app.events.InsuranceChatRequestFailure as CallFailure
import app.events.InsuranceChatRequestedEvent
import app.events.InsurerQuoteChatPayload
import app.insurer.BaseActivity
import app.insurer.QuoteResultDetail
import app.insurer.QuoteResultAction
import app.insurer.LinkType
import android.net.Uri
import br.com.dormerix.zonaazul.activity.PDFRendererActivity
import br.com.dormerix.zonaazul.model.Vehicle
import app.theme.AppTheme
import app.util2.ValidationUtils

class InsurerQuoteResultDetailActivity : BaseActivity(0) {

    /**
     * Public so code outside this class can store the chat request it sends; events carrying any
     * other request are ignored by both handlers.
     */
    @JvmField var requestTag: InsurerQuoteChatPayload? = null
    @JvmField var quote: InsuranceQuote? = null
    private var callToAction: FormCallToAction? = null
    private var liveChatEnabled = false

    /** The quoted vehicle (QuoteResultAction's hire and chat events). */
    val vehicle: Vehicle? get() = currentVehicle

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On API 33 and up the typed getParcelableExtra overload is used; older versions fall back
        // to the deprecated untyped call with the same keys.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            quote = intent?.getParcelableExtra("quote", InsuranceQuote::class.java)
            callToAction = intent?.getParcelableExtra(
                "callToAction",
                FormCallToAction::class.java
            )
        } else {
            @Suppress("DEPRECATION")
            quote = intent?.getParcelableExtra("quote")

            @Suppress("DEPRECATION")
            callToAction = intent?.getParcelableExtra("callToAction")
        }
        // A missing extra gives false, and the elvis also covers a null intent, so the live chat
        // option stays hidden unless the caller turns it on.
        liveChatEnabled = intent?.getBooleanExtra("enabledLiveChat", false) ?: false
        val screenName = AnalyticsTracker.getScreenName(
            "quotation_results/item-detail/",
            R.string.screen_insurance,
            this
        )
        // Screen tracking runs before setContent, so it happens once per creation, before any UI
        // is drawn.
        AnalyticsTracker.getInstance(this).trackScreenWithParams(this, screenName, inputView as HashMap<*, *>?)
        setContent { scaffoldContent(this@InsurerQuoteResultDetailActivity) }
    }

    @EventHandler
    fun onEvent(event: InsuranceChatRequestedEvent) {
        // Matching by equality with requestTag keeps replies to requests sent from other screens
        // from opening a chat here.
        if (event.request == requestTag) {
            hideLoading()
            // The chat returned in the event is forwarded as the "chatRequested" extra, and the
            // slide animation follows the launch.
            startActivity(Intent(this, InsurerQuoteChatRequestedActivity::class.java).apply {
                putExtra("chatRequested", event.insuranceChat)
            })
            animateSlideFromRight()
        }
    }

    @EventHandler
    fun onEvent(event: CallFailure) {
        if (event.request == requestTag) {
            hideLoading()
            // Failure hides the loading state before showing the error, so the screen is not left
            // blocked.
            ValidationUtils.showRequestError(this, event, 1, logTag)
        }
    }

    companion object {
        const val UNSET = 0

        @Composable
        fun scaffoldContent(activity: InsurerQuoteResultDetailActivity) {
            Scaffold(
                topBar = { toolbarContent(activity) },
                backgroundColor = AppTheme.colors.background,
                content = { bodyContent(activity, it) }
            )
        }

        @Composable
        fun toolbarContent(activity: InsurerQuoteResultDetailActivity) {
            Column {
                // Back uses action code 2 and the end "HELP" icon uses code 3. Both go through
                // QuoteResultAction rather than finishing the activity directly.
                ToolBar(
                    title = stringResource(R.string.insurer_quotation_navigation_title),
                    onBackClick = { QuoteResultAction(activity, 2).invoke() },
                    iconEnd = "HELP",
                    onEndClick = { QuoteResultAction(activity, 3).invoke() }
                )
            }
        }

        @Composable
        private fun bodyContent(
            activity: InsurerQuoteResultDetailActivity,
            paddingValues: PaddingValues
        ) {
            val modifier = Modifier.padding(paddingValues)
            // The quote, call-to-action and chat flag are read from the activity each time this
            // composes, so they must be set in onCreate before setContent. Hiring uses action code
            // 0 and chat uses code 1.
            QuoteResultDetail(
                modifier = modifier,
                quote = activity.quote,
                action = activity.callToAction,
                onContratar = { QuoteResultAction(activity, 0).invoke() },
                showLiveChat = activity.liveChatEnabled,
                // The chat request's replies are matched against activity.requestTag
                onChat = { QuoteResultAction(activity, 1).invoke() },
                onFooterLink = { linkType, link ->
                    // A PDF opens in the in-app viewer, an external link in the browser.
                    if (linkType == LinkType.PDF.value) {
                        // The link is passed under the "imageUrl" key; a footer link whose type
                        // matches neither PDF nor external link does nothing.
                        activity.startActivity(Intent(activity, PDFRendererActivity::class.java).putExtra("imageUrl", link))
                        activity.animateSlideFromRight()
                    } else if (linkType == LinkType.EXTERNAL_LINK.value) {
                        // An external link is parsed as a URI and handed to any app that handles
                        // ACTION_VIEW.
                        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
                    }
                },
            )
            LoadingViewCompose(activity.loadingState)
        }
    }
}
