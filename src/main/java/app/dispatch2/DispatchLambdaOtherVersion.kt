// R8-extracted lambda bodies that R8 merged into app.dispatch2.DispatchLambda and that nothing creates: second
// copies of lambdas the screens now hold inline (parking-access statement, monthly plan selection, fuel
// dashboard, purchase confirmation, insurer landing and quote, barcode scan filter) or code of another version (the
// CydeZa status detail). Moved here unchanged; the file stays out of the build.
package app.dispatch2

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambdaKt

import br.com.dormerix.zonaazul.activity.ActivationActivity
import br.com.dormerix.zonaazul.activity.fuel.FuelDashboardActivity
import br.com.dormerix.zonaazul.activity.fuel.FuelingHomeActivity
import br.com.dormerix.zonaazul.activity.fuel.FuelingReceiptActivity
import br.com.dormerix.zonaazul.activity.insurer.InsurerInformLandingActivity
import br.com.dormerix.zonaazul.activity.parking.access.ParkingAccessStatementActivity
import br.com.dormerix.zonaazul.activity.parking.monthly.ParkingMonthlySelectCarActivity
import br.com.dormerix.zonaazul.activity.parking.monthly.ParkingMonthlySelectPlanActivity
import br.com.dormerix.zonaazul.activity.parking.onstreet.PurchaseConfirmationActivity
import br.com.dormerix.zonaazul.activity.parking.onstreet.automatic.CydeZaStatusDetailActivity
import br.com.dormerix.zonaazul.model.Banner
import br.com.dormerix.zonaazul.model.OdometerSheet
import br.com.dormerix.zonaazul.model.SubmenuDashboard
import br.com.dormerix.zonaazul.model.form.InsuranceQuote
import br.com.dormerix.zonaazul.model.parking.monthly.MonthlyParkingPlans
import br.com.dormerix.zonaazul.model.parking.monthly.ParkingGaragePlans
import br.com.jalravo.ftz.R

import parking.monthly.ui.ParkingMonthlySelectPlanSheetAction
import parking.monthly.ui.LazyItemDispatcher

import app.analytics.AnalyticsTracker

import app.navigation2.FlowLauncher
import app.ui.flow.AutoStatusSheetCoroutine

import app.util2.AppUtils
import app.util2.DeepLinkRouter

import app.browser.InAppBrowser

import app.scanner.FieldSetHolder

import app.barcode.ActionItem

import app.ui.modifier.TemplateFiller

import app.cache.VehicleRepository

import kotlinx.coroutines.launch

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale

// Single function object whose behaviour is picked by [kind]; [target] is the captured receiver. The library
// lambdas R8 merged in are kept in DispatchLambdaLibraryCode.
class DispatchLambdaOtherVersion : Function1<Any?, Any?> {

    val kind: Int
    val target: Any?

    constructor(kind: Int, target: Any?, extra: Any?) {
        this.kind = kind
        this.target = target
    }

    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    /**
     * Each kind casts target and input to the types that branch expects; pairing a kind with the
     * wrong target or input throws ClassCastException.
     */
    override fun invoke(input: Any?): Any? {
        return when (kind) {
            0 -> {
                val activity = target as ParkingAccessStatementActivity
                // The code is stored before the refresh call, which may read it.
                val code = input as Int?
                activity.pendingCode = code
                activity.onLocationRefreshed(false)
                Unit
            }
            9 -> {
                val planActivity = target as ParkingMonthlySelectPlanActivity
                val selectedPlan = input as ParkingGaragePlans
                val mutableState = planActivity.mutableCarState as MutableState<MonthlyParkingPlans?>
                val mutableState2 = mutableState.value
                val it = mutableState2?.plans
                // findPlan is the plan matching the id of the plan just tapped, which is stored
                // further down.
                val findPlan = if (mutableState2 != null && it != null) it.firstOrNull { plan -> plan.planId == selectedPlan.planId } else null
                if (mutableState.value?.isMigrateFlow == true) {
                    val mutableState3 = mutableState
                    val bundle = CommonUtils.createStringBundle("event_parameter_1", SimpleDateFormat("dd-MM-yyyy-HH-mm", Locale.getDefault()).format(Date()))
                    if (findPlan != null) {
                        val it2 = findPlan.originalFormattedValue
                        if (it2 != null) {
                            // The strike tags are removed so that analytics receives the plain old
                            // price text.
                            bundle.putString("event_parameter_2", it2.replace("<strike>", "", false).replace("</strike>", "", false))
                        }
                    }
                    if (findPlan != null) {
                        val planValue = findPlan.value
                        if (planValue != null) {
                            // The value goes through Float, so 120 is sent as "120.0".
                            bundle.putString("event_parameter_3", planValue.toFloat().toString())
                        }
                    }
                    val monthlyPlanInfo = mutableState3.value?.infoCards
                    val firstPlanInfo = monthlyPlanInfo?.firstOrNull()
                    val title = firstPlanInfo?.title
                    bundle.putString("event_parameter_4", title)
                    AnalyticsTracker.getInstance(planActivity).track(bundle, "select_current_plan")
                } else {
                    AnalyticsTracker.getInstance(planActivity).track("select_plan")
                }
                // When subscription info exists the choice is handled in a sheet inside this
                // screen; otherwise vehicle selection opens as a new activity carrying the whole
                // plan state.
                if (mutableState.value?.planSubscriptionInfo != null) {
                    planActivity.pendingGarageId = selectedPlan.planId
                    val coroutineScope = planActivity.coroutineScope
                        ?: throw UninitializedPropertyAccessException("scope")
                    coroutineScope.launch(block = ParkingMonthlySelectPlanSheetAction(planActivity, null, 1))
                } else {
                    planActivity.pendingGarageId = selectedPlan.planId
                    val carIntent = Intent(planActivity, ParkingMonthlySelectCarActivity::class.java)
                    val isMigrateFlow = mutableState.value
                    var key = "GARAGE_ID"
                    // The migrate flow identifies the garage by garageId, the normal flow by id;
                    // both are sent under "GARAGE_ID".
                    if (isMigrateFlow?.isMigrateFlow == true) {
                        val garage = mutableState.value?.garage
                        carIntent.putExtra(key, garage?.garageId)
                    } else {
                        carIntent.putExtra(key, mutableState.value?.garage?.id)
                    }
                    carIntent.putExtra("MONTHLY_PARK", mutableState.value as Parcelable?)
                    carIntent.putExtra("PLAN_ID", planActivity.pendingGarageId)
                    carIntent.putExtra("BILLING_OK", planActivity.billingOk)
                    carIntent.putParcelableArrayListExtra("SELECTED_VEHICLES", planActivity.selectedVehicles)
                    carIntent.putParcelableArrayListExtra("BLOCKED_VEHICLES", ArrayList(mutableState.value?.blockedVehicles ?: emptyList()))
                    carIntent.putExtra("MAX_VEHICLES", mutableState.value?.maximumNumberOfVehicles)
                    key = "VEHICLE_TYPE"
                    carIntent.putExtra(key, findPlan?.vehicleType?.type)
                    carIntent.putExtra("BILLING_DAY", planActivity.billingDay)
                    carIntent.putExtra("ADDRESS", planActivity.address)
                    carIntent.putExtra("IS_MIGRATE_FLOW", mutableState.value?.isMigrateFlow)
                    carIntent.putExtra("TRACKING_MIGRATION", planActivity.trackingMigration)
                    planActivity.startActivity(carIntent)
                    planActivity.animateSlideFromRight()
                }
                Unit
            }
            11 -> {
                val dashboardActivity = target as FuelDashboardActivity
                val dashboardItem = input as SubmenuDashboard
                val itemId = dashboardItem.id
                if (itemId != null) {
                    // These ids open dedicated flows and return at once, skipping the URL handling
                    // below.
                    when (itemId) {
                        "FIND_ELECTRIC_RECHARGING" -> {
                            AnalyticsTracker.getInstance(dashboardActivity).track("zletric_interaction")
                            val fl = Bundle()
                            fl.putString("trackingScreenName", String.format(dashboardActivity.getString(R.string.screen_zletric), "fuel"))
                            val fl2 = FlowLauncher(dashboardActivity, "FIND_ELECTRIC_RECHARGING")
                            fl2.extras = fl
                            fl2.launch(0)
                            return Unit
                        }
                        "store-locator" -> {
                            FlowLauncher(dashboardActivity, "store-locator").launch(0)
                            return Unit
                        }
                        "shellbox" -> {
                            dashboardActivity.startActivity(Intent(dashboardActivity, FuelingHomeActivity::class.java))
                            dashboardActivity.animateSlideFromRight()
                            return Unit
                        }
                        "control" -> {
                            FlowLauncher(dashboardActivity, "control").launch(0)
                            return Unit
                        }
                    }
                }
                // The vehicle is loaded lazily once so the URL placeholders can be filled.
                if (dashboardActivity.currentVehicle == null) {
                    dashboardActivity.currentVehicle = VehicleRepository.getSelectedVehicle(dashboardActivity)
                }
                val itemUrl = dashboardItem.url
                val replacedUrl = if (itemUrl != null) TemplateFiller.fillVehiclePlaceholders(itemUrl, dashboardActivity.currentVehicle, dashboardActivity.currentUser?.id) else null
                if (replacedUrl != null) {
                    val itemType = dashboardItem.type
                    if (itemType != null) {
                        when (itemType) {
                            "WEBVIEW" -> dashboardActivity.openWebView(null, replacedUrl, dashboardActivity.logTag, null, false)
                            "IN_APP_BROWSER" -> InAppBrowser.getInstance().open(dashboardActivity, Uri.parse(replacedUrl))
                            "EXTERNAL" -> {
                                // Links to the app's own host are routed in-app; any other link
                                // opens through an ACTION_VIEW intent.
                                if (replacedUrl.contains("zul-digital", false)) {
                                    DeepLinkRouter.routeUri(dashboardActivity, Uri.parse(replacedUrl), false, dashboardActivity.currentUser != null, false)
                                } else {
                                    dashboardActivity.startActivity(Intent("android.intent.action.VIEW", Uri.parse(replacedUrl)))
                                }
                            }
                        }
                    }
                    val itemId2 = dashboardItem.id
                    if (itemId2 != null) {
                        val tracker = AnalyticsTracker.getInstance(dashboardActivity)
                        val lower = itemId2.lowercase(Locale.getDefault())
                        // The event name is the item id lowercased; no event is sent when there is
                        // no URL.
                        tracker.track(lower)
                        return Unit
                    }
                }
                // Entry 11 returns null whenever nothing was opened or tracked.
                null
            }
            14 -> {
                val confirmationActivity = target as PurchaseConfirmationActivity
                when (input as String) {
                    "no" -> {
                        confirmationActivity.onBackPressedDispatcher.onBackPressed()
                    }
                    "parking" -> {
                        val parkingIntent = Intent(confirmationActivity, ActivationActivity::class.java)
                        // The flag value is kept as written; the activity still finishes after the
                        // new one starts.
                        parkingIntent.setFlags(67141632)
                        parkingIntent.putExtra("VEHICLE_EXTRA", confirmationActivity.vehicleState.value as Parcelable?)
                        confirmationActivity.startActivity(parkingIntent)
                        confirmationActivity.animateSlideFromRight()
                        confirmationActivity.finishAfterTransition()
                    }
                    "vehicle" -> {
                        val eventView = confirmationActivity.eventView
                            ?: throw UninitializedPropertyAccessException("vehicleBottomSheetLegacy")
                        eventView.loadVehicles()
                    }
                }
                Unit
            }
            17 -> {
                val statusDetailActivity = target as CydeZaStatusDetailActivity
                input as String
                val launcherScope = statusDetailActivity.scope
                    ?: throw UninitializedPropertyAccessException("scope")
                launcherScope.launch(block = AutoStatusSheetCoroutine(statusDetailActivity, null, 2))
                AnalyticsTracker.getInstance(statusDetailActivity).track("cad_auto_deactivated")
                Unit
            }
            26 -> {
                val landingActivity = target as InsurerInformLandingActivity
                if (input as Boolean) {
                    // With no sheet there is nothing to show and null is returned instead of Unit.
                    val bottomSheet3 = landingActivity.bottomSheet ?: return null
                    val content = bottomSheet3.content
                    bottomSheet3.setBlock(content.block)
                    bottomSheet3.setDialog(content.dialog)
                    bottomSheet3.show()
                } else {
                    landingActivity.onBackPressedDispatcher.onBackPressed()
                }
                Unit
            }
            27 -> {
                val insuranceQuote = target as InsuranceQuote?
                val lazyListScope = input as LazyListScope
                // Each row appears only when its field is set; a null quote adds no rows.
                if (insuranceQuote != null) {
                    val type = insuranceQuote.type
                    if (type != null) {
                        lazyListScope.item(content = ComposableLambdaKt.composableLambdaInstance(1843092033, true, LazyItemDispatcher(type, 14)))
                    }
                }
                if (insuranceQuote != null) {
                    val segment = insuranceQuote.segment
                    if (segment != null) {
                        lazyListScope.item(content = ComposableLambdaKt.composableLambdaInstance(821576632, true, LazyItemDispatcher(segment, 15)))
                    }
                }
                Unit
            }
            28 -> {
                val onScanned = (target as FieldSetHolder).onScanned as Function2<String, Int, Any?>
                val list = input as List<*>
                if (list.isNotEmpty()) {
                    // Each scan mode only reports the code formats it accepts.
                    for (item2 in list) {
                        val item3 = item2 as ActionItem
                        // Each mode compares the format value with a fixed set of values and drops
                        // the rest; a missing raw value is passed on as an empty string.
                        if (FieldSetHolder.limitedFormats) {
                            val actionType = item3.format
                            if (actionType == 1 || actionType == 32 || actionType == 128 || actionType == 256) {
                                onScanned.invoke(item3.source.rawValue ?: "", item3.format)
                            }
                        } else if (FieldSetHolder.scanType == "QRCODE") {
                            val actionType2 = item3.format
                            if (actionType2 == 16 || actionType2 == 256 || actionType2 == 2048 || actionType2 == 4096) {
                                onScanned.invoke(item3.source.rawValue ?: "", item3.format)
                            }
                        } else {
                            val actionType3 = item3.format
                            if (actionType3 == 1 || actionType3 == 2 || actionType3 == 4 || actionType3 == 8 || actionType3 == 32 || actionType3 == 64 || actionType3 == 128 || actionType3 == 512 || actionType3 == 1024 || actionType3 == 2048 || actionType3 == 4096) {
                                onScanned.invoke(item3.source.rawValue ?: "", item3.format)
                            }
                        }
                    }
                }
                Unit
            }
            else -> DispatchLambda(target, kind).invoke(input)
        }
    }
}
