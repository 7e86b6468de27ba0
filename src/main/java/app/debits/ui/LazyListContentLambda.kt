/*
 * Holds five captured values and, when invoked with a LazyListScope, fills that scope for kind 3
 * with a top spacer, a limit item, one selectable row per vehicle and a bottom spacer item. invoke
 * casts its argument to the scope and each field to the type the branch needs, so callers must
 * pass values in field order with matching types or a ClassCastException follows. Any other kind
 * emits nothing and returns Unit.
 */
package app.debits.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import app.compose.ui.VehicleSelectItem
import br.com.dormerix.zonaazul.model.Vehicle
import eb.SelectCarViewModel
import parking.monthly.ui.renderBottomSpacerItem
import parking.monthly.ui.renderLimitItem

/**
 * Merged single-argument lambda bodies taking five captured values; [kind] selects which one runs.
 */
class LazyListContentLambda : Function1<Any?, Any?> {
   /**
    * Selects the branch in invoke.
    */
   @JvmField val kind: Int
   /**
    * For kind 3 this is the vehicle list; null skips the vehicle rows but keeps the spacer and
    * limit items.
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
      // General constructor: argument order matches field order.
      this.kind = kind
      // Each field is set once here, and invoke reads them on every call.
      this.firstArg = firstArg
      this.secondArg = secondArg
      this.thirdArg = thirdArg
      this.fourthArg = fourthArg
      this.fifthArg = fifthArg
   }

   override fun invoke(value: Any?): Any? {
      return when (this.kind) {
         3 -> {
            val list = this.firstArg as List<*>?
            val integer = this.secondArg as Int?
            val viewModel = this.thirdArg as SelectCarViewModel
            val state = this.fourthArg as State<*>
            val state1 = this.fifthArg as MutableState<*>
            val scope = value as LazyListScope
            // Items are added in call order, so the spacer comes first, then the limit item, the
            // vehicles and the bottom spacer.
            scope.item { Spacer(Modifier.height(20.dp)) }
            scope.item { renderLimitItem(integer, this) }
            if (list != null) {
               // Rows are built by index, and each list element must be a Vehicle.
               scope.items(list.size) { index ->
                  val vehicle = list[index] as Vehicle
                  // A row shows as selected when any vehicle in the state's list has the same id.
                  // For example, a state holding id 7 marks the row for id 7, even if it is a
                  // different object. Selecting passes the captured integer along to the view
                  // model.
                  VehicleSelectItem(
                     vehicle = vehicle,
                     selected = (state.value as List<*>).any { (it as Vehicle).id == vehicle.id },
                     onSelect = { viewModel.selectVehicle(it, integer) },
                     multiSelect = true
                  )
               }
            }
            // The cast is unchecked because the field is stored as Any?.
            @Suppress("UNCHECKED_CAST")
            scope.item { renderBottomSpacerItem(state1 as MutableState<IntSize>, this) }
            // Unit is returned to fit the Function1 return type.
            Unit
         }

         // The other kinds are of other versions (LazyListContentLambdaOtherVersion.kt).
         else -> Unit
      }
   }
}
