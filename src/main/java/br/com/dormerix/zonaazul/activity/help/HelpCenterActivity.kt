/*
 * Shows a help center screen in Compose: a home view with categories or article search results,
 * and a category view with that category's articles. onLocationRefreshed posts a request object on
 * EventBus and keeps it in a field. The @Subscribe handlers act only on replies whose request
 * equals the stored one, then write the MutableState fields. The companion's composables read
 * those fields, so each write redraws the screen. Scrolling is shared between a header drag
 * gesture and the LazyColumn through remembered states handed down from content.
 */
package br.com.dormerix.zonaazul.activity.help

import android.os.Bundle
import androidx.activity.addCallback
import androidx.activity.compose.setContent
import androidx.compose.foundation.gestures.detectVerticalDragGestures
import androidx.compose.foundation.interaction.collectIsDraggedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.FloatingActionButton
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Email
import androidx.compose.material.icons.filled.Home
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import app.analytics.ApiContext
import app.listeners2.BaseActivity
import br.com.dormerix.zonaazul.model.help.center.HelpCategories
import br.com.dormerix.zonaazul.model.help.center.HelpCategory
import br.com.dormerix.zonaazul.model.help.center.HelpCategoryItem
import br.com.jalravo.ftz.R
import app.compose.ui.LoadingCircularCompose
import app.compose.ui.LoadingViewCompose
import app.compose.ui.ToolBar
import app.events.HelpCategoriesFailure as HelpCategoriesError
import app.events.HelpCategoriesLoaded
import app.events.HelpCategoryFailure as HelpCategoryError
import app.events.HelpCategoryEvent
import app.events.ProductEvent
import app.events.IdAndTextHolder
import app.help.ui.CollapsingHeader
import app.help.ui.HelpCenterGeneralList
import app.help.ui.HelpCenterSubListArticle
import app.help.ui.MessagesBar
import app.help.ui.RoundedHeaderList
import app.help.ui.SearchHeader
import app.help.ui.SearchHelpCategories
import app.intercom.IntResult
import app.intercom.IntercomHelper
import app.intercom.ListResult
import io.intercom.android.sdk.helpcenter.api.HelpCenterArticleSearchResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import app.cache.VehicleRepository
import app.theme.ColorPalette as AppPalette
import app.theme.AppTheme
import app.util2.AppUtils
import app.util2.ValidationUtils
import fuel.ui.SwitchAction

/**
 * Screen state lives in MutableState fields so the companion's composables recompose when handlers
 * write them; requests and flags that drive no UI are plain vars.
 */
class HelpCenterActivity : BaseActivity() {
    /**
     * Holds the latest categories request; posting a new one replaces it, so a late reply to an
     * earlier request no longer passes the equality check in the handlers.
     */
    private var categoriesRequest: ProductEvent? = null
    private var categoryRequest: IdAndTextHolder? = null
    /**
     * Set from the launch bundle and cleared by the first matching categories or category reply.
     */
    private var openChat: Boolean = false

    private val loading = mutableStateOf(false)
    private val loaded = mutableStateOf(false)
    private val category = mutableStateOf<HelpCategory?>(null)
    private val categories = mutableStateOf<HelpCategories?>(null)
    val searchQuery = mutableStateOf("")
    private val categoryName = mutableStateOf<String?>(null)
    /**
     * -1 means no category; openCategory stores -1 when given a null id.
     */
    private val categoryId = mutableStateOf<Long?>(null)
    private val messageId = mutableStateOf<Int?>(null)
    private val isHomeScreen = mutableStateOf(false)
    private var hasCategory = false
    /**
     * Turned true when the search field gains focus and back to false when categories finish
     * loading.
     */
    val expanded = mutableStateOf(false)
    /**
     * Stays null until the first ListResult arrives, and is replaced by every ListResult.
     */
    val searchResults = mutableStateOf<List<HelpCenterArticleSearchResult>?>(null)
    val searching = mutableStateOf(false)

    private val apiContext = ApiContext().apply { scope = CoroutineScope(Dispatchers.Main) }


    companion object {
        const val REQUEST_CODE = 0

        @Composable
        private fun content(
            activity: HelpCenterActivity,
            uri: String
        ) {
            // Sums drag amounts while the header owns the gesture; only its sign is used below.
            val offsetY = remember { mutableStateOf(0f) }
            val listState = rememberLazyListState()
            val scrollEnabled = remember { mutableStateOf(false) }
            val borderAlpha = remember { mutableStateOf(1f) }
            val focusManager = LocalFocusManager.current

            // Recomputed on every recomposition. For example, after openCategory(null, null) the
            // name is null and the id is -1, so this is true; with id 5 it is false.
            activity.isHomeScreen.value = activity.categoryName.value == null && (activity.categoryId.value ?: -1L) < 0L

            val expanded = activity.expanded.value
            // Keyed on expanded, so it restarts only when the value changes, and scrolls only when
            // it becomes true. Item 0 is the collapsing header, which holds the search field.
            LaunchedEffect(expanded) {
                if (activity.expanded.value) {
                    listState.animateScrollToItem(0, 0)
                }
            }

            AppTheme {
                scaffoldContent(
                    activity,
                    scrollEnabled,
                    offsetY,
                    borderAlpha,
                    listState,
                    uri,
                    focusManager
                )
            }
        }

        @Composable
        private fun scaffoldContent(
            activity: HelpCenterActivity,
            scrollEnabled: MutableState<Boolean>,
            offsetY: MutableState<Float>,
            borderAlpha: MutableState<Float>,
            listState: LazyListState,
            uri: String,
            focusManager: FocusManager
        ) {
            Scaffold(
                contentWindowInsets = WindowInsets.navigationBars,
                topBar = { toolbarContent(activity) },
                floatingActionButton = { floatingButtonContent(activity) },
                backgroundColor = Color.White,
                content = { paddingValues ->
                    bodyContent(
                        activity,
                        scrollEnabled,
                        offsetY,
                        borderAlpha,
                        listState,
                        uri,
                        focusManager,
                        paddingValues
                    )
                }
            )
        }

        @Composable
        private fun bodyContent(
            activity: HelpCenterActivity,
            scrollEnabled: MutableState<Boolean>,
            offsetY: MutableState<Float>,
            borderAlpha: MutableState<Float>,
            listState: LazyListState,
            uri: String,
            focusManager: FocusManager,
            paddingValues: PaddingValues
        ) {
            // Until a reply sets loaded, the body shows only the circular indicator.
            // LoadingViewCompose below is drawn in both cases, driven by loading.
            if (activity.loaded.value) {
                var modifier: Modifier = Modifier
                    .padding(paddingValues)
                    .fillMaxSize()

                // While list scrolling is off, vertical drags move the collapsing header instead
                if (!scrollEnabled.value) {
                    // This modifier exists only while scrollEnabled is false, and the Unit key
                    // keeps the detector from restarting. Example: an upward drag of 30px gives
                    // dragAmount -30, so offsetY is -30. That hides the border and enables
                    // scrolling, and the next recomposition drops this modifier so the list gets
                    // drags. Downward drags only raise offsetY.
                    modifier = modifier.pointerInput(Unit) {
                        detectVerticalDragGestures { change, dragAmount ->
                            change.consume()
                            offsetY.value += dragAmount
                            if (offsetY.value < 0f) {
                                borderAlpha.value = 0f
                                scrollEnabled.value = true
                            }
                        }
                    }
                }

                Box(modifier) {
                    // isDragged is a key so the effect below also reruns when a drag starts or
                    // ends with no change in position.
                    val isDragged by listState.interactionSource.collectIsDraggedAsState()

                    LaunchedEffect(
                        listState.firstVisibleItemIndex,
                        listState.firstVisibleItemScrollOffset,
                        isDragged
                    ) {
                        // At the exact top (index 0, offset 0), control returns to the header
                        // gesture: scrolling off, offset and border reset. This also holds on
                        // first composition, so the list starts with scrolling off.
                        if (listState.firstVisibleItemIndex == 0 && listState.firstVisibleItemScrollOffset == 0) {
                            scrollEnabled.value = false
                            offsetY.value = 0f
                            borderAlpha.value = 1f
                        }
                    }

                    LazyColumn(
                        state = listState,
                        userScrollEnabled = scrollEnabled.value
                    ) {
                        // The header is always item 0.
                        item {
                            collapsingHeaderContent(activity, uri, focusManager, borderAlpha)
                        }

                        // Three layouts: home with a non-empty query shows search results, home
                        // with an empty query shows categories, and any other state shows the
                        // selected category's items.
                        if (activity.isHomeScreen.value) {
                            if (activity.searchQuery.value.isNotEmpty()) {
                                item {
                                    searchResultsHeaderContent(activity)
                                }
                            } else {
                                item {
                                    generalListContent(activity)
                                }
                            }
                        } else {
                            // A null category or null items give an empty list.
                            val items = activity.category.value?.items ?: emptyList()
                            item {
                                searchCategoriesContent(activity, items)
                            }
                        }
                    }
                }
            } else {
                LoadingCircularCompose(Modifier)
            }

            LoadingViewCompose(activity.loading)
        }

        @Composable
        private fun LazyItemScope.collapsingHeaderContent(
            activity: HelpCenterActivity,
            uri: String,
            focusManager: FocusManager,
            borderAlpha: MutableState<Float>
        ) {
            val isHome = activity.isHomeScreen.value == true

            // Header text, image and description come from categories on home and from category
            // otherwise.
            val line1 =
                if (isHome) activity.categories.value?.header?.line1
                else activity.category.value?.header?.line1

            // Replaces %firstName% case-sensitively with the first space-separated word of the
            // user's name, so "X Y" gives "X". With no user or no name it becomes an empty string.
            val title = line1?.let {
                it.replace("%firstName%", activity.currentUser?.name?.split(" ")?.get(0) ?: "", false)
            }

            val description =
                if (isHome) activity.categories.value?.header?.line2
                else activity.category.value?.header?.line2

            // The image map is keyed by the density suffix from onCreate; a missing key gives a
            // null URL.
            val imageUrl =
                if (isHome) activity.categories.value?.header?.image?.get(uri)
                else activity.category.value?.header?.image?.get(uri)

            CollapsingHeader(
                title,
                description,
                imageUrl,
                borderAlpha.value,
                isHome,
                activity.searchQuery.value,
                activity.expanded.value,
                activity.searching.value,
                {
                    // searchQuery is written before SwitchAction runs with the same text; on home
                    // a non-empty value switches the body to search results.
                    activity.searchQuery.value = it
                    SwitchAction(17, activity, it).invoke()
                },
                { focused ->
                    if (focused) {
                        activity.expanded.value = true
                    }
                },
                {
                    SwitchAction(18, activity, focusManager).invoke()
                }
            )

            // Off home, a second search field edits the same searchQuery that
            // searchCategoriesContent passes on.
            if (!isHome) {
                SearchHeader(activity.searchQuery.value, { activity.searchQuery.value = it })
            }
        }

        @Composable
        private fun LazyItemScope.searchResultsHeaderContent(
            activity: HelpCenterActivity
        ) {
            RoundedHeaderList("Resultado da pesquisa") {
                searchResultsContent(activity)
            }

            Spacer(Modifier.height(WindowInsets.navigationBars.asPaddingValues().calculateTopPadding()))
        }

        @Composable
        private fun searchResultsContent(
            activity: HelpCenterActivity
        ) {
            // Each result becomes a HelpCategoryItem built from its article id, title and matching
            // snippet, with null for the other two fields. A null list draws nothing.
            activity.searchResults.value?.let {
                for (item in it) {
                    HelpCenterSubListArticle(
                        HelpCategoryItem(
                            item.articleId,
                            item.title,
                            null,
                            item.matchingSnippet,
                            null
                        )
                    )
                }
            }
        }

        @Composable
        private fun LazyItemScope.generalListContent(
            activity: HelpCenterActivity
        ) {
            MessagesBar(activity.messageId.value)

            // A click opens that category by title and id, which switches the screen and posts a
            // category request; the third callback value is ignored.
            HelpCenterGeneralList(activity.categories.value?.items) { id, title, _ ->
                activity.openCategory(title, id)
            }

            Spacer(Modifier.height(WindowInsets.navigationBars.asPaddingValues().calculateTopPadding()))
        }

        @Composable
        private fun LazyItemScope.searchCategoriesContent(
            activity: HelpCenterActivity,
            categories: List<HelpCategoryItem>
        ) {
            // Each item that SearchHelpCategories hands to the lambda is drawn as a
            // HelpCenterSubListArticle.
            SearchHelpCategories(
                activity.searchQuery.value,
                categories,
                { items -> items.forEach { item -> HelpCenterSubListArticle(item) } }
            )
        }

        @Composable
        private fun toolbarContent(activity: HelpCenterActivity) {
            // Back closes the activity. The end action exists only off home and returns to home
            // through openCategory(null, null).
            ToolBar(
                stringResource(R.string.global_faq),
                Color.White,
                AppPalette.primary,
                iconStart = Icons.Default.Home,
                onBackClick = { activity.finish() },
                onEndClick = if (!activity.isHomeScreen.value)
                    { { activity.openCategory(null, null) } }
                    else null
            )
        }

        @Composable
        private fun floatingButtonContent(activity: HelpCenterActivity) {
            // The message button appears only after a matching reply has set loaded.
            if (activity.loaded.value) {
                FloatingActionButton(
                    onClick = {
                        IntercomHelper.displayMessageComposer()
                    },
                    backgroundColor = AppPalette.primary,
                    content = {
                        Icon(Icons.Filled.Email, contentDescription = null)
                    }
                )
            }
        }
    }

    /**
     * Shows the loading overlay and clears loaded so the body falls back to its indicator, then
     * posts a new request. Home is requested when the name is null and the id is at most 0;
     * otherwise the category request carries both values.
     */
    override fun onLocationRefreshed(refresh: Boolean) {
        onBeforeSocialConnect()

        loaded.value = false

        if (categoryName.value == null && ((categoryId.value ?: -1L) <= 0L)) {
            categoriesRequest = ProductEvent()

            EventBus.getDefault().post(categoriesRequest)
        } else {
            categoryRequest = IdAndTextHolder(categoryId.value, categoryName.value)

            EventBus.getDefault().post(categoryRequest)
        }
    }

    override fun onBeforeSocialConnect() {
        loading.value = true
    }

    override fun hideLoading() {
        loading.value = false
    }

    /**
     * A null id becomes -1, and toLong throws NumberFormatException for a non-numeric id. Both
     * values are set before onLocationRefreshed reads them.
     */
    fun openCategory(category: String?, categoryId: String?) {
        this.categoryName.value = category
        this.categoryId.value = categoryId?.toLong() ?: -1L

        this.onLocationRefreshed(true)
    }

    /**
     * The bundle is read before setContent and before the first request, so the first composition
     * and the first post already see the chosen category.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        intent.getBundleExtra("bundle")?.let {
            // openChat becomes true only when the bundle's path contains "chat".
            openChat = it.getString("path")?.contains("chat") ?: false

            this.categoryName.value = it.getString("category")
            // A missing categoryId reads as -1.
            this.categoryId.value = it.getLong("categoryId", -1L)

            this.hasCategory = categoryName.value != null || (categoryId.value ?: 0L) > 0L
        }

        // The user is filled from VehicleRepository when none is set; the header's %firstName%
        // uses it.
        if (currentUser == null) {
            currentUser = VehicleRepository.getUser()
        }

        // !! throws if getDensitySuffix returns null.
        val uri = AppUtils.getDensitySuffix()!!
        setContent {
            content(this, uri)
        }

        onBackPressedDispatcher.addCallback(this) {
            finish()
        }

        onLocationRefreshed(true)
    }

    @Subscribe
    fun onEvent(x: HelpCategoryEvent) {
        val category = x.category

        if (x.request == categoryRequest) {
            hideLoading()

            loaded.value = true

            // A null category or one with no items falls back to home. openCategory posts a
            // categories request and sets loaded back to false.
            if (category != null && category.items?.isNotEmpty() == true) {
                this.category.value = category
            } else {
                openCategory(null, null)
            }

            // openChat is cleared before presenting the help center, so a chat opened from a deep
            // link is shown only once, even though both reply handlers check it.
            if (openChat) {
                openChat = false
                IntercomHelper.presentHelpCenter(this, currentUser)
            }
        }
    }

    @Subscribe
    fun onEvent(x: ListResult) {
        // Search results are not matched to a request, so any ListResult ends the search state and
        // replaces the list. The cast is unchecked, and null items clear the list.
        searching.value = false
        searchResults.value = x.items as List<HelpCenterArticleSearchResult>?
    }

    @Subscribe
    fun onEvent(x: HelpCategoriesLoaded) {
        // Acts only on the reply to the current categoriesRequest, and collapses expanded so the
        // search header closes.
        if (x.request == categoriesRequest) {
            hideLoading()

            loaded.value = true
            expanded.value = false

            IntercomHelper.updateUser(null, currentUser)

            // A reply with null categories keeps the previously shown categories.
            x.categories?.let { categories.value = it }

            if (openChat) {
                openChat = false
                IntercomHelper.presentHelpCenter(this, currentUser)
            }
        }
    }

    @Subscribe
    fun onEvent(x: HelpCategoriesError) {
        // On error the overlay is hidden but loaded stays false, so the body keeps its indicator
        // while showRequestError reports the failure.
        if (x.request == categoriesRequest) {
            hideLoading()
            ValidationUtils.showRequestError(this, x, 1, logTag)
        }
    }

    @Subscribe
    fun onEvent(x: HelpCategoryError) {
        // Same as the categories error, but matched against categoryRequest.
        if (x.request == categoryRequest) {
            hideLoading()
            ValidationUtils.showRequestError(this, x, 1, logTag)
        }
    }

    @Subscribe
    fun onEvent(x: IntResult?) {
        messageId.value = x?.value
    }
}
