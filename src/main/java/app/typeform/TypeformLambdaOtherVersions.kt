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
// Kept out of the build: branches of TypeformLambda from other versions of their screens (kind 4: the
// tag-delivery order load; 8: the OTP code snapshot collector; 11: a URI processor; 13: scroll to top of a
// list; 14-20: the vehicle register/edit sheets of the Compose register screen of another version, launched only by
// the kept-out app/vehicle/edit/VehicleEditHandler). No app file launches TypeformLambda with these kinds and the names they use exist nowhere.
class TypeformLambdaOtherVersions(@JvmField val kind: Int, @JvmField var first: Any?, @JvmField val second: Any?) {

    suspend fun perform(): Any? {
        return when (kind) {
            4 -> {
                val viewModel = first as TagOrderViewModel
                val events = viewModel.events
                val state = viewModel.state
                viewModel.updateStatus(TagOrderLoading)
                // A null repository gives a null result; the body then returns at once and the
                // status stays TagOrderLoading.
                when (val result = viewModel.repository?.getTagOrder(second as Long?)) {
                    is ApiSuccess -> {
                        // Compare-and-set retry so a concurrent state update is not overwritten;
                        // the lambda may run more than once and must stay pure.
                        do {
                            val current = state.value
                        } while (!state.compareAndSet(current, current.copy(tagOrder = result.data, status = TagOrderIdle)))
                        // The loaded event is emitted only after the new order is in state, so
                        // listeners that read state see it.
                        events.emit(TagOrderLoaded)
                        return Unit
                    }
                    is ApiFailure -> {
                        val error = result.error
                        events.emit(TagOrderError(error, error?.message ?: "Unknown error occurred"))
                    }
                    null -> return Unit
                }
                // Reached only after a failure, so the loading indicator is always cleared once
                // the error event has gone out.
                do {
                    val current = state.value
                } while (!state.compareAndSet(current, current.copy(status = TagOrderIdle)))
                Unit
            }
            8 -> {
                val activity = first as OTPValidateCodeActivity
                snapshotFlow(ActivityReader(activity, 5)).collect(ForwardingCollector(second, 27))
                Unit
            }
            11 -> {
                (first as UriHandler).processor.process(second as Uri?)
                Unit
            }
            13 -> {
                if ((first as ListScreenState).scrollToTop) {
                    (second as LazyListState).animateScrollToItem(0, 0)
                }
                Unit
            }
            14 -> {
                val activity = first as VehicleEditRegisterActivity
                // A null selection writes an empty string, so an unset type is stored as "" and
                // never as null.
                activity.viewModel.updateField((second as VehicleType?)?.vehicleType ?: "", TypeProperty)
                activity.modalBottomSheetState.hide()
                Unit
            }
            15 -> {
                val activity = first as VehicleEditRegisterActivity
                activity.viewModel.updateField((second as Int?)?.toString() ?: "", YearProperty)
                activity.modalBottomSheetState.hide()
                Unit
            }
            16 -> {
                // Here the argument order is reversed: the selected version is in first and the
                // activity in second.
                val activity = second as VehicleEditRegisterActivity
                val selected = first as VehicleVersion?
                android.util.Log.d("BOTTOM>", "VERSION: " + selected?.version)
                // Version and its id are updated one after the other, so for a moment only the
                // version has changed.
                activity.viewModel.updateField(selected?.version ?: "", VersionProperty)
                activity.viewModel.updateField(selected?.versionId ?: "", VersionIdProperty)
                activity.modalBottomSheetState.hide()
                Unit
            }
            17 -> {
                val activity = first as VehicleEditRegisterActivity
                activity.viewModel.selectValue((second as String?) ?: "")
                activity.modalBottomSheetState.hide()
                Unit
            }
            18 -> {
                val activity = first as VehicleEditRegisterActivity
                val viewModel = activity.viewModel
                val options = second as List<Nothing>?
                val state = viewModel.state
                do {
                    val current = state.value
                    // The form copy is built inside the loop so validity is worked out from the
                    // same snapshot being replaced.
                    val form = current.form.copy(options = options)
                } while (!state.compareAndSet(current, current.copy(form = form, isValid = viewModel.isValid(form))))
                activity.modalBottomSheetState.hide()
                Unit
            }
            19 -> {
                val activity = first as VehicleRegisterActivity
                activity.viewModel.updateField((second as VehicleType?)?.vehicleType ?: "", TypePropertyReference)
                activity.modalBottomSheetState.hide()
                Unit
            }
            20 -> {
                val activity = first as VehicleRegisterActivity
                activity.viewModel.updateField((second as Int?)?.toString() ?: "", YearPropertyReference)
                activity.modalBottomSheetState.hide()
                Unit
            }
            else -> Unit
        }
    }
}
