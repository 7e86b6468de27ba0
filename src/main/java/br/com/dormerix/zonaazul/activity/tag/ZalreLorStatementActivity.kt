/*
 * Shows a paginated toll-tag statement in Compose, fetching pages over EventBus and grouping
 * transactions under month headers. filterByVehicle resets paging and header tracking, then
 * onLocationRefreshed posts a new request holder; the matching dashboard event gives each item a
 * date and label, inserts month headers, and either replaces the view model's dashboard (page 0)
 * or appends to it. The list watches its scroll position and asks for the next page through the
 * page callback when its last row becomes visible, with the view model's isLoading flag blocking
 * overlapping requests. Receipt screens open through an activity-result launcher, and sticky
 * receipt events matching receiptRequest show a confirmation or an error.
 */
package br.com.dormerix.zonaazul.activity.tag

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.BackHandler
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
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
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.listeners2.BaseActivity
import br.com.dormerix.zonaazul.model.ZalreLorDashboard
import br.com.dormerix.zonaazul.model.ZalreLorDashboardItem
import br.com.dormerix.zonaazul.model.ZalreLorStatementBody
import br.com.dormerix.zonaazul.model.Vehicle
import br.com.jalravo.ftz.R
import app.compose.ui.LoadingCircularCompose
import app.compose.ui.LoadingViewCompose
import app.compose.ui.ToolBar
import app.dispatch.DialogFactory
import app.checkout.model.CheckoutViewModel
import app.events.ZalreLorStatementEmailFailure
import app.events.LoadEvent
import app.events.ZalreLorStatementFailure as RequestErrorEvent
import app.events.ZalreLorStatementDashboardEvent as TollTagDashboardEvent
import app.events.ZalreLorStatementEvent
import app.events.ZalreLorStatementHolder
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import app.cache.VehicleRepository
import app.listeners.HeaderItem
import app.tag.ActionHandler
import app.tag.DashboardItemAction
import app.tag.HeaderBalance
import app.tag.HeaderFilter
import app.tag.StatementActions
import app.tag.StickyHeaderItem
import app.tag.TagStatementItem
import app.tag.TollStatementAction
import app.tag.TollStatementResultHandler
import app.theme.AppTheme
import app.util2.CurrencyFormatter
import app.util2.ValidationUtils
import app.ui.components.ComboSelectorView
import app.ui.components.ConfirmationDialog
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class ZalreLorStatementActivity : BaseActivity() {
    /**
     * Most recent statement request; responses whose request differs from it are ignored, so a
     * reply to an older filter cannot overwrite the current list.
     */
    private var statementRequest: ZalreLorStatementHolder? = null
    /**
     * Request that receipt-email events are compared against; only events carrying this request
     * are handled.
     */
    var receiptRequest: ZalreLorStatementEvent? = null

    /**
     * Page index sent in the next statement request body; filterByVehicle resets it to 0, and a 0
     * here makes the response replace the list instead of appending.
     */
    var page = ZERO
    /**
     * Last item processed, kept across pages so the first item of a new page is compared with the
     * final item of the previous page when deciding on a month header.
     */
    private var lastItem: ZalreLorDashboardItem? = null
    /**
     * False until the first month header is added after a reset, which forces a header before the
     * very first item.
     */
    private var monthHeaderAdded = false
    var vehicle: Vehicle? = null
    /**
     * Read from the launching intent; it hides the help icon, balance and filter headers, and is
     * forwarded to receipts as "reportProblem".
     */
    private var improperBilling = false

    private val hasDashboard = mutableStateOf(false)
    private val loading = mutableStateOf(false)
    private val filterLabel = mutableStateOf<String?>(null)

    lateinit var comboSelectorView: ComboSelectorView
    private val viewModel: CheckoutViewModel by viewModels()

    /**
     * Registered as a field initializer so the launcher exists before the activity is started, as
     * the activity-result API requires.
     */
    val receiptLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), TollStatementResultHandler(this))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        currentVehicle = VehicleRepository.getSelectedVehicle(this)
        improperBilling = intent?.getBooleanExtra("improperBilling", false) ?: false

        // The infix and binds tighter than <=, so this tests that the launched-from-history bit is
        // clear; together with routeForwarded it opens a receipt from an "id" extra at most once
        // for this flag.
        if (intent.flags and Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY <= ZERO && !routeForwarded) {
            routeForwarded = true
            val receiptId = intent.getLongExtra("id", 0L)
            // An id of 0 (the default when the extra is missing) or less opens nothing.
            if (receiptId > 0) {
                openReceipt(receiptId, null)
            }
        }

        // Content is set before comboSelectorView is built; the composables do not touch the
        // selector during composition, so the order is harmless here.
        setContent {
            renderScreen()
        }

        comboSelectorView = ComboSelectorView(this)
        val vehicleList = VehicleRepository.getAllVehicles(null)
        comboSelectorView.setupList(
            getString(R.string.history_filter_title),
            R.layout.item_vehicle_version,
            252,
            vehicleList,
        )
        val headerItem = HeaderItem(
            "Todos os veículos",
            1,
            R.layout.header_filter,
            126,
        )
        // Starts with the "all vehicles" header entry selected, matching the unfiltered first
        // fetch below.
        comboSelectorView.bindSelection(headerItem, true)

        comboSelectorView.setItemEventListener(TollStatementResultHandler(this))
        comboSelectorView.setHeaderEventListener(TollStatementResultHandler(this))

        page = ZERO
        // Triggers the first fetch with no vehicle filter; this also resets paging and header
        // state and shows the loading overlay.
        filterByVehicle(null)
    }

    @Subscribe
    fun onEvent(event: TollTagDashboardEvent) {
        val dashboard = event.dashboard

        // Drops responses for any request other than the latest one, such as a page still in
        // flight when the filter changed.
        if (event.request != statementRequest) return
        hasDashboard.value = true
        hideLoading()

        val originalData = dashboard.items
        val statementData = ArrayList<ZalreLorDashboardItem>()

        originalData?.forEach { item ->
            val date = CurrencyFormatter.parseDate(item.createdAt)?.time ?: -1L
            val lastDate = CurrencyFormatter.parseDate(lastItem?.createdAt)?.time ?: date
            val locale = SimpleDateFormat("ZZZZ", Locale.getDefault()).format(System.currentTimeMillis())
            val calendar = Calendar.getInstance(TimeZone.getTimeZone(locale))
            val calendarLast = calendar.clone() as Calendar
            calendar.time = Date(date)
            calendarLast.time = Date(lastDate)
            // A header goes before an item when its year or month differs from the previous item,
            // or no header exists yet. Example: items dated 30 Jan, 10 Jan, 28 Dec give a header
            // before 30 Jan (first) and another before 28 Dec; a next page starting on 20 Dec gets
            // none, because lastItem is 28 Dec.
            if (calendarLast.get(Calendar.YEAR) != calendar.get(Calendar.YEAR) ||
                calendarLast.get(Calendar.MONTH) != calendar.get(Calendar.MONTH) ||
                !monthHeaderAdded
            ) {
                // add month header
                statementData.add(ZalreLorDashboardItem(item.createdAt))
                monthHeaderAdded = true
            }
            // add regular item
            item.formattedDate = CurrencyFormatter.formatDate(this, item.createdAt)
            val label = item.merchantName
            // Known transaction types get fixed labels; BALANCE wraps the day in highlight markers
            // for the row renderer, and any other type falls back to the merchant name.
            item.formattedLabel = when (item.type) {
                "REFUND" ->
                    "Estorno"
                "TAG_ACTIVATED" ->
                    "Ativação de tag"
                "TAG_REQUESTED" ->
                    "Solicitação de tag"
                "FEE" ->
                    "Taxa de recarga"
                "BALANCE" ->
                    "Saldo no dia <highlight>" + CurrencyFormatter.formatDay(item.createdAt) + "</highlight>"
                "CREDIT" ->
                    "Recarga de crédito"
                else ->
                    label
            }
            statementData.add(item)
            lastItem = item
        }
        // The decorated list, headers included, replaces the raw items before the dashboard
        // reaches the view model.
        dashboard.items = statementData

        val viewModel = viewModel

        // Page 0 (first load or new filter) replaces the whole dashboard and resets the view
        // model's page counter, so scrolling restarts from 0.
        if (page == ZERO) {
            viewModel.isLoading = false
            viewModel.currentPage = ZERO
            viewModel.mutableState.value = dashboard
            return
        }

        val currentDashboard = viewModel.mutableState.value
        if (currentDashboard != null) {
            val oldItems = currentDashboard.items ?: emptyList()
            val newItems = dashboard.items ?: emptyList()
            // Later pages keep the balance, tag and billing fields of the dashboard already shown
            // and only concatenate the items. Example: 20 shown rows plus 20 new rows give 40, any
            // month headers included.
            viewModel.mutableState.value = ZalreLorDashboard(
                balance = currentDashboard.balance,
                tagStatus = currentDashboard.tagStatus,
                tagSerialNumber = currentDashboard.tagSerialNumber,
                pendingOrder = currentDashboard.pendingOrder,
                rejectedBillingConfiguration = currentDashboard.rejectedBillingConfiguration,
                hasTransactions = currentDashboard.hasTransactions,
                termsUrl = currentDashboard.termsUrl,
                totalPages = currentDashboard.totalPages,
                items = oldItems + newItems,
                billingInfo = currentDashboard.billingInfo,
                tagOrder = currentDashboard.tagOrder,
            )
        } else {
            // With no dashboard yet to append to, the response is shown as if it were the first
            // page.
            viewModel.isLoading = false
            viewModel.currentPage = ZERO
            viewModel.mutableState.value = dashboard
        }

        // Clearing isLoading lets the scroll watcher request the following page.
        viewModel.isLoading = false
    }

    @Subscribe
    fun onEvent(event: RequestErrorEvent) {
        if (event.request != statementRequest) return

        // hasDashboard is set on errors too, so the body leaves the blank state; with no items the
        // empty-results view is shown.
        hasDashboard.value = true
        viewModel.isLoading = false
        handleRequestError(event)
        hideLoading()
    }

    override fun onLocationRefreshed(locationChanged: Boolean) {
        if (locationChanged) {
            // Only a real refresh shows the full-screen loading overlay; a call with false sends
            // the request without it.
            onBeforeSocialConnect()
        }

        // Requests page `page` with 20 rows per page; the plate is null when no vehicle is
        // selected.
        val requestModel = ZalreLorStatementBody(page, 20, null, null, vehicle?.registrationPlate)
        // A fresh holder per request is what the response handlers compare against, so each call
        // supersedes the previous one.
        statementRequest = ZalreLorStatementHolder()
        statementRequest?.statement = requestModel
        statementRequest?.let { EventBus.getDefault().post(it) }
    }

    override fun onBeforeSocialConnect() {
        loading.value = true
    }

    override fun hideLoading() {
        loading.value = false
    }

    fun filterByVehicle(vehicle: Vehicle?) {
        this.vehicle = vehicle
        // Resetting page, lastItem and monthHeaderAdded makes the next response replace the list
        // and start its month headers anew.
        page = ZERO
        lastItem = null
        monthHeaderAdded = false

        val baseString = getString(R.string.history_filter_button_title)
        val vehicleName = vehicle?.registrationPlate ?: getString(R.string.history_filter_all_title)
        // The format string receives either the vehicle's plate or the "all" title.
        filterLabel.value = String.format(baseString, vehicleName)

        onLocationRefreshed(true)
    }

    fun openReceipt(id: Long?, item: ZalreLorDashboardItem?) {
        val intent = Intent(this, ZalreLorStatementReceiptActivity::class.java)
        // Each extra is added only when given; improperBilling is always forwarded as
        // "reportProblem".
        if (id != null) {
            intent.putExtra("id", id)
        }
        if (item != null) {
            intent.putExtra("zalreLorDashboardItem", item)
        }
        intent.putExtra("reportProblem", improperBilling)

        receiptLauncher.launch(intent)
        animateSlideFromRight()
    }

    @Subscribe(sticky = true)
    fun onEvent(event: LoadEvent) {
        if (event.request != receiptRequest) return
        // Sticky events stay stored until removed; removing it keeps the confirmation from showing
        // again when the subscriber registers later.
        EventBus.getDefault().removeStickyEvent(event)
        hideLoading()

        ConfirmationDialog.show(
            DialogFactory.create(this, null),
            getString(R.string.history_detail_receipt_confirmation_title),
            getString(R.string.send_receipt_confirmation_message),
            300L,
            "SUCCESS",
        )
    }

    @Subscribe(sticky = true)
    fun onEvent(event: ZalreLorStatementEmailFailure) {
        if (event.request != receiptRequest) return
        // Removed for the same reason as the success event, so the error is shown once.
        EventBus.getDefault().removeStickyEvent(event)
        hideLoading()

        ValidationUtils.showRequestError(this, event, 1, logTag)
    }

    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    private fun LabsStickyHeader(
        checkoutViewModel: CheckoutViewModel,
        onPageRequested: ((Int) -> Unit)? = null,
        onItemSelected: ((ZalreLorDashboardItem) -> Unit)? = null,
        onReceiptRequested: ((ZalreLorDashboardItem) -> Unit)? = null,
    ) {
        val listState = rememberLazyListState()
        val dashboard by checkoutViewModel.state.collectAsState()
        // Only the row at this index is passed as clickable to the statement item; it starts at 0
        // and is not changed in this function.
        val selectedIndex = remember { mutableIntStateOf(ZERO) }

        val items = dashboard?.items
        if (!items.isNullOrEmpty()) {
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                state = listState,
                content = {
                    items.forEachIndexed { index, dashboardItem ->
                        if (dashboardItem.typeCel == 0) {
                            stickyHeader {
                                renderMonthHeader(dashboardItem, onItemSelected)
                            }
                        } else {
                            val showDetails = selectedIndex.intValue == index
                            item {
                                renderTagStatementItem(dashboardItem, showDetails, onReceiptRequested)
                            }
                        }
                    }
                    item {
                        // A trailing row is always appended, so the list's total count is the
                        // number of items plus one, and it shows a spinner only while a page is
                        // loading.
                        renderLoadingIndicator(checkoutViewModel)
                    }
                },
            )
        } else {
            // Shown whenever the dashboard has no items, including after an error, with spacers of
            // equal weight centring the icon and message vertically.
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Spacer(Modifier.weight(1f))
                Box(
                    modifier = Modifier
                        .size(130.dp)
                        .background(
                            AppTheme.colors.iconBackground,
                            shape = CircleShape,
                        ),
                    contentAlignment = Alignment.Center,
                ) {
                    Image(
                        painter = painterResource(R.drawable.ic_history_no_results),
                        contentDescription = "",
                        modifier = Modifier.wrapContentSize(),
                    )
                }
                Text(
                    modifier = Modifier
                        .wrapContentWidth()
                        .padding(start = 0.dp, top = 15.dp, end = 0.dp, bottom = 40.dp),
                    text = stringResource(R.string.history_no_results_title),
                    color = AppTheme.colors.titleText,
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center,
                )
                Spacer(Modifier.weight(1f))
            }
        }

        // Keyed on the remembered list state, so a single collector runs for the life of this
        // composable instead of restarting on each recomposition.
        LaunchedEffect(
            listState,
        ) {
            // request the next page once the last row becomes visible
            snapshotFlow { listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index }
                .collect { lastVisibleIndex ->
                    val lastIndex = listState.layoutInfo.totalItemsCount - 1
                    // With 20 items plus the trailing row the total is 21 and lastIndex is 20;
                    // once index 20 is visible and no load is pending, currentPage goes from 0 to
                    // 1 and page 1 is requested. isLoading is set first so further scroll
                    // emissions do nothing until a response or error clears it.
                    if (lastVisibleIndex != null && lastVisibleIndex >= lastIndex && !checkoutViewModel.isLoading) {
                        checkoutViewModel.isLoading = true
                        checkoutViewModel.currentPage += 1
                        onPageRequested?.invoke(checkoutViewModel.currentPage)
                    }
                }
        }
    }

    @Composable
    private fun LazyItemScope.renderTagStatementItem(
        item: ZalreLorDashboardItem,
        showDetails: Boolean,
        onItemTapped: ((ZalreLorDashboardItem) -> Unit)?,
    ) {
        // The action is rebuilt only when the callback or item changes; mode 0 marks a statement
        // row, against mode 1 for month headers.
        val itemAction = remember(onItemTapped, item) {
            DashboardItemAction(
                onItemTapped,
                item,
                0,
            )
        }
        TagStatementItem(
            item = item,
            clickable = showDetails,
            onClick = { itemAction.invoke() },
        )
    }

    @Composable
    private fun LazyItemScope.renderMonthHeader(
        item: ZalreLorDashboardItem,
        onItemTapped: ((ZalreLorDashboardItem) -> Unit)?,
    ) {
        // Same caching as for statement rows, using mode 1 so the action knows it was triggered
        // from a month header.
        val itemAction = remember(onItemTapped, item) {
            DashboardItemAction(
                onItemTapped,
                item,
                1,
            )
        }
        StickyHeaderItem(
            title = item.getMonth(),
            onClick = { itemAction.invoke() },
        )
    }

    @Composable
    private fun LazyItemScope.renderLoadingIndicator(checkoutViewModel: CheckoutViewModel) {
        if (checkoutViewModel.isLoading) {
            Box(
                modifier = Modifier
                    .height(60.dp)
                    .fillMaxWidth()
                    .padding(10.dp),
                contentAlignment = Alignment.Center,
            ) {
                LoadingCircularCompose(
                    Modifier.size(30.dp),
                    3.dp,
                )
            }
        }
    }

    @Composable
    private fun renderScreen() {
        Scaffold(
            contentWindowInsets = WindowInsets.navigationBars,
            backgroundColor = Color.Transparent,
            topBar = { renderToolbar() },
            content = { renderBody(it) },
        )
        // System back is routed through the same action type as the toolbar back, using index 0
        // instead of 1.
        BackHandler(
            enabled = true,
            onBack = TollStatementAction(
                activity = this,
                index = 0,
            ),
        )
    }

    @Composable
    private fun renderToolbar() {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            val context = LocalContext.current

            ToolBar(
                title = stringResource(R.string.zul_toll_statement),
                onBackClick = TollStatementAction(
                    activity = this@ZalreLorStatementActivity,
                    index = 1,
                ),
                iconEnd = "HELP",
                onEndClick = if (improperBilling == false) {
                    { ActionHandler(0, context, this@ZalreLorStatementActivity).invoke() }
                } else {
                    null
                },
            )
            // Balance and filter headers wait for the first response or error, and are left out in
            // improper-billing mode, where only the divider remains.
            if (hasDashboard.value) {
                if (improperBilling == false) {
                    HeaderBalance(
                        checkoutViewModel = viewModel,
                        onBalanceAction = { StatementActions(this@ZalreLorStatementActivity, 3)(it) },
                    )
                    Spacer(modifier = Modifier.fillMaxWidth().height(1.dp))
                    HeaderFilter(
                        filterPlate = filterLabel.value,
                        onFilterAction = TollStatementAction(
                            activity = this@ZalreLorStatementActivity,
                            index = 2,
                        ),
                    )
                }
                Spacer(modifier = Modifier.fillMaxWidth().height(1.dp))
            }
        }
    }

    @Composable
    private fun renderBody(childInsetsPadding: PaddingValues) {
        // The list, or its empty state, appears only after the first response or error; before
        // that only the loading overlay below is shown.
        if (hasDashboard.value) {
            LabsStickyHeader(
                checkoutViewModel = viewModel,
                onPageRequested = { StatementActions(this, 0)(it) },
                onItemSelected = { StatementActions(this, 1)(it) },
                onReceiptRequested = { StatementActions(this, 2)(it) },
            )
        }
        // Drawn after the body so the overlay sits above the list, driven by the loading flag that
        // onBeforeSocialConnect and hideLoading toggle.
        LoadingViewCompose(
            state = loading,
        )
    }

    companion object {
        /**
         * Shared zero used for page resets and for the launch-flag test in onCreate.
         */
        const val ZERO = 0
    }
}
