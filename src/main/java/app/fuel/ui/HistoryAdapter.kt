/*
 * Wraps another list adapter to show a history list with month header rows and a trailing loading
 * row, for three screens chosen by activityType: 0 the fuel dashboard, 1 the history screen,
 * anything else the suspended-account history. View type 998 marks items whose typeCel is 0 and
 * uses the date header layout. Type 999 marks the extra position after the wrapped items and uses
 * the loading layout. The wrapped adapter creates and binds all other types. Binding the loading
 * row asks the LoadMoreListener for more data once, and setLoadingVisible re-arms that request and
 * adds or removes the loading row.
 */
package app.fuel.ui

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.listeners.BalanceGroupAdapter
import app.listeners.BaseListAdapter
import app.listeners.BindingViewHolder
import app.listeners.ItemViewHolder
import app.listeners.LoadMoreListener
import app.listeners2.BaseActivity
import app.listeners2.HistoryClickHandler
import app.binding.HeaderViews
import app.util2.CurrencyFormatter
import br.com.dormerix.zonaazul.activity.HistoryActivity
import br.com.dormerix.zonaazul.activity.SelectTypeReceiptActivity
import br.com.dormerix.zonaazul.activity.SuspendedAccountHistoryActivity
import br.com.dormerix.zonaazul.activity.fuel.control.FuelControlDashboardActivity
import br.com.dormerix.zonaazul.model.Fueling
import br.com.dormerix.zonaazul.model.History
import br.com.dormerix.zonaazul.model.Sticky
import br.com.jalravo.ftz.R
import java.util.Calendar
import java.util.concurrent.atomic.AtomicBoolean

class HistoryAdapter : BaseListAdapter, View.OnClickListener {
    val loadingLayoutRes = R.layout.item_loading
    val headerLayoutRes = R.layout.header_history_date
    val context: BaseActivity
    val loadMoreListener: LoadMoreListener
    /**
     * loadRequested stops onLoadMore from firing again each time the loading row is rebound;
     * showingLoading decides whether getItemCount adds that row.
     */
    val loadRequested = AtomicBoolean(false)
    val showingLoading = AtomicBoolean(false)

    /**
     * Only the history-screen constructor sets this, and onClick opens receipts only when it is
     * present.
     */
    var clickHandler: HistoryClickHandler? = null

    var activityType = 0
    var activity: BaseActivity? = null

    /**
     * The base form leaves activity null and activityType 0; the other two constructors fill them
     * in.
     */
    constructor(
        activity: BaseActivity,
        adapter: BalanceGroupAdapter,
        loadMoreListener: LoadMoreListener
    ) : super(adapter) {
        context = activity
        this.loadMoreListener = loadMoreListener
    }

    constructor(
        activity: BaseActivity,
        adapter: BalanceGroupAdapter,
        loadMoreListener: LoadMoreListener,
        activityType: Int
    ) : this(activity, adapter, loadMoreListener) {
        this.activityType = activityType
        this.activity = activity
    }

    /**
     * Builds the history-screen variant with activityType 1; the click handler also fills the
     * load-more listener slot.
     */
    constructor(
        activity: HistoryActivity,
        baseActivity: HistoryActivity,
        adapter: BalanceGroupAdapter,
        clickHandler: HistoryClickHandler
    ) : this(baseActivity, adapter, clickHandler) {
        this.activityType = 1
        this.clickHandler = clickHandler
        this.activity = activity
    }

    override fun getItemCount(): Int {
        val itemCount: Int = wrappedAdapter.itemCount
        // With 10 wrapped items and the loading row shown the count is 11, and the extra position
        // 10 is the loading row.
        return if (showingLoading.get()) itemCount + 1 else itemCount
    }

    override fun getItemViewType(position: Int): Int {
        val itemSize = wrappedAdapter.itemCount

        // The position just past the wrapped items can only be the loading row, so it is checked
        // before getItem is asked for an index the wrapped adapter does not hold.
        return if (position == itemSize) 999 else {
            val item = wrappedAdapter.getItem(position) as Sticky

            if (item.typeCel == 0) 998 else super.getItemViewType(position)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Header rows on every screen show the month of the item's date, read through the
        // activity's shared calendar, whose time is overwritten on each bind; Calendar.MONTH is
        // zero-based, so January is 0.
        if (activityType == 0) {
            val act = activity as FuelControlDashboardActivity?
            if (getItemViewType(position) == 998) {
                val fueling = wrappedAdapter.getItem(position) as Fueling

                if (fueling.date != null) {
                    // The dashboard header hides the receipt button, while the history screen's
                    // branch leaves it untouched.
                    holder.itemView.findViewById<LinearLayout>(R.id.receipt_button)!!
                        .visibility = View.GONE
                    act!!.calendar.time = CurrencyFormatter.normalize(fueling.date)
                    val month = act.calendar[Calendar.MONTH]
                    holder.itemView.findViewById<TextView>(R.id.month)!!.text =
                        CurrencyFormatter.formatMonth(
                            month,
                            0
                        )
                }
            } else {
                val headerHolder = holder as BindingViewHolder
                val headerViews = headerHolder.binding as HeaderViews?

                if (headerViews != null) {
                    // On the dashboard, non-header rows hide the divider at position 1 and the
                    // date view at the position equal to the fuelings count.
                    headerViews.dividerView?.alpha = if (position == 1) 0F else 1F
                    headerViews.dateView?.alpha = if (position == act!!.fuelings?.size) 0F else 1F
                }
            }
            // bindSpecialItem runs for every row so that the wrapped adapter binds ordinary rows
            // and the loading row can trigger loading.
            bindSpecialItem(holder, position)
        } else if (activityType == 1) {
            val act = activity as HistoryActivity?
            if (getItemViewType(position) == 998) {
                val history = wrappedAdapter.getItem(position) as History

                if (history.date != null) {
                    act!!.calendar.time = history.date
                    val month = act.calendar[Calendar.MONTH]
                    holder.itemView.findViewById<TextView>(R.id.month)!!.text =
                        CurrencyFormatter.formatMonth(month, 0)
                }
            }
            bindSpecialItem(holder, position)
        } else {
            val act = activity as SuspendedAccountHistoryActivity?
            if (getItemViewType(position) == 998) {
                val history = wrappedAdapter.getItem(position) as History

                if (history.date != null) {
                    holder.itemView.findViewById<LinearLayout>(R.id.receipt_button)!!
                        .visibility = View.GONE
                    act!!.calendar!!.time = history.date
                    val month = act.calendar!![Calendar.MONTH]
                    holder.itemView.findViewById<TextView>(R.id.month)!!.text =
                        CurrencyFormatter.formatMonth(
                            month,
                            0
                        )
                }
            }
            bindSpecialItem(holder, position)
        }
    }

    override fun onClick(view: View) {
        // onCreateViewHolder gives this listener only to header rows, so the position found here
        // belongs to a header.
        val recyclerView = view.parent as RecyclerView
        val position = recyclerView.getChildLayoutPosition(view)

        if (clickHandler != null) {
            val item = wrappedAdapter.getItem(position)
            val historyActivity = clickHandler!!.activity
            val history = item as History
            val intent = Intent(historyActivity, SelectTypeReceiptActivity::class.java)
            // The receipt choice screen gets the header's date as epoch milliseconds and is
            // started for a result under request code 405 from the handler's activity.
            intent.putExtra("monthly_receipts", history.date.time)
            historyActivity.startActivityForResult(intent, 405)
            historyActivity.animateSlideFromRight()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val baseActivity = context
        return if (viewType == 999) {
            val binding = DataBindingUtil.inflate<ViewDataBinding>(
                LayoutInflater.from(baseActivity),
                loadingLayoutRes,
                parent,
                false
            )
            ItemViewHolder(binding.root)
        } else if (viewType == 998) {
            val binding = DataBindingUtil.inflate<ViewDataBinding>(
                LayoutInflater.from(baseActivity),
                headerLayoutRes,
                parent,
                false
            )
            val holder = ItemViewHolder(binding.root)
            binding.root.setOnClickListener(this)
            holder
        } else wrappedAdapter.onCreateViewHolder(parent, viewType)
    }

    fun bindSpecialItem(holder: RecyclerView.ViewHolder, position: Int) {
        // The loading row calls onLoadMore at most once per setLoadingVisible call, however often
        // it is rebound; header rows are skipped because onBindViewHolder already filled them.
        if (getItemViewType(position) == 999) {
            if (!loadRequested.get()) {
                loadRequested.set(true)
                loadMoreListener.onLoadMore()
            }
        } else if (getItemViewType(position) != 998) {
            super.onBindViewHolder(holder, position)
        }
    }

    /** The history screen's names for [setLoadingVisible] and the wrapped adapter's addContentItems. */
    fun setLoadingMore(visible: Boolean) = setLoadingVisible(visible)

    fun insertItems(position: Int, items: List<*>) = addContentItems(position, items)

    fun setLoadingVisible(visible: Boolean) {
        // This re-arms load-more on every call, even when the visibility does not change.
        loadRequested.set(false)
        val visibilityChanged = visible != showingLoading.get()

        if (visibilityChanged) {
            showingLoading.set(visible)

            if (visible) {
                // Once the flag flips, itemCount already counts the loading row, so itemCount - 1
                // is its index: 10 items give an insert at 10. When hiding, itemCount no longer
                // counts it, so itemCount is the index it occupied, again 10.
                notifyItemInserted(itemCount - 1)
            } else {
                notifyItemRemoved(itemCount)
            }
        }
    }
}
