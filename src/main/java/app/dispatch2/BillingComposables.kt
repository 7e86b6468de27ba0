/*
 * Serves two unrelated callbacks through one function object, with the branch chosen by the kind
 * that the constructor sets. Each constructor stores its captured values in the four generic slots
 * and the int, and invoke casts them back to the types that constructor accepted. For the list
 * case the argument is a LazyListScope, and invoke adds one entry per statement item plus two
 * fixed trailing entries. For the layout case the argument is LayoutCoordinates, which is passed
 * on together with the captured values.
 */
package app.dispatch2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.ExposedDropdownMenu_androidKt
import androidx.compose.material.WindowBoundsCalculator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.node.Ref

import app.debits.ui.ScreenActionLambda
import app.viewmodel.ParkingAccessStatementState
import br.com.dormerix.zonaazul.activity.parking.access.ParkingAccessStatementActivity
import br.com.dormerix.zonaazul.model.parking.access.ParkingAccessStatementItem

// kind 0 builds the statement list content, kind 1 handles the dropdown's layout callback
class BillingComposables : (Any?) -> Any? {
    /**
     * Set only by the constructors, to 0 or 1; invoke treats every value other than 0 as the
     * layout-callback case.
     */
    val kind: Int
    /**
     * The slot types differ per kind and are known only from the constructor that filled them; a
     * slot holding another type makes the casts in invoke throw ClassCastException.
     */
    val first: Any?
    val second: Any?
    val third: Any?
    val fourth: Any?
    val capturedInt: Int


    /**
     * Layout-callback form, with slots in the order ref, calculator, first state, second state;
     * capturedInt is passed through unchanged.
     */
    constructor(ref: Ref<*>, calculator: WindowBoundsCalculator, capturedInt: Int, firstState: MutableIntState, secondState: MutableIntState) {
        this.kind = 1
        this.first = ref
        this.second = calculator
        this.third = firstState
        this.fourth = secondState
        this.capturedInt = capturedInt
    }



    /**
     * Statement-list form, holding items, the header click action, the row click action and the
     * screen state; capturedInt is forwarded to each non-header row.
     */
    constructor(items: List<*>, headerAction: (Any?) -> Any?, itemAction: (Any?) -> Any?, capturedInt: Int, state: ParkingAccessStatementState) {
        this.kind = 0
        this.first = items
        this.second = headerAction
        this.third = itemAction
        this.fourth = state
        this.capturedInt = capturedInt
    }


    /**
     * The caller supplies p1 as the receiver: a LazyListScope for kind 0, LayoutCoordinates
     * otherwise.
     */
    override fun invoke(p1: Any?): Any? {
        when (this.kind) {
            0 -> {
                val items = this.first as List<ParkingAccessStatementItem>
                val headerAction = this.second as (ParkingAccessStatementItem) -> Unit
                val itemAction = this.third as (ParkingAccessStatementItem) -> Unit
                val state = this.fourth as ParkingAccessStatementState
                val scope = p1 as LazyListScope
                val data = ParkingAccessStatementActivity.DEFAULT_FLAGS
                // Entries are added in list order, and index counts headers too; e.g. items with
                // typeCel [0, 1, 1] give one sticky header, then rows with index 1 and 2.
                items.forEachIndexed { index, item ->
                    val typeCel = item.typeCel
                    // A typeCel of 0 becomes a header that stays pinned while the rows under it
                    // scroll; every other value becomes a plain row.
                    when (typeCel) {
                        0 -> {
                            // With null keys the lazy list identifies entries by position, so
                            // inserting an item shifts the identity of every later entry.
                            scope.stickyHeader(
                                key = null, contentType = null,
                                content = composableLambdaInstance(1249575874, true, ContentItemDispatcher(0, item, headerAction)) as @Composable LazyItemScope.(Int) -> Unit)
                        }

                        else -> {
                            scope.item(
                                key = null, contentType = null,
                                content = composableLambdaInstance(999503551, true) { itemScope: LazyItemScope, composer: Composer, changed: Int ->
                                    ParkingAccessStatementActivity.statementItemContent(item, itemAction, index, capturedInt, itemScope, composer, changed)
                                } as @Composable LazyItemScope.() -> Unit)
                        }
                    }
                }
                // Two fixed entries always follow the items: one built from the screen state and
                // the shared footer item.
                scope.item(key = null, contentType = null, content = composableLambdaInstance(73099338, true, ScreenActionLambda(state, 5)) as @Composable LazyItemScope.() -> Unit)
                scope.item(key = null, contentType = null, content = FabClickAction.footerItem)
                // The list-builder contract has no meaningful result, so Unit is returned.
                return Unit
            }

            else -> {
                val ref = this.first as Ref<*>
                val calculator = this.second as WindowBoundsCalculator
                val firstState = this.third as MutableIntState
                val secondState = this.fourth as MutableIntState
                val coordinates = p1 as LayoutCoordinates
                return ExposedDropdownMenu_androidKt.e(ref, calculator, this.capturedInt, firstState, secondState, coordinates)
            }

        }
    }
}
