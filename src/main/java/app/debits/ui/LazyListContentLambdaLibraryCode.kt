// Library code that R8 merged into app.debits.ui.LazyListContentLambda: Compose foundation's legacy text-field cursor
// drawing (kind 1) and the legacy platform text-input adapter (kind 2). Moved here unchanged; nothing in the app
// creates those kinds, and the file stays out of the build (README).
package app.debits.ui

import actions.ActionLambda
import activityresult.LauncherDisposable
import activityresult.LauncherHolder
import android.os.Bundle
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.contract.ActivityResultContract
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.text.LegacyTextFieldState
import androidx.compose.foundation.text.TextFieldCursorKt
import androidx.compose.foundation.text.input.internal.AndroidLegacyPlatformTextInputServiceAdapter
import androidx.compose.foundation.text.input.internal.CursorAnimationState
import androidx.compose.foundation.text.input.internal.LegacyTextInputMethodRequest
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.text.input.ImeOptions
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue
import backstack.BackStackEntry
import booking.BookingAvailabilitySingletons
import booking.BookingCheckoutSingletons
import booking.BookingItemLambda
import booking.BookingListItemsLambda
import br.com.dormerix.zonaazul.activity.vehicle.VehicleEditRegisterActivity
import br.com.dormerix.zonaazul.model.ZalreLorDashboardItem
import br.com.dormerix.zonaazul.model.Vehicle
import br.com.dormerix.zonaazul.model.VehicleTaxesCheckout
import br.com.dormerix.zonaazul.model.booking.BookingCheckout
import br.com.dormerix.zonaazul.model.booking.BookingOrder
import app.checkout.model.CheckoutViewModel
import common.PairArgLambda
import details.ItemContentLambda
import forms.StateLambda
import listing.IndexedTypeLambda
import navigation.NavigationController
import parking.ListSingletons
import parking.SelectCarItemsLambda
import screens.CallbackLambda
import screens.ItemSlotLambda
import screens.MultiStateLambda
import selectcar.SelectCarViewModel
import statement.StatementSingletons
import zalrelor.ZalreLorStatementRow
import vehicleedit.VehicleEditSingletons
import kotlin.jvm.internal.Ref

// Composable lambdas from composableLambdaInstance, typed as LazyListScope content.
private typealias ItemContent = @Composable LazyItemScope.() -> Unit
/**
 * Type for the content of items(count, ...), which also receives the row index.
 */
private typealias IndexedItemContent = @Composable LazyItemScope.(Int) -> Unit

/**
 * Merged single-argument lambda bodies taking five captured values; [kind] selects which one runs.
 */
class LazyListContentLambdaLibraryCode : Function1<Any?, Any?> {
   /**
    * Selects the branch in invoke; the three named constructors fix it at 9, 7 and 8, and other
    * kinds come from the general constructor.
    */
   @JvmField val kind: Int
   @JvmField val firstArg: Any?
   @JvmField val secondArg: Any?
   @JvmField val thirdArg: Any?
   @JvmField val fourthArg: Any?
   @JvmField val fifthArg: Any?

   constructor(
      firstArg: Any?,
      secondArg: Any?,
      thirdArg: Any?,
      fourthArg: Any?,
      fifthArg: Any?,
      kind: Int
   ) {
      // General constructor: argument order matches field order, unlike the named constructors
      // below.
      this.kind = kind
      this.firstArg = firstArg
      this.secondArg = secondArg
      this.thirdArg = thirdArg
      this.fourthArg = fourthArg
      this.fifthArg = fifthArg
   }

   /**
    * Named constructor for kind 9: stickyHeaderHeight goes to fourthArg and isFabExpanded to
    * fifthArg, the reverse of parameter order, and the else branch of
    * LazyListContentLambdaOtherVersion.kt reads them back the same way.
    */
   constructor(
      value: State<*>,
      activity: VehicleEditRegisterActivity,
      listState: LazyListState,
      isFabExpanded: MutableState<*>,
      stickyHeaderHeight: MutableState<*>
   ) {
      this.kind = 9
      this.firstArg = value
      this.secondArg = activity
      this.thirdArg = listState
      this.fifthArg = isFabExpanded
      this.fourthArg = stickyHeaderHeight
   }

   /**
    * Kind 7 stores text in thirdArg and checkout in fourthArg, again the reverse of parameter
    * order.
    */
   constructor(
      order: BookingOrder?,
      onNavigate: Function1<*, *>,
      checkout: BookingCheckout?,
      text: String?,
      state: MutableState<*>
   ) {
      this.kind = 7
      this.firstArg = order
      this.secondArg = onNavigate
      this.fourthArg = checkout
      this.thirdArg = text
      this.fifthArg = state
   }

   /**
    * Kind 8 keeps items in secondArg and onSearchAgain in firstArg; branch 8 casts them by these
    * slots.
    */
   constructor(
      items: List<*>?,
      onSearchAgain: Function0<*>,
      onSearchNearbyAgain: Function0<*>,
      onFreeCancelledAgendingChange: Function0<*>,
      onTabSelect: Function1<*, *>
   ) {
      this.kind = 8
      this.secondArg = items
      this.firstArg = onSearchAgain
      this.thirdArg = onSearchNearbyAgain
      this.fourthArg = onFreeCancelledAgendingChange
      this.fifthArg = onTabSelect
   }

   override fun invoke(value: Any?): Any? {
      return when (this.kind) {
         // Kinds 1 and 2 are not list builders; the single argument is a draw scope or an input
         // request.
         1 -> TextFieldCursorKt.a(
            this.firstArg as CursorAnimationState,
            this.secondArg as OffsetMapping,
            this.thirdArg as TextFieldValue,
            this.fourthArg as LegacyTextFieldState,
            this.fifthArg as Brush,
            value as ContentDrawScope
         )

         2 -> AndroidLegacyPlatformTextInputServiceAdapter.a(
            this.firstArg as TextFieldValue,
            this.secondArg as AndroidLegacyPlatformTextInputServiceAdapter,
            this.thirdArg as ImeOptions,
            this.fourthArg as Function1<*, *>,
            this.fifthArg as Function1<*, *>,
            value as LegacyTextInputMethodRequest
         )

         else -> Unit
      }
   }
}
