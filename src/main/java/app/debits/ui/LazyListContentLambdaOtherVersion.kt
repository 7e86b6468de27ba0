/*
 * Bundles several lazy-list builders and two non-list callbacks into one Function1 class. An
 * instance fixes a kind and five untyped slots at construction, and invoke casts the slots to the
 * types that kind needs before running its body. Kinds 0, 6, 7 and 8 and the else branch take a
 * LazyListScope and append items in a fixed order, each wrapping a composable lambda built from
 * the captured values. Kind 4 registers an activity-result launcher and returns a disposable, and
 * kind 5 adds a back-stack entry through a NavigationController. The kind and slots never change,
 * but the MutableState, MutableIntState and Ref objects they hold are shared with the creator, so
 * writes made in one call are seen by later calls and by the creator.
 */
package app.debits.ui
// Kept out of the build: the kinds of LazyListContentLambda that no file of this version creates (only kind 3,
// the monthly plan's vehicle list, is created, by ParkingMonthlySelectCarKt), with the three constructors that
// fix kinds 7, 8 and 9. They build their rows with R8 lambda holders and singletons that stand nowhere in this
// version (ActionItemLambda, StateItemLambda, BookingCheckoutSingletons, ZalreLorStatementRow, ...). Moved here
// unchanged (see out-tagfuel.md).

import actions.ActionLambda
import activityresult.LauncherDisposable
import activityresult.LauncherHolder
import android.os.Bundle
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.contract.ActivityResultContract
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance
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
class LazyListContentLambdaOtherVersion : Function1<Any?, Any?> {
   /**
    * Selects the branch in invoke; the three named constructors fix it at 9, 7 and 8, and other
    * kinds come from the general constructor.
    */
   @JvmField val kind: Int
   /**
    * Slots are untyped, so each branch below casts them back to the types its kind needs, and a
    * mismatch surfaces only when invoke runs.
    */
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
      // Kinds 0, 4, 5 and 6 can only come from this constructor, since the named constructors fix
      // 7, 8 and 9.
      this.firstArg = firstArg
      this.secondArg = secondArg
      this.thirdArg = thirdArg
      this.fourthArg = fourthArg
      this.fifthArg = fifthArg
   }

   /**
    * Named constructor for the else branch: stickyHeaderHeight goes to fourthArg and isFabExpanded
    * to fifthArg, the reverse of parameter order, and the else branch reads them back the same
    * way.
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
      // Order and checkout stay nullable, and branch 7 casts them to nullable types, so a null
      // reaches the status check and the booking item without failing.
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

   /**
    * The argument must match the stored kind: a LazyListScope for the list builders and a
    * BackStackEntry for kind 5. Kind 4 does not use it.
    */
   override fun invoke(value: Any?): Any? {
      return when (this.kind) {
         // Text may be null, but checkout is cast to a non-null type, so a null fourthArg throws
         // before any item is added.
         0 -> {
            val function = this.firstArg as Function0<*>
            val vehicle = this.secondArg as Vehicle
            val text = this.thirdArg as String?
            val checkout = this.fourthArg as VehicleTaxesCheckout
            val state = this.fifthArg as MutableState<*>
            val scope = value as LazyListScope
            // Item order fixes on-screen order: vehicle action, then the debits block, then the
            // state row.
            scope.item(
               content = composableLambdaInstance(1852804673, true, ActionItemLambda(function, vehicle, 0)) as ItemContent
            )
            scope.item(
               content = composableLambdaInstance(-1551006088, true, ScreenSlotLambda(0, text, checkout)) as ItemContent
            )
            scope.item(
               content = composableLambdaInstance(1028362617, true, StateItemLambda(state, 0)) as ItemContent
            )
            // The builder kinds return Unit, and only kind 4 returns something else.
            Unit
         }

         // Kind 4 ignores the argument and uses only the five slots. Generic arguments are erased,
         // so the contract cast checks only that fourthArg is an ActivityResultContract.
         4 -> {
            val holder = this.firstArg as LauncherHolder
            val registry = this.secondArg as ActivityResultRegistry
            val key = this.thirdArg as String
            val contract = this.fourthArg as ActivityResultContract<Any?, Any?>
            val state = this.fifthArg as State<*>
            // Registering with the same key replaces the earlier launcher; the returned disposable
            // holds the holder so the caller can release it.
            holder.launcher = registry.register(key, contract, CallbackLambda(state, 15))
            LauncherDisposable(holder)
         }

         // The Ref objects and the entry list are shared with the creator, so the flag and the
         // consumed position persist across calls and are visible to the creator afterwards.
         5 -> {
            val navigated = this.firstArg as Ref.BooleanRef
            val entries = this.secondArg as ArrayList<Any?>
            val startIndex = this.thirdArg as Ref.IntRef
            val controller = this.fourthArg as NavigationController
            val bundle = this.fifthArg as Bundle?
            val entry = value as BackStackEntry
            // Set before the lookup so the caller sees navigation happened even when the entry is
            // unknown.
            navigated.element = true
            // indexOf matches by equals and returns the first match, so an entry present twice
            // always resolves to its earlier position.
            val indexOf = entries.indexOf(entry)
            val restored: List<*>
            // For a known entry, restored holds entries from the last consumed index up to and
            // including this one, e.g. start 2 and indexOf 4 give indices 2..4, and start then
            // becomes 5. This assumes indexOf is not below start, or subList throws.
            if (indexOf != -1) {
               val start = startIndex.element
               val end = indexOf + 1
               restored = entries.subList(start, end)
               startIndex.element = end
            } else {
               // An entry not in the list restores nothing and leaves startIndex unchanged.
               restored = emptyList<Any?>()
            }
            // The controller is called in both cases, so an unknown entry is still added, with its
            // own destination, the captured bundle and an empty restored list.
            controller.addEntryToBackStack(entry.destination, bundle, entry, restored)
            Unit
         }

         // The argument is the LazyListScope. Every element of items must be a
         // ZalreLorDashboardItem, because each one is cast as the loop reaches it, after the
         // earlier rows have already been added.
         6 -> {
            val items = this.firstArg as List<*>
            val counter = this.secondArg as MutableIntState
            val headerAction = this.thirdArg as Function1<*, *>
            val itemAction = this.fourthArg as Function1<*, *>
            val viewModel = this.fifthArg as CheckoutViewModel
            val scope = value as LazyListScope
            // Elements are visited in list order, and that order becomes the on-screen order of
            // headers and rows.
            items.forEachIndexed { _, element ->
               val item = element as ZalreLorDashboardItem
               val typeCel = item.typeCel
               // A null typeCel or any value other than 0 is a data row; 0 marks a section header.
               if (typeCel == null || typeCel != 0) {
                  // The counter lives in shared state and is never reset before the loop; only a
                  // header resets it, so rows before the first header continue from the previous
                  // count.
                  counter.intValue = counter.intValue + 1
                  // Rows alternate their look within each section.
                  val isEven = counter.intValue % 2 == 0
                  // For example, header, row, row, header, row gives counts 1, 2, 1, so isEven is
                  // false, true, then false.
                  scope.item(
                     content = composableLambdaInstance(
                        31457270,
                        true,
                        ZalreLorStatementRow(item, isEven, itemAction)
                     ) as ItemContent
                  )
               } else {
                  // Resetting at each header makes the first row of a section count 1 (odd), so
                  // every section starts on the same look.
                  counter.intValue = 0
                  // Headers are added through stickyHeader, so each one stays pinned at the top of
                  // the list while its section scrolls under it.
                  scope.stickyHeader(
                     content = composableLambdaInstance(
                        -992893037,
                        true,
                        ItemSlotLambda(1, item, headerAction)
                     ) as IndexedItemContent
                  )
               }
            }
            // These two items follow the loop unconditionally, so an empty items list still shows
            // the view-model item and the trailing item.
            scope.item(
               content = composableLambdaInstance(-1098305111, true, ItemContentLambda(viewModel, 16)) as ItemContent
            )
            scope.item(content = StatementSingletons.trailingItem as ItemContent)
            Unit
         }

         7 -> {
            val order = this.firstArg as BookingOrder?
            val onNavigate = this.secondArg as Function1<*, *>
            val checkout = this.fourthArg as BookingCheckout?
            val text = this.thirdArg as String?
            val state = this.fifthArg as MutableState<*>
            val scope = value as LazyListScope
            // The shared header item is added first, whatever the order's status.
            scope.item(content = BookingCheckoutSingletons.headerItem as ItemContent)
            // The payment row is shown only for these four statuses; a null order matches none and
            // skips it.
            if (order?.status == "PAYMENT_PENDING" ||
               order?.status == "PENDING" ||
               order?.status == "PAYMENT_REJECTED" ||
               order?.status == "REJECTED"
            ) {
               scope.item(
                  content = composableLambdaInstance(1336848072, true, PairArgLambda(23, order, onNavigate)) as ItemContent
               )
            }
            // The booking item always appears, and it receives checkout and text even when either
            // one is null.
            scope.item(
               content = composableLambdaInstance(2096577188, true, BookingItemLambda(checkout, text, 0)) as ItemContent
            )
            // The state row always comes last, after the optional payment row and the booking
            // item.
            scope.item(
               content = composableLambdaInstance(-646735579, true, StateItemLambda(state, 28)) as ItemContent
            )
            Unit
         }

         8 -> {
            val items = this.secondArg as List<*>?
            val onSearchAgain = this.firstArg as Function0<*>
            val onSearchNearbyAgain = this.thirdArg as Function0<*>
            val onFreeCancelledAgendingChange = this.fourthArg as Function0<*>
            val onTabSelect = this.fifthArg as Function1<*, *>
            val scope = value as LazyListScope
            // Items are added in a fixed order: header, search-again action, the nearby and
            // free-cancel pair, result rows, footer, then the bottom item.
            scope.item(content = BookingAvailabilitySingletons.headerItem as ItemContent)
            scope.item(
               content = composableLambdaInstance(-512295895, true, ActionLambda(3, onSearchAgain)) as ItemContent
            )
            scope.item(
               content = composableLambdaInstance(
                  1040791466,
                  true,
                  PairArgLambda(24, onSearchNearbyAgain, onFreeCancelledAgendingChange)
               ) as ItemContent
            )
            // A null items list shows no result rows, while the fixed header, actions and footers
            // still appear.
            if (items != null) {
               // Count is items.size, so an empty list adds no rows. The null key leaves Compose
               // keying rows by position, and IndexedTypeLambda supplies each row's content type.
               scope.items(
                  items.size,
                  null,
                  IndexedTypeLambda(items, 8),
                  composableLambdaInstance(
                     2039820996,
                     true,
                     BookingListItemsLambda(items, onTabSelect)
                  ) as IndexedItemContent
               )
            }
            // The footer and bottom items appear even when items is null or empty.
            scope.item(content = BookingAvailabilitySingletons.footerItem as ItemContent)
            scope.item(content = BookingAvailabilitySingletons.bottomItem as ItemContent)
            Unit
         }

         else -> {
            // Every kind other than 0 and 4 to 8 reaches this branch, not only 9, and the slots
            // are cast in the layout that the kind-9 constructor fills.
            val state = this.firstArg as State<*>
            val activity = this.secondArg as VehicleEditRegisterActivity
            val listState = this.thirdArg as LazyListState
            val isFabExpanded = this.fifthArg as MutableState<*>
            val stickyHeaderHeight = this.fourthArg as MutableState<*>
            val scope = value as LazyListScope
            // Items render in this order: form, FAB-state row, body, then the shared bottom item.
            scope.item(
               content = composableLambdaInstance(
                  -1025399946,
                  true,
                  TripleArgLambda(state, activity, 18, listState)
               ) as ItemContent
            )
            // isFabExpanded feeds both this item and the body below it, and activity and listState
            // feed both the form and the body, so these items share the same state objects.
            scope.item(
               content = composableLambdaInstance(-932608161, true, StateLambda(isFabExpanded, 2)) as ItemContent
            )
            scope.item(
               content = composableLambdaInstance(
                  83611966,
                  true,
                  MultiStateLambda(isFabExpanded, activity, listState, stickyHeaderHeight, 17)
               ) as ItemContent
            )
            // The bottom item is taken from VehicleEditSingletons rather than built during this
            // call with composableLambdaInstance.
            scope.item(content = VehicleEditSingletons.bottomItem as ItemContent)
            Unit
         }
      }
   }
}
