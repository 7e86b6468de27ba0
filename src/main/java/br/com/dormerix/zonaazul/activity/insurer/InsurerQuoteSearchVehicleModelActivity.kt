/*
 * Searches vehicle models as the user types and passes a model and vehicle returned by a launched
 * screen back to its caller. searchModels posts a TokenRequest carrying the query and keeps it in
 * vehicleRequest. The onEvent handlers fill or clear the list only for events whose request equals
 * it. Row taps and vehicleLauncher results both go to VehicleModelSearchCallbacks instances.
 * onVehicleResult copies the returned extras into this activity's intent and finishes with
 * RESULT_OK. modelsLoaded decides which loading indicator a search shows.
 */
package br.com.dormerix.zonaazul.activity.insurer

import android.os.Build.VERSION.SDK_INT
import android.os.Build.VERSION_CODES.TIRAMISU
import android.os.Bundle
import android.text.InputFilter
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.databinding.DataBindingUtil
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import app.analytics.AnalyticsTracker
import app.listeners2.BaseActivity
import br.com.dormerix.zonaazul.model.Vehicle
import br.com.dormerix.zonaazul.model.form.VehicleModelValue
import br.com.jalravo.ftz.R
import databinding.ActivityInsurerQuoteSearchVehicleModelBinding
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import app.events.ApiFailureEvent
import app.events.FipeModelsEvent as ListEventSuccess
import app.events.TokenRequest
import textwatch.TextChangeListener as SearchQueryListener
import app.insurer.VehicleModelSearchCallbacks
import app.productbuy.listeners.ActionClickListener
import app.masks.CharAllowlistFilter
import androidx.activity.result.ActivityResult as ActivityResultData
import app.fuel.ui.MultiTypeRecyclerAdapter as SearchOptionAdapter
import tasks.DelayedAction
import app.util2.AppUtils
import app.util2.DelayedTasks

class InsurerQuoteSearchVehicleModelActivity : BaseActivity() {

    lateinit var binding: ActivityInsurerQuoteSearchVehicleModelBinding

    /**
     * Registered in a property initializer, during construction, because AndroidX requires result
     * launchers to be registered before the activity is started.
     */
    val vehicleLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), VehicleModelSearchCallbacks(this))

    var adapter: SearchOptionAdapter?      = null
    var vehicleRequest: TokenRequest? = null

    var models: ArrayList<*>? = null
    var comboId: String?    = null

    var modelsLoaded: Boolean                = false
    var journeyVersion: String? = null

    companion object {
        const val DEFAULT_INT     = 0
    }

    /**
     * Runs the default back handling first, then hides the keyboard and posts a DelayedAction to
     * run 300 ms later.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        hideKeyboard()
        DelayedTasks.postDelayed(this, DelayedAction(this, 17), 300L, false)
    }

    override fun onCreate(bundle: Bundle?) {

        super.onCreate(bundle)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_insurer_quote_search_vehicle_model)

        // The list is padded at the bottom by the navigation bar height, and the header at the top
        // by the status bar height.
        val navigationBarHeight = AppUtils.getNavigationBarHeight(this)
        binding.recyclerView.setPadding(0, 0, 0, navigationBarHeight)
        binding.header.setPadding(0, AppUtils.getStatusBarHeight(), 0, 0)

        binding.titleText.text = "Qual o modelo do veículo?"
        binding.setHint("Digite para buscar um modelo")

        // Typed input is limited to the characters passed here: ASCII letters, digits, hyphen and
        // space.
        binding.searchField.inputText.filters = arrayOf<InputFilter>(CharAllowlistFilter("abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789- ".toCharArray()))

        registered = true

        val query = intent.getStringExtra("MODEL_QUERY"); query?.let(binding.searchField.inputText::setText)
        comboId  = intent.getStringExtra("comboId")

        // A missing journey version is reported as an empty string in the screen-view parameters.
        journeyVersion = AppUtils.getPrefs(this, "PREFS_UTILS").getString("INSURANCE_JOURNEY_VERSION", null)
        val params = hashMapOf<String, String>("journey_version" to (journeyVersion.orEmpty()))

        val screenName = AnalyticsTracker.getScreenName("vehicle-model-search", R.string.screen_insurance_quote, this)
        AnalyticsTracker.getInstance(this).trackScreenWithParams(this, screenName, params)

        binding.backButton.setOnClickListener(ActionClickListener(this, 20)); binding.searchField.setListener(SearchQueryListener(this, 27))

        adapter = SearchOptionAdapter(this)

        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter       = adapter

        adapter?.contentClickListener = VehicleModelSearchCallbacks(this)
    }

    override fun onStart() {
        super.onStart()
        if (!binding.searchField.hasFocus()) {
            binding.searchField.inputText.requestFocus()
        }
        val inputText = binding.searchField.inputText
        showKeyboard(inputText)
    }

    fun showKeyboard(view: View) {
        if (view.requestFocus()) {
            (getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
        }
    }

    fun hideKeyboard() {
        (getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(binding.root.windowToken, 0)
    }

    fun searchModels(query: String?) {

        // Full-screen progress until the first result arrives, the small loader afterwards
        if (!modelsLoaded) binding.progress.show() else            binding.loader.show()

        // An empty query clears the list without posting a request and hides both indicators just
        // shown.
        if (query.isNullOrEmpty()) {
            binding.loader.hide(); binding.progress.hide()
            models  = null
            adapter?.setContentItems(null)
            modelsLoaded = true
            return
        }

        val event = TokenRequest(query); vehicleRequest = event
        EventBus.getDefault().post(event)

    }

    fun onVehicleResult(result: ActivityResultData) {

        // Only RESULT_OK is handled; any other code leaves this screen open. A null data intent
        // still finishes with RESULT_OK, with all three extras null.
        val data = result.data; if (result.resultCode == RESULT_OK) {

            val value = data?.getParcelableExtra<VehicleModelValue>("MODEL_EXTRA")
            val combo = data?.getStringExtra("comboId")

            // API 33 and above use the typed getParcelableExtra; older versions use the untyped
            // one.
            currentVehicle = if (SDK_INT >= TIRAMISU) data?.getParcelableExtra("VEHICLE_EXTRA", Vehicle::class.java)
            else                                      data?.getParcelableExtra("VEHICLE_EXTRA")

            // The values are written into this activity's own launching intent, which is then
            // returned as the result.
            intent.putExtra("VEHICLE_EXTRA", currentVehicle)
            intent.putExtra("MODEL_EXTRA",   value)
            intent.putExtra("comboId", combo)

            setResult(RESULT_OK, intent); finish(); animateFadeIn()

        }

    }

    @Subscribe
    fun onEvent(event: ListEventSuccess) {
        if (event.request == vehicleRequest) {

            binding.progress.hide(); binding.loader.hide()
            models = event.items?.let { ArrayList(it) }
            // The empty view is hidden even when the reply holds no items.
            binding.emptyView.visibility = View.GONE

            adapter?.setContentItems(models?.toList())
            modelsLoaded = true
        }
    }

    @Subscribe
    fun onEvent(event: ApiFailureEvent) {
        // modelsLoaded is not set here, so if no search has succeeded yet, the next search still
        // uses the full-screen progress.
        if (event.request == vehicleRequest) {

            binding.progress.hide(); binding.loader.hide()
            models  = null
            binding.emptyView.visibility = View.VISIBLE
            adapter?.setContentItems(null)

        }
    }

}
