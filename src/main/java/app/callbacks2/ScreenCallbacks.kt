/*
 * Routes UI events from many screens through one callback object: the constructor's target is the
 * screen to act on and kind picks the branch inside each method. Each listener method casts target
 * (and usually the item) to the concrete type that branch expects, so a callback built with a kind
 * that doesn't match its screen fails with a cast exception. The click and selection methods check
 * kind values in order and give the last case, which has no kind check, to whatever kind is left.
 * The other methods ignore kind and assume one target type each. Most branches read or set fields
 * on the target, start an intent, and log an analytics event.
 */
package app.callbacks2

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager

import androidx.activity.result.ActivityResultCallback

import app.analytics.AnalyticsTracker
import app.cache.VehicleRepository
import app.compose.util.ComposeHelpers
import app.events.IntHolder
import app.navigation2.FlowLauncher
import app.form.CheckoutState
import app.intercom.IntercomHelper
import app.listeners.ItemClickListener
import app.listeners2.CarouselListTypeToken
import app.listeners2.RalvoTorSearchRunnable
import app.sheet.SheetMarker
import app.ui.components.FormFieldListener
import app.ui.components.InputEventListener
import app.ui.components.ItemSelectionListener
import app.ui.components.OnStarSelectedListener
import app.ui.modifier.TemplateFiller
import app.util2.AppUtils
import app.util2.DeepLinkRouter
import app.util2.DelayedTasks
import app.util2.Refreshable

import br.com.dormerix.zonaazul.activity.ActivationActivity
import br.com.dormerix.zonaazul.activity.ActivationBalanceCheckActivity
import br.com.dormerix.zonaazul.activity.CreatePaymentMethodActivity
import br.com.dormerix.zonaazul.activity.ElectricRechargingPointsDetailsActivity
import br.com.dormerix.zonaazul.activity.EstaparDashboardActivity
import br.com.dormerix.zonaazul.activity.EstaparPayScanTicketActivity
import br.com.dormerix.zonaazul.activity.FineAppealCarouselActivity
import br.com.dormerix.zonaazul.activity.FineAppealDashboardActivity
import br.com.dormerix.zonaazul.activity.FineAppealDocumentActivity
import br.com.dormerix.zonaazul.activity.FineAppealResumeActivity
import br.com.dormerix.zonaazul.activity.FineAppealVehicleActivity
import br.com.dormerix.zonaazul.activity.MainPlusActivity
import br.com.dormerix.zonaazul.activity.MicroInsuranceAddressActivity
import br.com.dormerix.zonaazul.activity.MicroInsuranceZipCodeActivity
import br.com.dormerix.zonaazul.activity.NpsActivity
import br.com.dormerix.zonaazul.activity.SelectBankActivity
import br.com.dormerix.zonaazul.activity.SelectTypeReceiptActivity
import br.com.dormerix.zonaazul.activity.SendMailActivity
import br.com.dormerix.zonaazul.activity.SplashActivity
import br.com.dormerix.zonaazul.activity.SubMenuProductActivity
import br.com.dormerix.zonaazul.activity.SupportCenterActivity
import br.com.dormerix.zonaazul.activity.RalvoTorActivity
import br.com.dormerix.zonaazul.activity.RalvoTorSearchActivity
import br.com.dormerix.zonaazul.activity.insurer.insurance.InsurerDashboardActivity
import br.com.dormerix.zonaazul.activity.insurer.insurance.InsurerFormActivity
import br.com.dormerix.zonaazul.activity.tag.old.ZalreLorActivateActivity
import br.com.dormerix.zonaazul.model.AddressSearchResult
import br.com.dormerix.zonaazul.model.BankIssuer
import br.com.dormerix.zonaazul.model.BasicOption
import br.com.dormerix.zonaazul.model.BusinessCard
import br.com.dormerix.zonaazul.model.Dashboard
import br.com.dormerix.zonaazul.model.DashboardProduct
import br.com.dormerix.zonaazul.model.FineAppealItem
import br.com.dormerix.zonaazul.model.History
import br.com.dormerix.zonaazul.model.OrderFunds
import br.com.dormerix.zonaazul.model.SubmenuDashboard
import br.com.dormerix.zonaazul.model.SupportCenterItem
import br.com.dormerix.zonaazul.model.ZalreLorBillingOptions
import br.com.dormerix.zonaazul.model.RalvoTorWeekDay
import br.com.dormerix.zonaazul.model.Vehicle
import br.com.jalravo.ftz.R

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException

import insurance.ui.FormSuspendLambda
import insurance.ui.SpecialFeature

import java.io.File
import java.util.Locale

import kotlinx.coroutines.launch

import androidx.activity.result.ActivityResult
import androidx.core.splashscreen.SplashScreen
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

/** Callback shared by several screens; [kind] selects the behaviour and [target] is the object it acts on. */
class ScreenCallbacks(val target: Any?, val kind: Int) :
    ItemSelectionListener,
    ItemClickListener,
    OnCompleteListener<Boolean>,
    SheetMarker,
    app.relay.WarningCallback,
    InputEventListener,
    OnStarSelectedListener,
    FormFieldListener,
    SplashScreen.KeepOnScreenCondition {

    /** The screen behind the warning sheet (PaymentActivity's paymentView, kind 13). */
    override val owner: Any? get() = target

    /**
     * Checks kinds 12, 15, 17, 19, 22, 23, 26, 27 and 28 in turn, and each branch returns. Any
     * other kind falls through to the address-search handling at the end, which needs target to be
     * RalvoTorSearchActivity.
     */
    override fun onItemClick(view: View?, item: Any?, position: Int) {
        if (kind == 12) {
            val f = target as ActivationBalanceCheckActivity
            val fd = item as OrderFunds?
            if (!f.resultPending) return
            f.resultPending = false
            if (AppUtils.isPending(f.vehicle)) return
            val ai = Intent(f, ActivationActivity::class.java)
            ai.putExtra("reparking", f.reparking)
            val v = f.vehicle
            if (v != null) {
                ai.putExtra("VEHICLE_EXTRA", v)
                ai.putExtra("ACTIVATION_TYPE_EXTRA", fd?.getType())
                // The buy flag is added only when fd and its quantity are both non-null; a
                // quantity of 0 gives true and 3 gives false. Without a vehicle none of the
                // activation extras are added, but the activity still starts.
                if (fd?.getQuantity() != null) {
                    val q = fd.getQuantity()
                    ai.putExtra("ACTIVATION_SHOULD_BUY_EXTRA", q == 0)
                }
            }
            // Because it is started for a result, the outcome comes back to this activity's result
            // handling under request code 346.
            f.startActivityForResult(ai, 346)
            f.applyForwardTransition()
            return
        }
        if (kind == 15) {
            val f = target as EstaparDashboardActivity
            val m = item as SubmenuDashboard
            val mid = m.id
            if (mid != null) {
                // Known submenu ids take a dedicated flow and return before the URL handling
                // below, so they never reach its generic id analytics event.
                if (mid == "ESTAPAR_MONTHLY_PARKING") {
                    f.openMonthlyParking(null)
                    // The user is loaded only when not cached yet, so the profile update below
                    // gets a user whenever the repository has one.
                    if (f.currentUser == null) f.currentUser = VehicleRepository.getUser()
                    IntercomHelper.updateUser("MONTHLY_PARKING", f.currentUser)
                    AnalyticsTracker.getInstance(f).logSimpleEvent("click_mensalista")
                    AnalyticsTracker.getInstance(f).logSimpleEvent("start_monthly_parking_flow")
                    return
                }
                if (mid == "FIND_ELECTRIC_RECHARGING") {
                    AnalyticsTracker.getInstance(f).logSimpleEvent("zletric_interaction")
                    val b = Bundle()
                    // The screen-name resource is used as a format string and filled with a fixed
                    // argument before it goes to the launched flow as a tracking extra.
                    b.putString("trackingScreenName", f.getString(R.string.screen_zletric).format("estapar"))
                    val launcher = FlowLauncher(f, "FIND_ELECTRIC_RECHARGING")
                    launcher.extras = b
                    launcher.launch(0)
                    return
                }
                if (mid == "FIND_PARKING") {
                    FlowLauncher(f, "FIND_PARKING").launch(0)
                    AnalyticsTracker.getInstance(f).logSimpleEvent("find_parking_interaction")
                    return
                }
                if (mid == "ESTAPAR_UNIVATES") {
                    FlowLauncher(f, "ESTAPAR_UNIVATES").launch(0)
                    AnalyticsTracker.getInstance(f).logSimpleEvent("buy_access_interaction")
                    return
                }
                if (mid == "ESTAPAR_PAY") {
                    f.startActivity(Intent(f, EstaparPayScanTicketActivity::class.java))
                    f.applyForwardTransition()
                    AnalyticsTracker.getInstance(f).logSimpleEvent("start_pay_flow")
                    return
                }
                if (mid == "ESTAPAR_BOOKING") {
                    FlowLauncher(f, "ESTAPAR_BOOKING").launch(0)
                    AnalyticsTracker.getInstance(f).logSimpleEvent("reserva_interaction")
                    return
                }
            }
            // The vehicle is loaded lazily because the URL template below may need its values as
            // placeholders.
            if (f.currentVehicle == null) f.currentVehicle = VehicleRepository.getSelectedVehicle(f)
            val url = m.url
            var url2 = url
            if (url != null) {
                url2 = TemplateFiller.fillVehiclePlaceholders(url, f.currentVehicle, f.currentUser?.id)
            }
            if (url2 != null) {
                val typ = m.type
                if (typ != null) {
                    if (typ == "EXTERNAL") {
                        // The match is case-sensitive. URLs containing the app's own scheme text
                        // are routed inside the app, and every other external URL goes to whatever
                        // handles ACTION_VIEW.
                        if (url2.contains("zul-digital", false)) {
                            DeepLinkRouter.routeUri(f, Uri.parse(url2), false, f.currentUser != null, false)
                        } else {
                            f.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url2)))
                        }
                    } else if (typ == "IN_APP_BROWSER") {
                        ComposeHelpers.openUrl(f, Uri.parse(url2))
                    } else if (typ == "WEBVIEW") {
                        f.openWebView(null, url2, f.screenName, null, false)
                    }
                }
                // This event is logged whenever a URL exists, even when the type is null or not
                // one of the three handled types and nothing opened. For example, the id "MY_ITEM"
                // is logged as "my_item".
                val did = m.id
                if (did != null) {
                    AnalyticsTracker.getInstance(f).logSimpleEvent(did.lowercase(Locale.getDefault()))
                }
            }
            return
        }
        if (kind == 17) {
            val f = target as FineAppealDashboardActivity
            val appealItem = item as FineAppealItem
            val st = appealItem.status
            // Only these two statuses open the resume screen. Every other status, null included,
            // opens the document screen, which also gets the dashboard.
            if (st == "AVAILABLE" || st == "PROCESSING") {
                val ri = Intent(f, FineAppealResumeActivity::class.java)
                ri.putExtra("fineAppealItem", appealItem)
                ri.putExtra("VEHICLE_EXTRA", f.currentVehicle)
                f.startActivity(ri)
                f.applyForwardTransition()
            } else {
                val di = Intent(f, FineAppealDocumentActivity::class.java)
                di.putExtra("fineAppealItem", appealItem)
                di.putExtra("fineAppealDashboard", f.dashboard)
                di.putExtra("VEHICLE_EXTRA", f.currentVehicle)
                f.startActivity(di)
                f.applyForwardTransition()
            }
            return
        }
        if (kind == 19) {
            val f = target as MainPlusActivity
            val d = item as Dashboard
            if (d.id != null) {
                var screen = ""
                val did = d.id
                // Four ids have fixed analytics labels. Any other id is lowercased and its
                // underscores become hyphens, so "FIND_PARKING" is logged as "find-parking".
                if (did == "DEALERSHIPS") screen = "dealership"
                else if (did == "TAG") screen = "toll-tag"
                else if (did == "TAXES") screen = "vehicle_taxes"
                else if (did == "TRAFFIC_RESTRICTION") screen = "ralvoTor"
                else {
                    val s = d.id
                    if (s != null) {
                        screen = s.lowercase(Locale.getDefault()).replace("_", "-", false)
                    }
                }
                AnalyticsTracker.getInstance(f).trackEvent(
                    AnalyticsTracker.getScreenName(null, R.string.screen_home, f),
                    "home-buttons", "click", screen, null, false
                )
            }
            // The card opens even when its id is null; in that case only the home-buttons event is
            // skipped.
            f.openDashboardCard(d)
            if (d.id == "ZONA_AZUL_GPAY") {
                var pl: String? = null
                val dv = f.currentVehicle
                if (dv != null) pl = dv.registrationPlate
                val b = Bundle()
                b.putString("event_parameter_1", "")
                // The plate is null when no vehicle is selected; the other two parameters are
                // always empty strings.
                b.putString("event_parameter_2", pl)
                b.putString("event_parameter_3", "")
                AnalyticsTracker.getInstance(f).logEvent(b, "click_banner_hero_home")
            }
            return
        }
        if (kind == 22) {
            val f = target as SelectBankActivity
            val iss = item as BankIssuer
            // All three conditions must hold: debit payment, an enabled issuer and the PINLESS
            // view type. Any other tap does nothing.
            if (("debit" == f.paymentType && iss.getEnabled()) && iss.getViewType() == "PINLESS") {
                val ci = Intent(f, CreatePaymentMethodActivity::class.java)
                ci.putExtra("product", f.product)
                ci.putExtra("productOrder", f.productOrder)
                ci.putExtra("productBuyRequest", f.productBuyRequest)
                ci.putExtra("redeem", f.redeem)
                ci.putExtra("issuer", iss)
                ci.putExtra("TYPE_EXTRA", "DEBIT")
                // The result returns under request code 323 to this activity's result handling.
                f.startActivityForResult(ci, 323)
                f.applyForwardTransition()
            }
            return
        }
        if (kind == 23) {
            val f = target as SelectTypeReceiptActivity
            val ty = item as History.Type?
            f.selectedType = ty
            // The whole list is redrawn so the new selection, which may be null, shows on every
            // row.
            f.receiptAdapter.notifyDataSetChanged()
            return
        }
        if (kind == 26) {
            val f = target as SubMenuProductActivity
            val dp = item as DashboardProduct
            val pid = dp.id
            if (pid != null) {
                // Unknown product ids do nothing. FUEL and BALANCE share one list mode, and only
                // the TAG branch closes this screen after opening the tag dashboard.
                if (pid == "ZONA_AZUL") f.openProductList("ORDER", null, null)
                else if (pid == "TAG") {
                    val b = Bundle()
                    b.putString("host", "tag")
                    b.putString("path", "credit")
                    f.openTagDashboard(b)
                    f.finishAfterTransition()
                } else if (pid == "FUEL" || pid == "BALANCE") {
                    f.openProductList("BALANCE", dp.title, null)
                }
            }
            return
        }
        if (kind == 27) {
            val f = target as SupportCenterActivity
            val supportItem = item as SupportCenterItem
            val url = supportItem.url
            // This prefix test is case-sensitive and also matches https URLs. Such links open in
            // the web view with user parameters for the freshly read selected vehicle.
            if (url != null && url.startsWith("http", false)) {
                f.currentVehicle = VehicleRepository.getSelectedVehicle(f)
                f.openWebViewWithUserParams(supportItem.url, null, f.currentVehicle, false)
            } else {
                val url1 = supportItem.url
                if (url1 != null && url1.startsWith("zul-digital", false)) {
                    // The launching intent's flags are masked with this flag, and the result
                    // is passed to the router as its third argument, so the route can differ when
                    // that bit was set on the intent that opened this screen.
                    val p = (f.getIntent().getFlags() and Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY) > 0
                    DeepLinkRouter.routeUri(f, Uri.parse(supportItem.url), p, true, true)
                    // The flag is set only on the deep-link path, not after opening a web URL.
                    f.deepLinkOpened = true
                }
            }
            return
        }
        if (kind == 28) {
            val f = target as RalvoTorActivity
            val d = item as RalvoTorWeekDay?
            f.selectedWeekDay = d
            f.weekDayAdapter.notifyDataSetChanged()
            // The content view is shown and the day list hidden, so choosing a day collapses the
            // picker.
            f.binding.contentView.setVisibility(View.VISIBLE)
            // The week-day list's visibility is the layout's showWeekDays state.
            f.binding.weekDayList.setVisibility(View.GONE)
            return
        }
        // address search result selected
        val f = target as RalvoTorSearchActivity
        val r = item as AddressSearchResult
        // Clearing the adapter and hiding the results list keep old suggestions from showing once
        // an address is chosen.
        f.addressAdapter.clear()
        f.binding.resultsList.setVisibility(View.GONE)
        f.binding.searchInput.setIcon(null)
        val s = r.addressStreet.toString()
        f.binding.searchInput.getInputText().setText(s)
        val inputMethodManager = f.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Passing the root view's window token closes the soft keyboard that was open for the
        // search input.
        inputMethodManager.hideSoftInputFromWindow(f.binding.root.windowToken, 0)
        // Tries the full address first. On failure it tries addressLocation, or addressStreet only
        // when addressLocation is null, so at most one fallback runs.
        var a = f.locationClient.geocode(r.fullAddress.toString())
        if (a == null) {
            if (r.addressLocation != null) {
                a = f.locationClient.geocode(r.addressLocation.toString())
            } else if (r.addressStreet != null) {
                a = f.locationClient.geocode(r.addressStreet.toString())
            }
        }
        if (a != null) {
            // The location is built with an empty provider name and only the geocoded coordinates.
            // It is the same object that lastLocation refers to, so setting the longitude after
            // the assignment still reaches lastLocation.
            val loc = Location("")
            loc.setLatitude(a.latitude)
            f.lastLocation = loc
            loc.setLongitude(a.longitude)
            // Runnable 1 runs on the UI thread right away, and runnable 2 is posted to run 300 ms
            // later.
            f.runOnUiThread(RalvoTorSearchRunnable(f, 1))
            DelayedTasks.postDelayed(f, RalvoTorSearchRunnable(f, 2), 300L, false)
        }
    }

    /**
     * Shows the submit button once any rating is chosen, then posts the rating wrapped in
     * IntHolder on the default event bus for subscribers.
     */
    override fun onValueChanged(rating: Int) {
        (target as NpsActivity).binding.submitButton.setVisibility(View.VISIBLE)
        org.greenrobot.eventbus.EventBus.getDefault().post(IntHolder(rating))
    }

    /**
     * Forwards this event to a programmatic click on the send button, so both paths run that
     * button's click handling.
     */
    override fun onViewClick(view: View) {
        (target as SendMailActivity).binding.sendButton.performClick()
    }

    /**
     * The splash stays on screen while the activity's keepSplashScreen value is true; the value is
     * cast to Boolean on every check.
     */
    override fun shouldKeepOnScreen(): Boolean = (target as SplashActivity).keepSplashScreen.value as Boolean

    /**
     * Only isSuccessful is checked, so the task's Boolean result is ignored. A failed task changes
     * nothing, and a null target still sets the ready flag but refreshes nothing.
     */
    override fun onComplete(task: Task<Boolean>) {
        val listener = target as Refreshable?
        if (task.isSuccessful) {
            AppUtils.remoteConfigReady = true
            listener?.refresh()
        }
    }

    /**
     * Handles kinds 14 and 1, and any other kind falls through to the fine-appeal vehicle
     * selection at the end.
     */
    override fun onItemSelected(view: View, item: br.com.dormerix.zonaazul.model.Comparable?) {
        if (kind == 14) {
            val f = target as ElectricRechargingPointsDetailsActivity
            val bo = item as BasicOption?
            val card = f.businessCardState.value
            val type = if (bo != null) bo.type else null
            // A missing card or an empty address makes the selection do nothing, not even the
            // analytics event.
            if (card != null && !card.address.isNullOrEmpty()) {
                val query = "google.navigation:q=" + card.address!!
                var uri = query
                var packageName = "com.google.android.apps.maps"
                var analyticsEvent = "navigation_google_maps"
                // Only the WAZE option type switches to the web link and its package. A null
                // option or any other type keeps the navigation query aimed at the maps package.
                if (type == "WAZE") {
                    uri = "https://waze.com/ul?q=" + card.address!!
                    packageName = "com.waze"
                    analyticsEvent = "navigation_waze"
                }
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uri))
                intent.setPackage(packageName)
                // Because the intent is bound to one package, it starts only if that app is
                // installed. The analytics event is logged either way.
                if (intent.resolveActivity(f.getPackageManager()) != null) {
                    f.startActivity(intent)
                }
                AnalyticsTracker.getInstance(f).logSimpleEvent(analyticsEvent)
            }
            return
        }
        if (kind == 1) {
            val f = target as ZalreLorActivateActivity
            val v = item as Vehicle?
            f.vehicle = v
            // Both vehicle fields get the same value. A non-null choice has its id saved to
            // preferences, and a null choice leaves the saved id as it was.
            f.currentVehicle = v
            f.binding.setVehicle(v)
            if (v != null) {
                AppUtils.putPrefLong(f, "VEHICLE_SELECTED_ID", v.id)
            }
            return
        }
        // fine appeal vehicle selected
        val f = target as FineAppealVehicleActivity
        val v = item as Vehicle?
        f.currentVehicle = v
        f.binding.setVehicle(v)
        if (v != null) {
            AppUtils.putPrefLong(f, "VEHICLE_SELECTED_ID", v.id)
        }
    }

    /**
     * Failures are ignored, including their status code and message. On success the busy flag lets
     * only one address screen start; it is set after the launch and never cleared here.
     */
    override fun onTextChanged(zipCode: String?, statusCode: Int, message: String?, success: Boolean) {
        val f = target as MicroInsuranceZipCodeActivity
        if (success) {
            if (f.busy) return
            val i = Intent(f, MicroInsuranceAddressActivity::class.java)
            i.putExtra("zipCode", zipCode)
            i.putExtra("microInsurance", f.microInsurance)
            i.putExtra("activationId", f.activationId)
            f.startActivity(i)
            f.applyForwardTransition()
            f.busy = true
        }
    }

}
