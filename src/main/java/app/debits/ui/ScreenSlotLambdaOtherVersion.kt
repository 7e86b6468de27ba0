/*
 * Dispatches one three-argument composable call to one of many screen and list-item composables,
 * chosen by kind. Each call passes the two values captured at construction, then the receiver, the
 * Composer and the changed flags given to invoke. The receiver's type depends on the kind:
 * LazyItemScope for list items (0 to 2, 7 to 10, 19, 23, 24, 27), PaddingValues for content slots
 * (6, 11 to 15, 17, 18, 25, 28 and the final branch) and ColumnScope for kinds 16 and 20 to 22.
 * Nothing is checked when the object is built, so the caller must pair each kind with captures of
 * the types and in the order its branch casts to. Kinds with no case of their own, such as 3, 4, 5
 * or 26, run the HiredAssistanceActivity branch, which needs a State first and that activity
 * second.
 */
package app.debits.ui
// Kept out of the build: the kinds of ScreenSlotLambda that no file of this version creates (only 5, the
// monthly-plan cancellation success content, and 26, the insurer chat-requested body, are created; kinds 0 and
// 1 only by kept-out holders). They call composables that stand nowhere in this version (DebitsDashboard,
// MigrateSummaryItems, FuelDashboardActivity.FuelDashboardScreen, ...). Moved here unchanged (see out-tagfuel.md).

import android.content.Context
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import br.com.dormerix.zonaazul.activity.fuel.FuelDashboardActivity
import br.com.dormerix.zonaazul.activity.fuel.FuelingCheckoutActivity
import br.com.dormerix.zonaazul.activity.fuel.FuelingCodeActivity
import br.com.dormerix.zonaazul.activity.fuel.FuelingReceiptActivity
import br.com.dormerix.zonaazul.activity.help.HelpCenterActivity
import br.com.dormerix.zonaazul.activity.insurer.InsurerQuoteActivity
import br.com.dormerix.zonaazul.activity.insurer.InsurerQuoteChatRequestedActivity
import br.com.dormerix.zonaazul.activity.insurer.assistance.HiredAssistanceActivity
import br.com.dormerix.zonaazul.activity.parking.monthly.ParkingMonthlyCancellationSuccessActivity
import br.com.dormerix.zonaazul.activity.parking.monthly.ParkingMonthlyCheckoutActivity
import br.com.dormerix.zonaazul.activity.parking.monthly.ParkingMonthlyEnterAddressActivity
import br.com.dormerix.zonaazul.activity.parking.monthly.ParkingMonthlyPaymentHistoryActivity
import br.com.dormerix.zonaazul.activity.parking.onstreet.PurchaseConfirmationActivity
import br.com.dormerix.zonaazul.activity.parking.onstreet.automatic.CydeZaFaqActivity
import br.com.dormerix.zonaazul.activity.parking.onstreet.automatic.CydeZaStatusDetailActivity
import br.com.dormerix.zonaazul.activity.parking.onstreet.automatic.CydeZaVehiclesActivity
import br.com.dormerix.zonaazul.model.FuelingHome
import br.com.dormerix.zonaazul.model.InsuranceChatRequested
import br.com.dormerix.zonaazul.model.TaxDebitOrder
import br.com.dormerix.zonaazul.model.Terms
import br.com.dormerix.zonaazul.model.VehicleModelDetail
import br.com.dormerix.zonaazul.model.VehicleModelVersion
import br.com.dormerix.zonaazul.model.VehicleTaxesCheckout
import br.com.dormerix.zonaazul.model.form.DetailSection
import br.com.dormerix.zonaazul.model.parking.access.ParkingAccessOrder
import br.com.dormerix.zonaazul.model.parking.monthly.CancellationStatus
import br.com.dormerix.zonaazul.model.parking.monthly.MigrateSummaryResponse
import br.com.dormerix.zonaazul.model.parking.monthly.MonthlyParkingOrder
import br.com.dormerix.zonaazul.model.parking.monthly.MonthlyParkingPlans
import br.com.dormerix.zonaazul.model.parking.monthly.ParkingGaragePlans
import details.DetailSectionItems
import details.VehicleModelDetailScreen
import fueling.FuelingHomeItems
import parking.MigrateSummaryItems
import parking.PlanReminder
import screens.ParkingAccessHistoryDetail
import terms.TermsCards
import kotlin.jvm.internal.Ref

/**
 * Merged composable lambda bodies taking two captured values; [kind] selects which one runs.
 */
class ScreenSlotLambdaOtherVersion(
   @JvmField val kind: Int,
   @JvmField val firstArg: Any?,
   @JvmField val secondArg: Any?
) : Function3<Any?, Any?, Any?, Any?> {
   /**
    * Secondary constructor puts the String first and the kind second, then forwards to the primary
    * order; callers using positional arguments must match whichever constructor they target.
    */
   constructor(firstArg: String?, kind: Int, secondArg: Any?) : this(kind, firstArg, secondArg)

   /**
    * Every branch casts the three invoke arguments unchecked, so a kind paired with captured
    * values of the wrong types fails with ClassCastException at call time, not at construction.
    */
   override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? = when (this.kind) {
      // Kind 0 is the form LazyListContentLambda kind 0 builds, with a String and a
      // VehicleTaxesCheckout, for its second list item.
      0 -> DebitsDashboard.debitsDashboardItems(
         this.firstArg as String,
         this.secondArg as VehicleTaxesCheckout,
         scope as LazyItemScope,
         composer as Composer,
         changed as Int
      )

      // Kind 1 takes a callback first and a TaxDebitOrder second; the callback is cast only to
      // Function1 with unchecked parameter types, so its argument types are not verified here.
      1 -> DebitsGroupList.debitsGrouplistScreen(
         this.firstArg as Function1<*, *>,
         this.secondArg as TaxDebitOrder,
         scope as LazyItemScope,
         composer as Composer,
         changed as Int
      )

      // Kind 2 has the same shape as kind 1, a Function1 then an order, but the order must be a
      // ParkingAccessOrder; a TaxDebitOrder captured here fails the cast.
      2 -> ParkingAccessHistoryDetail.ParkingAccessHistoryDetailScreen(
         this.firstArg as Function1<*, *>,
         this.secondArg as ParkingAccessOrder,
         scope as LazyItemScope,
         composer as Composer,
         changed as Int
      )

      // Kind 6 passes the activity and a Context as separate captures; the same activity object
      // can fill both, since an Activity is a Context.
      6 -> ParkingMonthlyCheckoutActivity.MonthlyParkingCheckoutControls(
         this.firstArg as ParkingMonthlyCheckoutActivity,
         this.secondArg as Context,
         scope as PaddingValues,
         composer as Composer,
         changed as Int
      )

      // Kind 7 stores the order first and the callback second, the reverse of kinds 1 and 2, so
      // reusing their constructor order here fails the first cast.
      7 -> MigrateSummaryItems.PaymentPendingItem(
         this.firstArg as MonthlyParkingOrder,
         this.secondArg as Function1<*, *>,
         scope as LazyItemScope,
         composer as Composer,
         changed as Int
      )

      // Kind 8 reads secondArg before firstArg, so the response is stored second and the String
      // first; swapping them at construction breaks the casts.
      8 -> MigrateSummaryItems.InfoCardsItems(
         this.secondArg as MigrateSummaryResponse,
         this.firstArg as String,
         scope as LazyItemScope,
         composer as Composer,
         changed as Int
      )

      // Kind 9 reads the MigrateSummaryResponse from firstArg while kind 8 reads it from
      // secondArg, so the same response must sit in a different slot for each kind.
      9 -> MigrateSummaryItems.GarageCardItem(
         this.firstArg as MigrateSummaryResponse,
         this.secondArg as MonthlyParkingPlans,
         scope as LazyItemScope,
         composer as Composer,
         changed as Int
      )

      // Kind 10 takes a no-argument Function0 as its action and the response second.
      10 -> MigrateSummaryItems.PlanCardItem(
         this.firstArg as Function0<*>,
         this.secondArg as MigrateSummaryResponse,
         scope as LazyItemScope,
         composer as Composer,
         changed as Int
      )

      // Kind 11 receives the State object itself, not its current value, so the value is read
      // inside the callee rather than frozen at construction.
      11 -> ParkingMonthlyEnterAddressActivity.EnterAddressDialogContent(
         this.firstArg as ParkingMonthlyEnterAddressActivity,
         this.secondArg as State<*>,
         scope as PaddingValues,
         composer as Composer,
         changed as Int
      )

      // Kind 12 also reads secondArg first: the activity is captured second and the String first.
      12 -> ParkingMonthlyPaymentHistoryActivity.ParkingMonthlyPaymentHistoryContent(
         this.secondArg as ParkingMonthlyPaymentHistoryActivity,
         this.firstArg as String,
         scope as PaddingValues,
         composer as Composer,
         changed as Int
      )

      // Both captured values share one type, so swapping them at construction raises no cast error
      // but passes the arguments in the other order.
      13 -> PlanReminder.MonthlyParkingPlanReminderContent(
         this.firstArg as ParkingGaragePlans,
         this.secondArg as ParkingGaragePlans,
         scope as PaddingValues,
         composer as Composer,
         changed as Int
      )

      // Kinds 14, 15 and 17 all take a State first and their activity second; only the activity
      // type tells them apart, so a FuelingCheckoutActivity captured with kind 14 fails the second
      // cast.
      14 -> FuelDashboardActivity.FuelDashboardScreen(
         this.firstArg as State<*>,
         this.secondArg as FuelDashboardActivity,
         scope as PaddingValues,
         composer as Composer,
         changed as Int
      )

      // Kind 15 has kind 14's layout; which of the two fits depends only on the activity captured.
      15 -> FuelingCheckoutActivity.FuelingCheckoutScreen(
         this.firstArg as State<*>,
         this.secondArg as FuelingCheckoutActivity,
         scope as PaddingValues,
         composer as Composer,
         changed as Int
      )

      // Kind 16 reverses the fueling order, activity first and State second, and expects a
      // ColumnScope receiver instead of PaddingValues.
      16 -> FuelingCodeActivity.FuelingCodeScreen(
         this.firstArg as FuelingCodeActivity,
         this.secondArg as State<*>,
         scope as ColumnScope,
         composer as Composer,
         changed as Int
      )

      // Kind 17 returns to the State-then-activity order of kinds 14 and 15.
      17 -> FuelingReceiptActivity.FuelingReceiptScreenContent(
         this.firstArg as State<*>,
         this.secondArg as FuelingReceiptActivity,
         scope as PaddingValues,
         composer as Composer,
         changed as Int
      )

      // Kind 18 also reads its String from firstArg, as kinds 8 and 12 do, but passes it to the
      // composable first, ahead of the activity.
      18 -> PurchaseConfirmationActivity.PurchaseConfirmationContent(
         this.firstArg as String,
         this.secondArg as PurchaseConfirmationActivity,
         scope as PaddingValues,
         composer as Composer,
         changed as Int
      )

      // Kind 19 needs a MutableState, so the home items can write back to it; a read-only State
      // that does not implement MutableState fails this cast.
      19 -> FuelingHomeItems.HomeContent(
         this.firstArg as FuelingHome,
         this.secondArg as MutableState<*>,
         scope as LazyItemScope,
         composer as Composer,
         changed as Int
      )

      // Kinds 20 to 22 share one shape: activity first, State second, and a ColumnScope receiver.
      20 -> CydeZaFaqActivity.BottomSheetPaymentContent(
         this.firstArg as CydeZaFaqActivity,
         this.secondArg as State<*>,
         scope as ColumnScope,
         composer as Composer,
         changed as Int
      )

      // Kind 21 differs from kind 20 only in the activity class it casts to.
      21 -> CydeZaStatusDetailActivity.StatusDetailScreen(
         this.firstArg as CydeZaStatusDetailActivity,
         this.secondArg as State<*>,
         scope as ColumnScope,
         composer as Composer,
         changed as Int
      )

      // Kind 22 follows the same layout; the activity type alone decides which of kinds 20 to 22
      // accepts a given pair of captures.
      22 -> CydeZaVehiclesActivity.CydeZaVehiclesSheet(
         this.firstArg as CydeZaVehiclesActivity,
         this.secondArg as State<*>,
         scope as ColumnScope,
         composer as Composer,
         changed as Int
      )

      // Kind 23 follows kind 1's pattern, callback first and model second, here with a Terms item.
      23 -> TermsCards.termsCard(
         this.firstArg as Function1<*, *>,
         this.secondArg as Terms,
         scope as LazyItemScope,
         composer as Composer,
         changed as Int
      )

      // The second capture is cast only to List<*>, so its element type is not checked here; a
      // list of the wrong items passes this line.
      24 -> HelpCenterActivity.SearchCategoriesContent(
         this.firstArg as HelpCenterActivity,
         this.secondArg as List<*>,
         scope as LazyItemScope,
         composer as Composer,
         changed as Int
      )

      // Receives a Ref.ObjectRef, a mutable holder, so the called screen sees later writes to its
      // element.
      25 -> InsurerQuoteActivity.InsurerQuoteScreen(
         this.firstArg as InsurerQuoteActivity,
         this.secondArg as Ref.ObjectRef<*>,
         scope as PaddingValues,
         composer as Composer,
         changed as Int
      )

      // Kind 28 is the last numbered case; any other value, including negatives, falls to the else
      // branch.
      27 -> DetailSectionItems.LazyFooterSection(
         this.firstArg as DetailSection,
         this.secondArg as Function2<*, *, *>,
         scope as LazyItemScope,
         composer as Composer,
         changed as Int
      )

      // Kind 28 takes the model detail and the version from vals fixed at construction, so showing
      // a different version needs a new lambda object.
      28 -> VehicleModelDetailScreen.VehicleModelDetailScaffold(
         this.firstArg as VehicleModelDetail,
         this.secondArg as VehicleModelVersion,
         scope as PaddingValues,
         composer as Composer,
         changed as Int
      )

      else -> HiredAssistanceActivity.scanCurrentScreen(
         this.firstArg as State<*>,
         this.secondArg as HiredAssistanceActivity,
         scope as PaddingValues,
         composer as Composer,
         changed as Int
      )
   }
}
