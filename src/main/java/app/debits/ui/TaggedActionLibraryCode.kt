// Library code that R8 merged into app.debits.ui.TaggedAction: Compose runtime/foundation internals (kinds 3-13:
// animate-as-state, staggered grid, text selection, ComposerImpl, Recomposer, retain, error context, input policy),
// WorkManager's unique periodic work update (14), activity-compose BackHandler's callback holders (26, 27), WorkManager's
// shared network-callback unregister (28) and its constraint-tracker listener removal (else). Moved here unchanged;
// nothing in the app creates those kinds, and the file stays out of the build (README).
package app.debits.ui

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import androidx.compose.animation.core.AnimateAsStateKt
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridItemProviderKt
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.text.Handle
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState
import androidx.compose.foundation.text.selection.SelectionManager
import androidx.compose.foundation.text.selection.SelectionManager_androidKt
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.foundation.text.selection.TextFieldSelectionManager_androidKt
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.ControlledComposition
import androidx.compose.runtime.MovableContentStateReference
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.NextFrameEndCallbackQueue
import androidx.compose.runtime.Recomposer
import androidx.compose.runtime.State
import androidx.compose.runtime.retain.RetainKt
import androidx.compose.runtime.retain.RetainedValueHolder
import androidx.compose.runtime.retain.RetainedValuesStore
import androidx.compose.runtime.tooling.CompositionErrorContextImpl
import br.com.dormerix.zonaazul.activity.PixPaymentActivity
import br.com.dormerix.zonaazul.activity.parking.monthly.ParkingMonthlyCheckoutActivity
import br.com.dormerix.zonaazul.activity.parking.monthly.ParkingMonthlyEnterAddressActivity
import br.com.dormerix.zonaazul.model.Terms
import br.com.dormerix.zonaazul.model.debits.IpvaDetail
import br.com.dormerix.zonaazul.model.parking.access.ParkingAccessOrder
import br.com.dormerix.zonaazul.model.parking.monthly.Address
import br.com.dormerix.zonaazul.model.parking.monthly.CancellationReason
import br.com.dormerix.zonaazul.model.parking.monthly.MigrateSummaryResponse
import br.com.dormerix.zonaazul.model.parking.monthly.MonthlyParkingPreCheckoutResponse
import br.com.dormerix.zonaazul.model.parking.monthly.PageContent
import br.com.dormerix.zonaazul.model.parking.monthly.ParkingGaragePlans
import br.com.dormerix.zonaazul.model.parking.monthly.PaymentInvoice
import app.analytics.AnalyticsTracker
import browser.LinkOpener
import callbacks.CallbackHolder
import callbacks.ToggleCallback
import channels.ValueChannel
import checkout.CheckoutStepTask
import collections.ListElements
import collections.Lists
import constraints.ConstraintController
import constraints.ConstraintListener
import errors.Errors
import forms.AddressFormState
import forms.DriverProfileForm
import input.BackgroundInputPolicy
import kotlin.jvm.internal.Ref
import app.debits.model.DebitMessage
import network.NetworkConstraints
import network.SharedNetworkCallback
import orders.OrderMapper
import text.Strings
import work.ExistingWorkPolicy
import work.LogFactory
import work.PeriodicWorkRequest
import work.WorkRequest
import work.WorkState
import workimpl.Scheduler
import workimpl.Schedulers
import workimpl.UpdateWorkTransaction
import workimpl.WorkContinuation
import workimpl.WorkController
import app.work3.WorkSpec
import workmodel.WorkSpecIdAndState
import workutils.EnqueueHelper

/**
 * Runs one of several captured actions, selected by [tag], on the two captured values.
 */
class TaggedActionLibraryCode(
    @JvmField val tag: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?
) : Function0<Any?> {

    /**
     * Every branch casts first and second to the types its tag expects; a tag paired with values
     * of other types fails with ClassCastException at the cast, before any side effect.
     */
    override fun invoke(): Any? {
        when (tag) {
            3 -> return AnimateAsStateKt.a(first as ValueChannel, second)
            4 -> return LazyStaggeredGridItemProviderKt.a(
                first as State<*>,
                second as LazyStaggeredGridState
            )

            5 -> return TextFieldSelectionState.f(first as TextFieldSelectionState, second as Handle)
            6 -> return SelectionManager_androidKt.f(
                first as SelectionManager,
                second as MutableState<*>
            )

            7 -> return TextFieldSelectionManager_androidKt.k(
                first as TextFieldSelectionManager,
                second as MutableState<*>
            )

            8 -> return ComposerImpl.f(first as ComposerImpl, second as MovableContentStateReference)
            9 -> return NextFrameEndCallbackQueue.a(first as NextFrameEndCallbackQueue, second as (() -> Unit))
            10 -> return Recomposer.e(first as androidx.collection.d1_2, second as ControlledComposition)
            11 -> return RetainKt.a(
                first as RetainedValueHolder,
                second as RetainedValuesStore
            )

            12 -> return CompositionErrorContextImpl.a(first as CompositionErrorContextImpl, second)
            13 -> return BackgroundInputPolicy.shouldContinueBackgroundInput(
                first as BackgroundInputPolicy,
                second as Ref.BooleanRef
            )

            14 -> {
                // Updates the unique periodic work "DAILY_WORK_MANAGER_TAG" in place, or enqueues it anew.
                val manager = first as WorkController
                val request: WorkRequest = second as PeriodicWorkRequest
                val db = manager.database.w()
                val workSpecIds = db.getWorkSpecIds("DAILY_WORK_MANAGER_TAG")
                // More than one id under the name means a chain of work, which cannot be updated
                // in place; that case falls to the unsupported error below.
                if (workSpecIds.size <= 1) {
                    val idAndState = ListElements.firstOrNull(workSpecIds) as WorkSpecIdAndState?
                    if (idAndState == null) {
                        val req = Lists.of(request)
                        EnqueueHelper.enqueue(
                            WorkContinuation(
                                manager,
                                "DAILY_WORK_MANAGER_TAG",
                                ExistingWorkPolicy.KEEP,
                                req,
                                0
                            )
                        )
                    } else {
                        val id = idAndState.id
                        val workSpec = db.getWorkSpec(id)
                        // The name lookup returned an id whose spec row is absent; this is
                        // reported as an illegal state instead of enqueuing a duplicate.
                        if (workSpec == null) {
                            Errors.illegalState(
                                Strings.concatThree(
                                    "WorkSpec with ",
                                    id,
                                    ", that matches a name \"DAILY_WORK_MANAGER_TAG\", wasn't found"
                                )
                            )
                            return null
                        }
                        // An update must keep the worker type, so a one-time spec found under this
                        // name cannot take a periodic request.
                        if (!workSpec.isPeriodic()) {
                            Errors.unsupported("Can't update OneTimeWorker to Periodic Worker. Update operation must preserve worker's type.")
                            return null
                        }
                        // Cancelled work cannot be revived by an update; the old entry is removed
                        // by id and the request is enqueued afresh under the same name.
                        if (idAndState.state == WorkState.CANCELLED) {
                            db.delete(id)
                            val req = Lists.of(request)
                            EnqueueHelper.enqueue(
                                WorkContinuation(
                                    manager,
                                    "DAILY_WORK_MANAGER_TAG",
                                    ExistingWorkPolicy.KEEP,
                                    req,
                                    0
                                )
                            )
                        } else {
                            // The new spec takes the request's content but the existing id, so the
                            // stored row is overwritten rather than a second row added.
                            val newWorkSpec = WorkSpec.copyOf(
                                request.workSpec,
                                idAndState.id,
                                null,
                                null,
                                null,
                                0,
                                0L,
                                0,
                                0,
                                0L,
                                0,
                                33554430
                            )
                            val processor = manager.processor
                            val workDatabase = manager.database
                            val configuration = manager.configuration
                            val schedulers = manager.schedulers
                            val tags = request.tags
                            val oneTime = "OneTime"
                            val newId = newWorkSpec.id
                            // The spec is read again by the new id, since it may have changed
                            // after the earlier lookup; if it is gone the update fails.
                            val existingWorkSpec = workDatabase.w().getWorkSpec(newId)
                            if (existingWorkSpec == null) {
                                Errors.illegalArgument(
                                    Strings.concatThree("Worker with ", newId, " doesn't exist")
                                )
                                return null
                            }
                            // Finished work is neither type-checked nor cancelled in the
                            // schedulers here; only unfinished work goes through the update.
                            if (!existingWorkSpec.state.isFinished()) {
                                // xor is true exactly when one spec is periodic and the other is
                                // not, e.g. existing periodic and new one-time gives "Can't update
                                // Periodic Worker to OneTime Worker."
                                if (existingWorkSpec.isPeriodic() xor newWorkSpec.isPeriodic()) {
                                    throw UnsupportedOperationException(
                                        com.google.android.libraries.places.internal.a_2.q(
                                            StringBuilder("Can't update ")
                                                .append(if (existingWorkSpec.isPeriodic()) "Periodic" else "OneTime")
                                                .append(" Worker to "),
                                            if (newWorkSpec.isPeriodic()) "Periodic" else oneTime,
                                            " Worker. Update operation must preserve worker's type."
                                        )
                                    )
                                }

                                // The running check holds the processor lock so the answer matches
                                // the processor's state at one moment.
                                val isRunning = synchronized(processor.lock) {
                                    processor.findWork(newId) != null
                                }

                                // Work that is not running is withdrawn from every scheduler
                                // before the row changes, so no scheduler fires it with the old
                                // spec; running work is left for the transaction to handle.
                                if (!isRunning) {
                                    for (scheduler in schedulers as List<Scheduler>) {
                                        scheduler.cancel(newId)
                                    }
                                }

                                val transaction = UpdateWorkTransaction(
                                    workDatabase,
                                    existingWorkSpec,
                                    newWorkSpec,
                                    schedulers,
                                    newId,
                                    tags,
                                    isRunning
                                )
                                // The spec, tags and state change together in one database
                                // transaction, so a failure leaves the old spec whole.
                                workDatabase.o(transaction)
                                // Only work cancelled in the schedulers above needs scheduling
                                // again; running work keeps its current execution.
                                if (!isRunning) {
                                    Schedulers.schedule(
                                        configuration,
                                        workDatabase,
                                        schedulers
                                    )
                                }
                            }
                        }
                    }
                    // Unit marks a completed update or enqueue; null is returned after each
                    // reported error.
                    return Unit
                } else {
                    Errors.unsupported("Can't apply UPDATE policy to the chains of work.")
                    return null
                }
            }

            26 -> {
                val callback = first as CallbackHolder
                callback.callback = second as (() -> Unit)?
            }

            27 -> (first as ToggleCallback).listener = second as ((Boolean, Throwable?) -> Unit)?
            28 -> {
                val function1 = first as SwitchedFunction1
                val connectivityManager = second as ConnectivityManager
                // All shared-callback fields change under one lock, so a register on another
                // thread cannot interleave with this unregister.
                synchronized(SharedNetworkCallback.lock) {
                    val listeners = SharedNetworkCallback.listeners
                    listeners.remove(function1)
                    // The shared network callback is unregistered only when the last listener
                    // leaves; other listeners keep it alive.
                    if (listeners.isEmpty()) {
                        LogFactory.get().debug(
                            NetworkConstraints.TAG,
                            "NetworkRequestConstraintController unregister shared callback"
                        )
                        connectivityManager.unregisterNetworkCallback(SharedNetworkCallback.networkCallback)
                        // The registered flag, cached state and connection flag are cleared
                        // together, so the next registration begins from a disconnected state with
                        // no stale cache.
                        SharedNetworkCallback.isRegistered = false
                        SharedNetworkCallback.cachedState = null
                        SharedNetworkCallback.isConnected = false
                    }
                }
            }

            else -> {
                val executor = first as ConstraintController
                val component = second as ConstraintListener
                val controller = executor.tracker
                synchronized(controller.lock) {
                    // Tracking stops only when this call removed the listener and no listener
                    // remains; removing an unknown listener never stops tracking.
                    if (controller.listeners.remove(component) && controller.listeners.isEmpty()) {
                        controller.stopTracking()
                    }
                }
            }
        }

        // Tags without their own return give Unit, including the callback branches whose callback
        // is null.
        return Unit
    }
}
