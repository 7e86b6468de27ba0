/*
 * Bundles many small two-argument suspend actions in one class and picks the body by the kind
 * number fixed at construction. A call to invoke goes through create, which builds a fresh
 * instance bound to the caller's continuation, and then runs invokeSuspend once with a successful
 * Unit result. Each branch first rethrows a failed incoming result through getOrThrow. It then
 * casts the receiver and argument fields to the types that branch expects. No branch suspends, so
 * each returns its value or Unit directly.
 */
package app.flow

import android.graphics.Bitmap
import android.view.View
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.datastore.preferences.core.Preferences
import androidx.lifecycle.viewModelScope
import api.ApiService
import app.address.DriverProfileForm
import app.analytics.AnalyticsTracker
import app.bridge.ServiceBridge
import app.cache.ResponseParser
import app.checkout.model.OrderActionCoroutine
import app.checkout.model.TagOrderViewModel
import app.listeners2.DismissListener
import app.migration.EmptySetMarker
import app.model.ApiResponseModel
import errors.ApiError
import api.ApiFailure
import app.session.SessionState
import app.session.holder.SessionStatus
import app.session.store.ParkingSessionStore
import br.com.dormerix.zonaazul.activity.parking.monthly.ParkingMonthlyBillingDayActivity
import br.com.dormerix.zonaazul.activity.parking.monthly.ParkingMonthlyEnterAddressActivity
import br.com.dormerix.zonaazul.model.TagOrderVehicle
import br.com.dormerix.zonaazul.model.VehicleTaxes
import br.com.dormerix.zonaazul.model.insurance.assistance.Assistance
import br.com.jalravo.ftz.R
import content.source.ResultWrapper
import java.util.concurrent.CancellationException
import kotlin.Result
import kotlin.Unit
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ThreadState
import kotlinx.coroutines.job
import kotlinx.coroutines.launch

/**
 * receiver and argument carry each action's inputs, and kind selects the branch in both create and
 * invokeSuspend; the superclass is told that the lambda takes two parameters.
 */
class MultiActionSuspendLambda(
    var receiver: Any?,
    val argument: Any?,
    completion: Continuation<Any?>?,
    val kind: Int
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    /**
     * Leaves receiver null; create uses this form for the kinds that set receiver afterwards from
     * the value passed to create.
     */
    @Suppress("UNCHECKED_CAST")
    constructor(
        argument: Any?,
        completion: Continuation<Any?>?,
        kind: Int
    ) : this(null, argument, completion, kind)

    /**
     * Kinds 0, 2, 12, 14 and 16 take the first invoke argument as the new receiver, and every
     * other kind copies this instance's receiver and ignores value. Any kind outside 0 to 16
     * becomes kind 17, which invokeSuspend handles in its final branch.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val c = completion as Continuation<Any?>
        return when (kind) {
            0 -> MultiActionSuspendLambda(argument, c, 0).also { it.receiver = value }
            1 -> MultiActionSuspendLambda(receiver, argument, c, 1)
            2 -> MultiActionSuspendLambda(argument, c, 2).also { it.receiver = value }
            3 -> MultiActionSuspendLambda(receiver, argument, c, 3)
            4 -> MultiActionSuspendLambda(receiver, argument, c, 4)
            5 -> MultiActionSuspendLambda(receiver, argument, c, 5)
            6 -> MultiActionSuspendLambda(receiver, argument, c, 6)
            7 -> MultiActionSuspendLambda(receiver, argument, c, 7)
            8 -> MultiActionSuspendLambda(receiver, argument, c, 8)
            9 -> MultiActionSuspendLambda(receiver, argument, c, 9)
            10 -> MultiActionSuspendLambda(receiver, argument, c, 10)
            11 -> MultiActionSuspendLambda(receiver, argument, c, 11)
            12 -> MultiActionSuspendLambda(argument, c, 12).also { it.receiver = value }
            13 -> MultiActionSuspendLambda(receiver, argument, c, 13)
            14 -> MultiActionSuspendLambda(argument, c, 14).also { it.receiver = value }
            15 -> MultiActionSuspendLambda(receiver, argument, c, 15)
            16 -> MultiActionSuspendLambda(argument, c, 16).also { it.receiver = value }
            else -> MultiActionSuspendLambda(receiver, argument, c, 17)
        } as Continuation<Unit>
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1, p2 as Continuation<*>) as MultiActionSuspendLambda).invokeSuspend(Result.success(Unit)).let {
            if (kind == 16) throw NullPointerException()
            it
        }

    @Suppress("UNCHECKED_CAST")
    override fun invokeSuspend(result: Result<Any?>): Any? {
        return when (kind) {
            // True only for a LoadedBookingSource whose rank does not exceed the argument's rank;
            // for example, ranks 2 and 3 give true, 4 and 3 give false, and a null receiver gives
            // false.
            0 -> {
                result.getOrThrow()
                val r = receiver as BookingSource?
                r is LoadedBookingSource && r.rank <= (argument as BookingSource).rank
            }
            1 -> {
                result.getOrThrow()
                (receiver as MutableState<VehicleTaxes?>).value = argument as VehicleTaxes?
                Unit
            }
            // With set {a, b} and stored keys {a}, b is missing, so the result is true; an empty
            // set gives false because any finds no element.
            2 -> {
                result.getOrThrow()
                val keys = (receiver as Preferences).asMap().keys
                val others = keys.map { it.name }
                val set = argument as Set<String>
                // The marker set means every key has to be migrated
                if (set === EmptySetMarker.ALL_KEYS) true else set.any { it !in others }
            }
            // The migration screen path is built when either the argument or the activity's flag
            // is true; otherwise screenPath becomes null and the screen is still tracked with that
            // null path.
            3 -> {
                result.getOrThrow()
                val activity = receiver as ParkingMonthlyBillingDayActivity
                val track = argument as Boolean?
                val path = if (track == true || activity.trackingMigration == true) {
                    AnalyticsTracker.buildScreenPath(
                        null, R.string.screen_estapar_parking_monthly_migration_select_billing_details, activity
                    )
                } else null
                activity.screenPath = path
                AnalyticsTracker.getInstance(activity).trackScreen(activity, activity.screenPath)
                Unit
            }
            4 -> {
                val taxNumber = argument as String?
                result.getOrThrow()
                val activity = receiver as ParkingMonthlyEnterAddressActivity
                val viewModel = activity.enterAddressViewModel
                // The legal flag is set when a tax number is passed or the saved billing already
                // has a legal person. The number falls back to that person's municipal tax number,
                // then to an empty string. For example, a null argument with a stored number 123
                // gives true and 123.
                var hasLegal = taxNumber != null
                if (!hasLegal) hasLegal = activity.billingAlreadyOk?.legalPerson != null
                val taxSuffix = taxNumber ?: activity.billingAlreadyOk?.legalPerson?.municipalTaxNumber ?: ""
                DriverProfileForm.copy(
                    viewModel, null, null, null, null, null, null, null, hasLegal, taxSuffix, 127
                )
                Unit
            }
            5 -> {
                result.getOrThrow()
                val v = receiver as View
                val tag = v.tag
                // Acts only when the view's tag is a SessionState, and the action gets (tag, view)
                // only if hasCommand(27) holds. The tag is cleared whether or not the action ran,
                // so a repeat run does nothing.
                if (tag is SessionState) {
                    val action = argument as Function2<Any?, Any?, Any?>
                    if ((tag as ParkingSessionStore).hasCommand(27)) action.invoke(tag, v)
                    v.tag = null
                }
                Unit
            }
            6 -> {
                result.getOrThrow()
                val bridge = receiver as ServiceBridge
                val wrapper = argument as ResultWrapper
                (bridge.delegate as Continuation<Any?>).resumeWith(Result.success(wrapper))
                Unit
            }
            7 -> {
                result.getOrThrow()
                val bridge = receiver as ServiceBridge
                val ex = argument as Exception
                (bridge.delegate as Continuation<Any?>).resumeWith(Result.failure(ex))
                Unit
            }
            8 -> {
                result.getOrThrow()
                val state = receiver as MutableState<Boolean>
                val assistance = argument as Assistance?
                var missingTerms = true
                if (assistance?.terms != null && assistance.terms?.url != null && assistance.terms?.text != null) {
                    missingTerms = false
                }
                state.value = missingTerms
                Unit
            }
            9 -> {
                result.getOrThrow()
                (receiver as Function1<Any?, Unit>).invoke(argument as Bitmap?)
                Unit
            }
            // Here the roles swap: receiver is the new text and argument is the state it is
            // written to.
            10 -> {
                result.getOrThrow()
                (argument as MutableState<String?>).value = receiver as String?
                Unit
            }
            11 -> {
                result.getOrThrow()
                val vm = receiver as TagOrderViewModel
                val vehicle = argument as TagOrderVehicle?
                val id = vehicle?.id
                val plate = vehicle?.registrationPlate
                // Starts OrderActionCoroutine in the view model's scope with the vehicle's id and
                // plate, both null when no vehicle is given. The branch returns at once without
                // waiting for that work.
                vm.viewModelScope.launch(
                    block = OrderActionCoroutine(vm, id, plate, null) as suspend CoroutineScope.() -> Unit
                )
                Unit
            }
            12 -> {
                result.getOrThrow()
                // True when the first invoke argument is non-null, and isActive is consulted only
                // otherwise; for example, null with an inactive status gives false.
                receiver != null || (argument as SessionStatus).isActive()
            }
            13 -> {
                result.getOrThrow()
                val listener = receiver as DismissListener
                val url = argument as String
                // Runs the request synchronously on the calling thread. Any Throwable from the
                // request, execute or parse is returned as an ApiFailure wrapping an ApiError, so
                // callers get either the parsed model or that failure instead of an exception.
                try {
                    val call = (listener.target as ApiService).request(url)
                    val response = call.execute()
                    ResponseParser.parse(response, ApiResponseModel::class.java)
                } catch (t: Throwable) {
                    ApiFailure(ApiError(ApiResponseModel::class.java, null, t))
                }
            }
            14 -> {
                result.getOrThrow()
                val parentContext = (receiver as CoroutineScope).coroutineContext
                // Runs block on the current thread while the parent scope's job holds a
                // ThreadState handler.
                val block = argument as () -> Any?
                try {
                    val threadState = ThreadState()
                    // Lets a cancellation of the parent job interrupt the blocking call
                    threadState.cancelHandle = parentContext.job.invokeOnCompletion(
                        onCancelling = true, invokeImmediately = true, handler = threadState
                    )
                    val updater = ThreadState.stateUpdater
                    // Loops until the state lets block run: 0 needs a successful compareAndSet to
                    // 0 and retries otherwise, 2 or 3 run block at once, and any other value goes
                    // to invalidState.
                    while (true) {
                        val state = updater.get(threadState)
                        if (state != 0) {
                            if (state != 2 && state != 3) {
                                ThreadState.invalidState(state)
                                throw NullPointerException()
                            }
                        } else if (!updater.compareAndSet(threadState, state, 0)) {
                            continue
                        }
                        try {
                            return block()
                        } finally {
                            // Runs whether block returns or throws.
                            threadState.clearInterrupt()
                        }
                    }
                } catch (e: InterruptedException) {
                    // An interrupt during block surfaces as a CancellationException that keeps the
                    // InterruptedException as its cause.
                    throw CancellationException("Blocking call was interrupted due to parent cancellation")
                        .initCause(e)
                }
            }
            15 -> {
                result.getOrThrow()
                (receiver as Function1<Any?, Unit>).invoke((argument as MutableState<*>).value as String?)
                Unit
            }
            16 -> {
                result.getOrThrow()
                (receiver as CoroutineScope)
                throw NullPointerException()
            }
            else -> {
                result.getOrThrow()
                val list = receiver as SnapshotStateList<Any?>
                // Replaces the list's contents with the argument's elements, and a null argument
                // leaves the list empty.
                list.clear()
                (argument as List<Any?>?)?.let { list.addAll(it) }
                Unit
            }
        }
    }
}
