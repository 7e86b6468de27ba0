/*
 * Shows a paged transaction history for a suspended account, with month headers, a total and a
 * pending order bound into the layout. onStart resets the paging state and calls loadHistory,
 * which posts a fresh ApiPlaceholder token on the default EventBus. The @Subscribe handlers act
 * only on events whose request is that same token, so replies to older requests are dropped. A
 * PagedResultEvent either replaces the adapter contents (page 0) or appends to them, and pageIndex
 * and the loading row follow whether a next page exists.
 */
package br.com.dormerix.zonaazul.activity

import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.analytics.AnalyticsTracker
import databinding.SuspendedAccountHistoryBinding
import app.events.ApiPlaceholder
import app.events.ChargebackListFailure
import app.events.PagedResultEvent
import app.fuel.ui.HistoryAdapter
import app.listeners.BalanceGroupAdapter
import app.listeners2.BaseActivity
import app.listeners2.SuspendedAccountClickListener
import app.listeners2.SuspendedHistoryListener
import app.util2.AppUtils
import app.util2.ValidationUtils
import br.com.dormerix.zonaazul.model.History
import br.com.dormerix.zonaazul.model.PagedResult
import br.com.dormerix.zonaazul.model.Order
import br.com.dormerix.zonaazul.recycler.sticky.StickyHeadersLinearLayoutManager
import br.com.jalravo.ftz.R
import java.util.Calendar
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class SuspendedAccountHistoryActivity : BaseActivity() {
    lateinit var binding: SuspendedAccountHistoryBinding
    var recyclerAdapter: HistoryAdapter? = null
    var itemAdapter: BalanceGroupAdapter? = null
    var requestToken: ApiPlaceholder? = null
    @JvmField
    var pendingOrder: Order? = null
    @JvmField
    var totalAmount: Float? = null
    var calendar: Calendar? = null
    var pageIndex = 0
    var lastHistory: History? = null
    var dateHeaderShown = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_suspended_account_history)

        // Side and top padding are 20dp in pixels; the bottom adds getNavigationBarHeight to the
        // same 20dp.
        val padding = AppUtils.dpToPx(20.0f).toInt()
        val bottomPadding = AppUtils.getNavigationBarHeight(this) + padding

        binding.contentContainer.setPadding(padding, padding, padding, bottomPadding)

        setSupportActionBar(binding.navigationBar.toolbar)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        binding.navigationBar.setTitle(R.string.suspended_account_navigation_title)

        // The !! throws if getScreenName returns null, so logTag is non-null for tracking and
        // error reporting.
        logTag = AnalyticsTracker.getScreenName(null, R.string.screen_suspended_account, this)!!

        itemAdapter = BalanceGroupAdapter(
            this,
            R.layout.item_history_plus,
            105)

        calendar = Calendar.getInstance()

        recyclerAdapter = HistoryAdapter(
            this,
            itemAdapter!!,
            SuspendedHistoryListener(this),
            2)

        // The item adapter gets its own SuspendedHistoryListener instance, separate from the one
        // passed to HistoryAdapter.
        itemAdapter?.contentClickListener = SuspendedHistoryListener(this)

        val layoutManager = StickyHeadersLinearLayoutManager<HistoryAdapter>(this)

        binding.recyclerView.layoutManager = layoutManager

        binding.recyclerView.adapter = recyclerAdapter

        // The two click listeners differ only in their second argument, 0 here and 1 for the
        // bottom bar.
        binding.actionButton.setOnClickListener(
            SuspendedAccountClickListener(this, 0)
        )

        binding.bottomBar.root.setOnClickListener(
            SuspendedAccountClickListener(this, 1)
        )
    }

    /**
     * Result code 5 from a child screen is passed on unchanged and this screen closes as well;
     * other results go to the base class.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode == 5) {
            setResult(5, data)
            finish()
            animateSlideFromLeft()
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onBackPressed() {
        finish()
        animateSlideFromLeft()
    }

    override fun onResume() {
        super.onResume()
        AnalyticsTracker.getInstance(this).trackScreen(
            this,
            logTag)
    }

    /**
     * Runs on every return to the foreground, so the list is rebuilt from the first page with the
     * spinner shown.
     */
    public override fun onStart() {
        super.onStart()
        dateHeaderShown = false
        pageIndex = INITIAL_VALUE
        loadHistory(true)
    }

    /**
     * A new token per call makes earlier in-flight responses fail the identity check in both
     * handlers.
     */
    fun loadHistory(showLoading: Boolean) {
        if (showLoading) {
            binding.loadingView.show()
        }
        requestToken = ApiPlaceholder()
        EventBus.getDefault().post(requestToken)
    }

    @Subscribe
    fun onEvent(event: PagedResultEvent) {
        val pagedResult = event.pagedResult as PagedResult<History>?
        if (event.request === requestToken) {
            binding.loadingView.hide()
            val hasMore = pagedResult?.nextPage != null
            val results = pagedResult?.results

            val items: MutableList<History> = ArrayList()

            // A null result still overwrites the total and pending order with null while leaving
            // the list unchanged.
            totalAmount = pagedResult?.total

            binding.setTotal(totalAmount)

            pendingOrder = pagedResult?.pendingOrder

            binding.setPendingOrder(pendingOrder)

            if (results != null) {
                for (history in results) {
                    // A history without a date uses -1 as its time.
                    var time = -1L
                    if (history?.date != null) {
                        time = history.date.getTime()
                    }
                    // With no previous item, lastTime equals time, so only the dateHeaderShown
                    // flag forces the first header.
                    val lastTime = if (lastHistory != null && lastHistory!!.date != null) {
                        lastHistory!!.date.getTime()
                    } else {
                        time
                    }
                    // A date header starts each new date group
                    if (!HistoryActivity.isSameMonth(time, lastTime) || !dateHeaderShown) {
                        // The header row is a History built from just the date; e.g. items dated
                        // in two months for which isSameMonth is false give header, item, header,
                        // item.
                        items.add(History(history?.date))
                        dateHeaderShown = true
                    }
                    items.add(history!!)
                    lastHistory = history
                }
                if (pageIndex == 0) {
                    recyclerAdapter!!.setContentItems(items)
                } else {
                    // The loading row is hidden first so the new items go after the last item; it
                    // comes back below while more pages follow.
                    recyclerAdapter!!.setLoadingVisible(false)
                    recyclerAdapter!!.addContentItems(recyclerAdapter!!.itemCount, items)
                }
            }
            // The empty flag uses the adapter count after the update, so an empty later page does
            // not mark a filled list empty.
            binding.setIsEmpty(recyclerAdapter!!.itemCount == 0)
            // pageIndex advances only when the result names a next page, and the loading row stays
            // visible only in that case.
            if (hasMore) {
                pageIndex++
            }
            recyclerAdapter!!.setLoadingVisible(hasMore)
        }
    }

    @Subscribe
    fun onEvent(event: ChargebackListFailure) {
        if (event.request === requestToken) {
            binding.loadingView.hide()
            ValidationUtils.showRequestError(this, event, 1, logTag)
        }
    }

    companion object {
        /**
         * The page index that onStart restores before the first load.
         */
        const val INITIAL_VALUE = 0
    }
}
