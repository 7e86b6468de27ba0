/*
 * Lets the user pick a bank by name. Each query from the search input, plus an empty query at
 * start, is posted as a BankSearchRequest on the default EventBus. The matching BankSearchResponse
 * fills the adapter, and a BankSearchError shows an alert. Replies are matched by identity to the
 * request held in searchRequest, so replies to earlier queries are dropped. Tapping a bank puts it
 * in the result intent under "key" with result code 1, hides the keyboard and finishes 300 ms
 * later.
 */
package br.com.dormerix.zonaazul.activity

import app.util2.ValidationUtils

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager

import androidx.databinding.DataBindingUtil

import adapter.BankAdapter
import analytics.Tracker
import app.listeners2.BaseActivity
import databinding.ActivitySearchBankBinding
import event.BankSearchError
import event.BankSearchRequest
import event.BankSearchResponse
import ui.RecyclerViewUtils

import br.com.jalravo.ftz.R
import br.com.dormerix.zonaazul.model.OpenFinanceBody
import br.com.dormerix.zonaazul.utils.Delay

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class SearchBankActivity : BaseActivity() {

    var bankAdapter: BankAdapter? = null
    /**
     * Holds the latest request posted. Both handlers compare against it with ===, so only the
     * newest search's reply changes the screen.
     */
    var searchRequest: BankSearchRequest? = null
    lateinit var binding: ActivitySearchBankBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_search_bank)

        isSearchEnabled = true

        binding.backButton.setOnClickListener {
            onBackPressed()
        }

        binding.searchInput.setListener { query -> searchBanks(query) }

        // The adapter's click listener below is set after the adapter is attached. It hides the
        // keyboard, returns the bank with result code 1 and delays finishing by 300 ms.
        bankAdapter = BankAdapter(this, intArrayOf(0))

        RecyclerViewUtils.setLayoutOrientation(binding.recycler, 1)
        binding.recycler.adapter = bankAdapter
        bankAdapter?.onItemClickListener = { bank ->
            hideKeyboard()
            val intent = object : Intent() {}
            intent.putExtra("key", bank)
            setResult(1, intent)
            Delay.postDelayed(this@SearchBankActivity, { finish() }, 300, false)
        }
        // An empty name runs an initial search, so the list is filled before the user types
        // anything.
        searchBanks("")
    }

    override fun onStart() {
        super.onStart()

        // Focuses the text field and opens the soft keyboard each time the screen becomes visible,
        // not only on first creation.
        if (!binding.searchInput.hasFocus()) {
            binding.searchInput.inputText.requestFocus()
        }

        showKeyboard(binding.searchInput.inputText)
    }

    override fun onResume() {
        super.onResume()

        Tracker.get(this).trackScreen(this, tag)
    }

    fun searchBanks(name: String) {
        binding.progress.show()

        val openFinanceBody = OpenFinanceBody(null, null, "", name)
        searchRequest = BankSearchRequest(openFinanceBody)
        EventBus.getDefault().post(searchRequest)
    }

    /**
     * The keyboard is requested only if the view actually takes focus. SHOW_IMPLICIT lets the
     * system decline to show it.
     */
    fun showKeyboard(view: View) {
        if (view.requestFocus()) {
            val methodManager = getSystemService(Context.INPUT_METHOD_SERVICE)
            (methodManager as InputMethodManager).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
        }
    }

    fun hideKeyboard() {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(binding.root.windowToken, 0)
    }

    override fun onBackPressed() {
        hideKeyboard()
        // Leaving by back hides the keyboard and waits the same 300 ms as a selection, but sets no
        // result.
        Delay.postDelayed(this@SearchBankActivity, { finish() }, 300, false)
    }

    @Subscribe
    fun onEvent(event: BankSearchResponse) {
        val banks = event.banks
        if (event.request === searchRequest) {
            binding.progress.hide()
            // The empty view shows only when banks is null. Any list, even an empty one, hides it.
            binding.emptyView.visibility = if (null != banks) View.GONE else View.VISIBLE
            bankAdapter?.setItems(banks)
        }
    }

    @Subscribe
    fun onEvent(event: BankSearchError) {
        // An error for a superseded query is ignored, and the progress indicator is left to the
        // newer request's reply.
        if (event.request === searchRequest) {
            binding.progress.hide()
            ValidationUtils.showAlert(this@SearchBankActivity, event, 1, tag)
        }
    }
}
