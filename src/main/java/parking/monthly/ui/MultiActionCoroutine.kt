/*
 * Dispatches on caseIndex to one of thirteen small actions, casting the untyped target to the type
 * that branch expects, so a target of the wrong type for its index throws a ClassCastException.
 * Each call runs exactly one branch, acting on Compose state, an activity's UI helpers or a shared
 * buffer. The result is the target itself for case 4 and Unit for every other case.
 */
package parking.monthly.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusRequester
import br.com.dormerix.zonaazul.activity.booking.BookingCheckoutActivity
import br.com.dormerix.zonaazul.activity.parking.monthly.ParkingMonthlySelectCarActivity
import br.com.dormerix.zonaazul.activity.tag.TagRequestActivity
import br.com.dormerix.zonaazul.activity.user.OTPValidateCodeActivity
import c9.Logger
import de.SyncBuffer
import app.factory.ScreenStateHandler
import java.io.IOException
import app.work3.WorkSpec
import le.LifecycleHolder
import lp.ResultHolder
import app.solmetor.ConstraintWorkerRunner
import app.compose.ui.FieldStates
import app.compose.ui.PanelState
import ow.ErrorBuffer
import ow.ErrorBufferWrapper
import app.typeform.StateHolder
import app.checkout.model.CheckoutStep
import app.account.form.ForgotPasswordViewModel

/**
 * Runs one of several small actions on [target], picked by [caseIndex].
 */
class MultiActionCoroutine(
    private val target: Any?,
    private val caseIndex: Int
){

    /**
     * Any caseIndex outside 0 to 11, negative values included, falls through to the final branch.
     */
    operator fun invoke(): Any? {
        return when(caseIndex){
            0 -> {
                val panelState = target as State<PanelState>
                // Enables the shared field state only while the panel is Opened and disables it
                // for any other panel state.
                FieldStates.enabledState.value = panelState.value == PanelState.Opened
                return Unit
            }
            1 -> {
                val activity = target as ParkingMonthlySelectCarActivity
                // A null selectedVehicles list selects nothing, and each listed car goes to
                // selectVehicle together with activity.maxVehicles.
                activity.selectedVehicles?.forEach { car ->
                    activity.selectCarViewModel.selectVehicle(
                        car,
                        activity.maxVehicles
                    )
                }
                return Unit
            }
            2 -> {
                val buf = target as SyncBuffer
                // Holding the buffer's lock keeps flush and compaction from interleaving with
                // other code that synchronizes on the same buffer, and a buffer that is not
                // running or is already finished is left untouched.
                synchronized(buf) {
                    if (!buf.running || buf.finished) return Unit
                    try {
                        buf.flush()
                    } catch (_: IOException) {
                        // A failed flush only marks the buffer, so compaction below still runs.
                        buf.failed = true
                    }
                    try {
                        // Compaction starts at a size of 2000 or more, so 1999 skips it and 2000
                        // runs it.
                        if (buf.size >= 2000) {
                            buf.compact()
                        }
                    } catch (_: IOException) {
                        // A failed compaction marks the buffer and installs a freshly wrapped
                        // error handler.
                        buf.flushFailed = true
                        val raw = ErrorBuffer()
                        buf.errorHandler = ErrorBufferWrapper(raw)
                    }
                    return Unit
                }
            }
            3 -> {
                val lh = target as LifecycleHolder
                val rec = lh.delegate
                if (rec != null) {
                    val owner = rec.lifecycle
                    // The job is cancelled before the observers are detached, with the optional
                    // target observer removed first and the record itself second.
                    rec.job.cancel(null)
                    val cb = rec.targetObserver
                    if (cb != null) {
                        owner.removeObserver(cb)
                    }
                    owner.removeObserver(rec)
                }
                // Cleared even when no delegate was set, so a repeated call finds null and does
                // nothing more.
                lh.delegate = null
                return Unit
            }
            4 -> {
                val holder = target as ResultHolder
                // Returns the holder unchanged, which makes this the only branch with a non-Unit
                // result.
                return holder
            }
            5 -> {
                val activity = target as TagRequestActivity
                // The navigation listener is attached before the step is set to PersonalInfo.
                activity.navController.addListener(ScreenStateHandler(activity, 1))
                activity.getViewModel().setStep(CheckoutStep.PersonalInfo)
                return Unit
            }
            6 -> {
                val aTag = ConstraintWorkerRunner.TAG
                val spec = target as WorkSpec
                Logger.get().debug(aTag, "Constraints changed for $spec")
                return Unit
            }
            7 -> {
                target as StateHolder
                return Unit
            }
            8 -> {
                val holder = target as FocusRequester
                holder.requestFocus()
                return Unit
            }
            9 -> {
                val mutableState = target as MutableState<Any?>
                val value = mutableState.value
                mutableState.value = value
                return Unit
            }
            10 -> {
                val activity = target as BookingCheckoutActivity
                // The keyboard is hidden only while the bottom sheet is not visible.
                if (!activity.modalBottomSheetState.isVisible) {
                    activity.keyboardController?.hide()
                }
                return Unit
            }
            11 -> {
                val activity = target as OTPValidateCodeActivity
                val rawPhone = activity.phoneState.value
                // Copies the phone state into codeDigits by position and drops characters past the
                // array's size. For example, with six slots and an eight-character value only the
                // first six are copied, and slots beyond a shorter value keep their old contents.
                rawPhone.forEachIndexed { index, char ->
                    if (index < activity.codeDigits.size) {
                        activity.codeDigits[index] = char.toString()
                    }
                }
                return Unit
            }
            else -> {
                val holder = target as ForgotPasswordViewModel
                holder.updateForm(
                    "12345678909",
                    "exemplo@mail.example"
                )
                return Unit
            }
        }
    }
}
