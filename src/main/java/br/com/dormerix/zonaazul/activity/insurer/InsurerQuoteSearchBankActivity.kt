/*
 * A modal screen for searching and picking a bank. onCreate sets up the layout, shows loading and
 * posts a bank-list request on the default EventBus, keeping it as requestTag. The matching
 * ItemsListEvent fills banks and the list, and filterBanks narrows both by the search text without
 * sending a new request. Picking a bank returns it as the activity result and finishes. Back hides
 * the keyboard first and leaves after a short delay.
 */
package br.com.dormerix.zonaazul.activity.insurer

import app.fuel.ui.MultiTypeRecyclerAdapter
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.listeners2.BaseActivity
import br.com.dormerix.zonaazul.model.PreferredBank
import br.com.jalravo.ftz.R
import org.greenrobot.eventbus.Subscribe as EventHandler
import org.greenrobot.eventbus.EventBus as RequestBus
import app.binding.InsurerQuoteBankBinding
import app.events.ApiFailureEvent as BankSearchFailure
import app.events.DirectDebitBanksEvent as BankSearchTag
import app.listeners.ItemClickListener
import textwatch.TextChangeListener
import app.events.ItemsListEvent
import app.util2.AppUtils
import app.util2.DelayedTasks
import app.util2.ValidationUtils

class InsurerQuoteSearchBankActivity : BaseActivity() {

    lateinit var binding: InsurerQuoteBankBinding

    private var adapter: MultiTypeRecyclerAdapter? = null
    private var requestTag: BankSearchTag? = null
    /**
     * Holds the full unfiltered result; it stays null until the request succeeds, and filterBanks
     * reads from it.
     */
    private var banks: ArrayList<PreferredBank?>? = null
    private var preCheckoutId: Int? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_insurer_quote_search_bank)
        val container = binding.container
        // The container's top margin is set to the status bar height so the content starts below
        // the status bar.
        with(container.layoutParams as ViewGroup.MarginLayoutParams) {
            topMargin = AppUtils.getStatusBarHeight()
            container.layoutParams = this
        }
        // A missing extra gives -1, and takeIf turns that and any zero or negative id into null,
        // so only positive ids reach the request.
        preCheckoutId = intent?.getIntExtra(
            "PRE_CHECKOUT_ID_EXTRA",
            -1
        )?.takeIf { it > 0 }
        isModal = true
        intent.getStringExtra("BRAND_QUERY")?.let {
            binding.searchField.inputText.setText(it)
        }
        setTitle(intent.getStringExtra("title"))
        intent.getStringExtra("comboValue")
        binding.hint = "Qual banco?"
        // Tapping the container outside the list closes the screen the same way as the back
        // button.
        binding.container.setOnClickListener { onBackPressed() }
        binding.searchField.setListener(TextChangeListener(this, 0))

        adapter = MultiTypeRecyclerAdapter(this)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        val bottomPadding = AppUtils.getNavigationBarHeight(this)
        binding.recyclerView.setPadding(0, 0, 0, bottomPadding)
        // The chosen row is returned as the "bank" extra with RESULT_OK, then the screen closes.
        adapter?.contentClickListener = ItemClickListener { _, bank, _ ->
            setResult(RESULT_OK, Intent().putExtra("bank", bank as PreferredBank?))
            finish()
        }
        binding.loadingState.show()
        // The tag carries the pre-checkout id, or null, and is posted as the request itself.
        // Replies are later matched against it by equality.
        requestTag = preCheckoutId?.takeIf { it > 0 }.let { BankSearchTag(it) }
        RequestBus.getDefault().post(requestTag)
    }

    override fun onStart() {
        super.onStart()
        // Focus goes to the input field, and the keyboard opens with SHOW_IMPLICIT only if the
        // view accepts focus.
        if (!binding.searchField.hasFocus()) {
            binding.searchField.inputText.requestFocus()
        }
        showKeyboard(binding.searchField.inputText)
    }

    fun showKeyboard(view: View) {
        if (view.requestFocus()) {
            val inputMethodManager =
                getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
        }
    }

    fun hideKeyboard() {
        val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(binding.root.windowToken, 0)
    }

    override fun onBackPressed() {
        hideKeyboard()
        // The keyboard is hidden first, and the actual exit is put off 300 ms through
        // DelayedTasks.
        DelayedTasks.postDelayed(this, { navigateBack() }, 300L, false)
    }

    fun navigateBack() {
        // This calls super directly, because calling onBackPressed here would re-enter the
        // override and schedule another delay.
        super.onBackPressed()
        animateFadeIn()
    }

    @EventHandler
    fun onEvent(event: ItemsListEvent) {
        if (event.request == requestTag) {
            binding.loadingState.hide()
            val items = event.items
            @Suppress("UNCHECKED_CAST")
            banks = if (items != null) ArrayList(items as Collection<PreferredBank?>) else null
            val bankList = banks
            adapter?.setItems(if (bankList != null) bankList.toList() else null)
            // The current field text is applied again, so a query typed or prefilled from
            // BRAND_QUERY before the reply still filters the new list.
            filterBanks(this, binding.searchField.inputText.text?.toString())
        }
    }

    @EventHandler
    fun onEvent(event: BankSearchFailure) {
        if (event.request == requestTag) {
            binding.loadingState.hide()
            ValidationUtils.showRequestError(this, event, 1, logTag)
        }
    }

    companion object {
        fun filterBanks(activity: InsurerQuoteSearchBankActivity, filterQuery: String?) {
            // A null or empty query shows the whole list, which is null before loading. Otherwise
            // the filter is a case-insensitive substring match, e.g. "ita" keeps "Itaú" and drops
            // "Bradesco". Nameless entries are dropped, and the result is empty while banks is
            // null.
            var filtered: MutableList<PreferredBank?>? = ArrayList()
            if (filterQuery != null && filterQuery.isNotEmpty()) {
                val banks = activity.banks
                if (banks != null) {
                    val bankFiltered = banks.filter {
                        it?.name?.contains(filterQuery, true) ?: false
                    }
                    filtered?.addAll(bankFiltered)
                }
            } else {
                filtered = activity.banks
            }
            // The empty view shows only when nothing matches and loading has finished
            activity.binding.emptyView.visibility =
                if (!(filtered == null || filtered.isEmpty()) || activity.binding.loadingState.isVisible()) 8 else 0
            activity.adapter?.setItems(if (filtered != null) filtered.toList() else null)
        }
    }
}
