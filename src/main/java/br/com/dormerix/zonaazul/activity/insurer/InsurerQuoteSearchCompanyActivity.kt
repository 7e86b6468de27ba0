/*
 * Lets the user pick an insurer from a list fetched over EventBus and narrowed by the search text.
 * onCreate shows the progress view, posts one InsurersRequest and keeps it in searchRequest. Both
 * onEvent handlers act only on events whose request equals that object. A successful reply stores
 * the list in insurers and runs filterInsurers with the current text, which refreshes the adapter
 * and the empty view.
 */
package br.com.dormerix.zonaazul.activity.insurer

import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.listeners2.BaseActivity
import br.com.dormerix.zonaazul.model.Insurer
import br.com.jalravo.ftz.R
import databinding.ActivityInsurerQuoteSearchVehicleModelBinding
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import app.events.InsurersListEvent
import app.events.InsurersListRequest as InsurersRequest
import app.events.ApiFailureEvent as SeguradoraError
import itemclick.ItemClickHandler
import app.productbuy.listeners.ActionClickListener
import app.fuel.ui.MultiTypeRecyclerAdapter as SearchOptionAdapter
import tasks.DelayedAction
import textwatch.TextChangeListener
import app.util2.DelayedTasks
import app.util2.ValidationUtils

class InsurerQuoteSearchCompanyActivity : BaseActivity() {

    lateinit var binding: ActivityInsurerQuoteSearchVehicleModelBinding

    var adapter: SearchOptionAdapter?      = null
    var searchRequest: InsurersRequest? = null

    var insurers: ArrayList<Insurer?>?  = null
    var comboId: String?    = null

    companion object {
        const val DEFAULT_INT     = 0
    }

    @Subscribe
    fun onEvent(event: SeguradoraError) {
        if (event.request == searchRequest) {
            binding.progress.hide()
            ValidationUtils.showRequestError(this, event, 1, logTag)
        }
    }

    @Subscribe
    fun onEvent(event: InsurersListEvent) {
        if (event.request == searchRequest) {

            binding.progress.hide()
            // A null item list leaves insurers null, so filterInsurers gives the adapter null and,
            // with progress already hidden, shows the empty view.
            insurers = event.items?.let { ArrayList<Insurer?>(it) }
            // The text already in the search box (COMPANY_QUERY, or typed while loading) filters
            // the list at once.
            filterInsurers(binding.searchInput.inputText.text?.toString())

        }
    }

    fun hideKeyboard() {
        (getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(binding.root.windowToken, 0)
    }

    fun filterInsurers(query: String?) {

        // Case-insensitive substring match on the name: query "al" keeps "Alfa" and drops "Beta",
        // and null entries or entries without a name are dropped. A null or empty query hands back
        // insurers itself, uncopied and with nulls included.
        val filtered = if (!query.isNullOrEmpty()) {
            ArrayList<Insurer?>().apply { insurers?.forEach {
                if (it?.name?.contains(query, true) == true) add(it)
            }}
        } else insurers

        // The empty view only shows once loading has finished and nothing matched
        binding.emptyView.visibility = if (filtered.isNullOrEmpty() && !binding.progress.isVisible()) View.VISIBLE else View.GONE

        adapter?.setContentItems(filtered)

    }

    override fun onBackPressed() {
        hideKeyboard()
        // super is not called, so the default back handling does not run here. After asking the
        // keyboard to hide, only a DelayedAction is posted, to run 300 ms later.
        DelayedTasks.postDelayed(this, DelayedAction(this, 15), 300L, false)
    }

    override fun onCreate(bundle: Bundle?) {

        super.onCreate(bundle)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_insurer_quote_search_vehicle_model)

        binding.setHint("Seguradora"); registered = true

        // The preset text goes in before the change listener is attached below.
        val query = intent.getStringExtra("COMPANY_QUERY"); query?.let(binding.searchInput.inputText::setText)

        comboId  = intent.getStringExtra("comboId")

        binding.backButton.setOnClickListener(ActionClickListener(this, 18)); binding.searchInput.setListener(TextChangeListener(this, 27))

        adapter = SearchOptionAdapter(this)

        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter       = adapter

        adapter?.contentClickListener = ItemClickHandler(this, 17)

        binding.progress.show()
        // The request object is stored before posting so the onEvent handlers can recognise its
        // replies.
        val event = InsurersRequest(); searchRequest = event
        EventBus.getDefault().post(event)
    }

    override fun onStart() {
        super.onStart()
        if (!binding.searchInput.hasFocus()) {
            binding.searchInput.inputText.requestFocus()
        }
        val inputText = binding.searchInput.inputText
        showKeyboard(inputText)
    }

    fun showKeyboard(view: View) {
        // The keyboard is requested only if the view actually takes focus.
        if (view.requestFocus()) {
            (getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
        }
    }

}
