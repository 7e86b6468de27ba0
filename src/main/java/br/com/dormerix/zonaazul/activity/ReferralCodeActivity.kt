/*
 * Shows the referral code screen in Compose and reports it to analytics. In onCreate it derives
 * the screen name for logTag, loads the user from the repository when none is set, turns
 * referralCodeState on and sets the content. Two mutableStateOf flags drive the UI:
 * referralCodeState gates the ReferralCodeView, and loadingState feeds LoadingViewCompose. Because
 * onBeforeSocialConnect and hideLoading write loadingState, recomposition shows or hides the
 * loading view. A true "push" extra adds a one-off view event, and each onResume reports the
 * screen.
 */
package br.com.dormerix.zonaazul.activity

import app.analytics.AnalyticsTracker
import app.faq.DispatchLambda
import android.os.Bundle
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import br.com.jalravo.ftz.R
import app.cache.VehicleRepository
import app.listeners2.BaseActivity
import app.listeners2.ReferralCodeView
import app.compose.ui.LoadingViewCompose
import app.compose.ui.ToolBar
import androidx.activity.compose.setContent
import app.theme.AppTheme

class ReferralCodeActivity : BaseActivity() {
    /**
     * Snapshot state, so changing either value recomposes bodyContent.
     */
    private val referralCodeState = mutableStateOf(false)
    private val loadingState = mutableStateOf(false)

    override fun onBeforeSocialConnect() {
        this.loadingState.value = true
    }

    override fun hideLoading() {
        this.loadingState.value = false
    }

    override fun onBackPressed() {
        super.onBackPressed()

        finish()

        animateFadeIn()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val appBarTitleId = R.string.screen_referral

        // The screen name derived from the title resource becomes logTag, which the push event and
        // each onResume report reuse.
        logTag = AnalyticsTracker.getScreenName(null, appBarTitleId, this)!!

        val push = intent.getBooleanExtra("push", false)

        // The user loaded here also supplies the toolbar title.
        if (currentUser == null) currentUser = VehicleRepository.getUser()

        this.referralCodeState.value = true

        setContent { screenContent() }

        if (push) {
            AnalyticsTracker.getInstance(this).trackEvent(logTag, "view", "push", null)
        }
    }

    @Composable
    private fun screenContent() {
        // The top corners are clipped to 20dp, and the navigation-bar insets keep the content
        // clear of the system bar.
        Scaffold(
            modifier = Modifier.clip(
                RoundedCornerShape(
                    topStart = 20.dp,
                    topEnd = 20.dp
                )
            ),
            backgroundColor = AppTheme.colors.background,
            contentWindowInsets = WindowInsets.navigationBars,
            topBar = { toolbarContent() },
            content = { bodyContent(it) }
        )
    }

    @Composable
    private fun toolbarContent() {
        // Falls back to the string resource when the user or its referral title is null.
        val referralTitle = currentUser?.referral?.title ?: stringResource(id = R.string.referral_title)
        ToolBar(
            title = referralTitle,
            textColor = AppTheme.colors.titleColor,
            backgroundColor = AppTheme.colors.background,
            iconEnd = "CLOSE",
            onEndClick = { finish() }
        )
    }

    @Composable
    private fun bodyContent(values: PaddingValues) {
        // The referral view appears only after onCreate turns the flag on; the loading view is
        // drawn in every case and reacts to loadingState itself.
        if (this.referralCodeState.value) {
            referralCodeView()
        }
        LoadingViewCompose(
            state = this.loadingState
        )
    }

    @Composable
    private fun referralCodeView() = ReferralCodeView { DispatchLambda(this, 16)(it) }

    override fun onResume() {
        super.onResume()

        AnalyticsTracker.getInstance(this).trackScreen(this, logTag)
    }
}
