package app.dispatch2

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.Log

import androidx.compose.foundation.content.ReceiveContentNode
import androidx.compose.foundation.contextmenu.ContextMenuGesturesKt
import androidx.compose.foundation.contextmenu.ContextMenuState
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridIntervalContent
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridItemSpan
import androidx.compose.foundation.text.contextmenu.provider.BasicTextContextMenuProvider
import androidx.compose.foundation.text.contextmenu.provider.BasicTextContextMenuProviderKt
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.runtime.snapshots.SnapshotStateObserver
import androidx.compose.ui.draganddrop.DragAndDropEvent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.text.font.FontVariation
import androidx.compose.ui.text.font.PlatformFontVariationSettings_androidKt
import androidx.compose.ui.unit.Density

import br.com.dormerix.zonaazul.activity.ActivationActivity
import br.com.dormerix.zonaazul.activity.fuel.FuelDashboardActivity
import br.com.dormerix.zonaazul.activity.fuel.FuelingHomeActivity
import br.com.dormerix.zonaazul.activity.fuel.FuelingReceiptActivity
import br.com.dormerix.zonaazul.activity.insurer.InsurerInformLandingActivity
import br.com.dormerix.zonaazul.activity.parking.access.ParkingAccessStatementActivity
import br.com.dormerix.zonaazul.activity.parking.monthly.ParkingMonthlyOnboardingActivity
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

import app.state2.JourneyController
import app.cache.ContentState
import app.state2.FavoriteStore
import app.state2.EntryState

import app.journey.ControllerFactory

import io.intercom.android.sdk.blocks.messengercard.CardWebView
import io.intercom.android.sdk.m5.data.IntercomEvent
import io.intercom.android.sdk.m5.push.IntercomNotificationHandler
import io.intercom.android.sdk.m5.push.ui.IntercomPushConversation

import app.navigation2.FlowLauncher
import app.ui.flow.AutoStatusSheetCoroutine

import app.codec.SerialDescriptors
import app.codec.BundleHelpers
import app.codec.BundleErrors

import app.compat.BundleCompatHelper

import app.descriptors.DescriptorBuilder
import app.descriptors.DescriptorKind
import app.descriptors.ScopeHolder

import app.serial.GeneratedDescriptor
import app.serial.JsonObjectHolder
import app.serial.StringSerialDescriptor

import app.polymorphic.InterfaceTypeInfo

import app.util2.AppUtils
import app.util2.DeepLinkRouter

import app.errors.ErrorReporter

import app.work.ActionHolder

import app.download.DownloadState

import app.browser.InAppBrowser

import app.schedule.Holder

import app.events.MapHolder
import app.prefs.ScheduleRequest

import app.sessions.SessionHolder
import app.sessions.SessionState

import app.storage.CorruptionSignal

import app.scanner.FieldSetHolder

import app.barcode.ActionItem

import app.sink.ValueSink

import app.ui.modifier.TemplateFiller

import app.cache.VehicleRepository

import kotlinx.coroutines.launch

import java.io.IOException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Collections
import java.util.Date
import java.util.HashSet
import java.util.Locale
import java.util.Objects

// Single function object whose behaviour is picked by [kind]; [target] is the captured receiver.
class DispatchLambda : Function1<Any?, Any?> {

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
            1 -> ContextMenuGesturesKt.a(target as ContextMenuState, input as Offset?)
            2 -> LazyStaggeredGridIntervalContent.f(target as StaggeredGridItemSpan, input as Int?)
            3 -> LazyStaggeredGridState.c(target as LazyStaggeredGridState, input as Float?)
            4 -> BasicTextContextMenuProviderKt.c(target as BasicTextContextMenuProvider, input as DisposableEffectScope)
            5 -> SnapshotStateObserver.c(target as SnapshotStateObserver, input)
            6 -> PlatformFontVariationSettings_androidKt.a(target as Density, input as FontVariation.Setting)
            7 -> {
                val actionHolder = target as ActionHolder
                // The cast only checks the input type; the throwable itself is ignored and the
                // holder always finishes with null.
                input as Throwable?
                actionHolder.finish(null)
                Unit
            }
            8 -> {
                val onBoardingActivity = target as ParkingMonthlyOnboardingActivity
                val pageIndex = input as Int
                val analyticsTracker = AnalyticsTracker.getInstance(onBoardingActivity)
                val onBoardingPages = onBoardingActivity.onBoardingPages
                    ?: throw UninitializedPropertyAccessException("onBoardingPages")
                // Reaching the last page counts as finishing the tutorial; leaving from any
                // earlier page counts as a skip. With 4 pages, index 3 gives "end_tutorial" and
                // index 1 gives "skip_intro_explanation".
                val eventKey = if (pageIndex == onBoardingPages.size - 1) "end_tutorial" else "skip_intro_explanation"
                analyticsTracker.track(eventKey)
                val user = onBoardingActivity.currentUser ?: VehicleRepository.getUser()
                val userId = user?.id
                // The flag is keyed per user id, so another user on the same device still sees the
                // onboarding; with no user the key ends in "null".
                AppUtils.putPrefBoolean(onBoardingActivity, "PARKING_MONTHLY_ONBOARDING_$userId", true)
                // Finishing the onboarding before launching the flow keeps it out of the back
                // stack.
                onBoardingActivity.finishAfterTransition()
                val fl = FlowLauncher(onBoardingActivity, "ESTAPAR_MONTHLY_PARKING")
                fl.flags = 67108864
                fl.launch(0)
                Unit
            }
            9 -> {
                val planActivity = target as ParkingMonthlySelectPlanActivity
                val selectedPlan = input as ParkingGaragePlans
                val mutableState = planActivity.mutableCarState as MutableState<MonthlyParkingPlans?>
                val mutableState2 = mutableState.value
                val it = mutableState2?.plans
                // findPlan is the plan matching the id stored from an earlier selection, not the
                // plan just tapped, which is stored further down.
                val findPlan = if (mutableState2 != null && it != null) it.firstOrNull { plan -> plan.planId == planActivity.pendingGarageId } else null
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
            10 -> {
                val downloadState = target as DownloadState
                input as IOException?
                downloadState.ioFailed = true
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
            12 -> {
                val receiptActivity = target as FuelingReceiptActivity
                val sheet = input as OdometerSheet
                val bottomSheet = receiptActivity.bottomSheet
                    ?: throw UninitializedPropertyAccessException("odometerBottomSheet")
                bottomSheet.setBanner(Banner(sheet.title, sheet.text, actionLabel = sheet.actionLabel))
                val bottomSheet2 = receiptActivity.bottomSheet
                    ?: throw UninitializedPropertyAccessException("odometerBottomSheet")
                bottomSheet2.show()
                Unit
            }
            13 -> {
                val typeInfo = target as InterfaceTypeInfo
                val descriptorBuilder = input as DescriptorBuilder
                descriptorBuilder.element("type", StringSerialDescriptor.INSTANCE)
                // The polymorphic value is described as contextual and named after the base class,
                // so its concrete serializer is picked at runtime.
                descriptorBuilder.element("value", SerialDescriptors.build("kotlinx.serialization.Polymorphic<" + typeInfo.baseClass.simpleName + ">", DescriptorKind.CONTEXTUAL, arrayOf()))
                descriptorBuilder.annotations = emptyList()
                Unit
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
            15 -> {
                val scopeHolder = target as ScopeHolder
                val index = input as Int
                // Entries 15 and 23 format one element as "name: serialName" for a descriptor's
                // text form.
                scopeHolder.elementNames[index] + ": " + scopeHolder.elementDescriptors[index].serialName
            }
            16 -> ReceiveContentNode.a(target as ReceiveContentNode, input as DragAndDropEvent)
            17 -> {
                val statusDetailActivity = target as CydeZaStatusDetailActivity
                input as String
                val launcherScope = statusDetailActivity.scope
                    ?: throw UninitializedPropertyAccessException("scope")
                launcherScope.launch(block = AutoStatusSheetCoroutine(statusDetailActivity, null, 2))
                AnalyticsTracker.getInstance(statusDetailActivity).track("cad_auto_deactivated")
                Unit
            }
            18 -> {
                val selectionHolder = target as Holder
                val entryHolder = input as MapHolder
                val filterKey = Holder.FILTER_KEY
                // Entry 18 walks the map and keeps only set-valued entries that contain today's
                // day key, replacing each kept set with a one-element set of that key; j counts
                // the kept entries.
                val entries = entryHolder.asMap().entries
                val map = entryHolder.map
                var j = 0L
                for (entry in entries) {
                    if (entry.value is Set<*>) {
                        val schedule = entry.key as ScheduleRequest
                        val filtered = entry.value as Set<Any?>
                        val filterModel = selectionHolder.dayKey(System.currentTimeMillis())
                        if (!filtered.contains(filterModel)) {
                            // checkMutable runs before every direct removal from the backing map,
                            // matching the guard that setValue applies.
                            entryHolder.checkMutable()
                            map.remove(schedule)
                        } else {
                            val arrayOf = arrayOf<Any?>(filterModel)
                            // The new set has room for exactly one element; a fresh set cannot
                            // already hold it, so the duplicate branch only guards the builder
                            // rule.
                            val filteredScheduleSet = HashSet<Any?>(1)
                            val second = arrayOf[0]
                            Objects.requireNonNull(second)
                            if (!filteredScheduleSet.add(second)) {
                                ErrorReporter.fail("duplicate element: $second")
                                return null
                            }
                            entryHolder.setValue(schedule, Collections.unmodifiableSet(filteredScheduleSet))
                            j++
                        }
                    }
                }
                // The filter key holds the number of kept schedules; when none survive it is
                // removed rather than stored as zero.
                if (j == 0L) {
                    entryHolder.checkMutable()
                    map.remove(filterKey)
                } else {
                    entryHolder.setValue(filterKey, j)
                }
                null
            }
            19 -> {
                val favoriteStore = target as FavoriteStore
                val currentRoute = input as ContentState
                val entryData = currentRoute.data
                val currentStep = currentRoute.step
                // Entry 19 returns the same route object when the step resolves to itself, so
                // callers can compare by identity; a different resolution builds a new entry with
                // the old arguments as defaults, and an unknown step gives null.
                if (currentStep != null) {
                    entryData.arguments
                    val resolved = favoriteStore.resolve(currentStep)
                    if (resolved != null) {
                        if (resolved == currentStep) {
                            currentRoute
                        } else {
                            val resolvedRoute = resolved.withDefaults(entryData.arguments)
                            favoriteStore.store.createEntry(resolved, resolvedRoute)
                        }
                    } else {
                        null
                    }
                } else {
                    null
                }
            }
            20 -> CardWebView.a(target as CardWebView, input as IntercomEvent)
            21 -> IntercomNotificationHandler.b(target as IntercomPushConversation, input as IntercomPushConversation)
            22 -> {
                val sessionHolder = target as SessionHolder
                val exception = input as CorruptionSignal
                Log.w("FirebaseSessions", "CorruptionException in session data DataStore", exception)
                // Corrupt session data is logged and replaced by a fresh session rather than
                // failing the read.
                return SessionState(sessionHolder.sessionFactory.create(null), null, null)
            }
            23 -> {
                val generatedDescriptor = target as GeneratedDescriptor
                val index2 = input as Int
                generatedDescriptor.elementNames[index2] + ": " + generatedDescriptor.getElementDescriptor(index2).serialName
            }
            24 -> {
                val jsonObjectHolder = target as JsonObjectHolder
                val descriptorBuilder2 = input as DescriptorBuilder
                descriptorBuilder2.element("first", jsonObjectHolder.first.descriptor)
                descriptorBuilder2.element("second", jsonObjectHolder.second.descriptor)
                descriptorBuilder2.element("third", jsonObjectHolder.third.descriptor)
                // Entry 25 rebuilds a navigation controller from a saved Bundle; the class loader
                // is set first so that the Parcelables stored inside the Bundle can be
                // unmarshalled with the app's classes.
                Unit
            }
            25 -> {
                val context2 = target as Context
                val savedState = input as Bundle?
                val controller: JourneyController = ControllerFactory.create(context2)
                if (savedState != null) {
                    savedState.setClassLoader(controller.context.classLoader)
                }
                val holder = controller.impl
                val entries = holder.backStackStates
                if (savedState != null) {
                    // The navigator state is optional: when the key is missing the holder keeps
                    // null rather than failing, but a key that is present must hold a Bundle.
                    holder.navigatorState = if (savedState.containsKey("android-support-nav:controller:navigatorState")) {
                        BundleHelpers.requireBundle(savedState, "android-support-nav:controller:navigatorState")
                    } else {
                        null
                    }
                    // A present back stack key whose list reads back as null is treated as corrupt
                    // and throws; a missing key just leaves the back stack null.
                    holder.backStack = if (savedState.containsKey("android-support-nav:controller:backStack")) {
                        val bundleClass = Bundle::class.java
                        // From API 34 the typed lookup goes through the compat helper; older
                        // levels use the untyped getParcelableArrayList, which takes no class
                        // argument.
                        val collection = if (Build.VERSION.SDK_INT >= 34) BundleCompatHelper.getParcelableArrayList(savedState, "android-support-nav:controller:backStack", bundleClass) else savedState.getParcelableArrayList<Bundle>("android-support-nav:controller:backStack")
                        if (collection == null) {
                            BundleErrors.missingKey("android-support-nav:controller:backStack")
                            throw NullPointerException()
                        }
                        collection.toTypedArray()
                    } else {
                        null
                    }
                    // Saved back stack states replace whatever the controller already held, so
                    // restoring twice never mixes old and new entries.
                    entries.clear()
                    // Both id arrays must be present together; destIds and the id strings are
                    // paired by position, so the strings list must be at least as long as destIds
                    // or indexing fails.
                    if (savedState.containsKey("android-support-nav:controller:backStackDestIds") && savedState.containsKey("android-support-nav:controller:backStackIds")) {
                        val destIds = BundleHelpers.requireIntArray(savedState, "android-support-nav:controller:backStackDestIds")
                        val strings = BundleHelpers.requireStringList(savedState, "android-support-nav:controller:backStackIds")
                        var index = 0
                        for (id in destIds) {
                            // An empty string stands for a missing id.
                            val backStackId = if (strings[index] != "") strings[index] as String? else null
                            holder.backStackIds.put(id, backStackId)
                            index++
                        }
                    }
                    // Each listed id names its own key, built as the prefix plus ":" plus the id;
                    // ids without a matching key are skipped, but a key whose list reads back as
                    // null throws.
                    if (savedState.containsKey("android-support-nav:controller:backStackStates")) {
                        val backStackIds = BundleHelpers.requireStringList(savedState, "android-support-nav:controller:backStackStates")
                        for (id2 in backStackIds) {
                            val bundleKey2 = id2 as String
                            if (savedState.containsKey("android-support-nav:controller:backStackStates:$bundleKey2")) {
                                val stateKey = "android-support-nav:controller:backStackStates:$bundleKey2"
                                val bundleClass = Bundle::class.java
                                val stateList = if (Build.VERSION.SDK_INT >= 34) BundleCompatHelper.getParcelableArrayList(savedState, stateKey, bundleClass) else savedState.getParcelableArrayList<Bundle>(stateKey)
                                if (stateList != null) {
                                    // The deque keeps the saved order of the entry states, sized
                                    // to the list so it never grows while being filled.
                                    val deque = ArrayDeque<EntryState>(stateList.size)
                                    for (item in stateList) {
                                        deque.addLast(EntryState(item as Bundle))
                                    }
                                    entries.put(bundleKey2, deque)
                                } else {
                                    BundleErrors.missingKey(stateKey)
                                    throw NullPointerException()
                                }
                            }
                        }
                    }
                }
                // Without a saved Bundle the controller keeps its current deepLinkHandled value;
                // with one, a missing key reads as false.
                controller.deepLinkHandled = savedState?.getBoolean("android-support-nav:controller:deepLinkHandled", false) ?: controller.deepLinkHandled
                controller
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
            else -> {
                val valueSink = target as ValueSink
                // The sink must still have an owner before it takes a value; otherwise this
                // throws.
                Objects.requireNonNull(valueSink.owner)
                valueSink.accept(input)
                Unit
            }
        }
    }
}
