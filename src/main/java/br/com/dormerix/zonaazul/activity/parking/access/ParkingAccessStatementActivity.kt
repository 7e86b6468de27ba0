/*
 * Shows a paged statement of parking access entries, grouped under sticky month headers. Each page
 * is loaded by posting an IntegerHolder request on the EventBus, and results come back through
 * subscribed events. onCreate builds the Compose screen and posts the page-1 request through
 * onLocationRefreshed. onEvent(ParkingAccessEvent) accepts only the event for the latest request,
 * inserts month header entries, and either replaces or extends the statement held in the view
 * model. The list composable watches scrolling; on reaching the footer it bumps the view model's
 * page and requests the next page through the same path, with the view model's loading flag
 * blocking overlapping requests.
 */
package br.com.dormerix.zonaazul.activity.parking.access

import app.util2.ValidationUtils
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.analytics.AnalyticsTracker
import app.listeners2.BaseActivity
import app.compose.ui.LoadingCircularCompose
import app.compose.ui.LoadingViewCompose
import app.compose.ui.ToolBar
import app.events.IntegerHolder
import app.events.ParkingAccessEvent
import app.events.ServiceFailure
import app.theme.AppTheme
import app.util2.CurrencyFormatter
import app.util2.CurrencyFormatter.formatDate
import viewmodel.ParkingAccessStatementState
import widgets.ParkingAccessItemStatement
import widgets.ParkingAccessStickyHeader
import br.com.dormerix.zonaazul.model.parking.access.ParkingAccessStatement
import br.com.dormerix.zonaazul.model.parking.access.ParkingAccessStatementItem
import br.com.jalravo.ftz.R
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class ParkingAccessStatementActivity : BaseActivity() {

    /**
     * Latest request posted; both event handlers drop events whose request differs from it, so
     * replies to earlier requests are ignored.
     */
    var request: IntegerHolder? = null
    /**
     * Last entry placed in the list, kept across pages so the first entry of a new page is
     * compared against the month of the previous page's last entry.
     */
    var lastItem: ParkingAccessStatementItem? = null
    /**
     * False until the first month header is added; it forces a header before the very first entry,
     * whose fallback comparison date equals its own.
     */
    var headerShown: Boolean = false

    private val viewModel by viewModels<ParkingAccessStatementState>()

    /**
     * Page number sent in the next request; 1 means the reply replaces the statement, any other
     * value means it is appended.
     */
    var source = 1

    /**
     * Stays false until a success or failure event arrives; until then the content shows only the
     * loading overlay.
     */
    private val responded = mutableStateOf(false)

    /**
     * Drives the full-screen LoadingViewCompose overlay.
     */
    private val loadingVisible = mutableStateOf(false)

    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    private fun LazyColumnStickyHeader(
        modifier: Modifier = Modifier,
        viewState: ParkingAccessStatementState,
        onPageChange: ((page: Int) -> Unit)? = null,
        onMonthClick: ((d: ParkingAccessStatementItem) -> Unit)? = null,
        onItemClick: ((d: ParkingAccessStatementItem) -> Unit)? = null
    ) {
        val listState = rememberLazyListState()
        // Reading through collectAsState recomposes the list whenever the view model publishes a
        // new statement.
        val d = viewState.statement.collectAsState().value
        val items = d?.items
        val size = items?.size ?: 0

        // With no entries an empty-result view is shown instead; listState is then attached to no
        // list, so the last visible index stays null and the scroll effect never requests a page.
        if (!items.isNullOrEmpty()) {
            LazyColumn(
                modifier = modifier.fillMaxSize(),
                state = listState
            ) {
                items.forEachIndexed { index, entry ->
                    // Month headers are the entries without a formatted date
                    if (entry.formattedDate == null) {
                        stickyHeader { monthHeaderItem(entry, onMonthClick) }
                    } else {
                        // The last flag is true only for the final row of the whole list, headers
                        // included, because size counts every item.
                        item { statementItem(entry, onItemClick, index, size) }
                    }
                }
                // The footer is always the final row, so it is the index the scroll check waits
                // for.
                item { loadingFooter(viewState) }
            }
        } else {
            Column(modifier = modifier.fillMaxSize(), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {

                Spacer(modifier = Modifier.weight(1f))

                Box(modifier = Modifier
                    .size(130.dp)
                    .background(AppTheme.colors.iconBackground, CircleShape), contentAlignment = Alignment.Center) {
                    Image(
                        painter = painterResource(id = R.drawable.ic_history_no_results),
                        contentDescription = "",
                        modifier = Modifier.wrapContentSize()
                    )
                }

                Text(
                    text = stringResource(id = R.string.history_no_results_title),
                    modifier = Modifier
                        .wrapContentWidth()
                        .padding(top = 15.dp, bottom = 40.dp),
                    color = AppTheme.colors.titleText,
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center,
                )

                Spacer(modifier = Modifier.weight(1f))
            }
        }

        // Requests the next page once the list is scrolled to its last item
        LaunchedEffect(key1 = listState) {
            snapshotFlow { listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index }
                .collect { lastIndex ->
                    if (lastIndex != null && lastIndex >= listState.layoutInfo.totalItemsCount - 1 && !viewState.loading) {
                        viewState.loading = true
                        viewState.page += 1
                        onPageChange?.invoke(viewState.page)
                    }
                }
        }
    }

    @Composable
    private fun LazyItemScope.monthHeaderItem(
        item: ParkingAccessStatementItem,
        onMonthClick: ((ParkingAccessStatementItem) -> Unit)?,
    ) {
        val month = item.getMonth()

        val onClick: () -> Unit = { onMonthClick?.invoke(item) }

        ParkingAccessStickyHeader(month, onClick)
    }

    @Composable
    private fun LazyItemScope.statementItem(
        item: ParkingAccessStatementItem,
        onItemClick: ((ParkingAccessStatementItem) -> Unit)?,
        index: Int,
        count: Int
    ) {

        val onClick: () -> Unit = { onItemClick?.invoke(item) }

        ParkingAccessItemStatement(item, onClick, index == count - 1)

    }

    @Composable
    private fun LazyItemScope.loadingFooter(
        viewState: ParkingAccessStatementState
    ) {
        // The spinner appears only while a page request is outstanding.
        if (viewState.loading) {
            Box(modifier = Modifier
                .height(60.dp)
                .fillMaxWidth()
                .padding(10.dp), contentAlignment = Alignment.Center) {
                LoadingCircularCompose(modifier = Modifier.size(30.dp), strokeWidth = 3.dp)
            }

        }
    }

    /**
     * The overlay is shown only when refreshed is true, as on the first load; later pages pass
     * false and rely on the footer spinner. A new IntegerHolder is stored before posting so the
     * matching reply can be recognized.
     */
    override fun onLocationRefreshed(refreshed: Boolean) {
        if (refreshed) {
            onBeforeSocialConnect()
        }

        request = IntegerHolder(source)
        EventBus.getDefault().post(request)
    }

    override fun onBeforeSocialConnect() {
        loadingVisible.value = true
    }

    override fun hideLoading() {
        loadingVisible.value = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The non-null assertion throws if no screen name is returned; logTag is later used for
        // screen tracking and error reporting.
        logTag = AnalyticsTracker.getScreenName(null, R.string.screen_estapar_parking_access_statement, this)!!

        setContent {
            AppTheme {
                Scaffold(
                    topBar = {
                        ToolBar(
                            title = stringResource(id = R.string.zul_statement),
                            onBackClick = { finish() }
                        )
                    },
                    backgroundColor = Color.Transparent,
                    content = { paddingValues ->
                        if (responded.value) {
                            // onPageChange stores the page in source before posting, so onEvent
                            // knows whether to replace or append the reply.
                            LazyColumnStickyHeader(
                                modifier = Modifier.padding(paddingValues),
                                viewState = viewModel,
                                onPageChange = { page ->
                                    source = page
                                    onLocationRefreshed(false)
                                },
                                onMonthClick = {},
                                onItemClick = {}
                            )
                        }
                        LoadingViewCompose(state = loadingVisible)
                    }
                )
            }
        }

        // System back simply finishes, the same as the toolbar back action.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finish()
            }
        })

        // The initial load always starts from page 1 with the overlay shown.
        source = 1
        onLocationRefreshed(true)

        AnalyticsTracker.getInstance(this).trackScreen(this, logTag)
    }

    @Subscribe
    fun onEvent(event: ParkingAccessEvent) {
        // Drop replies to any request other than the latest.
        if (event.request != request) {
            return
        }

        responded.value = true
        hideLoading()

        val parkingAccessStatement = event.statement
        val items = parkingAccessStatement?.items
        val pItems = ArrayList<ParkingAccessStatementItem>()

        items?.forEach {
            // A parse failure gives -1. The previous item's date falls back to this entry's own
            // date, so with no previous item both dates match and only headerShown can force a
            // header.
            val xCreatedAt = CurrencyFormatter.parseDate(it.createdAt)?.getTime() ?: -1L
            val yCreatedAt = CurrencyFormatter.parseDate(lastItem?.createdAt)?.getTime() ?: xCreatedAt

            // The calendar zone comes from the current offset formatted with pattern ZZZZ; both
            // calendars share it through clone.
            val tzDate = SimpleDateFormat("ZZZZ", Locale.getDefault()).format(System.currentTimeMillis())
            val calendar = Calendar.getInstance(TimeZone.getTimeZone(tzDate))
            val ca = calendar.clone() as Calendar
            calendar.time = Date(xCreatedAt)
            ca.time = Date(yCreatedAt)

            // A header is inserted when the year or month differs from the previous entry. For
            // example, a previous entry in March and this one in February of the same year gives a
            // header; a page that ended in March followed by one starting in March adds none.
            if (ca.get(Calendar.YEAR) != calendar.get(Calendar.YEAR) || ca.get(Calendar.MONTH) != calendar.get(Calendar.MONTH) || !headerShown) {
                // The header entry carries only the creation date and gets no formattedDate here,
                // which is how the list composable tells headers from entries.
                pItems.add(
                    ParkingAccessStatementItem(
                        it.createdAt
                    )
                )
                headerShown = true
            }

            it.formattedDate = formatDate(this, it.createdAt)
            pItems.add(it)
            lastItem = it
        }

        // The statement items now interleave headers and entries in order.
        parkingAccessStatement?.items = pItems

        // The first page replaces the statement and resets paging state.
        if (source == 1) {
            viewModel.loading = false
            viewModel.page = 1
            viewModel.mutableStatement.value = parkingAccessStatement

            return
        }

        // Later pages append the grouped items to the current list via copy; with no current
        // statement, the reply is taken as a first page.
        viewModel.mutableStatement.value?.let { statement ->
            viewModel.mutableStatement.value = statement.copy(
                items = ((statement.items ?: emptyList()) + (parkingAccessStatement?.items ?: emptyList())).toMutableList()
            )
        } ?: run {
            viewModel.loading = false
            viewModel.page = 1
            viewModel.mutableStatement.value = parkingAccessStatement
        }

        // Clearing loading lets the scroll effect request another page.
        viewModel.loading = false
    }

    @Subscribe
    fun onEvent(event: ServiceFailure) {
        if (event.request != request) {
            return
        }

        // Marks responded so the content, or the empty view when there is no data, appears under
        // the overlay.
        responded.value = true
        ValidationUtils.showRequestError(this, event, 1, logTag)
        hideLoading()
        // Clearing loading after a failure lets scrolling trigger a new request.
        viewModel.loading = false
    }
}
