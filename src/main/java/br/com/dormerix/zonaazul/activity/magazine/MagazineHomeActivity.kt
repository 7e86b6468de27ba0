/*
 * Shows the magazine home feed with an image toolbar, a paged article list with categories and
 * search, and a loading overlay. onCreate sets the content and may read a forwarded notification
 * route to seed the search, tag or q value. It then resets currentPage to 1 and calls requestPage,
 * which posts an ArticlesRequest on the default EventBus and remembers it. A matching
 * MagazineEvent replaces the view model results on page 1 or merges them on later pages, and a
 * matching TaxErrorEvent shows a request error. currentPage is shared: requestPage reads it, and
 * the reply handler uses it to choose between reset and merge.
 */
package br.com.dormerix.zonaazul.activity.magazine

import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import br.com.jalravo.ftz.R
import app.events.ArticlesRequest
import app.events.MagazineEvent
import app.events.TaxErrorEvent
import app.analytics.AnalyticsTracker
import app.theme.AppTheme
import app.theme.ColorPalette
import app.compose.ui.LoadingViewCompose
import app.compose.ui.ToolBarImage
import app.util2.DelayedTasks
import app.util2.ValidationUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import app.ui.dispatch.DispatchRunnable
import magazine.MagazineBaseActivity
import magazine.MagazineHome
import br.com.dormerix.zonaazul.model.MagazineCategory
import br.com.dormerix.zonaazul.model.MagazineFeed
import magazine.MagazineHomeFeedHandler
import magazine.MagazineHomeNavigation
import app.magazine.MagazineFeedViewModel

class MagazineHomeActivity : MagazineBaseActivity() {
    val viewModel: MagazineFeedViewModel by viewModels()

    /**
     * The request last posted by requestPage; a reply whose request does not equal it is ignored
     * by both handlers.
     */
    var pageRequest: ArticlesRequest? = null
    /**
     * Held as Compose state so renderBody reads the current list; it stays null until a page-1
     * reply brings categories.
     */
    val categories = mutableStateOf<List<MagazineCategory>?>(value = null)
    @JvmField
    val searchQuery = mutableStateOf<String?>(null)

    /**
     * In this class it is set only from a forwarded notification route in onCreate; while it is
     * non-empty, every handled page reply schedules a delayed task.
     */
    var path: String? = null
    @JvmField
    var currentPage: Int = 1

    @Composable
    private fun renderToolbar() {
        ToolBarImage(
            R.drawable.quatro_rodas_logo,
            ColorPalette.toolbarColor,
            { MagazineHomeNavigation(this, 0).invoke(); Unit },
            "SEARCH",
            { MagazineHomeNavigation(this, 1).invoke(); Unit },
        )
    }

    @Composable
    private fun renderScaffold() {
        val scaffoldState = rememberScaffoldState()
        Scaffold(
            topBar = { renderToolbar() },
            scaffoldState = scaffoldState,
            backgroundColor = AppTheme.colors.background,
            content = { renderBody(it) },
        )
    }

    @Composable
    private fun renderBody(innerPadding: PaddingValues) {
        MagazineHome(
            Modifier.padding(innerPadding),
            viewModel,
            categories.value,
            { feed: MagazineFeed -> MagazineHomeFeedHandler(this, 0).invoke(feed); Unit },
            { slug: String -> MagazineHomeFeedHandler(this, 1).invoke(slug); Unit },
            searchQuery.value,
            { page: Int -> MagazineHomeFeedHandler(this, 2).invoke(page); Unit },
        )
        LoadingViewCompose(loading)
    }

    fun requestPage(
        search: String?,
        q: String?,
        category: String?,
        firstRoute: Boolean,
    ) {
        // The overlay is shown only for the first route, but every matching reply or error hides
        // it.
        if (firstRoute) showLoading()

        Log.i("PAGE>>", ">>> currentPage: $currentPage")

        pageRequest =
            ArticlesRequest().also {
                it.query = category
                it.category = search
                it.sort = q
                it.page = currentPage
            }
        EventBus.getDefault().post(pageRequest)
    }

    @Subscribe
    fun onEvent(event: MagazineEvent) {
        val result = event.magazine
        if (event.request == pageRequest) {
            hideLoading()

            // Page 1 replaces the list and later pages append to it, so currentPage must still
            // hold the requested page when the reply arrives.
            if (currentPage == 1) {
                // Categories are taken only while none are stored, so later page-1 replies, such
                // as one after a new search, keep the first list.
                if (categories.value == null) categories.value = result?.categories

                viewModel.resetResults(result)
            } else {
                Log.i("PAGE>>", "LOADED current SIZE: ${result?.results?.size}")

                viewModel.mergeResults(result)
            }

            // Runs after the results are stored, with a 300 ms delay, for each handled reply while
            // path is non-empty.
            if (path?.isNotEmpty() == true) {
                DelayedTasks.postDelayed(
                    this,
                    DispatchRunnable(this, 19),
                    300L,
                    false,
                )
            }
        }
    }

    @Subscribe
    fun onEvent(event: TaxErrorEvent) {
        if (event.request == pageRequest) {
            hideLoading()
            ValidationUtils.showRequestError(this, event, 1, logTag)
        }
    }

    override fun onStart() {
        super.onStart()

        // Builds the screen name from the search text plus a trailing "+" (for example "suv" gives
        // "suv+"), or from an empty string when there is no search text. onStart runs each time
        // the screen becomes visible, so the screen is tracked each time.
        logTag = AnalyticsTracker.getScreenName(if (searchQuery.value.isNullOrEmpty()) "" else "${searchQuery.value}+", R.string.screen_editorial_home, this)!!
        AnalyticsTracker.getInstance(this).trackScreen(this, logTag)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            renderScaffold()
        }

        // A relaunch from the recent-apps history reuses the old intent, so in that case the
        // notification route is not applied again.
        val parentFromNotification = (intent.flags and Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY) > 0

        var category: String? = null
        var q: String? = null

        val notification = routeNotification
        if (notification != null && !parentFromNotification && !routeForwarded) {
            // The route is marked as forwarded before it is used, so the condition above rejects
            // the same route on any later check.
            routeForwarded = true
            path = notification.getString("path")

            val query = routeNotification?.getString("query")
            if (!query.isNullOrEmpty() && query.length > 0) {
                // The route query has the form "key=value"
                val type = query.substringBefore("=")
                // With this fallback, a query without "=" yields the whole text as both type and
                // param. For example, "tag=suv" gives type "tag" and param "suv", which sets
                // category to "suv".
                val param = query.substringAfter("=", query)

                when (type) {
                    "category" -> searchQuery.value = param
                    "tag" -> category = param
                    "q" -> q = param
                }
            }
        }

        // Reset so the first reply is treated as page 1 and replaces the view model results.
        currentPage = 1
        requestPage(searchQuery.value, q, category, true)
    }
}
