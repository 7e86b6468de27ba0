/*
 * Shows the receipt for a parking order, first resolving the order and then fetching its receipt
 * through requests posted on the default EventBus. onCreate picks the first request: an order
 * lookup when the order has no history id, otherwise whatever handleOrderStatus chooses. Replies
 * reach the @Subscribe handlers, which act only when the event carries the request object this
 * screen last posted. A loaded order goes back through handleOrderStatus, which repeats the lookup
 * while the status is PROCESSING and fetches the receipt once it is FINISHED. requestType is the
 * shared state that tells onLocationRefreshed which request to send.
 */
package br.com.dormerix.zonaazul.activity

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.analytics.AnalyticsTracker
import app.binding.BookingItemAction
import app.dispatch3.EventDispatcher
import app.events.HistoryReceiptEvent
import app.events.OrderLookupEvent
import app.events.ParkingOrderError
import app.events.ParkingOrderLoaded
import app.events.HistoryFailureEvent as ReceiptError
import app.events.SearchEvent as ReceiptRequest
import app.listeners.BalanceGroupAdapter
import app.listeners2.BaseActivity
import app.listeners2.TicketReceiptClickListener
import app.sheet.ReceiptConfirmationBottomSheet
import app.util2.AppUtils
import br.com.dormerix.zonaazul.model.HistoryReceipt
import br.com.dormerix.zonaazul.model.ParkingOrder
import br.com.jalravo.ftz.R
import app.decoration.SpacingItemDecoration
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
class EstaparPayTicketReceiptActivity : BaseActivity() {
    /**
     * Assigned in onCreate; handleOrderStatus and the event handlers use it, so they must not run
     * before that.
     */
    lateinit var binding: BookingItemAction
    var order: ParkingOrder? = null
    @JvmField
    var receipt: HistoryReceipt? = null
    /**
     * Kept so replies can be matched by identity; each new receipt request replaces it, so replies
     * to older ones are ignored.
     */
    var receiptRequest: ReceiptRequest? = null
    @JvmField
    var receiptSheet: ReceiptConfirmationBottomSheet? = null
    var discountAdapter: BalanceGroupAdapter? = null
    /**
     * Set to "RECEIPT" or "ORDER" before each call to onLocationRefreshed; while null, no request
     * is sent.
     */
    var requestType: String? = null
    var orderRequest: OrderLookupEvent? = null

    /**
     * Does nothing when order is null; otherwise the order status decides the next request. For a
     * PROCESSING order each loaded reply calls this again and posts another lookup, so the loop
     * lasts until the status changes.
     */
    fun handleOrderStatus(showLoading: Boolean) {
        if (order != null) {
            // A missing status is handled like an open order
            val orderStatus = order?.status ?: "OPEN"
            // A status matching no branch sends nothing and leaves the loading view as it is.
            when (orderStatus) {
                "FINISHED" -> {
                    requestType = "RECEIPT"
                    onLocationRefreshed(false)
                }
                "PROCESSING" -> {
                    requestType = "ORDER"
                    onLocationRefreshed(showLoading)
                }
                "PAYMENT_REJECTED", "OPEN" -> binding.loadingView.hide()
            }
        }
    }

    /**
     * Builds a fresh request object each time so later replies can be told apart; the receipt
     * request passes the order's history id and leaves the other arguments null.
     */
    override fun onLocationRefreshed(showLoading: Boolean) {
        if (requestType != null) {
            if (showLoading) {
                binding.loadingView.show()
            }
            if ("RECEIPT" == requestType) {
                receiptRequest =
                    ReceiptRequest("PARKING", order?.historyOrderId, null, null, null, null)
                EventBus.getDefault().post(receiptRequest)
            } else if ("ORDER" == requestType) {
                orderRequest = OrderLookupEvent(order?.id)
                EventBus.getDefault().post(orderRequest)
            }
        }
    }

    override fun onBackPressed() {
        // While the sheet is open, back only closes it and the screen stays.
        if (receiptSheet != null && receiptSheet!!.isOpen) {
            receiptSheet!!.hide()
            return
        }
        setResult(RESULT_CANCELED)
        AnalyticsTracker.getInstance(this)
            .trackEvent(logTag, "parking", "click", "close", null, false)
        super.onBackPressed()
        animateFadeIn()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding =
            DataBindingUtil.setContentView(this, R.layout.activity_estapar_pay_ticket_receipt)
        val navigationBarHeight = AppUtils.getNavigationBarHeight(this)
        binding.contentContainer.setPadding(0, 0, 0, navigationBarHeight)
        binding.bottomContainer.setPadding(0, 0, 0, navigationBarHeight)
        setSupportActionBar(binding.appBar.toolbar)
        registered = true
        logTag = AnalyticsTracker.getScreenName(null, R.string.screen_estapar_pay_receipt, this)!!
        order = intent.getParcelableExtra("TICKET_ORDER_EXTRA")
        binding.appBar.setTitle(R.string.history_detail_parking_navigation_title)
        binding.appBar.closeButton.setOnClickListener(
            TicketReceiptClickListener(
                this,
                0
            )
        )
        discountAdapter = BalanceGroupAdapter(
            this,
            R.layout.item_receipt_discount,
            125
        )
        // Hidden until a receipt with at least one discount arrives.
        binding.discountList.visibility = View.GONE
        val itemSpacing = SpacingItemDecoration(
            0,
            0,
            resources.getDimension(R.dimen.user_item_spacing).toInt(),
            0,
            true
        )
        binding.discountList.addItemDecoration(itemSpacing)
        binding.discountList.adapter = discountAdapter
        binding.discountList.layoutManager = LinearLayoutManager(this)
        binding.discountList.isNestedScrollingEnabled = false
        receiptSheet = ReceiptConfirmationBottomSheet(this)
        receiptSheet!!.setEventListener(EventDispatcher(this, 19))
        binding.actionButton.setOnClickListener(
            TicketReceiptClickListener(
                this,
                1
            )
        )
        // Without a history id there is no receipt to ask for, so the order is looked up first,
        // and its reply goes on into handleOrderStatus.
        if (order?.historyOrderId == null) {
            requestType = "ORDER"
            onLocationRefreshed(true)
        } else {
            handleOrderStatus(true)
        }
    }

    @Subscribe
    fun onEvent(event: HistoryReceiptEvent) {
        // Identity comparison, so a receipt from any other request is ignored.
        if (event.request === receiptRequest) {
            binding.loadingView.hide()
            receipt = event.historyReceipt
            if (receipt != null) {
                binding.bindReceipt(receipt)
            }
            // The list is only made visible here and is never hidden again on a later reply.
            if (receipt != null && receipt!!.discounts != null && !receipt!!.discounts.isEmpty()) {
                binding.discountList.visibility = View.VISIBLE
            }
            if (discountAdapter != null) {
                // The adapter receives the discounts even when they are null.
                discountAdapter!!.setContentItems(receipt?.discounts)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        AnalyticsTracker.getInstance(this).trackScreen(this, logTag)
    }

    @Subscribe
    fun onEvent(event: ParkingOrderError) {
        // An error event may still carry an order in its response body; if it does, that order is
        // handled as if it had loaded, otherwise the loading view is hidden and the error
        // reported.
        if (event.request == orderRequest) {
            val order = event.response?.body() as ParkingOrder?
            if (order != null) {
                this.order = order
                handleOrderStatus(false)
            } else {
                binding.loadingView.hide()
                handleRequestError(event)
            }
        }
    }

    @Subscribe
    fun onEvent(event: ReceiptError) {
        if (event.request === receiptRequest) {
            binding.loadingView.hide()
            handleRequestError(event)
        }
    }

    @Subscribe
    fun onEvent(event: ParkingOrderLoaded) {
        if (event.request == orderRequest) {
            order = event.parkingOrder
            // Passes false so a repeated lookup does not call show on the loading view again.
            handleOrderStatus(false)
        }
    }
}
