/*
 * Shows the booking dashboard. onCreate resolves the user, keeps any notification route, sets up a
 * Compose scaffold and posts a MarkerFinal request on the EventBus. The two EventBus handlers act
 * only on replies that carry that same request object. A successful reply stores the item list in
 * Compose state, which makes the scaffold draw the dashboard, and then follows the notification
 * route. A failed reply shows an error. The companion composables read the activity's state
 * directly and wrap the toolbar and list callbacks in DashboardAction and DispatchLambda objects.
 */
package br.com.dormerix.zonaazul.activity.booking

import android.content.Intent
import android.os.Bundle
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.analytics.AnalyticsTracker
import booking.ui.BookingBaseActivity
import booking.ui.BookingDashboardScreen
import booking.ui.DashboardAction
import br.com.dormerix.zonaazul.model.booking.BookingAvailabilityItem
import br.com.jalravo.ftz.R
import app.compose.ui.LoadingViewCompose
import app.compose.ui.ToolBar
import androidx.activity.compose.setContent
import app.ui.components.VehicleSelectionListener
import br.com.dormerix.zonaazul.model.Vehicle
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import app.events.LocalTypesFailure
import app.events.LocalTypesListEvent
import app.events.MarkerFinal
import app.faq.DispatchLambda
import app.intercom.IntercomHelper
import app.cache.VehicleRepository
import app.ui.components.SelectVehicleLegacySheet
import app.listeners2.DispatchRunnable
import app.theme.AppTheme
import app.util2.DelayedTasks
import app.util2.ValidationUtils

class BookingDashboardActivity : BookingBaseActivity() {
    /**
     * Holds the request posted in onCreate, so events that carry any other request are ignored.
     */
    private var bookingEventSubscriber: MarkerFinal? = null
    /**
     * Stays null until the first matching list event arrives. While it is null, the dashboard list
     * is not composed at all, and only the loading view is drawn.
     */
    private val availabilityItems = mutableStateOf<List<BookingAvailabilityItem>?>(null)
    /**
     * Stays null when the activity was opened without a "routeNotification" extra, which means no
     * automatic navigation happens.
     */
    private var routeBundle: Bundle? = null
    /**
     * Assigned in onCreate after setContent, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var vehicleBottomSheetLegacy: SelectVehicleLegacySheet

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The !! requires getScreenName to return a non-null name; onResume later reuses this tag
        // for screen tracking.
        this.logTag = AnalyticsTracker.getScreenName(null, R.string.screen_prebooking, this)!!

        // A user already set on the activity is kept, and the cached user is loaded only when none
        // is present.
        if (this.currentUser == null) {
            this.currentUser = VehicleRepository.getUser()
        }
        IntercomHelper.updateUser("PREBOOKING", this.currentUser)
        routeBundle = intent.getBundleExtra("routeNotification")

        setContent {
            createScaffold(this@BookingDashboardActivity)
        }

        vehicleBottomSheetLegacy = SelectVehicleLegacySheet(this).apply {
            setEventListener(object : VehicleSelectionListener {
                // Choosing an id opens that vehicle and cancelling opens vehicle registration,
                // while a direct vehicle selection is ignored.
                override fun onSelectId(id: Long?) = openVehicleById(id)
                override fun onCancel() = openVehicleRegister()
                override fun onSelectVehicle(vehicle: Vehicle?) {}
            })
        }

        onBeforeSocialConnect()
        // The request is posted last, after the content and the sheet exist, and it is stored so
        // that the handlers can compare replies against it with ==.
        bookingEventSubscriber = MarkerFinal().also { EventBus.getDefault().post(it) }
    }

    companion object {
        @Composable
        private fun createScaffold(activity: BookingDashboardActivity) {
            Scaffold(topBar = { createToolbar(activity) },
                backgroundColor = AppTheme.colors.background,
                content = { createBookingContent(activity, it) })
        }

        @Composable
        private fun createToolbar(activity: BookingDashboardActivity) {
            ToolBar(
                title = stringResource(R.string.booking_title),
                onBackClick = remember(activity) { DashboardAction(activity, 3) },
                iconEnd = "HELP",
                onEndClick = remember(activity) { DashboardAction(activity, 4) }
            )
        }

        @Composable
        private fun createBookingContent(activity: BookingDashboardActivity, values: PaddingValues) {
            // Reading this state here makes Compose recompose when onEvent assigns the list, and a
            // null list composes nothing.
            activity.availabilityItems.value?.let { items ->
                BookingDashboardScreen(
                    modifier = Modifier.padding(values),
                    list = items,
                    onBookingClick = remember(activity) { DashboardAction(activity, 1) },
                    onSearchClick = remember(activity) { DashboardAction(activity, 2) },
                    onActionClick = remember(activity) { DashboardAction(activity, 0) },
                    onItemClick = { DispatchLambda(activity, 22)(it) })
            }
            // The loading view is composed whether or not the list exists.
            LoadingViewCompose(activity.loading)
        }
    }


    override fun onResume() {
        super.onResume()
        AnalyticsTracker.getInstance(this).trackScreen(this, this.logTag)
    }

    @Subscribe
    fun onEvent(event: LocalTypesListEvent) {
        if (event.request == bookingEventSubscriber) {
            hideLoading()
            // A null result leaves the list state null, so the dashboard stays empty.
            val items = event.results as List<BookingAvailabilityItem>?
            availabilityItems.value = items

            // Opens the screen requested by the notification route, if any
            if (routeBundle != null) {
                val paths = routeBundle!!.getStringArrayList("paths")
                // The route is read as "id/type": the first path element is the item id and the
                // second selects which screen opens. A list shorter than two entries leaves the
                // missing values null.
                val id = paths?.getOrNull(0)
                val type = paths?.getOrNull(1)
                val query = routeBundle!!.getString("query")

                when (type) {
                    "search" -> {
                        var title: CharSequence? = null
                        if (query != null) {
                            // This keeps the text after the first "=", or the whole query when
                            // there is none. For example, "q=garage" gives "garage" and "garage"
                            // stays "garage".
                            title = query.substringAfter("=", query)
                        }
                        // The search screen is posted to run 300 ms later rather than immediately.
                        DelayedTasks.postDelayed(this, DispatchRunnable(14, this, title), 300L, false)
                    }
                    "feature", "local" -> {
                        // The title comes from the first loaded item whose id equals the route id.
                        // It is null when there is no match, so the activity is still started.
                        val title = availabilityItems.value?.firstOrNull { it.id == id }?.title
                        val intent = Intent(this, BookingFeatureActivity::class.java)
                        intent.putExtra("TITLE", title)
                        intent.putExtra("routeNotification", routeBundle)
                        startActivity(intent)
                        animateSlideFromRight()
                    }
                    "my-bookings" -> {
                        val intent = Intent(this, BookingUserActivity::class.java)
                        intent.putExtra(
                            "BOOKED_ID_EXTRA", id?.toLong()
                        )
                        startActivity(intent)
                        animateSlideFromRight()
                        AnalyticsTracker.getInstance(this).logSimpleEvent("view_my_bookings")
                    }
                }
            }
        }
    }


    @Subscribe
    fun onEvent(event: LocalTypesFailure) {
        // As with the list event, failures for other requests are ignored.
        if (event.request == bookingEventSubscriber) {
            hideLoading()
            ValidationUtils.showRequestError(this, event, 1, logTag)
        }
    }
}
