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
import app.help.ui.HelpCenterScreenKt2
import activation.SubmitContractLambda
import activation.ViewState
import app.insurer.InsurerVehicleModelDetailKt
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import app.tag.ZalreLorComposables
import coroutines.CoroutineLauncher
import kotlinx.coroutines.CoroutineScope
import app.coroutines2.ClickHandler
import app.coroutines2.RegistrationSession
import app.coroutines2.RequestPayload
import app.coroutines2.RequestStep
import app.coroutines2.SizeDescriptor

/**
 * One two-argument function object standing in for many lambdas: lambdaId picks the body, and
 * capturedFirst and capturedSecond carry that body's two captured values. A mismatch between id
 * and captures fails with a ClassCastException on first invoke.
 */
class ComposeLambdaDispatcher(
    @JvmField val lambdaId: Int,
    @JvmField val capturedFirst: Any?,
    @JvmField val capturedSecond: Any?
) : Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Any id not listed below, including negative ones, falls through to the last branch, so
        // adding a case must not reuse a number already taken.
        return when (lambdaId) {
            // Most branches are composable bodies: p1 is the current Composer and p2 the Int
            // change flags passed straight through.
            0 -> {
                val onBack = capturedFirst as () -> Unit
                val onClose = capturedSecond as () -> Unit
                ValtaNexContentKt.valtaNexToolbarContent(
                    onBack,
                    onClose,
                    p1 as Composer,
                    p2 as Int
                )
            }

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

            2 -> {
                val content = capturedFirst as Function2<Any?, Any?, Unit>
                val selectionManager = capturedSecond as SelectionManager
                SelectionContainerKt.g(content, selectionManager, p1 as Composer, p2 as Int)
            }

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

            4 -> {
                CarouselStateKt.a(
                    capturedFirst as Ref.FloatRef,
                    capturedSecond as LazyLayoutScrollScope,
                    p1 as Float,
                    p2 as Float
                )
            }

            5 -> {
                ComposerImpl.c(
                    capturedFirst as MovableContent<Any?>,
                    capturedSecond,
                    p1 as Composer,
                    p2 as Int
                )
            }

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
                val array = capturedFirst as Array<CoroutineContext>
                val intRef = capturedSecond as kotlin.jvm.internal.Ref.IntRef
                // p1 is ignored; only the element in p2 is stored.
                val newContext = p2 as CoroutineContext.Element
                array[intRef.element++] = newContext
                Unit
            }

            8 -> {
                ParkingMonthlyCheckoutActivity.checkoutContent(
                    capturedFirst as ParkingMonthlyCheckoutActivity,
                    capturedSecond as Context,
                    p1 as Composer,
                    p2 as Int
                )
            }

            9 -> {
                ParkingMonthlyComposables.GarageCardContent(
                    capturedFirst as MigrateSummaryResponse,
                    capturedSecond as MonthlyParkingPlans,
                    p1 as Composer,
                    p2 as Int
                )
            }

            10 -> {
                ParkingMonthlyComposables.VehiclesCardContent(
                    capturedFirst as MigrateSummaryResponse,
                    capturedSecond as List<*>,
                    p1 as Composer,
                    p2 as Int
                )
            }

            11 -> {
                CredentialDetailsScreens.credentialCardContent(
                    capturedFirst as ParkingGaragePlans,
                    capturedSecond as CredentialDetails,
                    p1 as Composer,
                    p2 as Int
                )
            }

            12 -> {
                ParkingMonthlyEnterAddressActivity.renderScaffold(
                    capturedFirst as ParkingMonthlyEnterAddressActivity,
                    capturedSecond as State<*>,
                    p1 as Composer,
                    p2 as Int
                )
            }

            13 -> {
                ParkingMonthlyEnterAddressActivity.renderContent(
                    capturedFirst as ParkingMonthlyEnterAddressActivity,
                    capturedSecond as String,
                    p1 as Composer,
                    p2 as Int
                )
            }

            14 -> {
                EnterAddressScreenKt.previewContent(
                    capturedFirst as DriverProfileForm,
                    capturedSecond as State<*>,
                    p1 as Composer,
                    p2 as Int
                )
            }

            15 -> {
                MonthlyPlanComposables.planReminderPreviewContent(
                    capturedFirst as ParkingGaragePlans,
                    capturedSecond as ParkingGaragePlans,
                    p1 as Composer,
                    p2 as Int
                )
            }

            16 -> {
                FuelDashboardActivity.scaffoldContent(
                    capturedFirst as FuelDashboardActivity,
                    capturedSecond as State<*>,
                    p1 as Composer,
                    p2 as Int
                )
            }

            17 -> {
                FuelingCodeActivity.codeContent(
                    capturedFirst as State<*>,
                    capturedSecond as FuelingCodeActivity,
                    p1 as Composer,
                    p2 as Int
                )
            }

            18 -> {
                FuelingErrorActivity.errorToolbarContent(
                    capturedFirst as String,
                    capturedSecond as FuelingErrorActivity,
                    p1 as Composer,
                    p2 as Int
                )
            }

            // p1 and p2 are the session entry and its change flags; each flag bit tested below
            // triggers an independent update, and several can apply in one call.
            19 -> {
                val sizeSpec = capturedFirst as SizeTrackingState
                val sessionData = capturedSecond as RegistrationSession
                val entry = p1 as RegistrationSession
                val pointerEvent = p2 as ClickHandler

                val pressPtr = pointerEvent.flags
                // Bit 25 recomputes the video size, but only when the size is known and the
                // playback state is not 1.
                if (pressPtr.bits[25]) {
                    val cached = entry as ParkingSessionStore
                    cached.verifyThread()

                    if (cached.sizeInfo != SizeDescriptor.UNKNOWN && cached.playbackState() != 1) {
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
                        val scanRange = RequestStep()
                        // With command 30 available and at least one group present, the anchor is
                        // always reset to the uid of the current step, replacing whatever was
                        // stored.
                        if (bundle.isCommandAvailable(30) && bundle.currentGroups().items.isNotEmpty()) {
                            sizeSpec.lastAnchor =
                                payloadResult.getStep(bundle.currentStepIndex(), scanRange, true).uid
                        } else {
                            // Keep the remembered anchor only while it still points at the current item
                            val anchor = sizeSpec.lastAnchor
                            if (anchor != null) {
                                val index = payloadResult.indexOf(anchor)
                                // An anchor not found in the payload (index -1) is discarded.
                                if (index != -1) {
                                    val prevBound =
                                        payloadResult.getStep(index, scanRange, false).itemIndex
                                    // Returning here skips refresh entirely: the anchor is still
                                    // valid, so nothing changed that needs redrawing.
                                    if (bundle.currentItemIndex() == prevBound) {
                                        return Unit
                                    }
                                }
                                sizeSpec.lastAnchor = null
                            }
                        }
                    }

                    sizeSpec.refresh(sessionData)
                }
                Unit
            }

            20 -> {
                FuelingUiKt.helpPagerContent(
                    capturedFirst as PagerState,
                    capturedSecond as List<*>,
                    p1 as Composer,
                    p2 as Int
                )
            }

            // Handles a sheet action: p1 is the action name and p2 an optional payment method; any
            // name other than "select" or "add" only closes the sheet.
            21 -> {
                val vmUnder = capturedFirst as State<ViewState>
                val ctx = capturedSecond as CydeZaFaqActivity
                val type = p1 as String
                val extra = p2 as PaymentMethod?

                if (type == "select") {
                    // Submits a contract only when the dashboard has an auto-activation id; a null
                    // anywhere on that path silently does nothing.
                    if (vmUnder.value.dashboard != null) {
                        vmUnder.value.dashboard?.autoActivation?.id?.let { contractId ->
                            val requestBody = ContractRequest(paymentMethodId = extra?.id)
                            val viewModel = ctx.viewModel
                            val submit: suspend CoroutineScope.() -> Unit = { SubmitContractLambda(0, viewModel, contractId.toLong(), requestBody).invoke() }
                            CoroutineLauncher.launch(
                                viewModel.viewModelScope,
                                null,
                                null,
                                submit,
                                3
                            )
                        }
                    }
                } else if (type == "add") {
                    // Opens credit card creation through the result launcher so the result returns
                    // to this activity; 504 travels as an extra identifying the request.
                    Intent(
                        ctx,
                        CreatePaymentMethodActivity::class.java
                    )
                        .apply {
                            putExtra("TYPE_EXTRA", "CREDIT")
                            putExtra("REQUEST_CODE", 504)
                        }.also { intent ->
                            ctx.resultLauncher.launch(intent)
                        }
                    ctx.onActivityLaunched()
                }
                // Runs after both actions and for unknown ones, so the sheet toggle happens on
                // every call.
                CoroutineLauncher.launch(ctx.scope, null, null, SheetToggleJob(ctx, null, 2), 3)
                Unit
            }

            22 -> {
                HelpCenterActivity.content(
                    capturedFirst as HelpCenterActivity,
                    capturedSecond as String,
                    p1 as Composer,
                    p2 as Int
                )
            }

            23 -> {
                HelpCenterScreenKt2.searchArticleTrailingIcon(
                    capturedFirst as String,
                    capturedSecond as Function1<Any?, Unit>,
                    p1 as Composer,
                    p2 as Int
                )
            }

            24 -> {
                InsurerQuoteActivity.bottomSheetLambda(
                    capturedFirst as InsurerQuoteActivity,
                    capturedSecond as Ref.ObjectRef<Any?>,
                    p1 as Composer,
                    p2 as Int
                )
            }

            25 -> {
                InsurerVehicleModelDetailKt.renderDetailPreview(
                    capturedFirst as VehicleModelDetail,
                    capturedSecond as VehicleModelVersion,
                    p1 as Composer,
                    p2 as Int
                )
            }

            26 -> {
                HiredAssistanceActivity.assistanceContent(
                    capturedFirst as State<*>,
                    capturedSecond as HiredAssistanceActivity,
                    p1 as Composer,
                    p2 as Int
                )
            }

            27 -> {
                ServicesDetailActivity.createToolBar(
                    capturedFirst as String,
                    capturedSecond as ServicesDetailActivity,
                    p1 as Composer,
                    p2 as Int
                )
            }

            28 -> {
                TagReplaceActivity.renderScaffold(
                    capturedFirst as TagReplaceActivity,
                    capturedSecond as State<*>,
                    p1 as Composer,
                    p2 as Int
                )
            }

            else -> {
                ZalreLorComposables.previewScaffoldContent(
                    capturedFirst as ZalreLorDashboardItem,
                    capturedSecond as ZalreLorDashboardItem,
                    p1 as Composer,
                    p2 as Int
                )
            }
        }
    }
}
