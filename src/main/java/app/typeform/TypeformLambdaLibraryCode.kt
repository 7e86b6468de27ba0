/*
 * Runs one of several suspend bodies, chosen by kind, on the untyped slots first and second. The
 * bodies collect a FlowSource's flows into forwarding collectors, run a block against a channel,
 * hand a job block to an executor, and drive channel-flow collection. Others emit a single value,
 * run a call followed by a completion callback, or guard a storage edit against re-entry. The
 * file-wide suppressions let the code reach coroutine members that are not normally visible and
 * silence the unchecked casts. Every branch casts first and second without checks, so callers must
 * pair kind with the matching types; only the channel constructor fixes that pairing itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package app.typeform

import android.net.Uri
import android.os.Build
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.platform.SoftwareKeyboardController
import api.ApiFailure
import api.ApiSuccess
import app.form.CheckoutError
import app.form.CheckoutViewModel
import app.form.InsurerFormError
import app.form.HiredAssistanceLoaded
import app.form.HiredAssistanceState
import app.form.HiredAssistanceOwner
import br.com.dormerix.zonaazul.activity.user.OTPValidateCodeActivity
import br.com.dormerix.zonaazul.activity.vehicle.VehicleEditRegisterActivity
import br.com.dormerix.zonaazul.activity.vehicle.VehicleRegisterActivity
import br.com.dormerix.zonaazul.activity.valtanex.ValtaNexUploadActivity
import br.com.dormerix.zonaazul.model.InsuranceChatButton
import br.com.dormerix.zonaazul.model.Order
import br.com.dormerix.zonaazul.model.VehicleType
import br.com.dormerix.zonaazul.model.VehicleVersion
import br.com.dormerix.zonaazul.model.insurance.assistance.request.AssistanceOrderRequest
import br.com.jalravo.typeform.AppInfo
import br.com.jalravo.typeform.Auth
import br.com.jalravo.typeform.Typeform
import app.util2.AppUtils
import app.util2.DeviceUtils
import app.util2.TypeformState
import events.PhoneRequest
import flows.ForwardingCollector
import flows.JobBlock
import flows.ScopedBlock
import br.com.dormerix.zonaazul.activity.valtanex.ValtaNexWelcomeActivity
import jobs.JobHolder
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import listing.ListScreenState
import media.UriHandler
import org.greenrobot.eventbus.EventBus
import runnables.ActivityReader
import app.auth.otp.TaskRunnable
import app.cache.ThemeUtils
import app.cache.VehicleRepository
import app.cache.ContentState as Idle
import app.cache.LoadingState as Loading
import tag.TagOrderError
import tag.TagOrderIdle
import tag.TagOrderLoaded
import tag.TagOrderLoading
import app.checkout.model.TagOrderViewModel
import app.tasks2.ActivityRunnable
import app.vehicle.edit.TypeProperty
import app.vehicle.edit.TypePropertyReference
import app.vehicle.edit.VersionIdProperty
import app.vehicle.edit.VersionProperty
import app.vehicle.edit.YearProperty
import app.vehicle.edit.YearPropertyReference
import app.ui.ClubLeadError as VerificationError
import app.ui.VehicleCheckState as VerificationIdle
import app.ui.VehicleCheckFlag as VerificationLoading
import app.ui.ViewState as VerificationState
import app.ui.VehicleCheckSuccess as VerificationSucceeded
import app.ui.StateViewModel
import java.util.Locale
import java.util.Objects

/**
 * Suspend lambda shared by several screens and flows; [kind] selects the body that runs.
 */
// Kept out of the build: the branches of TypeformLambda that are library code merged into it by R8
// (kotlinx.coroutines flow/channel internals, the DataStore edit guard, vv/tv/wv/y7/z4/zn/e4/e8 R8 names,
// kinds 0-3, 21-26 and the else branch) and the constructor and create() case of kind 2. Nothing in the app
// creates TypeformLambda with these kinds.
class TypeformLambdaLibraryCode(@JvmField val kind: Int, @JvmField var first: Any?, @JvmField val second: Any?) {
    /**
     * Fixes kind at 2, with the channel in first and the block in second, which is the pairing
     * that branch casts to.
     */
    constructor(channel: vv.j_2, block: Function2<*, *, *>) : this(2, channel, block)
    /**
     * Every branch returns Unit except kind 26 and the fallback, which return the result of their
     * last call. Any kind not listed falls to the storage branch.
     */
    suspend fun perform(): Any? {
        return when (kind) {
            0 -> {
                // Suspends until the flow that wv.x_2.j gives for primaryFlow completes; each
                // value goes to a ForwardingCollector built around second with code 22.
                wv.x_2.j((first as FlowSource).primaryFlow).collect(ForwardingCollector(second, 22))
                Unit
            }
            // Like kind 0, but collects secondaryFlow directly, with code 23.
            1 -> {
                (first as FlowSource).secondaryFlow.collect(ForwardingCollector(second, 23))
                Unit
            }
            2 -> {
                // first is the channel and second the block, which is run with that channel
                // through ScopedBlock.
                val channel = first as vv.j_2
                try {
                    // The channel is completed normally only if the block returns; any throwable
                    // goes to the failure path below instead.
                    tv.g0_2.d(ScopedBlock(channel, second as Function2<*, *, *>, null))
                    channel.k(null)
                } catch (e: Throwable) {
                    // Passes the exception to the channel's failure call, so the collector sees
                    // the error and is not left waiting.
                    channel.l(false, e)
                }
                Unit
            }
            3 -> {
                // second holds the job and first the value handed to JobBlock with it. The
                // executor may run the block on another thread, so this branch can return before
                // the block has run.
                val job = (second as JobHolder).job
                job.executor.execute(JobBlock(job, first, null))
                Unit
            }
            // Drives the channel flow in second into the producer scope in first; the file's
            // suppressions are what make collectTo reachable.
            21 -> {
                (second as kotlinx.coroutines.flow.internal.ChannelFlow<Any?>).collectTo(first as kotlinx.coroutines.channels.ProducerScope<Any?>)
                Unit
            }
            // Collects the operator's upstream straight into the collector held in first.
            22 -> {
                (second as kotlinx.coroutines.flow.internal.ChannelFlowOperator<Any?, Any?>).flowCollect(first as FlowCollector<Any?>)
                Unit
            }
            // Here the roles are reversed: first is the flow, and second is the sending collector
            // that each value is passed to.
            23 -> {
                (first as Flow<Any?>).collect(second as kotlinx.coroutines.flow.internal.SendingCollector<Any?>)
                Unit
            }
            // Emits first exactly once and suspends until the collector in second has taken it.
            24 -> {
                (second as FlowCollector<Any?>).emit(first)
                Unit
            }
            25 -> {
                // onDone runs in finally, so it fires whether the call returns or throws, and any
                // exception still leaves perform afterwards.
                val onDone = second as Function0<*>
                try {
                    y7.j0_2.b(first as y7.j0_2)
                } finally {
                    onDone.invoke()
                }
                Unit
            }
            // Returns that call's own result rather than Unit.
            26 -> z4.s0_2.b(first as z4.o0_2, second as Function2<*, *, *>)
            else -> {
                // Any kind not matched above lands here, so first must be the storage, and the
                // storage call's result becomes perform's return value.
                val storage = first as zn.c_2
                // The flag is compared with != true, so null or false lets the edit start. Inside
                // an edit the flag is true, and a nested edit ends in IllegalStateException
                // carrying the message below.
                val editing = storage.b
                // A per-storage flag makes an edit called from inside another edit fail fast
                // instead of deadlocking.
                check(editing.get() != true) {
                    "Don't call JavaDataStorage.edit() from within an existing edit() callback.\nThis causes deadlocks, and is generally indicative of a code smell.\nInstead, either pass around the initial `MutablePreferences` instance, or don't do everything in a single callback. "
                }
                // Set before the edit and cleared in finally, so a failing edit does not leave the
                // storage locked.
                editing.set(true)
                try {
                    storage.c.a(e4.c_2(e8.a_2(second as Function1<*, *>, null), null, 1))
                } finally {
                    editing.set(false)
                }
            }
        }
    }
}
