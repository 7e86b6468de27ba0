// Library code that R8 merged into app.flow.ActivityStateCollector: kotlinx.coroutines flow internals (channel
// forwarders, indexed-value combine, a StateFlow tick re-reader) and androidx.paging load-state/event forwarding.
// Moved here unchanged; nothing in the app creates these kinds, and the file stays out of the build.
package app.flow

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope

import br.com.dormerix.zonaazul.activity.clube.ClubeDashboardActivity
import br.com.dormerix.zonaazul.activity.clube.ClubeThankYouActivity
import br.com.dormerix.zonaazul.activity.fuel.FuelDashboardActivity
import br.com.dormerix.zonaazul.activity.fuel.FuelingCodeActivity
import br.com.dormerix.zonaazul.activity.fuel.FuelingHomeActivity
import br.com.dormerix.zonaazul.activity.fuel.FuelingReceiptActivity
import br.com.dormerix.zonaazul.activity.insurer.assistance.AssistanceCheckoutActivity
import br.com.dormerix.zonaazul.activity.insurer.assistance.HiredAssistanceActivity
import br.com.dormerix.zonaazul.activity.insurer.insurance.InsurerDashboardActivity
import br.com.dormerix.zonaazul.activity.insurer.insurance.InsurerSavedActivity
import br.com.dormerix.zonaazul.activity.parking.onstreet.automatic.CydeZaFaqActivity
import br.com.dormerix.zonaazul.activity.parking.onstreet.automatic.CydeZaStatusDetailActivity
import br.com.dormerix.zonaazul.activity.parking.onstreet.automatic.CydeZaVehiclesActivity
import br.com.dormerix.zonaazul.activity.tag.TagCheckoutActivity
import br.com.dormerix.zonaazul.activity.tag.TagDashboardActivity
import br.com.dormerix.zonaazul.activity.tag.TagDeliveryStatusActivity
import br.com.dormerix.zonaazul.activity.tag.TagPortabilityActivity
import br.com.dormerix.zonaazul.activity.tag.TagRechargeActivity
import br.com.dormerix.zonaazul.activity.tag.TagReleaseActivity
import br.com.dormerix.zonaazul.activity.tag.TagRequestActivity
import br.com.dormerix.zonaazul.activity.tag.TagRequestConfirmationActivity
import br.com.dormerix.zonaazul.activity.user.ForgotPasswordNewActivity
import br.com.dormerix.zonaazul.activity.user.OTPRequestCodeNewActivity
import br.com.dormerix.zonaazul.activity.user.OTPValidateCodeActivity
import br.com.dormerix.zonaazul.model.TagCheckoutBody
import br.com.jalravo.ftz.R

import com.google.gson.Gson

import parking.monthly.ui.ValueTransformFunction

import app.analytics.AnalyticsTracker

import app.flow.l0_2
import app.flow.w0_2

import account.ForgotPasswordConfirmationState
import account.ForgotPasswordErrorState
import account.ForgotPasswordJob
import account.ForgotPasswordRegisterState
import account.ForgotPasswordResendState
import account.ForgotPasswordSentState
import app.account.form.ForgotPasswordState
import account.OtpCodeSentState
import account.OtpRequestErrorState
import account.OtpRequestState
import account.OtpUiState
import activation.CydeZaErrorEvent
import activation.CydeZaEvent
import activation.CydeZaStatusEvent
import activation.CydeZaSuccessEvent
import activation.CydeZaUiState
import activation.CydeZaVehicleEvent
import autoactivation.StatusDetailJob
import autoactivation.StatusDetailStep
import autoactivation.VehiclesJob
import autoactivation.VehiclesStep
import app.listeners2.BaseActivity
import clube.ClubeErrorEvent
import clube.ClubeEvent
import clube.ClubeSubscribedEvent
import fuel.FuelBackEvent
import fuel.FuelErrorEvent
import fuel.FuelEvent
import fuel.FuelFailedEvent
import fuel.FuelLoadedEvent
import fuel.FuelScreen
import fuel.FuelSessionReadyEvent
import fuel.FuelSessionUpdatedEvent
import fuel.FuelStatusRequest
import fuel.FuelUiState
import fuel.FuelViewModelJob
import fuel.MileageSavedEvent
import infodialog.InfoDialogContent
import infodialog.InfoDialogType
import insurer.AssistanceCheckoutErrorEvent
import insurer.AssistanceCheckoutEvent
import insurer.AssistanceCheckoutUiState
import insurer.AssistanceOrderUpdatedEvent
import insurer.HiredAssistanceErrorEvent
import insurer.HiredAssistanceEvent
import insurer.InsurerDashboardErrorEvent
import insurer.InsurerDashboardEvent
import insurer.InsurerDashboardLoadedEvent
import insurer.InsurerSavedEvent
import insurer.InsurerSavedLoadedEvent
import app.navigation2.FlowLauncher
import listener.DismissListener
import app.dispatch.DialogFactory
import sync.SyncManager
import sync.SyncReason
import sync.SyncSnapshot
import tagflow.ResetOrderFinish
import tagflow.TagCheckoutJob
import tagflow.TagContentState
import tagflow.TagErrorState
import tagflow.TagOrderFinishedState
import tagflow.TagPaymentRetryState
import tagflow.TagRequestReadyState
import tagflow.TagSuccessState
import tagflow.TagUiState
import app.checkout.model.TagViewState
import task.DeferredTask
import app.util2.AppUtils
import util.ErrorDialogs

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * Flow collector shared by several screens; [kind] selects the handler that receives the emitted values.
 */
class ActivityStateCollectorLibraryCode(
    val target: Any?,
    val kind: Int
) : FlowCollector<Any?> {
    /**
     * Secondary constructor that makes a plain channel forwarder: kind 21 sends every emitted
     * value into the given channel unchanged.
     */
    constructor(channel: SendChannel<*>) : this(channel, 21)

    /**
     * Used by kind 20. The target must be an ae.b_2 whose c and b members accept IndexedValue
     * items; a wrong target type fails with ClassCastException at the first emission.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun forwardIndexed(value: IndexedValue<Any?>) {
        // Each indexed value goes to holder.c first and then to holder.b. Keep this order, because
        // the second call runs only after the first emit has returned.
        val holder = this.target as ae.b_2
        (holder.c as wv.v1<IndexedValue<Any?>>).emit(value)
        (holder.b as `as`.b_2<Any?>).v(value)
    }

    /**
     * Used by kind 22. Sends the event into the target's channel b and swallows vv.u_2, so when
     * that exception is raised the event is dropped instead of ending the collection.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun forwardEvent(event: p7.o0_2<*>) {
        // Only vv.u_2 is swallowed. Any other exception thrown while sending propagates out of
        // emit and ends the collection that called it.
        try {
            (this.target as p7.n2_2<p7.o0_2<*>>).b.send(event)
        } catch (ignored: vv.u_2) {
        }
    }

    /**
     * The when has no else, so kinds with no branch here, such as 1 to 19, 25 and above, or a
     * negative kind, accept every value and do nothing with it instead of failing.
     */
    override suspend fun emit(value: Any?) {
        when (this.kind) {
            // Kind 0 is a tick handler. The target is an l0_2 holder, and each Unit emission is a
            // cue to check its h state again.
            0 -> {
                // The cast only checks that the upstream emits Unit ticks; the value itself is not
                // used.
                value as Unit
                // A target that is not an l0_2 fails here on the first tick.
                val holder = this.target as l0_2
                // Re-reads the cached value unless it already reached its final state
                if (holder.h.k() !is w0_2) {
                    // Passes true to l0_2.e on every tick while the holder's state is not a w0_2.
                    // Once it reaches w0_2, later ticks do nothing.
                    l0_2.e(holder, true)
                }
            }
            // IndexedValue's type argument is erased, so the cast checks only that the value is an
            // IndexedValue. A wrong element type is not caught here.
            20 -> {
                @Suppress("UNCHECKED_CAST")
                forwardIndexed(value as IndexedValue<Any?>)
            }
            // Kind 21 is what the one-argument constructor builds. SendChannel.send suspends until
            // the channel accepts the value, so a full or rendezvous channel holds up the upstream
            // flow. A closed channel makes send throw, which ends the collection.
            21 -> {
                // The element type is erased, so this cast accepts any SendChannel and never
                // checks that it takes the upstream's values.
                @Suppress("UNCHECKED_CAST")
                val channel = this.target as SendChannel<Any?>
                // The value goes out as it is, with nothing filtered or converted, so a null from
                // upstream is sent as null.
                channel.send(value)
            }
            // Kinds 21 and 22 both send into a channel, but only this one tolerates the vv.u_2
            // failure. Kind 21 lets every send failure escape.
            22 -> {
                // p7.o0_2 is star-projected, so the cast checks the class only.
                forwardEvent(value as p7.o0_2<*>)
            }
            // Kind 23 requires Unit values, as kind 0 does, and hands each one to the target's e
            // member.
            23 -> {
                // A non-Unit value fails this cast with ClassCastException before anything is
                // handed on.
                val unit = value as Unit
                @Suppress("UNCHECKED_CAST")
                val channel = this.target as vv.j_2<Unit>
                channel.e(unit)
            }
            // Kind 24 keeps only the latest value. Each p7.g_2 emission overwrites the target's
            // e.value, so earlier ones are lost if nothing reads e between emissions.
            24 -> {
                // A value of another type fails this cast before the write, so e.value keeps its
                // last good value.
                val loadStates = value as p7.g_2
                (this.target as q7.b_2<*>).e.value = loadStates
            }
        }
    }
}
