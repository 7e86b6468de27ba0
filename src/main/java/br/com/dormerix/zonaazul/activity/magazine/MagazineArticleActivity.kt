/*
 * Shows one magazine article, named by the "slug" intent extra, in a Compose screen with an image
 * toolbar, the article body and a loading overlay. onCreate records the screen with the analytics
 * tracker, sets the content, shows loading and posts a MagazineArticleRequest on the default
 * EventBus. A success or error event for that request hides loading and then either puts the
 * article into the view model or shows a request error.
 */
package br.com.dormerix.zonaazul.activity.magazine

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import br.com.jalravo.ftz.R
import app.events.MagazineArticleErrorEvent
import app.events.MagazineArticleEvent
import app.events.MagazineArticleRequest
import app.analytics.AnalyticsTracker
import app.theme.AppTheme
import app.theme.ColorPalette
import app.compose.ui.LoadingViewCompose
import app.compose.ui.ToolBarImage
import app.util2.ValidationUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import app.booking.ui.DispatchLambda
import magazine.MagazineArticle
import magazine.MagazineArticleAction
import magazine.MagazineArticleCallback
import magazine.MagazineBaseActivity
import app.magazine.MagazineStateViewModel

class MagazineArticleActivity : MagazineBaseActivity() {
    val viewModel: MagazineStateViewModel by viewModels()

    /**
     * Read once from the intent in onCreate; if the extra is absent it stays null and is passed
     * into the request as null.
     */
    var articleSlug: String? = null
    /**
     * The request last posted; both event handlers compare incoming events with it to pick out
     * replies meant for this screen.
     */
    var articleRequest: MagazineArticleRequest? = null

    @Composable
    private fun renderToolbar() {
        ToolBarImage(
            R.drawable.quatro_rodas_logo,
            ColorPalette.toolbarColor,
            MagazineArticleAction(this, 0),
            "WEB",
            MagazineArticleAction(this, 1),
        )
    }

    @Composable
    private fun renderScaffold() =
        Scaffold(
            topBar = { renderToolbar() },
            backgroundColor = AppTheme.colors.background,
            content = { renderArticleBody(it) },
        )

    @Composable
    private fun renderArticleBody(innerPadding: PaddingValues) {
        MagazineArticle(
            Modifier.padding(innerPadding),
            viewModel,
            MagazineArticleCallback(this, 1),
            DispatchLambda(this, 9),
        )
        LoadingViewCompose(loading)
    }

    @Subscribe
    fun onEvent(event: MagazineArticleEvent) {
        // This subscriber also receives replies to requests posted elsewhere, so it handles only
        // one whose request equals the stored one.
        if (event.request == articleRequest) {
            hideLoading()
            // Writing this state value passes the loaded article to the MagazineArticle
            // composable, which was given the same view model.
            viewModel.article.value = event.article
        }
    }

    @Subscribe
    fun onEvent(event: MagazineArticleErrorEvent) {
        if (event.request == articleRequest) {
            hideLoading()
            ValidationUtils.showRequestError(this, event, 1, logTag)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        articleSlug = intent?.getStringExtra("slug")

        logTag = AnalyticsTracker.getScreenName(articleSlug, R.string.screen_editorial_article, this)!!
        AnalyticsTracker.getInstance(this).trackScreen(this, logTag)

        setContent {
            this.renderScaffold()
        }

        showLoading()

        // Stored before posting so the equality checks in both handlers can match a reply, even
        // one delivered during the post call.
        articleRequest = MagazineArticleRequest(articleSlug)
        EventBus.getDefault().post(articleRequest)
    }
}
