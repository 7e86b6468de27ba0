/*
 * Searches vehicle brands as the user types. Each text change stores the query in modelQuery and
 * calls loadData, which posts a new TextRequest on EventBus and keeps it in textRequest. The
 * ListSuccess and VehicleBrandSearchFailure handlers act only on the exact instance stored there,
 * so replies to older queries are dropped. Results fill the adapter, and a 938 result carrying a
 * vehicle is passed back to the caller.
 */
package br.com.dormerix.zonaazul.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager

import br.com.dormerix.zonaazul.model.Vehicle
import br.com.jalravo.ftz.R

import app.fuel.ui.MultiTypeRecyclerAdapter

import app.events.VehicleBrandSearchFailure
import app.events.TextRequest
import app.events.ListSuccess

import app.analytics.AnalyticsTracker

import app.ui.components.StatementCallbacks

import app.util2.AppUtils

import app.listeners2.BaseActivity
import app.listeners2.ActionDispatcher

import app.binding.VehicleSearchBrandBinding

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
class VehicleSearchBrandActivity : BaseActivity() {

    lateinit var binding: VehicleSearchBrandBinding

    @JvmField var vehicle: Vehicle? = null
    @JvmField var addVehicle: Boolean = false
    lateinit var adapter: MultiTypeRecyclerAdapter

    /**
     * Holds only the newest request; the handlers compare against it by identity.
     */
    var textRequest: TextRequest? = null
    @JvmField var unknownVehicle: String? = null
    var modelQuery: String? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_vehicle_search_brand)

        // Bottom padding equal to the navigation bar height keeps the last rows from sitting under
        // the bar.
        val bottomPadding = AppUtils.getNavigationBarHeight(this)
        binding.recyclerView.setPadding(0, 0, 0, bottomPadding)

        setSupportActionBar(binding.appBar.toolbar)

        val supportActionBar = supportActionBar

        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        binding.appBar.setTitle(R.string.vehicle_search_brands_title)

        vehicle = intent.getParcelableExtra("VEHICLE_EXTRA")
        unknownVehicle = intent.getStringExtra("VEHICLE_UNKNOWN")
        addVehicle = intent.getBooleanExtra("ADD_VEHICLE_EXTRA", false)

        logTag = AnalyticsTracker.getScreenName(null,
                R.string.screen_register_vehicle_brand_search, this)!!

        modelQuery = intent.getStringExtra("MODEL_QUERY")

        if (modelQuery != null) {
            binding.searchView.inputText.setText(modelQuery)
        }

        // Typed text searches the brands again; focusing shows the keyboard.
        binding.searchView.setListener(object : StatementCallbacks {
            // Every text change replaces the query and sends a new request, so any reply still
            // pending for the old one is ignored.
            override fun setSearchText(query: String?) {
                modelQuery = query
                loadData(false)
            }

            override fun focusInput() {
                showKeyboard(binding.searchView.inputText)
            }

            override fun hideKeyboard() {
                binding.searchView.clearFocus()
                val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(binding.root.windowToken, 0)
            }
        })

        adapter = MultiTypeRecyclerAdapter(this, intArrayOf(0))

        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter

        adapter.contentClickListener = ActionDispatcher(this, 5)
    }

    /**
     * No result is set here, so the caller receives RESULT_CANCELED.
     */
    override fun onBackPressed() {
        finish()
        animateSlideFromLeft()
    }

    fun loadData(error: Boolean) {
        binding.loadingView.show()
        textRequest = TextRequest(modelQuery)
        EventBus.getDefault().post(textRequest)
    }

    @Subscribe
    fun onEvent(event: ListSuccess) {

        val items = event.items

        // Uses reference identity: an equal but separate TextRequest still counts as stale.
        if (event.request !== textRequest) {
            return
        }

        binding.loadingView.hide()

        adapter.setContentItems(items)

        // The adapter has already received the list, so an empty result also clears the old rows.
        if (items == null || items.isEmpty()) {

            // the empty view is only shown once something was searched
            val text = (event.request as TextRequest).text!!

            // For an empty query with no results, the empty view keeps whatever visibility it had;
            // for "xyz" with no results, it is shown.
            if (text.isNotEmpty()) {
                binding.emptyView.visibility = View.VISIBLE
            }

            return

        }

        // Any non-empty result hides the empty view again.
        binding.emptyView.visibility = View.GONE

    }

    @Subscribe
    fun onEvent(event: VehicleBrandSearchFailure) {

        if (event.request !== textRequest) {
            return
        }

        binding.loadingView.hide()

        handleRequestError(event)

    }

    /**
     * The screen view is recorded on every resume, not only on creation.
     */
    override fun onResume() {
        super.onResume()
        AnalyticsTracker.getInstance(this)
                .trackScreen(this, logTag)
    }

    override fun onStart() {
        super.onStart()

        // Each start puts focus back in the search field and raises the keyboard.
        if (!binding.searchView.hasFocus()) {
            binding.searchView.inputText.requestFocus()
        }

        val editText = binding.searchView.inputText
        showKeyboard(editText)
    }

    fun showKeyboard(editText: View) {

        // requestFocus returns false when the view cannot take focus, and no keyboard is shown in
        // that case.
        val hasFocus = editText.requestFocus()

        if (hasFocus) {

            val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)

        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        // Only a successful 938 result is handled here; data must be non-null because of the !!.
        if (requestCode == 938 && resultCode == RESULT_OK) {

            vehicle = data!!.getParcelableExtra("VEHICLE_EXTRA")

            // The chosen vehicle is put into this activity's own intent and returned to the caller
            // as the result.
            setResult(RESULT_OK, intent.putExtra("VEHICLE_EXTRA", vehicle))

            finish()

        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }

    }

}
