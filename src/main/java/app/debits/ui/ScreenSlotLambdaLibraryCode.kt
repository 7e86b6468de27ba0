// Library code that R8 merged into app.debits.ui.ScreenSlotLambda: Compose foundation's context-menu column (kind 3)
// and text-selection magnifier (kind 4). Moved here unchanged; nothing in the app creates those kinds, and the file
// stays out of the build (README).
package app.debits.ui

import android.content.Context
import androidx.compose.foundation.contextmenu.ContextMenuColors
import androidx.compose.foundation.contextmenu.ContextMenuUiKt
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.text.selection.SelectionMagnifierKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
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
class ScreenSlotLambdaLibraryCode(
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
      // The scope here is a ColumnScope, not a LazyItemScope; the receiver type differs per kind
      // and must match the slot the lambda is placed in.
      3 -> ContextMenuUiKt.e(
         this.firstArg as Function1<*, *>,
         this.secondArg as ContextMenuColors,
         scope as ColumnScope,
         composer as Composer,
         changed as Int
      )

      // Here the first invoke argument is a Modifier rather than a scope, so this kind fits a slot
      // whose receiver is a Modifier.
      4 -> SelectionMagnifierKt.a(
         this.firstArg as Function0<*>,
         this.secondArg as Function1<*, *>,
         scope as Modifier,
         composer as Composer,
         changed as Int
      )

      else -> throw IllegalStateException("Unknown kind: ${this.kind}")
   }
}
