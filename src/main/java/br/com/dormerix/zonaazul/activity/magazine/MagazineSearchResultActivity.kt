/*
 * An activity that shows magazine article search results, seeded by the intent extras "type",
 * "slug" and "searchable". On creation it builds a Compose scaffold, maps the slug to an article,
 * category or tag field by link type, and posts an ArticlesRequest on the EventBus. Replies come
 * back as MagazineEvent or TaxErrorEvent and are acted on only when they match the last posted
 * request. The shared page counter is reset to the first page for each new search and raised for
 * each load-more, and it decides whether results replace or extend the view model's list.
 */
package br.com.dormerix.zonaazul.activity.magazine

import app.analytics.AnalyticsTracker
import android.os.Bundle
import android.util.Log
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.material.Scaffold
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import br.com.dormerix.zonaazul.model.MagazineLink
import br.com.jalravo.ftz.R
import app.compose.ui.CustomSearchBar
import app.compose.ui.LoadingViewCompose
import app.compose.ui.ToolBarImage
import app.events.ArticlesRequest
import app.events.MagazineEvent
import app.events.TaxErrorEvent
import magazine.MagazineBaseActivity
import magazine.MagazineSearchResult
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import app.theme.AppTheme
import app.theme.ColorPalette.Companion.logoTintColor as ToolbarLogoTint
import app.util2.ValidationUtils
import app.magazine.MagazineFeedViewModel

class MagazineSearchResultActivity : MagazineBaseActivity() {

    private var category: String? = null
    private var slug: String? = null
    private var searchable: Boolean = false
    private var articlesRequest: ArticlesRequest? = null
    private val viewModel: MagazineFeedViewModel by viewModels()

    val searchQuery = mutableStateOf<String?>(null)

    /**
     * Starts at 1 because DEFAULT_VALUE is 0; onEvent treats exactly this value as the first page.
     */
    private var page = DEFAULT_VALUE + 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing "type" falls back to the article type, so category is never null after this
        // line.
        category = intent.getStringExtra("type")?.lowercase()
            ?: MagazineLink.Type.ARTICLE.value.lowercase()
        slug = intent.getStringExtra("slug")?.lowercase()
        searchable = intent.getBooleanExtra("searchable", false)

        setContent {
            val query = remember { mutableStateOf(slug ?: "") }

            Scaffold(
                contentWindowInsets = WindowInsets.navigationBars,
                topBar = {
                    Column {
                        ToolBarImage(R.drawable.quatro_rodas_logo, ToolbarLogoTint, { onBackPressed() })
                        if (searchable) {
                            CustomSearchBar(Modifier, { text ->
                                query.value = text
                                // Resetting the page before fetching makes the reply replace the
                                // current list instead of being merged into it; the typed text
                                // travels in the slugArticle argument.
                                page = DEFAULT_VALUE + 1
                                fetchArticles(null, text, null, true)
                            })
                        }
                    }
                },
                backgroundColor = AppTheme.colors.background,
            ) { _ ->
                MagazineSearchResult(
                    viewModel,
                    { feed -> openArticle(feed.slug) },
                    query.value,
                    { _ ->
                        page++
                        fetchArticles(articlesRequest?.category, articlesRequest?.sort, articlesRequest?.query, false)
                    },
                )
                LoadingViewCompose(loading)
            }
        }

        var slugCategory: String? = null
        var slugArticle: String? = null
        var slugTag: String? = null

        // If no branch matches, all three slugs stay null and the request carries only the page.
        when (category?.uppercase()) {
            MagazineLink.Type.ARTICLE.value -> {
                slugArticle = slug
            }
            MagazineLink.Type.CATEGORY.value -> {
                slugCategory = slug
            }
            MagazineLink.Type.TAG.value -> {
                slugTag = slug
            }
        }
        page = DEFAULT_VALUE + 1

        fetchArticles(slugCategory, slugArticle, slugTag, true)

        // Screen tracking is skipped for searchable screens here, and the search bar path never
        // calls it either.
        if (!searchable) {
            openScreenFor(slug)
        }
    }

    private fun fetchArticles(category: String? = null, slugArticle: String? = null, slugTag : String? = null, isPaginating: Boolean) {
        // Search-bar fetches pass a null category, so this is cleared for typed searches.
        searchQuery.value = category
        // Only fetches flagged true show the loading overlay; load-more calls pass false and load
        // silently.
        if (isPaginating) {
            showLoading()
        }

        Log.i("SEARCH>>", "fetchArticles: category = " + category + ", query = " + slugArticle + ", tag = " + slugTag + ", page = " + page)

        // The request's fields are sent as searchArticles(tag = query, category, q = sort, page).
        articlesRequest = ArticlesRequest().also {
            it.query = slugTag
            it.category = category
            it.sort = slugArticle
            it.page = page
        }
        // The stored request is the key that both event handlers compare against, so each new
        // fetch makes replies to older requests ignored.
        EventBus.getDefault().post(articlesRequest)
    }

    private fun openScreenFor(title: String?) {
        // Comparison ignores case. For example, category "tag" with slug "suv" yields "tag/suv",
        // while an article type with the same slug yields "search/suv".
        val screenBase = if (category.equals(MagazineLink.Type.CATEGORY.value, true)) {
            MagazineLink.Type.CATEGORY.value.lowercase()
        } else if (category.equals(MagazineLink.Type.TAG.value, true)) {
            MagazineLink.Type.TAG.value.lowercase()
        } else {
            "search"
        }

        val screenTitle = if (!title.isNullOrEmpty()) {
            "/$title"
        } else {
            ""
        }

        screenName = AnalyticsTracker.getScreenName(screenBase + screenTitle, R.string.screen_editorial_search, this)
        AnalyticsTracker.getInstance(this).trackScreen(this, screenName)
    }

    @Subscribe
    fun onEvent(item: MagazineEvent) {
        val magazine = item.magazine

        // A reply whose request does not equal the latest one is dropped, so the loading state and
        // list are untouched by stale responses.
        if (item.request == articlesRequest) {
            hideLoading()

            // If we were searching the first page, replace everything
            if (page == DEFAULT_VALUE + 1) {
                // A page of 1 means a new search, so the list is replaced; any higher page appends
                // via mergeResults.
                viewModel.resetResults(magazine)
            } else {
                viewModel.mergeResults(magazine)
            }
        }
    }

    @Subscribe
    fun onEvent(event: TaxErrorEvent) {
        // The same request check keeps errors from superseded requests from showing a dialog or
        // hiding the current spinner.
        if (event.request == articlesRequest) {
            hideLoading()
            ValidationUtils.showRequestError(this, event, 1, screenName)
        }
    }

    companion object {
        /**
         * Page numbers sent to the server are this value plus one, so the first page is 1.
         */
        const val DEFAULT_VALUE = 0
    }
}
