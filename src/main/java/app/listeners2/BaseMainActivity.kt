/*
 * Base activity for the home screens. onCreate wires the drawer, app bar, city pickers, bottom
 * sheets and floating button, and the activity keeps the current city, the pending city and the
 * cached dashboard in fields. Work is requested by posting event objects on EventBus for the
 * dashboard, login and cities by location. Each posted object is stored in a field, so the
 * @Subscribe handlers act only on replies whose request matches it. A city change goes through
 * switchCity, which may first post a login request and apply the city in changeCity only when
 * UserSessionSavedEvent arrives. onStart chooses between opening an activation, routing the launch
 * intent through handleLaunchIntent, and requesting the dashboard, while subclasses supply the
 * four abstract hooks.
 */
package app.listeners2

import androidx.appcompat.app.ActionBarDrawerToggle
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.content.res.Resources
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.core.view.GravityCompat
import androidx.core.widget.NestedScrollView
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import app.binding.ComponentMenuBinding
import app.binding.SuspendedAccountBinding
import app.events.ApiFailureEvent
import app.events.DashboardRequestEvent
import app.events.CitiesByLocationEvent
import app.events.LoginRequest
import app.events.AssociatePromotionCodeEvent
import app.events.UserSessionSavedEvent
import app.events.LoginErrorEvent
import app.events.BaseFailure
import app.events.CitiesByLocationFailure
import app.events.BaseEvent2
import app.events.CoordinatesHolder
import app.factory.LocationCallbackAdapter
import app.eventdata.UserSessionManager
import app.ui.components.BadgeDrawable
import app.ui.components.BottomSheetView
import app.callback.DashboardRepository
import app.ui.components.ComboSelectorView
import app.ui.components.VehicleCallbacks
import app.ui.components.ConfirmationDialog
import app.intercom.IntResult
import app.util2.AppUtils
import app.util2.CurrencyFormatter
import app.util2.DeepLinkRouter
import app.util2.DeviceCapabilities
import app.util2.ValidationUtils
import app.util2.DelayedTasks
import app.listeners.HeaderItem
import app.analytics.AnalyticsTracker
import app.compose.util.ComposeHelpers
import app.ui.modifier.TemplateFiller
import app.navigation2.FlowLauncher
import location.Geocoder
import app.clicks.ClickListenerWrapper
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.dispatch.DialogFactory
import app.databinding.AppFlags
import app.cache.VehicleRepository
import app.cache.ThemeUtils
import app.cache.ActivationMessages
import br.com.dormerix.zonaazul.activity.InsurerRequestQuoteActivity
import br.com.dormerix.zonaazul.activity.MainActivity
import br.com.dormerix.zonaazul.activity.MainPlusActivity
import br.com.dormerix.zonaazul.activity.NoConnectionActivity
import br.com.dormerix.zonaazul.activity.RedeemCodeActivity
import br.com.dormerix.zonaazul.activity.TypeFormWebViewActivity
import br.com.dormerix.zonaazul.activity.VehicleListActivity
import br.com.dormerix.zonaazul.activity.dialog.ShareDialog
import br.com.dormerix.zonaazul.activity.help.HelpCenterActivity
import br.com.dormerix.zonaazul.activity.parking.onstreet.automatic.CydeZaFaqActivity
import br.com.dormerix.zonaazul.model.City
import br.com.dormerix.zonaazul.model.CityRepo
import br.com.dormerix.zonaazul.model.Dashboard
import br.com.dormerix.zonaazul.model.RedeemOrder
import br.com.dormerix.zonaazul.model.SupportCenter
import br.com.dormerix.zonaazul.model.User
import br.com.dormerix.zonaazul.model.Vehicle
import br.com.dormerix.zonaazul.view.LoadingView
import br.com.dormerix.zonaazul.view.SelectVehicleBottomSheet
import br.com.dormerix.zonaazul.view.appBar.CustomAppBarCity
import br.com.dormerix.zonaazul.worker.DailyWorker
import br.com.jalravo.ftz.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.navigation.NavigationView
import com.google.firebase.analytics.FirebaseAnalytics
import io.intercom.android.sdk.Intercom
import io.realm.Realm
import java.util.ArrayList
import java.util.Calendar
import java.util.HashMap
import java.util.concurrent.TimeUnit
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Acts as the item listener for its own drawer; setupNavigationDrawer registers this activity on
 * the main, secondary and footer NavigationViews.
 */
abstract class BaseMainActivity : BaseActivity(), NavigationView.OnNavigationItemSelectedListener {

    /**
     * Holds the most recent dashboard request from requestDashboard. The ApiFailureEvent handler
     * reacts only when a failure's request is this exact instance, so failures of older requests
     * are ignored.
     */
    var requestEvent: DashboardRequestEvent? = null
    /**
     * Stays null until requestCityByLocation posts its first request.
     */
    var locationRequest: CoordinatesHolder? = null
    @JvmField
    var appBar: CustomAppBarCity? = null
    @JvmField
    var contentBinding: ComponentMenuBinding? = null
    @JvmField
    var drawerToggle: ActionBarDrawerToggle? = null
    /**
     * Created in onStart only when drawerToggle exists, and installed as the toggle's arrow
     * drawable. showBadgeCount recolours it and shows or hides it.
     */
    var helpBadge: BadgeDrawable? = null
    /**
     * Action view of the help menu item; showBadgeCount inflates it the first time the item has
     * none and reuses it after that.
     */
    var helpBadgeView: View? = null
    @JvmField
    var drawerLayout: DrawerLayout? = null
    @JvmField
    var userNameView: TextView? = null
    @JvmField
    var mainNavigation: NavigationView? = null
    @JvmField
    var secondaryNavigation: NavigationView? = null
    @JvmField
    var footerNavigation: NavigationView? = null
    @JvmField
    var cityContainer: RelativeLayout? = null
    @JvmField
    var fab: FloatingActionButton? = null
    @JvmField
    var footerBinding: SuspendedAccountBinding? = null

    @JvmField
    var vehicleSheet: SelectVehicleBottomSheet? = null
    /**
     * Created in onCreate with a DashboardRepository listener. onBackPressed collapses it unless
     * it is already collapsed or hidden.
     */
    @JvmField
    var bottomSheetView: BottomSheetView? = null
    @JvmField
    var swipeRefresh: SwipeRefreshLayout? = null
    @JvmField
    var loadingView: LoadingView? = null
    /**
     * Built in onCreate only when AppUtils.isPlusCity() is true, so it stays null otherwise. Every
     * use goes through a null check.
     */
    @JvmField
    var userCityCombo: ComboSelectorView? = null
    /**
     * Always built in onCreate with no items; updateCityCombo later fills it with a single city.
     */
    @JvmField
    var cityCombo: ComboSelectorView? = null

    @JvmField
    var currentCity: City? = null

    /**
     * City waiting to be applied. switchCity stores it before posting a login, and the
     * UserSessionSavedEvent handler passes it to changeCity. onStart also reuses this field to
     * compare the saved city with currentCity.
     */
    var pendingCity: City? = null
    @JvmField
    var headerLayout: LinearLayout? = null
    @JvmField
    var recyclerView: RecyclerView? = null
    @JvmField
    var scrollView: NestedScrollView? = null
    /**
     * Created on the first location permission grant and reused for every later location request.
     */
    @JvmField var messageManager: Geocoder? = null
    /**
     * Copied from the stored user in refreshUserSession. It feeds the scheme launcher URL, the
     * vehicle placeholder fill and the reseller query string, and may still be null before a
     * session is loaded.
     */
    var userId: Long? = null
    /**
     * requestCityByLocation reads its latitude, longitude and accuracy; each value is sent as null
     * while this field is null.
     */
    @JvmField var lastLocation: Location? = null
    @JvmField
    var supportCenter: SupportCenter? = null

    @JvmField
    var isMainActivity: Boolean = false
    @JvmField
    var pendingCityRoute: Boolean = false
    @JvmField
    var started: Boolean = true
    /**
     * Set after any drawer item is handled, whatever the item.
     */
    var hasNavigated: Boolean = false
    @JvmField
    var dashboard: Dashboard? = null
    /**
     * Compose state holding the latest city list from a matching CitiesByLocationEvent; it stays
     * null until the first reply arrives.
     */
    val cityListState: MutableState<List<City?>?> = mutableStateOf(null)
    @JvmField
    val handler = Handler()
    /**
     * onPause and onStop remove any pending run of this runnable from handler, so it cannot fire
     * while the activity is paused or stopped.
     */
    @JvmField
    val delayedRunnable = MainRunnable(this, 3)

    /**
     * Subclass hook called on every onResume.
     */
    abstract fun refreshData()

    /**
     * Called by changeCity once the new city, its strings and the title are saved, to rebuild the
     * home content for that city.
     */
    abstract fun loadHomeContent()

    abstract fun updateCityData()

    /**
     * Called after currentVehicle changes, either from the vehicle sheet or from the results of
     * requests 205 and 206.
     */
    abstract fun refreshVehicle()

    final override fun onBeforeSocialConnect() {
        // Does nothing when no loadingView exists. It is called before the location and
        // city-switch requests are posted, and in onStart when no user is cached.
        if (loadingView != null) runOnUiThread(MainRunnable(this, 4))
    }

    /**
     * Switches the screen between suspended and normal mode using the ROLE_CHARGEBACK preference.
     * With the flag on, the suspended footer shows, the app bar title is replaced, its selector is
     * disabled, its arrow, help and share buttons are hidden and buying credits is hidden. With
     * the flag off, the footer is gone, updateAppBarTitle restores the usual title and buy credits
     * shows again.
     */
    fun applyAccountStatus() {
        val hasChargeback = AppUtils.getPrefs(this, "PREFS_UTILS").getBoolean("ROLE_CHARGEBACK", false)
        if (footerBinding != null && footerBinding!!.root != null) footerBinding!!.root.visibility = if (hasChargeback) View.VISIBLE else View.GONE
        if (hasChargeback) {
            // Reloads the user from the repository so that bindUserMenu works with stored data
            // rather than a possibly stale field.
            currentUser = VehicleRepository.getUser()
            if (appBar != null && appBar!!.title != null) appBar!!.title?.text = getString(R.string.suspended_account_navigation_title)
            if (appBar != null && appBar!!.select != null) appBar!!.select!!.isEnabled = false
            if (appBar != null && appBar!!.arrowDown != null) appBar!!.arrowDown!!.visibility = View.GONE
            if (appBar != null && appBar!!.helpButton != null) appBar!!.helpButton!!.visibility = View.GONE
            if (appBar != null && appBar!!.shareButton != null) appBar!!.shareButton!!.visibility = View.GONE
            bindUserMenu(currentUser)

            // The footer's top margin is the platform navigation_bar_height dimen, and its bottom
            // margin is the AppUtils navigation bar height plus banner_city_height. For example,
            // 48 px from both sources and a 56 px banner give a top margin of 48 and a bottom
            // margin of 104.
            val navBarHeight = AppUtils.getNavigationBarHeight(this)
            var heightExtra = 0
            // getIdentifier returns 0 when the system defines no such dimen, in which case the top
            // margin stays 0.
            val resourceId1 = Resources.getSystem().getIdentifier("navigation_bar_height", "dimen", "android")
            if (resourceId1 > 0) {
                heightExtra = Resources.getSystem().getDimensionPixelSize(resourceId1)
            }
            val upperBannerHeight: Int = AppUtils.getDimension(this, "banner_city_height").toInt()
            (footerBinding!!.root!!.layoutParams as ViewGroup.MarginLayoutParams).setMargins(
                (footerBinding!!.root!!.layoutParams as ViewGroup.MarginLayoutParams).leftMargin,
                heightExtra,
                (footerBinding!!.root!!.layoutParams as ViewGroup.MarginLayoutParams).rightMargin,
                navBarHeight + upperBannerHeight
            )
        } else {
            updateAppBarTitle()
        }
        // A menu without this item is skipped without error.
        val buyCreditsItem: MenuItem? = if (mainNavigation != null && mainNavigation!!.menu != null) mainNavigation!!.menu.findItem(R.id.menu_item_buy_credits) else null
        if (buyCreditsItem != null) buyCreditsItem.isVisible = !hasChargeback
    }

    // Routes a launch coming from a deep link or notification to the matching screen
    fun handleLaunchIntent(): Boolean {
        // FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY is set when the task is reopened from recents. In
        // that case neither the city route nor the extras are handled, so an old link does not
        // fire again. onStart skips requestDashboard when this method returns true and calls it
        // when the method returns false. Several branches below open a screen and still return
        // false, so the dashboard loads behind them.
        val fromHistory = intent.flags and Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY > 0
        val prefs = AppUtils.getPrefs(this, "PREFS_UTILS")
        // A non-empty id under CITY_ROUTE_SELECTED_ID means a link targets a specific city.
        val propertyCity = prefs.getString("CITY_ROUTE_SELECTED_ID", null)

        // Handle routed city
        if (!fromHistory && propertyCity != null && propertyCity.isNotEmpty()) {
            val cityId = currentCity?.id

            // The else belongs to the inner if. When AppUtils.isPlusCity() is true and the routed
            // id differs from the current one, the city is switched and the rest of the routing
            // waits. refreshUserSession replays it because pendingCityRoute is set. When the ids
            // already match, the saved id is cleared and routing continues below.
            if (AppUtils.isPlusCity())
                if (cityId == null || cityId != propertyCity) {
                    pendingCityRoute = true
                    // Only the id is known from the preference, so the other City fields are
                    // passed as null.
                    switchCity(City(propertyCity, null, null, null, null, null))
                    return true
                } else AppUtils.putPrefString(this, "PREFS_UTILS", "CITY_ROUTE_SELECTED_ID", null)
        }

        // routeForwarded limits extras routing to one pass. refreshUserSession resets it when it
        // replays a city route.
        if (!fromHistory && !routeForwarded) {
            routeForwarded = true
            // All candidate extras are read up front. The checks below then run in a fixed
            // priority order and the first one present wins; for example, an intent with both an
            // activation vehicle and an inbox string opens only the activation.
            val activationRouted = intent.getParcelableExtra<Vehicle>("SCHEME_LAUNCHER_ACTIVATION")
            val activationDetailRouted = intent.getParcelableExtra<Vehicle>("SCHEME_LAUNCHER_ACTIVATION_DETAIL")
            val inboxRouted = intent.getStringExtra("SCHEME_LAUNCHER_INBOX")
            val referralRouted = intent.getStringExtra("SCHEME_LAUNCHER_REFERRAL") != null || prefs
                .getBoolean("SCHEME_LAUNCHER_REFERRAL", false)
            val redeemRouted = intent.getStringExtra("SCHEME_LAUNCHER_REDEEM")
            val tollRouted = intent.getBooleanExtra("SCHEME_LAUNCHER_TOLL", false)
            val tagRouted = intent.getBundleExtra("SCHEME_LAUNCHER_TAG")
            val fuelRouted = intent.getBundleExtra("SCHEME_LAUNCHER_FUEL")
            val toStoreRouted = prefs.getBoolean("ROUTE_TO_STORE", false)
            val notificationRouted = intent.getParcelableExtra<Uri>("SCHEME_LAUNCHER_NOTIFICATION")
            val quotationRouted = intent.getBundleExtra("SCHEME_LAUNCHER_INSURANCE_QUOTATION")
            val estaparRouted = intent.getBundleExtra("SCHEME_LAUNCHER_ESTAPAR")
            val quatroRodasRouted = intent.getBundleExtra("SCHEME_LAUNCHER_EDITORIAL_CONTENT")
            val remoteMessage = intent.getBundleExtra("routeNotification")
            val parkingRouted = intent.getBundleExtra("SCHEME_LAUNCHER_ZUL_PARKING")
            val formRouted = intent.getParcelableExtra<Bundle>("SCHEME_LAUNCHER_ZUL_FORM")
            val zulHelpRouted = intent.getBundleExtra("SCHEME_LAUNCHER_HELP_CENTER")
            val externalScheme = intent.getStringExtra("SCHEME_LAUNCHER_HTTP")
            val launchPayment = intent.getBundleExtra("SCHEME_LAUNCHER_PAYMENT")
            if (activationRouted != null) {
                openActivation(activationRouted)
                return true
            }
            if (activationDetailRouted != null) {
                openActivationDetail(activationDetailRouted)
                return true
            }
            // A routeNotification bundle without the navigator flag alternates on zulParkReady. A
            // bundle with the flag false gets it set to true and opens the parking screen; a
            // bundle with it true gets it set back to false and opens the product list instead.
            if (remoteMessage != null && !remoteMessage.getBoolean("navigator")) {
                val zulParkReady = remoteMessage.getBoolean("zulParkReady")
                if (!zulParkReady) {
                    remoteMessage.putBoolean("zulParkReady", true)
                    openZulParking(remoteMessage)
                    return true
                } else {
                    remoteMessage.putBoolean("zulParkReady", false)
                    openProductList(remoteMessage, false)
                    return true
                }
            }
            // Only these three dialog names are recognised, each in camelCase or dashed form. Any
            // other value returns false at once, and no later extra is checked.
            if (intent.getStringExtra("SCHEME_LAUNCHER_DIALOG") != null) {
                val dialogAction = intent.getStringExtra("SCHEME_LAUNCHER_DIALOG")
                routeForwarded = true

                if (dialogAction == "shareApp" || dialogAction == "share-app") {
                    startActivity(Intent(this, ShareDialog::class.java))
                } else if (dialogAction == "evaluateApp" || dialogAction == "evaluate-app") {
                    openNps("PUSH", false, false)
                } else if (dialogAction == "evaluateOnStore" || dialogAction == "evaluate-on-store") {
                    openStoreListing()
                    return true
                } else {
                    return false
                }
                return true
            }
            if (inboxRouted != null) {
                routeForwarded = true
                openInboxWebView(inboxRouted, false, true)
                return true
            }
            if (intent.getStringExtra("SCHEME_LAUNCHER_URL") != null) {
                routeForwarded = true
                // openSchemeLauncherUrl receives userId, which is still null if no session has
                // been loaded yet.
                openSchemeLauncherUrl(userId)
                return true
            }
            if (referralRouted) {
                // The preference is cleared before the referral screen opens, so a
                // preference-driven referral opens once; the intent extra itself is left in place.
                AppUtils.putPrefBoolean(this, "SCHEME_LAUNCHER_REFERRAL", false)
                openReferralCode(true, false)
                return true
            }
            if (redeemRouted != null) {
                // The redeem screen opens after a 1000 ms delay under request code 340.
                // onActivityResult then shows the returned RedeemOrder message.
                DelayedTasks.postDelayed(this, Runnable {
                    startActivityForResult(Intent(this, RedeemCodeActivity::class.java).putExtra("SCHEME_LAUNCHER_REDEEM", redeemRouted), 340)
                    animateSlideFromRight()
                }, 1000L, false)
                return true
            }
            if (tollRouted) {
                FlowLauncher(this, "TOLL").launch(202)
                return true
            }
            if (tagRouted != null) {
                openTagDashboard(tagRouted)
                return true
            }
            if (fuelRouted != null) {
                openFuelDashboard(fuelRouted)
                return true
            }
            if (toStoreRouted) {
                routeForwarded = true
                // ROUTE_TO_STORE is cleared first so that later starts do not open the store
                // again.
                AppUtils.putPrefBoolean(this, "ROUTE_TO_STORE", false)
                openProductList(null, true)
                return false
            }
            if (parkingRouted != null) {
                routeForwarded = true
                // ZUL_PARK_OPTION stays set after this route. onBackPressed and result code 5 in
                // onActivityResult read it as a request to go to MainPlusActivity.
                AppUtils.putPrefBoolean(this, "ZUL_PARK_OPTION", true)
                openZulParking(parkingRouted)
                return false
            }
            if (notificationRouted != null) {
                routeForwarded = true
                showNotificationFromUri(notificationRouted)
                return false
            }
            if (quotationRouted != null) {
                routeForwarded = true
                val quotationData = quotationRouted.getSerializable("hashMap") as HashMap<String, String>?
                startActivityForResult(Intent(this, InsurerRequestQuoteActivity::class.java), 381)
                animateSlideFromRight()
                return false
            }
            if (estaparRouted != null) {
                val lastEstaparLaunch = FlowLauncher(this, "ESTAPAR")
                // The routed bundle is handed to the flow unchanged as its extras.
                lastEstaparLaunch.extras = estaparRouted
                lastEstaparLaunch.launch(-1)
                return true
            }
            if (quatroRodasRouted != null) {
                val lastQuatroRodasLaunch = FlowLauncher(this, "QUATRO_RODAS")
                lastQuatroRodasLaunch.extras = quatroRodasRouted
                lastQuatroRodasLaunch.launch(-1)
                return true
            }
            if (formRouted != null) {
                routeForwarded = true
                // The path and the raw query string both come from the routed bundle;
                // DeepLinkRouter.parseQuery turns the query into a map first.
                AppUtils.openValtaNex(this, formRouted.getString("path"), DeepLinkRouter.parseQuery(formRouted.getString("query")) as HashMap<String, String?>?)
                return false
            }
            if (zulHelpRouted != null) {
                val intent = Intent(this, HelpCenterActivity::class.java)
                intent.putExtra("bundle", zulHelpRouted)
                startActivity(intent)
                return false
            }
            if (externalScheme != null) {
                // The vehicle and user id are loaded lazily so that TemplateFiller can substitute
                // them into the URL; either can still be null if nothing is stored.
                if (currentVehicle == null) currentVehicle = VehicleRepository.getSelectedVehicle(this)
                if (userId == null) userId = currentUser?.id

                val webUrl = TemplateFiller.fillVehiclePlaceholders(externalScheme, currentVehicle, userId)
                ComposeHelpers.openUrl(this, Uri.parse(webUrl))
                return false
            }
            if (launchPayment != null) {
                FlowLauncher(this, "SUB_MENU_PAYMENT").apply {
                    extras = launchPayment
                    launch(-1)
                }
                return false
            }
        }
        // Reached when the launch came from history, when routing already ran, or when no extra
        // matched.
        return false
    }

    fun goToMainPlus() {
        // ZUL_PARK_OPTION is cleared before leaving, because onBackPressed and onActivityResult
        // treat it as a request to come here.
        AppUtils.putPrefBoolean(this, "ZUL_PARK_OPTION", false)
        val intent = Intent(this, MainPlusActivity::class.java)
        // FLAG_ACTIVITY_SINGLE_TOP reuses an instance of MainPlusActivity already at the top of
        // the task instead of stacking a new one. This activity finishes after the transition.
        intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
        startActivity(intent)
        animateSlideFromLeft()
        finishAfterTransition()
    }

    fun changeCity(city: City?, updateVehicle: Boolean) {
        // Clears the cached data and the Realm session data first, so nothing from the previous
        // city stays visible. It then stores the city, saves it through ThemeUtils and rebuilds
        // the strings, title and home content. updateFabVisibility(false) always hides the
        // floating button, and the last step either replays a route or requests the dashboard.
        AppUtils.cachedData = null
        // use closes the Realm instance after the transaction finishes, even when the transaction
        // throws.
        Realm.getDefaultInstance().use { realm -> realm.executeTransaction { UserSessionManager.clearRealmData(it, false) } }
        currentCity = city
        // RESET_CITY_FOR_DYNAMIC_CITY set to true lets switchCity skip a later switch to this same
        // city id.
        if (AppUtils.isPlusCity()) AppUtils.putPrefBoolean(this, "RESET_CITY_FOR_DYNAMIC_CITY", true)

        if (currentCity != null) {
            val analytics = FirebaseAnalytics.getInstance(this)
            analytics.setUserProperty("uf", currentCity?.state)
            analytics.setUserProperty("city", currentCity?.city)
            // FIREBASE_PROPERTY_CITY marks that the analytics user properties were sent, so
            // onStart does not send them again.
            AppUtils.putPrefBoolean(this, "FIREBASE_PROPERTY_CITY", true)
        }

        ThemeUtils.saveCity(currentCity)
        ActivationMessages.refreshCityStrings(this)
        updateAppBarTitle()
        loadHomeContent()
        updateFabVisibility(false)

        // With isPlusCity and updateVehicle, no dashboard request is posted here.
        // clearRouteSelection only replays handleLaunchIntent when a route id is saved.
        if (AppUtils.isPlusCity() && updateVehicle) clearRouteSelection(true)
        else requestDashboard()
    }

    fun requestDashboard() {
        val flags = AppFlags.initialized
        // A new event object is created and stored on each call, so the ApiFailureEvent handler
        // matches only the latest request.
        requestEvent = DashboardRequestEvent()
        EventBus.getDefault().post(requestEvent)
    }

    fun updateCityCombo(activeCity: City?) {
        // Returns early on a finishing or destroyed activity, so nothing is attached to a window
        // that is going away.
        if (isFinishing || isDestroyed) return

        // The list holds exactly one entry, the given city. That entry is null when the city
        // lookup failed.
        cityCombo?.items = arrayListOf(activeCity)
        cityCombo?.adapter?.clearHeaders()
        cityCombo?.adapter?.clearFooters()
        cityCombo?.bindSelection(HeaderItem(activeCity, 1, R.layout.header_combo_city, 40), false)
        // The footer row is added only when location permission is missing or location is off;
        // with both available, only the header row is bound.
        if (!DeviceCapabilities.hasLocationPermission(this) || !DeviceCapabilities.isLocationEnabled(this))
            cityCombo?.attachSelection(HeaderItem(activeCity, 2, R.layout.footer_combo_city, 40), false)
        cityCombo?.showOn(this, activeCity)
        hideLoading()
    }

    final override fun hideLoading() {
        if (loadingView != null) {
            // Like onBeforeSocialConnect, this posts a MainRunnable to the UI thread and does
            // nothing when no loadingView exists.
            runOnUiThread(MainRunnable(this, 5))
        }
    }

    fun stopRefreshing() {
        swipeRefresh?.isRefreshing = false
    }

    fun requestCityByLocation() {
        // The server is asked for nearby cities only when no city is known at all, neither in the
        // field nor in ThemeUtils; otherwise the method returns at once.
        if (currentCity == null) currentCity = ThemeUtils.getCurrentCity()
        if (currentCity != null) return

        // Each value is null while no location has arrived, so the request can still be sent
        // without a fix.
        val latitude = if (lastLocation != null) lastLocation?.latitude else null
        val longitude = if (lastLocation != null) lastLocation?.longitude else null
        val accuracy = if (lastLocation != null) lastLocation?.accuracy else null
        onBeforeSocialConnect()
        // The posted object is kept so its responses can be matched by reference in the CitiesByLocationEvent
        // and CitiesByLocationFailure handlers.
        locationRequest = CoordinatesHolder(latitude, longitude, accuracy)
        EventBus.getDefault().post(locationRequest)
    }

    open fun clearRouteSelection(forced: Boolean?) {
        // Does nothing when no route id is saved. Otherwise the id is cleared before
        // handleLaunchIntent runs again, so the city branch there cannot fire a second time.
        val prefs = AppUtils.getPrefs(this, "PREFS_UTILS")
        val propertyCity = prefs.getString("CITY_ROUTE_SELECTED_ID", null)
        if (propertyCity != null && propertyCity.isNotEmpty()) {
            AppUtils.putPrefString(this, "PREFS_UTILS", "CITY_ROUTE_SELECTED_ID", null)
            handleLaunchIntent()
        }
    }

    open fun refreshUserSession(): Boolean {
        // Returns whether a user is stored. With one, it rebinds the menu (except on the main
        // activity), stores userId, applies the account status and unlocks the drawer, and it may
        // ask for notification permission. Without one, it locks the drawer and calls
        // onSessionReset. In both cases a city route left pending by handleLaunchIntent is
        // replayed afterwards.
        val user = VehicleRepository.getUser()
        val validUser = if (user != null) {
            if (!isMainActivity) bindUserMenu(user)
            userId = user.id
            applyAccountStatus()
            applyUserState(user)
            // The permission request repeats at most about once a day. After asking,
            // NOTIFICATION_PERMISSION_LAST_CHECK becomes now plus 86400000 ms (24 hours). Asked at
            // time T, a check at T plus 1 hour does nothing and a check at T plus 25 hours asks
            // again. The flag being false also forces a request.
            if (!DeviceCapabilities.areNotificationsEnabled(this)) {
                val alreadyRequestedNotificationIn24h = AppUtils.getPrefs(this, "PREFS_UTILS").getBoolean("NOTIFICATION_PERMISSION_REQUESTED_ONCE", false)
                val notificationRecheckDate = AppUtils.getPrefLong(this, "NOTIFICATION_PERMISSION_LAST_CHECK")
                val permissionCheckDate = Calendar.getInstance()
                if (notificationRecheckDate!! > 0) permissionCheckDate.setTimeInMillis(notificationRecheckDate)
                if (Calendar.getInstance().compareTo(permissionCheckDate) > 0 || !alreadyRequestedNotificationIn24h) {
                    NotificationPermissionActivity.requestNotificationPermission(this, this, 6)
                    AppUtils.putPrefBoolean(this, "NOTIFICATION_PERMISSION_REQUESTED_ONCE", true)
                    AppUtils.putPrefLong(this, "NOTIFICATION_PERMISSION_LAST_CHECK", System.currentTimeMillis() + 86400000L)
                }
            }
            true
        } else {
            val flags = AppFlags.initialized
            applyUserState(null)
            onSessionReset()
            false
        }
        val prefs = AppUtils.getPrefs(this, "PREFS_UTILS")
        val propertyCity = prefs.getString("CITY_ROUTE_SELECTED_ID", null)

        // The replay needs both a saved route id and pendingCityRoute. routeForwarded is reset so
        // the extras can be routed once more in the new city.
        if (propertyCity != null && propertyCity.isNotEmpty() && pendingCityRoute) {
            pendingCityRoute = false
            routeForwarded = false
            AppUtils.putPrefString(this, "PREFS_UTILS", "CITY_ROUTE_SELECTED_ID", null)
            handleLaunchIntent()
        }
        return validUser
    }

    fun updateFabVisibility(validUser: Boolean) {
        // Passing false hides the button; passing true leaves its visibility as it is. Either way,
        // remote config is fetched whenever a user is known from currentUser or the repository.
        if (!validUser) fab?.visibility = View.GONE
        var user = currentUser
        if (this is MainActivity) {
            val flags = AppFlags.initialized
        }
        if (user == null) user = VehicleRepository.getUser()
        if (user != null) AppUtils.fetchRemoteConfig(true, HomeCallbacks(this, 4))
    }

    fun bindUserMenu(user: User?) {
        // Refreshes the drawer for a user: the name, the referral item, the automatic activation
        // item with its coloured badge, and the fleet and reseller footer items. A null user keeps
        // the old name text and hides the referral item.
        val userName = user?.name

        if (userName != null) userNameView?.text = userName

        val referralTitle = user?.referral?.title
        // The referral item shows only when both a title and a code exist. A title without a code
        // sets the item's title but keeps it hidden.
        val showReferral = referralTitle != null && user?.referral?.code != null
        val referralItem: MenuItem? = if (mainNavigation != null && mainNavigation!!.menu != null) mainNavigation!!.menu.findItem(R.id.menu_item_referral) else null

        if (referralItem != null) referralItem.title = referralTitle

        if (referralItem != null) referralItem.isVisible = showReferral
        val activationItem: MenuItem? = if (mainNavigation != null && mainNavigation!!.menu != null) mainNavigation!!.menu.findItem(R.id.menu_automatic_activation) else null
        // A null city or config, or a flag that is not true, hides the item.
        if (activationItem != null) activationItem.isVisible = currentCity?.publicParkingConfig?.supportsAutoActivation == true
        val layoutInflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // A new badge view is inflated on every call and replaces the item's action view. Its tint
        // is the success colour when the user has automatic activation and the error colour
        // otherwise, including for a null user.
        val activationItemView: View? = layoutInflater.inflate(R.layout.layer_drawable_badge_mini, mainNavigation, false)
        activationItem?.actionView = activationItemView
        if (activationItemView != null) activationItemView.findViewById<ImageView>(R.id.badge_icon)!!.imageTintList = ColorStateList.valueOf(getColor(if (user?.hasAutoActivation == true) R.color.success else R.color.error))

        //Configure Fleet
        val isCorporate: Boolean = AppUtils.getPrefs(this, "PREFS_UTILS").getBoolean("ROLE_CORPORATE", false)
                || AppUtils.getPrefs(this, "PREFS_UTILS").getBoolean("ROLE_CORPORATE_MASTER", false)
        // Holding either corporate role counts as corporate.
        val hasCityCode = ThemeUtils.getCurrentCity()?.cityCode != null

        val fleetWebUrl = AppUtils.getRemoteString("menu_fleet_url")
        val resellerWebUrl = AppUtils.getRemoteString("menu_reseller_url")

        // Each item needs a city code, a non-corporate user, fleet enabled and a non-empty remote
        // URL for that item. For example, a user with a fleet URL but an empty reseller URL sees
        // only the fleet item.
        val configureFleet = hasCityCode && !isCorporate && ActivationMessages.isFleetEnabled() && !fleetWebUrl.isNullOrEmpty()
        val configureReseller = hasCityCode && !isCorporate && ActivationMessages.isFleetEnabled() && !resellerWebUrl.isNullOrEmpty()

        val fleetItem: MenuItem? = if (footerNavigation != null && footerNavigation!!.menu != null) footerNavigation!!.menu.findItem(R.id.menu_item_fleet) else null
        val resellerItem: MenuItem? = if (footerNavigation != null && footerNavigation!!.menu != null) footerNavigation!!.menu.findItem(R.id.menu_item_reseller) else null
        val labsItem: MenuItem? = if (secondaryNavigation != null && secondaryNavigation!!.menu != null) secondaryNavigation!!.menu.findItem(R.id.menu_item_labs) else null

        if (fleetItem != null) fleetItem.isVisible = configureFleet
        if (resellerItem != null) resellerItem.isVisible = configureReseller

        // The labs item is hidden on every call, and its drawer branch does nothing.
        if (labsItem != null) labsItem.isVisible = false
    }

    final override fun onLocationPermissionGranted() {
        if (cityCombo != null && cityCombo!!.expanded) {
            cityCombo?.animateIn(true)
        }
        // The Geocoder instance is kept and reused, and the location result is delivered to a
        // LocationCallbackAdapter bound to this activity.
        if (messageManager == null) messageManager = Geocoder.getInstance(this)
        messageManager?.requestLocation(LocationCallbackAdapter(this, 1), false)
    }

    final override fun onLocationPermissionDenied() {
        // With an expanded city combo nothing happens. Otherwise the city lookup runs on
        // lastLocation, whose coordinates may all be null.
        if (cityCombo != null && cityCombo!!.expanded) return
        requestCityByLocation()
    }

    fun setupNavigationDrawer() {
        // The toggle is synced and added as a drawer listener so its icon follows the drawer
        // state. The toolbar navigation click then replaces the listener the toggle placed on the
        // toolbar.
        drawerToggle = ActionBarDrawerToggle(this, drawerLayout, appBar?.toolbar, R.string.drawer_open, R.string.global_close)
        if (appBar != null && appBar!!.toolbar != null) appBar!!.toolbar?.setNavigationOnClickListener(HomeClickListener(this, 5))
        if (drawerToggle != null) drawerToggle!!.syncState()
        if (drawerToggle != null) drawerLayout?.addDrawerListener(drawerToggle!!)

        drawerLayout?.setScrimColor(getColor(R.color.black_30_percent))
        drawerLayout?.addDrawerListener(NavDrawerListener(this, 0))
        drawerLayout?.addDrawerListener(ViewEventListener(this))
        // All three menus report to this activity's onNavigationItemSelected.
        footerNavigation?.setNavigationItemSelectedListener(this)
        mainNavigation?.setNavigationItemSelectedListener(this)
        secondaryNavigation?.setNavigationItemSelectedListener(this)
        headerLayout?.setOnClickListener(HomeClickListener(this, 6))
    }

    fun updateAppBarTitle() {
        // If the city is selectable (the config allows it and this is not the main activity), the
        // title is the city name, or the app name when there is no city. Otherwise the main
        // activity shows the dashboard title passed through CurrencyFormatter, falling back to a
        // default string, and any other screen shows the app name.
        val citySelectable = ActivationMessages.isCitySelectable() && !isMainActivity
        val cityName = currentCity?.city ?: getString(R.string.app_name)
        val cityTitle = dashboard?.title ?: getString(R.string.public_parking_park_button_title)

        if (appBar != null && appBar!!.title != null) appBar!!.title?.text = (if (citySelectable) cityName else if (isMainActivity) CurrencyFormatter.formatTitle(cityTitle) else getString(R.string.app_name))
        if (appBar != null && appBar!!.select != null) appBar!!.select!!.isEnabled = citySelectable
        if (appBar != null && appBar!!.arrowDown != null) appBar!!.arrowDown!!.visibility = if (citySelectable) View.VISIBLE else View.GONE
        if (swipeRefresh != null) swipeRefresh?.setColorSchemeColors(getColor(R.color.colorAccent))
        // The refresh colour and listener are set again on every call; this is harmless because
        // each call replaces the previous listener.
        if (swipeRefresh != null) swipeRefresh?.setOnRefreshListener(HomeCallbacks(this, 3))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The branches form one chain, so only the first match runs. Result codes 7 and 5 are
        // tested before any request code, so they take effect whichever screen returned them.
        // handleNotificationIntent runs after every branch except the ZUL_PARK_OPTION early
        // return.
        if (resultCode == 7) {
            val vehiclePlate = data?.getStringExtra("vehiclePlate")
            val intent = Intent(this, NoConnectionActivity::class.java)
            intent.putExtra("plate", vehiclePlate)
            startActivity(intent)
            animateSlideFromRight()
        }
        else if (resultCode == 5) {
            // Result 5 goes to MainPlusActivity only when the parking option flag is set. Without
            // the flag, this branch does nothing and the default handling is skipped too.
            val hasParking = AppUtils.getPrefs(this, "PREFS_UTILS").getBoolean("ZUL_PARK_OPTION", false)
            if (hasParking) {
                AppUtils.putPrefBoolean(this, "ZUL_PARK_OPTION", false)
                goToMainPlus()
                return
            }
        }
        else if (requestCode == 340 && resultCode == RESULT_OK) {
            val redeemOrder = data?.getParcelableExtra<RedeemOrder>("redeemOrder")
            if (redeemOrder != null) {
                val dialog = DialogFactory.getRootView(this, null)
                val title = getString(R.string.gift_card_redeem_title)
                ConfirmationDialog.show(dialog, title, redeemOrder.message, 1000L, "FEATURE")
            }
        }
        else if (requestCode == 233 && resultCode == RESULT_OK)
            // The dashboard is reloaded after a purchase, so the new funds show.
            DelayedTasks.postDelayed(this, Runnable { requestDashboard() }, 300L, false)
        else if (requestCode == 205 && resultCode == RESULT_OK) {
            currentVehicle = data?.getParcelableExtra("VEHICLE_EXTRA")
            refreshVehicle()
        }
        else if (requestCode == 206 && resultCode == RESULT_OK) {
            currentVehicle = data?.getParcelableExtra("VEHICLE_EXTRA")
            refreshVehicle()
        }
        else if (requestCode == 601 && resultCode == RESULT_CANCELED) currentUser = null
        else super.onActivityResult(requestCode, resultCode, data)

        handleNotificationIntent(data)
    }

    override fun onBackPressed() {
        // Back closes one thing at a time in a fixed order: an open drawer, an open vehicle sheet,
        // an expanded bottom sheet, then an expanded user city combo. After those, a set parking
        // option leads to MainPlusActivity, and only if none of these apply does the default back
        // run.
        val prefs = AppUtils.getPrefs(this, "PREFS_UTILS")
        val launchParkingFromPlacemark = prefs.getBoolean("ZUL_PARK_OPTION", false)
        if (drawerLayout != null) {
            if (drawerLayout?.isDrawerOpen(GravityCompat.START) == true) {
                drawerLayout?.closeDrawers()
                return
            }
        }
        if (vehicleSheet != null && vehicleSheet!!.isOpen) {
            vehicleSheet?.hide()
            return
        }
        // A sheet already collapsed or hidden is left as it is; any other state is
        // collapsed.
        if (bottomSheetView != null && bottomSheetView!!.state != BottomSheetBehavior.STATE_COLLAPSED && bottomSheetView!!.state != BottomSheetBehavior.STATE_HIDDEN) {
            bottomSheetView?.collapse()
        } else if (userCityCombo != null && userCityCombo!!.expanded) userCityCombo?.animateIn(true)
        else if (launchParkingFromPlacemark) goToMainPlus()
        else super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        registered = true
        val prefs = AppUtils.getPrefs(this, "PREFS_UTILS")
        // The Dashboard row is copied out of Realm before the instance is closed. copyFromRealm
        // returns an unmanaged object that stays usable after close.
        val realm = Realm.getDefaultInstance()
        var query = realm.where(Dashboard::class.java)
        query = query.equalTo("id", "ZONA_AZUL")
        val result = query.findFirst()
        dashboard = if (result != null) realm.copyFromRealm(result) else null
        realm.close()
        val isPlusCity = prefs.getBoolean("ROLE_BETA_PRO", false)

        //Binding
        val navigationBarHeight = AppUtils.getNavigationBarHeight(this)
        // Lists and scroll views get 10 dp top and 8 dp side padding. Their bottom padding equals
        // the navigation bar height, and the button's bottom margin is 20 dp plus that height.
        val vMargin: Int = AppUtils.dpToPx(10f).toInt()
        val hMargin: Int = AppUtils.dpToPx(8f).toInt()
        if (recyclerView != null) recyclerView?.setPadding(hMargin, vMargin, hMargin, navigationBarHeight)
        if (scrollView != null) scrollView?.setPadding(hMargin, vMargin, hMargin, navigationBarHeight)
        (fab?.layoutParams as ViewGroup.MarginLayoutParams).setMargins(
            (fab?.layoutParams as ViewGroup.MarginLayoutParams).leftMargin,
            (fab?.layoutParams as ViewGroup.MarginLayoutParams).topMargin,
            (fab?.layoutParams as ViewGroup.MarginLayoutParams).rightMargin,
            AppUtils.dpToPx(20f).toInt() + navigationBarHeight
        )
        // Each drawer view is null when contentBinding is null; bindUserMenu and showBadgeCount
        // guard against that.
        userNameView = if (contentBinding != null) contentBinding!!.textUserName else null
        mainNavigation = if (contentBinding != null) contentBinding!!.navMain else null
        secondaryNavigation = if (contentBinding != null) contentBinding!!.navSecondary else null
        footerNavigation = if (contentBinding != null) contentBinding!!.navFooter else null
        headerLayout = if (contentBinding != null) contentBinding!!.layoutHeader else null
        if (secondaryNavigation != null) secondaryNavigation?.setPadding(0, 0, 0, navigationBarHeight)

        //Styles
        val accentColor = getColor(R.color.colorAccent)
        // Drawer icons use the accent colour in the enabled state and the dark accent colour in
        // the pressed state.
        val states = arrayOf(intArrayOf(android.R.attr.state_enabled), intArrayOf(android.R.attr.state_pressed))
        val colors = intArrayOf(accentColor, getColor(R.color.colorAccentDark))
        if (mainNavigation != null) mainNavigation?.itemIconTintList = ColorStateList(states, colors)

        //Bindings
        setSupportActionBar(if (appBar != null) appBar!!.toolbar else null)
        if (appBar != null && appBar!!.shareButton != null) appBar!!.shareButton?.setOnClickListener(HomeClickListener(this, 0))
        if (appBar != null && appBar!!.select != null) appBar!!.select?.setOnClickListener(HomeClickListener(this, 1))

        //find out if we're on the main activity
        isMainActivity = isPlusCity && localClassName == MainActivity::class.java.name
        currentCity = ThemeUtils.getCurrentCity()
        // The title is set once here with the city from ThemeUtils and later refreshed by
        // changeCity and applyAccountStatus.
        updateAppBarTitle()
        if (cityContainer != null) cityContainer?.setOnClickListener(HomeClickListener(this, 2))

        // A vehicle picked in the sheet becomes the selected one; cancel opens the register.
        if (vehicleSheet != null) vehicleSheet?.eventListener = object : VehicleCallbacks {
            override fun onSelectId(id: Long?) {}
            override fun onSelectVehicle(vehicle: Vehicle?) {
                if (vehicle != null) AppUtils.putPrefLong(this@BaseMainActivity, "VEHICLE_SELECTED_ID", vehicle.id)
                currentVehicle = vehicle
                refreshVehicle()
            }
            override fun onCancel() = openVehicleRegister()
            override fun onClear() {}
        }

        bottomSheetView = BottomSheetView(this)
        bottomSheetView?.setEventListener(DashboardRepository(this, 22))

        // Created without items; updateCityCombo supplies its single city later.
        cityCombo = ComboSelectorView(this)
        cityCombo?.setupAdapter(null, null, R.layout.item_combo_city, 40, false, false, R.id.confirm)
        if (cityCombo != null) cityCombo?.setItemEventListener(HomeCallbacks(this, 0))
        if (cityCombo != null) cityCombo?.setFooterEventListener(HomeCallbacks(this, 1))

        // The user city list starts with the home city and adds two fixed cities, each only when
        // its boolean remote config flag is on.
        if (AppUtils.isPlusCity()) {
            userCityCombo = ComboSelectorView(this)
            val cities: MutableList<City> = ArrayList()
            if (ThemeUtils.getHomeCity() != null) cities.add(ThemeUtils.getHomeCity()!!)
            if (AppUtils.getBooleanConfig("city_jdn_enabled"))
                cities.add(City("5bbeb5346ba44b8cc3d8c4a4", "Juazeiro do Norte", "JDN", "CE"))
            if (AppUtils.getBooleanConfig("city_cau_enabled"))
                cities.add(City("5bbeb5346ba44b8cc3d8c45a", "Caucaia", "CAU", "CE"))
            userCityCombo?.setupAdapter(cities, null, R.layout.item_city, 40, true, false)
            if (userCityCombo != null) userCityCombo?.setItemEventListener(HomeCallbacks(this, 2))
        }
        // The suspended footer starts hidden, and applyAccountStatus at the end of onCreate
        // decides whether it shows.
        if (footerBinding != null && footerBinding!!.root != null) footerBinding!!.root.visibility = View.GONE
        if (footerBinding != null && footerBinding!!.actionButton != null) footerBinding!!.actionButton.setOnClickListener(HomeClickListener(this, 3))
        if (fab != null) fab?.setOnClickListener(ClickListenerWrapper(HomeClickListener(this, 4)))
        // The dialog opens only while the activity is not finishing. A BadTokenException, thrown
        // when the window is no longer valid, is sent to Crashlytics instead of crashing the app.
        if (intent.getBooleanExtra("SHOW_ERROR_DIALOG", false)) {
            val errorTitle = intent.getStringExtra("ERROR_DIALOG_TITLE")
            val errorMessage = intent.getStringExtra("ERROR_DIALOG_MESSAGE")
            val dialog = AppUtils.createLoadingDialog(this).setTitle(errorTitle)
                .setMessage(errorMessage)
                .setPositiveButton(R.string.global_got_it_button_title, DismissClickListener(5)).create()
            if (!isFinishing) {
                try {
                    dialog.show()
                } catch (e: WindowManager.BadTokenException) {
                    FirebaseCrashlytics.getInstance().recordException(e)
                }
            }
        }
        // Removing the flag means later reads of this intent within this activity do not show the
        // dialog again.
        intent.removeExtra("SHOW_ERROR_DIALOG")
        if (intent.extras != null && intent.extras!!.containsKey("NOTIFICATION_MESSAGE_BUNDLE")) handleNotificationIntent(intent)

        // Schedule the daily worker for traffic restriction users
        val ralvoTor = prefs.getBoolean("ROLE_TRAFFIC_RESTRICTION", false)
        val ralvoTorExtra = prefs.getBoolean("ROLE_TRAFFIC_RESTRICTION_EXTRA", false)
        if (ralvoTor || ralvoTorExtra) {
            val netConstraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()
            // KEEP leaves an already scheduled job with the same unique name untouched, so
            // repeated creates do not restart the 24-hour period. The job runs only with a network
            // connection.
            val dailyWorkRequest = PeriodicWorkRequest.Builder(DailyWorker::class.java, 24, TimeUnit.HOURS)
                .setConstraints(netConstraints)
                .addTag("DAILY_WORK_MANAGER_TAG")
                .build()
            WorkManager.getInstance(this).enqueueUniquePeriodicWork("DAILY_WORK_MANAGER_TAG", ExistingPeriodicWorkPolicy.KEEP, dailyWorkRequest)
        }
        // Runs last, so the footer binding and menus configured above exist when the suspended
        // state is applied.
        applyAccountStatus()
    }

    @Subscribe
    fun onEvent(event: CitiesByLocationEvent) {
        // Replies to other requests fail the reference check and are ignored.
        if (event.request == locationRequest) {
            val flags = AppFlags.initialized
            cityListState.value = event.items as List<City?>?
            val cityList = cityListState.value
            // Kept apart from currentCity until switchCity, which skips a city equal to the current one.
            var found = currentCity
            if (cityList != null) {
                for (ci in cityList) {
                    // The last city whose code matches "ftz" (ignoring case) wins. If none
                    // matches, the current city is switched to again.
                    if (ci?.cityCode?.equals("ftz", ignoreCase = true) == true) found = ci
                }
            }
            // switchCity returns without change when the found city has the current id. Under
            // isPlusCity this skip also needs RESET_CITY_FOR_DYNAMIC_CITY to be set.
            switchCity(found)
        }
    }

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        // Each item opens its screen or flow, then hasNavigated is set and the drawer closes.
        // Returning false tells NavigationView not to show the item as selected.
        val id = item.itemId
        if (id == R.id.menu_item_vehicles) {
            startActivityForResult(Intent(this, VehicleListActivity::class.java), 207)
            animateSlideFromRight()
        } else if (id == R.id.menu_item_buy_credits) {
            // ROLE_BETA_PRO users get the product flow; all other users get the order product
            // list.
            if (AppUtils.getPrefs(this, "PREFS_UTILS").getBoolean("ROLE_BETA_PRO", false))
                FlowLauncher(this, "SUB_MENU_PRODUCT").launch(-1)
            else
                openProductList("ORDER", null, null)
        } else if (id == R.id.menu_item_payment) {
            FlowLauncher(this, "SUB_MENU_PAYMENT").launch(-1)
        } else if (id == R.id.menu_automatic_activation) {
            startActivity(Intent(this, CydeZaFaqActivity::class.java))
            animateSlideFromRight()
        } else if (id == R.id.menu_item_history) {
            FlowLauncher(this, "history").launch(-1)
        } else if (id == R.id.menu_item_referral) {
            openReferralCode(false, true)
        } else if (id == R.id.menu_item_labs) {
        } else if (id == R.id.menu_item_configurations) {
            FlowLauncher(this, "CONFIG_ALERTS").launch(-1)
        } else if (id == R.id.menu_item_help) {
            openHelpCenter(null, null)
        } else if (id == R.id.menu_item_evaluate) {
            val evaluateMenu = if (secondaryNavigation != null && secondaryNavigation!!.menu != null) secondaryNavigation!!.menu.findItem(R.id.menu_item_evaluate) else null
            // Clearing the action view removes whatever badge the evaluate item carried before the
            // NPS screen opens.
            evaluateMenu?.actionView = null
            openNps("MENU", false, false)
        } else if (id == R.id.menu_item_terms) {
            AnalyticsTracker.getInstance(this).trackScreen(this, AnalyticsTracker.getScreenName(null, R.string.screen_menu_terms, this))

            // The terms page URL is the webview_url string followed by a fixed page path.
            openWebView(getString(R.string.global_terms_title),
                    getString(R.string.webview_url) + "/termos-de-uso.html",
                    "Terms", null, false)
        } else if (id == R.id.menu_item_fleet) {
            val fleetWebTitle = getString(R.string.menu_fleet_title)
            val fleetWebUrl = AppUtils.getRemoteString("menu_fleet_url")
            val intent = Intent(this, TypeFormWebViewActivity::class.java)
            intent.putExtra("title", fleetWebTitle)
            intent.putExtra("url", fleetWebUrl)
            startActivityForResult(intent, 380)
            animateSlideFromRight()
        } else if (id == R.id.menu_item_reseller) {
            val city = ComposeHelpers.toLowerLocale(ThemeUtils.cityCode)
            // The query string is built from the user id, the city code and the platform, followed
            // by whichever vehicle fields are non-null. For example, userId 42 and a vehicle that
            // has only a year of 2019 add "&year=2019" after the platform.
            var resellerWebUrl = "uid=$userId&city=$city&platform=android"

            currentVehicle?.let { vehicle ->
                vehicle.brand?.let { resellerWebUrl += "&brand=$it" }
                vehicle.version?.let { resellerWebUrl += "&version=$it" }
                vehicle.year?.let { resellerWebUrl += "&year=${it.toInt()}" }
                vehicle.registrationPlate?.let { resellerWebUrl += "&plate=$it" }
            }

            val remoteUrl = AppUtils.getRemoteString("menu_reseller_url")
            // A "#" is added only when the remote URL has none, so the parameters land in the
            // fragment. A remote value X without "#" becomes X#uid=42&city=..., while a value that
            // already contains "#" gets the parameters appended right after its text.
            val resellerUrl = remoteUrl + (if (remoteUrl != null && remoteUrl.contains("#")) "" else "#") + resellerWebUrl
            val resellerWebTitle = getString(R.string.menu_reseller_title)
            val intent = Intent(this, TypeFormWebViewActivity::class.java)
            intent.putExtra("title", resellerWebTitle)
            intent.putExtra("url", resellerUrl)
            startActivityForResult(intent, 380)
            animateSlideFromRight()
        }
        hasNavigated = true

        if (drawerLayout != null) drawerLayout?.closeDrawers()

        return false
    }

    final override fun onPause() {
        super.onPause()
        // Any delayed run of delayedRunnable still waiting is cancelled while the activity is
        // paused.
        handler.removeCallbacks(delayedRunnable)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first one after onStart.
        refreshData()
    }

    override fun onStart() {
        // The order of steps matters. The help badge is installed first, then the city is
        // reconciled with ThemeUtils, and only then is the session checked and the launch intent
        // routed.
        super.onStart()
        started = true
        if (drawerToggle != null) {
            helpBadge = BadgeDrawable(this)
            // The badge drawable replaces the toggle's arrow, and syncState makes it match the
            // drawer position. It starts hidden until the Intercom unread count is applied.
            if (drawerToggle != null) drawerToggle?.drawerArrowDrawable = helpBadge!!
            if (drawerToggle != null) drawerToggle?.syncState()
            if (helpBadge != null) helpBadge?.setBadgeVisible(false)
            showBadgeCount(IntResult(Intercom.client().unreadConversationCount))
        }
        if (currentCity == null) currentCity = ThemeUtils.getCurrentCity()
        // A suspended account only requests the dashboard and skips city reconciliation, routing
        // and the delayed task for this start.
        if (AppUtils.getPrefs(this, "PREFS_UTILS").getBoolean("ROLE_CHARGEBACK", false)) {
            requestDashboard()
            return
        }
        val flags = AppFlags.initialized
        pendingCity = ThemeUtils.getCurrentCity()
        // If ThemeUtils now holds a city whose cityCode differs from currentCity's, changeCity
        // runs with updateVehicle true. No change happens when either city is null.
        val hasDifferentCity = pendingCity != null && currentCity != null && pendingCity?.cityCode != currentCity?.cityCode
        if (hasDifferentCity) changeCity(pendingCity, true)
        val fromHistory = intent.flags and Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY > 0
        // The city analytics properties are sent at most once, while FIREBASE_PROPERTY_CITY is
        // still unset.
        if (!AppUtils.getPrefs(this, "PREFS_UTILS").getBoolean("FIREBASE_PROPERTY_CITY", false) && currentCity != null) {
            val analytics = FirebaseAnalytics.getInstance(this)
            analytics.setUserProperty("uf", currentCity?.state)
            analytics.setUserProperty("city", currentCity?.city)
            AppUtils.putPrefBoolean(this, "FIREBASE_PROPERTY_CITY", true)
        }
        // The extra is removed so the activation opens once. When it is present, the session
        // refresh and the routing are skipped for this start.
        if (intent.getBooleanExtra("CHECK_BALANCE", false)) {
            intent.removeExtra("CHECK_BALANCE")
            val vehicle = intent.getParcelableExtra<Vehicle>("VEHICLE_EXTRA")
            openActivation(vehicle)
        }
        else if (refreshUserSession()) {
            if (currentUser == null) onBeforeSocialConnect()
            // A routed launch skips the dashboard request. When routing returns false, the
            // dashboard is requested, even if a screen was just opened.
            if (handleLaunchIntent()) routeForwarded = true
            else requestDashboard()
        }
        if (!fromHistory) {
            // The 300 ms delayed task is posted only for launches that did not come from history.
            DelayedTasks.postDelayed(this, MainRunnable(this, 0), 300L, false)

            if (AppUtils.isPlusCity()) {
                AppUtils.getPrefBoolean(this, "RESET_CITY_FOR_DYNAMIC_CITY")
                val config = currentCity?.publicParkingConfig
                if (config != null) {
                    val allParametersPresent = currentCity?.boundsFormat != null
                            && config.shortName != null
                            && config.trafficCompanyName != null
                            && config.parkingServiceName != null
                            && config.accentColor != null
                            && config.activationTemplate != null
                            && config.smsActivationNeedsRule != null
                            && config.showsOrderProductDetail != null
                            && config.showsCityFooterBar != null
                            && config.hasOrderFunds != null
                            && config.shouldHighlightActivationButtons != null
                            && config.activationDetailButtonBordered != null
                            && config.supportsExtension != null
                            && config.supportsCancelation != null
                            && config.supportsActivationStop != null
                            && config.registrationPlateDefaultsToMercosulStandard != null
                    // If any listed field is missing from the current city's config,
                    // RESET_CITY_FOR_DYNAMIC_CITY becomes false. switchCity then treats that same
                    // city as new and reloads it.
                    if (!allParametersPresent) AppUtils.putPrefBoolean(this, "RESET_CITY_FOR_DYNAMIC_CITY", false)
                }
            }
        }
    }

    final override fun onStop() {
        super.onStop()
        handler.removeCallbacks(delayedRunnable)
    }

    fun switchCity(city: City?) {
        // A switch to the current id is skipped. Under isPlusCity the skip also needs
        // RESET_CITY_FOR_DYNAMIC_CITY; for example, current id A, new id A and the flag false lead
        // to a full switch.
        val cityId = currentCity?.id
        val myCity = city?.id
        if (AppUtils.isPlusCity()) {
            val reset = AppUtils.getPrefs(this, "PREFS_UTILS").getBoolean("RESET_CITY_FOR_DYNAMIC_CITY", false)
            if (currentCity != null && cityId != null && cityId == myCity && reset) return
        }
        else if (currentCity != null && cityId != null && cityId == myCity) return

        onBeforeSocialConnect()
        pendingCity = city
        val flags = AppFlags.initialized
        // In multi-city mode with a user, the session is renewed first and the city changes only
        // after the login succeeds (see the UserSessionSavedEvent handler).
        if (AppUtils.isPlusCity() && currentUser != null) {
            var token = currentUser?.refreshToken
            // The saved refresh token from AppUtils is used when the user object carries none.
            if (token == null) token = AppUtils.refreshToken(this)
            loginRequest = LoginRequest(
                currentUser?.socialProvider,
                currentUser?.token,
                null,
                currentUser?.document,
                null,
                token,
                null,
                null
            )
            EventBus.getDefault().post(loginRequest)
        }
        else changeCity(pendingCity, false)
    }

    open fun applyUserState(user: User?) {
        val userLoggedIn = user != null
        // With no user, the drawer is locked closed, so it can be opened neither by swipe nor by
        // the toggle.
        if (drawerLayout != null) drawerLayout?.setDrawerLockMode(if (userLoggedIn) DrawerLayout.LOCK_MODE_UNLOCKED else DrawerLayout.LOCK_MODE_LOCKED_CLOSED)

        val prefs = AppUtils.getPrefs(this, "PREFS_UTILS")
        val routeWhenLogin = prefs.getString("ROUTE_WHEN_LOGIN", null)
        // A route saved for after login is cleared before routing, so it fires only once and only
        // with a logged-in user.
        if (routeWhenLogin != null && routeWhenLogin.isNotEmpty() && userLoggedIn) {
            AppUtils.putPrefString(this, "PREFS_UTILS", "ROUTE_WHEN_LOGIN", null)
            DeepLinkRouter.routeUri(this, Uri.parse(routeWhenLogin), intent.flags and Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY > 0, true, false)
        }
        val promoUid = prefs.getString("REFERRER_PROMOTION_UID", null)
        // This check uses currentUser, not the user parameter. The event is posted sticky, so a
        // subscriber that registers later still receives it.
        if (promoUid != null && currentUser != null) {
            Log.i("PROMO>>", "CALL AssociatePromotionCodeEvent: $promoUid")
            AppUtils.putPrefString(this, "PREFS_UTILS", "REFERRER_PROMOTION_UID", null)
            val tokenRequest = AssociatePromotionCodeEvent(promoUid)
            EventBus.getDefault().postSticky(tokenRequest)
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    override fun onEvent(event: UserSessionSavedEvent) {
        // Removing the sticky event right away keeps a later registration from handling it again.
        EventBus.getDefault().removeStickyEvent(event)

        val reference = event.request

        // The reply to the city-switch login only applies pendingCity and stops there. A reply to
        // the social login sets currentUser and logs the event, and any other reply then refreshes
        // the session.
        if (reference == loginRequest) {
            changeCity(pendingCity, true)
            return
        }
        if (reference === socialLoginEvent) {
            currentUser = event.user
            AnalyticsTracker.getInstance(this).logEvent(null, "LOGIN")
        }
        stopRefreshing()
        refreshUserSession()
    }

    @Subscribe
    override fun onEvent(event: LoginErrorEvent) {
        val response = event.response
        val reference = event.request

        // Only errors of the city-switch login are handled. A 406 response resets the session, a
        // 403 response shows a fixed alert, and any other error shows the generic request error.
        if (reference == loginRequest) {
            hideLoading()
            EventBus.getDefault().removeStickyEvent(event)
            if (response != null && response.code() == 406) {
                onSessionReset()
                return
            }
            else if (response != null && response.code() == 403) {
                val title = "Acesso negado."
                val message = "Certifique-se de desligar qualquer VPN que esteja ativa no momento ou reinicie a sua conexão com a internet."
                ValidationUtils.showSimpleAlert(this, title, message, 1, logTag)
            }
            else ValidationUtils.showRequestError(this, event, 1, logTag)
        }
    }

    @Subscribe
    fun onEvent(event: ApiFailureEvent) {
        val reference = event.request
        // Only the latest dashboard request is handled. The isRefreshing check comes before the
        // reset, so a failure during pull-to-refresh has showError turned off.
        if (requestEvent === reference) {
            refreshUserSession()
            if (swipeRefresh != null && swipeRefresh?.isRefreshing == true) event.showError = false
            if (swipeRefresh != null) swipeRefresh?.isRefreshing = false
            stopRefreshing()
            // With no user after the refresh, the request error is shown and the session is reset.
            if (currentUser == null) {
                val flags = AppFlags.initialized
                ValidationUtils.showRequestError(this, event, 1, logTag)
                onSessionReset()
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: IntResult) {
        showBadgeCount(event)
    }

    fun showBadgeCount(badgeCount: IntResult) {
        // Counts above 99 show "99+". For example, 150 shows "99+" and 7 shows "7", while 0 or
        // less removes the item's action view and hides and clears the drawer badge.
        val count = badgeCount.value
        val helpMenuItem = if (secondaryNavigation != null) secondaryNavigation?.menu?.findItem(R.id.menu_item_help) else null

        helpBadgeView = helpMenuItem!!.actionView
        if (helpBadgeView == null) {
            val layoutInflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            helpBadgeView = layoutInflater.inflate(R.layout.layer_drawable_badge, secondaryNavigation, false)
            helpMenuItem.actionView = helpBadgeView
        }

        // The text view is looked up before any removal, so on a zero count the old view's text is
        // still cleared.
        val value: TextView? = if (helpBadgeView == null) null else helpBadgeView?.findViewById(R.id.number_text)
        if (count > 0) {
            //Assign the count
            if (value != null) {
                if (count > 99) value.text = "99+"
                else value.text = String.format("%d", count)
            }

            //Set up background color
            if (helpBadge != null) {
                val color = getColor(R.color.red)
                // The badge is redrawn only when its colour actually changes.
                if (helpBadge!!.circlePaint.color != color) {
                    helpBadge!!.circlePaint.color = color
                    helpBadge!!.invalidateSelf()
                }
            }

            //Show System Badge
            if (helpBadge != null) helpBadge?.setBadgeVisible(true)
        }
        else {

            //Remove the badge
            helpMenuItem.actionView = null
            if (value != null) value.text = ""

            //Hide System Badge
            if (helpBadge != null) helpBadge?.setBadgeVisible(false)

            //Clear the badge text
            if (helpBadge != null && helpBadge!!.text != "") {
                helpBadge!!.text = ""
                helpBadge!!.invalidateSelf()
            }
        }
    }

    @Subscribe
    fun onEvent(event: CitiesByLocationFailure) {
        val reference = event.request
        // Only failures of the current location request are handled. A 403 response shows the
        // fixed alert; any other failure opens the city picker with a single null city.
        if (reference == locationRequest) {
            val response = event.response
            if (response != null && response.code() == 403) {
                val title = "Acesso negado."
                val message = "Certifique-se de desligar qualquer VPN que esteja ativa no momento ou reinicie a sua conexão com a internet."
                ValidationUtils.showSimpleAlert(this, title, message, 1, logTag)
            }
            else updateCityCombo(null)
        }
    }

    @Subscribe
    fun onEvent(event: BaseEvent2) {
        // Only events without a request are acted on; they clear the city through changeCity(null,
        // false) and log an empty city.
        if (event.request == null) {
            changeCity(null, false)
            ComposeHelpers.logInfoConcat("change: \n", CityRepo.printJson(null), "City>")
        }
    }

    @Subscribe
    fun onEvent(event: BaseFailure) {
        val reference = event.request
        // Only failures without a request are handled. Loading is hidden, then a 403 response
        // shows the fixed alert and any other failure shows the generic request error.
        if (reference == null) {
            hideLoading()
            val response = event.response
            if (response != null && response.code() == 403) {
                val title = "Acesso negado."
                val message = "Certifique-se de desligar qualquer VPN que esteja ativa no momento ou reinicie a sua conexão com a internet."
                ValidationUtils.showSimpleAlert(this, title, message, 1, logTag)
            }
            else ValidationUtils.showRequestError(this, event, 1, logTag)
        }
    }
}
