/*
 * Lets the user search booking locations in one of two modes chosen by the NAVIGATION extra. In
 * navigation mode each call to filterResults posts a BookingLocalRequest over EventBus with the
 * last location and the typed text. Only a ListResponse or failure whose request is that same
 * object is applied. Otherwise initSearchState posts one LocalSummaryRequest, the matching
 * BookingLocalSummaryEvent fills allItems, and later filtering runs in memory on item titles.
 * searchRunnable wraps initSearchState, and cancelPendingLocation removes any queued copy from
 * mainHandler before asking locationTracker for a location.
 */
package br.com.dormerix.zonaazul.activity.booking

import app.ui.components.BookingLocalAdapter
import app.analytics.AnalyticsTracker
import android.location.Location
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import br.com.dormerix.zonaazul.model.booking.BookingAvailabilityItem
import br.com.dormerix.zonaazul.model.booking.BookingLocalBody
import br.com.jalravo.ftz.R
import app.binding.ActivityBookingSearchLocalBinding
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import app.events.BookingLocalRequest
import app.events.BookingLocalSearchFailure
import app.events.CallFailureEvent
import app.events.LocalSummaryRequest
import app.events.BookingLocalSummaryEvent
import app.events.ListResponse
import app.factory.LocationCallbackAdapter
import app.listeners2.ActionClickListener2
import app.listeners2.ActionDispatcher
import location.Geocoder
import booking.ui.BookingBaseActivity
import booking.ui.MultiTypeDispatcher
import app.util2.AppUtils
import app.util2.DelayedTasks
import app.util2.DeviceCapabilities

/**
 * Tela de busca de locais para reserva. No modo navegacao cada busca
 * consulta a API; nos demais modos a lista eh carregada uma vez e filtrada
 * pelo titulo.
 */
class BookingSearchLocalActivity : BookingBaseActivity() {
    lateinit var binding: ActivityBookingSearchLocalBinding

    var adapter: BookingLocalAdapter? = null

    /**
     * Latest navigation-mode search. Responses are compared to it by identity, so replacing it on
     * each search makes replies to older searches be ignored.
     */
    var localSearchRequest: BookingLocalRequest? = null

    /**
     * Request for the full list in non-navigation modes. Summary events and call failures are
     * matched against it with ==, which compares by equals, not by identity.
     */
    var airportRequest: LocalSummaryRequest? = null

    /**
     * Full unfiltered list from the last matching summary event. Until it arrives, local filtering
     * gives an empty list for non-empty text and null for empty text.
     */
    var allItems: ArrayList<BookingAvailabilityItem>? = null

    var locationTracker: Geocoder? = null

    var query: String? = null

    var type: String? = null

    var navigationMode: Boolean = false

    /**
     * Supplies the coordinates for navigation searches; while it is null, latitude and longitude
     * are sent as null.
     */
    var lastLocation: Location? = null

    var resultCount = 0

    /**
     * Main-thread handler from which cancelPendingLocation removes searchRunnable.
     */
    val mainHandler = Handler(Looper.getMainLooper())

    val searchRunnable =
        Runnable {
            initSearchState()
        }

    /**
     * Runs 300 ms after onBackPressed hides the keyboard. It calls super.onBackPressed from inside
     * the lambda, so the base back handling happens here and not in the override.
     */
    private val backPressRunnable =
        Runnable {
            finish()
            applyExitTransition()
            super.onBackPressed()
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding =
            DataBindingUtil.setContentView(
                this,
                R.layout.activity_booking_search_local,
            )

        // Pads the header by the status bar height and the list by the navigation bar height so
        // content stays clear of the system bars.
        val statusHeight = AppUtils.getStatusBarHeight()
        binding.header.setPadding(0, statusHeight, 0, 0)
        val paddingBottom = AppUtils.getNavigationBarHeight(this)
        binding.recyclerView.setPadding(0, 0, 0, paddingBottom)
        binding.progressBar.binding.bar.setBackgroundColor(getColor(R.color.secondary_brand_color))

        binding.searchBar.applyCursorDrawable()

        registered = true

        // QUERY prefills the bar. TYPE picks the hint, screen name and request type. NAVIGATION
        // defaults to false, which selects local filtering.
        query = intent.getStringExtra("QUERY")
        type = intent.getStringExtra("TYPE")
        navigationMode = intent.getBooleanExtra("NAVIGATION", false)
        if (query != null) {
            binding.searchBar.inputText.setText(query)
        }
        Log.i(
            "BOOKING>>",
            "navigation:" + navigationMode + " -> type:" + type,
        )
        // Navigation mode is checked first, so NAVIGATION=true with TYPE=AIRPORT still shows the
        // generic search hint.
        binding.setHint(
            when {
                navigationMode -> {
                    getString(R.string.booking_search_hint)
                }

                type == "AIRPORT" -> {
                    getString(R.string.booking_filter_airport_hint)
                }

                else -> {
                    getString(R.string.booking_filter_local_hint)
                }
            },
        )
        binding.backButton.setOnClickListener(ActionClickListener2(this, 25))
        binding.searchBar.setListener(MultiTypeDispatcher(this, 0))
        adapter = BookingLocalAdapter(this)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        adapter?.onItemClickListener = ActionDispatcher(this, 16)

        locationTracker = Geocoder.getInstance(this)
        // With permission granted, the location request starts at once. Otherwise
        // onLocationPermissionGranted starts it later, after hiding permissionView.
        if (DeviceCapabilities.hasLocationPermission(this)) {
            cancelPendingLocation()
        } else {
            requestLocationPermissions()
        }
    }

    override fun onLocationPermissionGranted() {
        binding.permissionView.visibility = View.GONE
        cancelPendingLocation()
    }

    override fun onBackPressed() {
        hideKeyboard()
        DelayedTasks.postDelayed(
            this,
            backPressRunnable,
            300,
            false,
        )
    }

    override fun onResume() {
        super.onResume()

        val screen = screenName
        AnalyticsTracker.getInstance(this).trackScreen(this, screen)
    }

    override fun onStart() {
        super.onStart()

        // Runs on every start, so returning to the screen focuses the bar and asks for the
        // keyboard again.
        if (!binding.searchBar.hasFocus()) {
            binding.searchBar.inputText.requestFocus()
        }
        showKeyboard(binding.searchBar.inputText)
    }

    fun showKeyboard(view: View) {
        // The keyboard is requested only when the view actually took focus.
        if (view.requestFocus()) {
            val imm =
                getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
        }
    }

    fun hideKeyboard() {
        val imm =
            getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(binding.root.windowToken, 0)
    }

    /**
     * Navigation mode starts with an API search for the text already in the bar. Other modes load
     * the full list once through airportRequest, and later filtering is done locally.
     */
    fun initSearchState() {
        if (navigationMode) {
            // Empty bar text becomes null, so the request carries no query instead of an empty
            // string.
            filterResults(binding.searchBar.inputText.text?.toString()?.takeIf { it.isNotEmpty() })
            screenName =
                AnalyticsTracker.getScreenName(
                    null,
                    R.string.screen_prebooking_search,
                    this,
                )
        } else {
            screenName =
                if (type == "AIRPORT") {
                    AnalyticsTracker.getScreenName(type, R.string.screen_prebooking_search, this)
                } else {
                    AnalyticsTracker.getScreenName(null, R.string.screen_prebooking_search_event, this)
                }
            // The progress bar stops in whichever summary or CallFailureEvent handler matches
            // airportRequest.
            binding.progressBar.start()
            airportRequest = LocalSummaryRequest(type)
            EventBus.getDefault().post(airportRequest)
        }
    }

    fun cancelPendingLocation() {
        // Drops any queued searchRunnable before a new location request is made.
        mainHandler.removeCallbacks(searchRunnable)
        locationTracker?.requestLocation(
            LocationCallbackAdapter(this, 5),
            false,
        )
    }

    // region Helpers

    fun filterResults(candidate: String?) {
        // Returns early. The results arrive later through onEvent(ListResponse) matched against
        // localSearchRequest, not through this method.
        if (navigationMode) {
            binding.progressBar.start()
            val body =
                BookingLocalBody(
                    lastLocation?.latitude,
                    lastLocation?.longitude,
                    type,
                    candidate,
                )
            localSearchRequest = BookingLocalRequest(body)
            EventBus.getDefault().post(localSearchRequest)
            return
        }
        // Reapproveita a lista -- nao precisa bater na API
        val listResult: ArrayList<BookingAvailabilityItem>?
        if (candidate != null && candidate.length > 0) {
            listResult = ArrayList()
            allItems?.let {
                items ->
                listResult.addAll(
                    items.filter {
                            item ->
                        item.title?.let { title -> title.contains(candidate, true) } == true
                    },
                )
            }
        } else {
            // Null or empty text shows the whole list, which is itself null before the summary
            // event arrives.
            listResult = allItems
        }
        binding.emptyView.visibility =
            when {
                // An empty result stays hidden while permissionView is visible, so the two views
                // never show together.
                listResult.isNullOrEmpty() && binding.permissionView.visibility == View.VISIBLE -> View.GONE

                listResult.isNullOrEmpty() -> View.VISIBLE

                else -> View.GONE
            }
        // The adapter gets a copy of the list rather than the allItems reference
        // itself.
        adapter?.setItems(listResult?.toList())
    }

    // endregion

    // region Events

    @Subscribe
    fun onEvent(event: BookingLocalSummaryEvent) {
        // The adapter first gets the raw list. If that list is non-empty, filterResults replaces
        // it with the subset matching the bar's current text, so text typed before the list
        // arrived still applies.
        val items = event.entries
        val request = event.request
        if (request == airportRequest) {
            binding.progressBar.stop()
            @Suppress("UNCHECKED_CAST")
            allItems = items?.let { ArrayList(it as List<BookingAvailabilityItem>) }
            adapter?.setItems(items)
            if (!items.isNullOrEmpty()) {
                filterResults(binding.searchBar.inputText.text?.toString())
                return
            }
            // A null or empty list shows emptyView only when the request had a non-empty code;
            // otherwise emptyView keeps its current state.
            val airportType = (request as LocalSummaryRequest?)?.code
            if (airportType != null && airportType.length > 0) {
                binding.emptyView.visibility = View.VISIBLE
                return
            }
        }
    }

    @Subscribe
    fun onEvent(event: ListResponse) {
        val items = event.items
        val request = event.request
        // Identity check: a response to an earlier search, whose request object is no longer
        // localSearchRequest, is dropped.
        if (request === localSearchRequest) {
            binding.progressBar.stop()
            adapter?.setItems(items)
            if (!items.isNullOrEmpty()) {
                binding.emptyView.visibility = View.GONE
                return
            }
            val searchRequest = request as BookingLocalRequest?
            if (searchRequest != null) {
                val q = searchRequest.body.q
                // An empty result for a blank query leaves emptyView as it was; only a non-empty
                // query shows it.
                if (q != null && q.length > 0) {
                    binding.emptyView.visibility = View.VISIBLE
                    return
                }
            }
        }
    }

    @Subscribe
    fun onEvent(event: BookingLocalSearchFailure) {
        // Only the failure of the current navigation search stops the progress bar and shows an
        // error.
        if (event.request === localSearchRequest) {
            binding.progressBar.stop()
            showError(event)
            return
        }
    }

    @Subscribe
    fun onEvent(event: CallFailureEvent) {
        // Failures of the summary request are matched by equals against airportRequest.
        if (event.request == airportRequest) {
            binding.progressBar.stop()
            showError(event)
            return
        }
    }

    // endregion
}
