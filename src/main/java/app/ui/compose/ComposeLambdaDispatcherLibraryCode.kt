// Library code R8 merged into app.ui.compose.ComposeLambdaDispatcher (kinds 1-7: Compose foundation text selection,
// carousel and runtime internals under R8 names, the coroutine context fill; kind 19: the video player's size tracking);
// nothing in the app creates these kinds (kinds 13, 16, 18 of the kept-out WorkManager code in app/process, app/work3
// are its Room queries).
// Moved here unchanged; the file stays out of the build.
package app.ui.compose

import android.content.Context
import android.content.Intent
import androidx.compose.foundation.lazy.layout.LazyLayoutScrollScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.text.contextmenu.builder.TextContextMenuBuilderScope
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState_androidKt
import androidx.compose.foundation.text.selection.SelectionContainerKt
import androidx.compose.foundation.text.selection.SelectionManager
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.foundation.text.selection.TextFieldSelectionManager_androidKt
import androidx.compose.material3.carousel.CarouselStateKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.ComposerImplKt
import androidx.compose.runtime.MovableContent
import androidx.compose.runtime.RememberManager
import androidx.compose.runtime.SlotWriter
import androidx.compose.runtime.State
import androidx.lifecycle.viewModelScope
import br.com.dormerix.zonaazul.activity.CreatePaymentMethodActivity
import br.com.dormerix.zonaazul.activity.fuel.FuelDashboardActivity
import br.com.dormerix.zonaazul.activity.fuel.FuelingCodeActivity
import br.com.dormerix.zonaazul.activity.fuel.FuelingErrorActivity
import br.com.dormerix.zonaazul.activity.help.HelpCenterActivity
import br.com.dormerix.zonaazul.activity.insurer.InsurerQuoteActivity
import br.com.dormerix.zonaazul.activity.insurer.assistance.HiredAssistanceActivity
import br.com.dormerix.zonaazul.activity.insurer.assistance.ServicesDetailActivity
import br.com.dormerix.zonaazul.activity.parking.monthly.ParkingMonthlyCheckoutActivity
import br.com.dormerix.zonaazul.activity.parking.monthly.ParkingMonthlyEnterAddressActivity
import br.com.dormerix.zonaazul.activity.parking.onstreet.automatic.CydeZaFaqActivity
import br.com.dormerix.zonaazul.activity.tag.TagReplaceActivity
import br.com.dormerix.zonaazul.model.PaymentMethod
import br.com.dormerix.zonaazul.model.ZalreLorDashboardItem
import br.com.dormerix.zonaazul.model.VehicleModelDetail
import br.com.dormerix.zonaazul.model.VehicleModelVersion
import br.com.dormerix.zonaazul.model.parking.monthly.CredentialDetails
import br.com.dormerix.zonaazul.model.parking.monthly.MigrateSummaryResponse
import br.com.dormerix.zonaazul.model.parking.monthly.MonthlyParkingPlans
import br.com.dormerix.zonaazul.model.parking.monthly.ParkingGaragePlans
import br.com.dormerix.zonaazul.model.parking.onstreet.automatic.ContractRequest
import parking.monthly.ui.CredentialDetailsScreens
import parking.monthly.ui.EnterAddressScreenKt
import parking.monthly.ui.MonthlyPlanComposables
import parking.monthly.ui.ParkingMonthlyComposables
import eb.DriverProfileForm
import g5.ParkingSessionStore
import h7.SizeTrackingState
import fuel.ui.FuelingUiKt
import app.ui.flow.SheetToggleJob
import app.help.ui.HelpCenterComposables
import activation.SubmitContractLambda
import activation.ViewState
import app.insurer.InsurerVehicleModelDetailKt
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import app.tag.ZalreLorComposables
import kotlinx.coroutines.CoroutineScope
import app.coroutines2.ClickHandler
import app.coroutines2.RegistrationSession
import app.coroutines2.RequestPayload
import app.coroutines2.RequestStep
import app.coroutines2.SizeDescriptor

/**
 * Holds a kind number and two captured values; invoke runs the branch for that kind with two call
 * arguments, casting captures and arguments to the types that branch expects. A wrong pairing of
 * kind and values fails with ClassCastException when invoked, not at construction, and kinds not
 * listed return Unit without using the captures.
 */
internal class ComposeLambdaDispatcherLibraryCode(val lambdaId: Int, val capturedFirst: Any?, val capturedSecond: Any?) {

    /**
     * Each branch returns the callee's result, or Unit where it only stores values, so the caller
     * always receives Any?.
     */
    fun invoke(p1: Any?, p2: Any?): Any? {
        return when (lambdaId) {
            // Here the argument order is swapped relative to composable branches: p2 is the
            // Context and p1 the menu builder scope.
            1 -> {
                val selectionState = capturedFirst as TextFieldSelectionState
                val coroutineScope = capturedSecond as CoroutineScope
                TextFieldSelectionState_androidKt.b(
                    selectionState,
                    coroutineScope,
                    p2 as Context,
                    p1 as TextContextMenuBuilderScope
                )
            }

            // In the composable branches (2 and 5) p1 is the current Composer and p2 the Int
            // change flags, both passed on unchanged.
            2 -> {
                val content = capturedFirst as Function2<Any?, Any?, Unit>
                val selectionManager = capturedSecond as SelectionManager
                SelectionContainerKt.g(content, selectionManager, p1 as Composer, p2 as Int)
            }

            // Mirrors kind 1 with a TextFieldSelectionManager in place of the selection state,
            // keeping the same swapped order: p2 the Context, p1 the menu builder scope.
            3 -> {
                val selectionManager = capturedFirst as TextFieldSelectionManager
                val scope2 = capturedSecond as CoroutineScope
                TextFieldSelectionManager_androidKt.l(
                    selectionManager,
                    scope2,
                    p2 as Context,
                    p1 as TextContextMenuBuilderScope
                )
            }

            // Both call arguments must be boxed Floats; the captured FloatRef is a shared mutable
            // holder, so the callee and every other holder of that ref see the same float.
            4 -> {
                CarouselStateKt.a(
                    capturedFirst as Ref.FloatRef,
                    capturedSecond as LazyLayoutScrollScope,
                    p1 as Float,
                    p2 as Float
                )
            }

            // capturedSecond is passed uncast, so any value, null included, reaches the callee as
            // is.
            5 -> {
                ComposerImpl.c(
                    capturedFirst as MovableContent<Any?>,
                    capturedSecond,
                    p1 as Composer,
                    p2 as Int
                )
            }

            // p1 must be an Int, while p2 is passed through uncast and its type is checked only by
            // the callee.
            6 -> {
                val list = capturedFirst as RememberManager
                val slotWriter = capturedSecond as SlotWriter
                ComposerImplKt.b(
                    list,
                    slotWriter,
                    p1 as Int,
                    p2
                )
            }

            // Fills a context array one element per call; the shared IntRef advances after each
            // write, so calls must arrive in order and no more times than the array length, or the
            // write overflows the array.
            7 -> {
                // The array and counter are captured together, so every dispatcher built with the
                // same pair writes into one shared sequence.
                val array = capturedFirst as Array<CoroutineContext>
                val intRef = capturedSecond as kotlin.jvm.internal.Ref.IntRef
                // p1 is ignored; only the element in p2 is stored.
                val newContext = p2 as CoroutineContext.Element
                // Worked example: with an array of length 3 and the counter at 0, three calls fill
                // indices 0, 1 and 2 and leave the counter at 3; the index written is the value
                // before the increment.
                array[intRef.element++] = newContext
                Unit
            }

            // p1 and p2 are the session entry and its change flags; each flag bit tested below
            // triggers an independent update, and several can apply in one call.
            19 -> {
                // All four casts run before any flag is tested, so even a call with none of the
                // tested bits set fails on mismatched types.
                val sizeSpec = capturedFirst as SizeTrackingState
                val sessionData = capturedSecond as RegistrationSession
                // p1 is the entry and the capture the session; bit 25 reads only the entry, while
                // bit 2 and computeSize read only the captured session.
                val entry = p1 as RegistrationSession
                val pointerEvent = p2 as ClickHandler

                // The three flag tests are independent ifs in the order 25, 26, 2; only the early
                // return inside bit 2 can end the branch, and it comes after the other two have
                // run.
                val pressPtr = pointerEvent.flags
                // Bit 25 recomputes the video size, but only when the size is known and the
                // playback state is not 1.
                if (pressPtr.bits[25]) {
                    // The entry must be a ParkingSessionStore whenever bit 25 is set, and
                    // verifyThread runs before the size check even when that check turns out
                    // false.
                    val cached = entry as ParkingSessionStore
                    cached.verifyThread()

                    if (cached.sizeInfo != SizeDescriptor.UNKNOWN && cached.playbackState() != 1) {
                        // The new size comes from the captured session, not from the entry whose
                        // state passed the check.
                        val computed = SizeTrackingState.computeSize(sessionData)
                        sizeSpec.videoSize.value = computed
                    }
                }

                // Bit 26 always clears the cover surface, regardless of the other bits.
                if (pressPtr.bits[26]) {
                    sizeSpec.coverSurface.value = false
                }

                // Bit 2 revalidates the remembered anchor against the current payload and then
                // refreshes, except in the one early-return case below.
                if (pressPtr.bits[2]) {
                    // Bit 2 casts the captured session, not the entry, so sessionData must be a
                    // ParkingSessionStore even when bit 25 is clear.
                    val bundle = sessionData as ParkingSessionStore

                    // Without command 17 the payload is treated as empty, which drops any
                    // remembered anchor.
                    val payloadResult: RequestPayload = if (bundle.isCommandAvailable(17)) {
                        bundle.currentPayload()
                    } else {
                        RequestPayload.EMPTY
                    }

                    if (payloadResult.isEmpty()) {
                        sizeSpec.lastAnchor = null
                    } else {
                        // A single RequestStep is created here and passed to whichever getStep
                        // call runs below.
                        val scanRange = RequestStep()
                        // With command 30 available and at least one group present, the anchor is
                        // always reset to the uid of the current step, replacing whatever was
                        // stored.
                        if (bundle.isCommandAvailable(30) && bundle.currentGroups().items.isNotEmpty()) {
                            // getStep is called with true here and with false below; the uid of
                            // the step it returns becomes the new anchor.
                            sizeSpec.lastAnchor =
                                payloadResult.getStep(bundle.currentStepIndex(), scanRange, true).uid
                        } else {
                            // Keep the remembered anchor only while it still points at the current item
                            val anchor = sizeSpec.lastAnchor
                            if (anchor != null) {
                                val index = payloadResult.indexOf(anchor)
                                // An anchor not found in the payload (index -1) is discarded.
                                if (index != -1) {
                                    // Worked example: an anchor found at index 4 whose step
                                    // reports itemIndex 2; if the session's current item index is
                                    // also 2 the branch returns, otherwise the anchor is cleared
                                    // and refresh runs.
                                    val prevBound =
                                        payloadResult.getStep(index, scanRange, false).itemIndex
                                    // Returning here skips refresh entirely: the anchor is still
                                    // valid, so nothing changed that needs redrawing.
                                    if (bundle.currentItemIndex() == prevBound) {
                                        return Unit
                                    }
                                }
                                // Reached both when the anchor is missing from the payload and
                                // when it points at a different item, so either case drops it
                                // before refresh.
                                sizeSpec.lastAnchor = null
                            }
                        }
                    }

                    // refresh runs after every bit-2 path except the early return, including the
                    // paths that cleared or replaced the anchor.
                    sizeSpec.refresh(sessionData)
                }
                // Bits 25 and 26 alone never reach refresh, which runs only under bit 2.
                Unit
            }
            else -> Unit
        }
    }
}
