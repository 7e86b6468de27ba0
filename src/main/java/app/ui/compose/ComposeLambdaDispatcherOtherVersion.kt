// Kinds of app.ui.compose.ComposeLambdaDispatcher that nothing in this version creates: composable bodies of other
// versions' screens (ValtaNex toolbar, monthly parking, fuel dashboard/code, help center, insurer quote, hired
// assistance, services detail, tag replace, ZalreLor preview) and the toll FAQ's payment-sheet choice (kind 21, which
// CydeZaFaqActivity now handles itself as onPaymentSheetAction). FuelingErrorActivity.java creates kind 18, which stays.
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
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope
import app.coroutines2.ClickHandler
import app.coroutines2.RegistrationSession
import app.coroutines2.RequestPayload
import app.coroutines2.RequestStep
import app.coroutines2.SizeDescriptor

/**
 * Picks one of several bodies by lambdaId and fixes two captured values when it is created; p1 and
 * p2 arrive on each call. What each captured slot holds depends only on the id, so the creator
 * must supply the types that branch expects. A mismatch is not caught at creation and shows up as
 * a ClassCastException at the first invoke.
 */
internal class ComposeLambdaDispatcherOtherVersion(val lambdaId: Int, val capturedFirst: Any?, val capturedSecond: Any?) {

    /**
     * Returns the result of the selected body; kind 21 returns Unit explicitly. Casts to generic
     * types such as List<*>, State<ViewState> or Function1<Any?, Unit> check only the raw
     * interface, so a wrong element or value type fails later, where it is read.
     */
    fun invoke(p1: Any?, p2: Any?): Any? {
        // Ids with no branch of their own, such as 1 to 7, 18 and 19, fall through to the else
        // branch. A new kind therefore needs its own branch above else, or its captures will be
        // cast as ZalreLor dashboard items.
        return when (lambdaId) {
            // Most branches are composable bodies: p1 is the current Composer and p2 the Int
            // change flags passed straight through.
            0 -> {
                // Kind 0 passes the two callbacks on in capture order, so swapping them at
                // creation swaps which toolbar action runs each one.
                val onBack = capturedFirst as () -> Unit
                val onClose = capturedSecond as () -> Unit
                ValtaNexContentKt.valtaNexToolbarContent(
                    onBack,
                    onClose,
                    p1 as Composer,
                    p2 as Int
                )
            }

            8 -> {
                // The activity is captured together with a Context. Both go to the callee as they
                // are, with the activity first.
                ParkingMonthlyCheckoutActivity.checkoutContent(
                    capturedFirst as ParkingMonthlyCheckoutActivity,
                    capturedSecond as Context,
                    p1 as Composer,
                    p2 as Int
                )
            }

            // Kinds 9 and 10 share a MigrateSummaryResponse as the first capture. Kind 9 takes a
            // MonthlyParkingPlans second and kind 10 a list whose element type is not checked
            // here.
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

            // Kind 12 hands over a State holder, whose value the callee reads whenever it runs.
            // Kind 13 instead captures a String that stays fixed from the moment the dispatcher is
            // created.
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

            // Both captures of kind 15 are ParkingGaragePlans. Swapping them at creation still
            // passes every cast and only changes which plan lands in which parameter.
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

            // Kinds 17 and 26 put the State in the first slot and the activity in the second, the
            // reverse of kinds 12, 16 and 28.
            17 -> {
                FuelingCodeActivity.codeContent(
                    capturedFirst as State<*>,
                    capturedSecond as FuelingCodeActivity,
                    p1 as Composer,
                    p2 as Int
                )
            }

            20 -> {
                // The pager state and the list are captured separately, so the list's length is
                // not checked against the pager's page count here.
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
                // The state is read through value each time it is used, so the dashboard check and
                // the id lookup below see it at the moment of the call, not at capture.
                val vmUnder = capturedFirst as State<ViewState>
                val ctx = capturedSecond as CydeZaFaqActivity
                // A non-String p1 throws here. A null p2 is allowed: the contract request is then
                // built with a null paymentMethodId.
                val type = p1 as String
                val extra = p2 as PaymentMethod?

                if (type == "select") {
                    // Submits a contract only when the dashboard has an auto-activation id; a null
                    // anywhere on that path silently does nothing.
                    if (vmUnder.value.dashboard != null) {
                        // value is read again here. The let body runs only when the
                        // auto-activation and its id are both non-null, and the id is converted
                        // with toLong before it is submitted.
                        vmUnder.value.dashboard?.autoActivation?.id?.let { contractId ->
                            val requestBody = ContractRequest(paymentMethodId = extra?.id)
                            val viewModel = ctx.viewModel
                            // The job captures the view model and not the activity. Because it
                            // runs in viewModelScope, it is cancelled only when that view model is
                            // cleared.
                            val submit: suspend CoroutineScope.() -> Unit = { SubmitContractLambda(0, viewModel, contractId.toLong(), requestBody).invoke() }
                            // launch returns at once, so the sheet toggle below starts without
                            // waiting for the contract submission to finish.
                            viewModel.viewModelScope.launch(block = submit)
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
                    // Called right after the launcher call, before any result comes back. On this
                    // path the activity is notified in the same call that opened the payment
                    // method screen.
                    ctx.onActivityLaunched()
                }
                // Runs after both actions and for unknown ones, so the sheet toggle happens on
                // every call.
                ctx.scope.launch(block = SheetToggleJob(ctx, null, 2))
                // Every action name, known or not, ends here with Unit, so callers always get the
                // same result from kind 21.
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
                // The callback is cast to Function1<Any?, Unit> with only the interface checked. A
                // lambda that expects a narrower argument type fails only when the trailing icon
                // calls it.
                HelpCenterComposables.searchArticleTrailingIcon(
                    capturedFirst as String,
                    capturedSecond as Function1<Any?, Unit>,
                    p1 as Composer,
                    p2 as Int
                )
            }

            24 -> {
                // Ref.ObjectRef is a shared mutable box, so a value written into it by the bottom
                // sheet is seen by whoever else holds the same reference.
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
                // Same capture order as kind 12: the activity first, then the State holder that
                // the scaffold reads.
                TagReplaceActivity.renderScaffold(
                    capturedFirst as TagReplaceActivity,
                    capturedSecond as State<*>,
                    p1 as Composer,
                    p2 as Int
                )
            }

            else -> {
                // Reached by every id not listed above. Both captures must be
                // ZalreLorDashboardItem, and since they share a type, a swap is not detected.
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
