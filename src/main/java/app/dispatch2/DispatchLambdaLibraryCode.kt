// Library code that R8 merged into app.dispatch2.DispatchLambda: Compose foundation/ui internals (context menu,
// staggered grids, snapshot observers, font variations, receive-content), kotlinx.serialization descriptor builders,
// Intercom web view and push handlers, Firebase sessions DataStore corruption handling, androidx.navigation entry
// resolution, OkHttp download state and a value sink. Moved here unchanged; nothing in the app creates these kinds,
// and the file stays out of the build.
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
class DispatchLambdaLibraryCode : Function1<Any?, Any?> {

    /**
     * kind is fixed at construction and is read only by the when in invoke to choose a branch.
     */
    val kind: Int
    /**
     * target is stored untyped and cast inside each branch; a null target fails every branch whose
     * cast is to a non-null type.
     */
    val target: Any?

    constructor(kind: Int, target: Any?, extra: Any?) {
        // The third argument is accepted but never stored, so this constructor and the
        // two-argument one leave the object in the same state.
        this.kind = kind
        this.target = target
    }

    /**
     * Same state as the three-argument constructor, with the two parameters in reverse order and
     * no extra value.
     */
    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    /**
     * Each kind casts target and input to the types that branch expects; pairing a kind with the
     * wrong target or input throws ClassCastException.
     */
    override fun invoke(input: Any?): Any? {
        // Kinds with no branch of their own, such as 0, 8, 9, 11, 12, 14, 17 or 26 and above, fall
        // through to the else branch, which treats target as a ValueSink.
        return when (kind) {
            // Kinds 1 to 6 forward target and input to a library function and return its result
            // unchanged; the inputs are cast to nullable types there, so a null input passes the
            // cast.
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
                // Kind 7 yields Unit whatever the input was, including null.
                Unit
            }
            10 -> {
                // Only the flag records the failure: the exception is not stored, and a null input
                // passes the nullable cast and still sets ioFailed.
                val downloadState = target as DownloadState
                input as IOException?
                downloadState.ioFailed = true
                Unit
            }
            13 -> {
                val typeInfo = target as InterfaceTypeInfo
                val descriptorBuilder = input as DescriptorBuilder
                // Elements take indices in call order, so "type" is index 0 and "value" is index
                // 1; with a base class whose simple name is Shape, the value's serial name becomes
                // "kotlinx.serialization.Polymorphic<Shape>".
                descriptorBuilder.element("type", StringSerialDescriptor.INSTANCE)
                // The polymorphic value is described as contextual and named after the base class,
                // so its concrete serializer is picked at runtime.
                descriptorBuilder.element("value", SerialDescriptors.build("kotlinx.serialization.Polymorphic<" + typeInfo.baseClass.simpleName + ">", DescriptorKind.CONTEXTUAL, arrayOf()))
                // Annotations are set after both elements are added and replace any list the
                // builder held with an empty one.
                descriptorBuilder.annotations = emptyList()
                Unit
            }
            15 -> {
                val scopeHolder = target as ScopeHolder
                // input must be a non-null Int inside the element range; for names ["id", "name"]
                // and index 1 whose descriptor has serial name "kotlin.String", the result is
                // "name: kotlin.String".
                val index = input as Int
                // Entries 15 and 23 format one element as "name: serialName" for a descriptor's
                // text form.
                scopeHolder.elementNames[index] + ": " + scopeHolder.elementDescriptors[index].serialName
            }
            // Forwards the drag-and-drop event to the receive-content node and returns that
            // function's result.
            16 -> ReceiveContentNode.a(target as ReceiveContentNode, input as DragAndDropEvent)
            18 -> {
                val selectionHolder = target as Holder
                val entryHolder = input as MapHolder
                // The filter key is the map entry that receives the count of kept schedules once
                // the loop ends.
                val filterKey = Holder.FILTER_KEY
                // Entry 18 walks the map and keeps only set-valued entries that contain today's
                // day key, replacing each kept set with a one-element set of that key; j counts
                // the kept entries.
                val entries = entryHolder.asMap().entries
                // Removals go straight to the backing map, while setValue below goes through the
                // holder.
                val map = entryHolder.map
                var j = 0L
                for (entry in entries) {
                    // Entries whose value is not a Set are left untouched and are not counted in
                    // j.
                    if (entry.value is Set<*>) {
                        val schedule = entry.key as ScheduleRequest
                        val filtered = entry.value as Set<Any?>
                        // The day key is computed from the current clock on each entry. Example:
                        // with today's key wed, an entry holding {mon, wed} is replaced by {wed}
                        // and counted, while an entry holding only {mon} is removed.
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
                            // A null day key throws here, before the new set is filled.
                            Objects.requireNonNull(second)
                            if (!filteredScheduleSet.add(second)) {
                                ErrorReporter.fail("duplicate element: $second")
                                // This early return yields null and skips the count update, while
                                // entries handled earlier in the loop stay rewritten.
                                return null
                            }
                            // The stored set is wrapped as unmodifiable, so it cannot be changed
                            // through the map afterwards.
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
                    // The count is stored as a Long, so two kept schedules store 2L under the
                    // filter key.
                    entryHolder.setValue(filterKey, j)
                }
                // Kind 18 always returns null; its effect is only the map changes made above.
                null
            }
            19 -> {
                val favoriteStore = target as FavoriteStore
                val currentRoute = input as ContentState
                val entryData = currentRoute.data
                // A null step gives null at once, with no call to the store.
                val currentStep = currentRoute.step
                // Entry 19 returns the same route object when the step resolves to itself, so
                // callers can compare by identity; a different resolution builds a new entry with
                // the old arguments as defaults, and an unknown step gives null.
                if (currentStep != null) {
                    entryData.arguments
                    // resolve returns null for a step the store cannot map, and that null is
                    // passed on as the result.
                    val resolved = favoriteStore.resolve(currentStep)
                    if (resolved != null) {
                        // The comparison uses equals, not identity, so a resolved step that is
                        // equal but a distinct object still returns the current route.
                        if (resolved == currentStep) {
                            currentRoute
                        } else {
                            // The old entry's arguments serve only as defaults, so values the
                            // resolved step already defines take precedence over them.
                            val resolvedRoute = resolved.withDefaults(entryData.arguments)
                            // The new entry is created through the store owned by favoriteStore
                            // and is returned in place of the current route.
                            favoriteStore.store.createEntry(resolved, resolvedRoute)
                        }
                    } else {
                        null
                    }
                } else {
                    null
                }
            }
            // Kinds 20 and 21 hand the Intercom event or push conversation to the Intercom
            // function that holds the body and return its result.
            20 -> CardWebView.a(target as CardWebView, input as IntercomEvent)
            21 -> IntercomNotificationHandler.b(target as IntercomPushConversation, input as IntercomPushConversation)
            22 -> {
                val sessionHolder = target as SessionHolder
                val exception = input as CorruptionSignal
                // The corruption signal is passed as the throwable, so its stack trace goes to the
                // log under the FirebaseSessions tag.
                Log.w("FirebaseSessions", "CorruptionException in session data DataStore", exception)
                // Corrupt session data is logged and replaced by a fresh session rather than
                // failing the read.
                return SessionState(sessionHolder.sessionFactory.create(null), null, null)
            }
            23 -> {
                // Same "name: serialName" text as kind 15, but the element descriptor comes from
                // getElementDescriptor instead of an array lookup.
                val generatedDescriptor = target as GeneratedDescriptor
                val index2 = input as Int
                generatedDescriptor.elementNames[index2] + ": " + generatedDescriptor.getElementDescriptor(index2).serialName
            }
            24 -> {
                val jsonObjectHolder = target as JsonObjectHolder
                val descriptorBuilder2 = input as DescriptorBuilder
                // The three elements take indices 0, 1 and 2 in this order, and each reuses the
                // descriptor of the matching serializer held by jsonObjectHolder.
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
                // The class loader must be set before the first read from the Bundle, or nested
                // Parcelables cannot be resolved.
                if (savedState != null) {
                    savedState.setClassLoader(controller.context.classLoader)
                }
                // The restored values are written straight into the controller's internal holder,
                // not through a public API.
                val holder = controller.impl
                // entries is the holder's live map of saved back stack states, so clearing and
                // filling it below changes the controller directly.
                val entries = holder.backStackStates
                if (savedState != null) {
                    // The navigator state is optional: when the key is missing the holder keeps
                    // null rather than failing, but a key that is present must hold a Bundle.
                    holder.navigatorState = if (savedState.containsKey("android-support-nav:controller:navigatorState")) {
                        // requireBundle is reached only when the key is present, so a value of
                        // another type fails there instead of being read as null.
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
                        // The key is known to be present here, so a null list means the stored
                        // value is null or not a list of Bundles.
                        if (collection == null) {
                            // missingKey reports the key, and the branch then throws
                            // NullPointerException in any case, so restoring stops.
                            BundleErrors.missingKey("android-support-nav:controller:backStack")
                            throw NullPointerException()
                        }
                        // The list becomes an array in its saved order before it is stored on the
                        // holder.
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
                        // Example: destIds [10, 20] with strings ["a", ""] stores 10 → "a" and 20
                        // → null.
                        val destIds = BundleHelpers.requireIntArray(savedState, "android-support-nav:controller:backStackDestIds")
                        val strings = BundleHelpers.requireStringList(savedState, "android-support-nav:controller:backStackIds")
                        var index = 0
                        for (id in destIds) {
                            // An empty string stands for a missing id.
                            val backStackId = if (strings[index] != "") strings[index] as String? else null
                            // backStackIds is keyed by destination id, so a repeated id in destIds
                            // keeps only the last string paired with it.
                            holder.backStackIds.put(id, backStackId)
                            index++
                        }
                    }
                    // Each listed id names its own key, built as the prefix plus ":" plus the id;
                    // ids without a matching key are skipped, but a key whose list reads back as
                    // null throws.
                    if (savedState.containsKey("android-support-nav:controller:backStackStates")) {
                        // Example: the listed id "home" is looked up under
                        // "android-support-nav:controller:backStackStates:home".
                        val backStackIds = BundleHelpers.requireStringList(savedState, "android-support-nav:controller:backStackStates")
                        for (id2 in backStackIds) {
                            val bundleKey2 = id2 as String
                            if (savedState.containsKey("android-support-nav:controller:backStackStates:$bundleKey2")) {
                                val stateKey = "android-support-nav:controller:backStackStates:$bundleKey2"
                                val bundleClass = Bundle::class.java
                                // Uses the same API level split as the back stack read above.
                                val stateList = if (Build.VERSION.SDK_INT >= 34) BundleCompatHelper.getParcelableArrayList(savedState, stateKey, bundleClass) else savedState.getParcelableArrayList<Bundle>(stateKey)
                                if (stateList != null) {
                                    // The deque keeps the saved order of the entry states, sized
                                    // to the list so it never grows while being filled.
                                    val deque = ArrayDeque<EntryState>(stateList.size)
                                    for (item in stateList) {
                                        // Each saved Bundle becomes one EntryState in list order.
                                        deque.addLast(EntryState(item as Bundle))
                                    }
                                    // put replaces any deque already stored under the same id.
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
                // The controller is returned whether or not a Bundle was given; a null input
                // yields a fresh controller with nothing restored.
                controller
            }
            else -> {
                // Any kind without its own branch ends here, so target must be a ValueSink.
                val valueSink = target as ValueSink
                // The sink must still have an owner before it takes a value; otherwise this
                // throws.
                Objects.requireNonNull(valueSink.owner)
                // The input is handed to accept unchanged, including null.
                valueSink.accept(input)
                Unit
            }
        }
    }
}
