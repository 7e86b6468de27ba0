/*
 * Bundles up to two captured objects and an int behind one Function1 and picks the body by
 * caseIndex on each invoke. Cases 0 to 3 only cast and forward to static helpers. Cases 4, 5 and
 * the else body carry their own logic: tracking which index holds focus, emitting three list
 * items, and forwarding text when idx names a vehicle. Both constructors leave caseIndex to the
 * caller and differ only in parameter order.
 */
package androidx.compose.foundation

import androidx.collection.t0_2
import androidx.compose.foundation.lazy.LazyListMeasureResult
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.`LazyListState$prefetchScope$1`
import androidx.compose.foundation.lazy.layout.LazyLayoutPrefetchState
import androidx.compose.foundation.text.input.TextFieldBuffer
import androidx.compose.foundation.text.input.internal.b
import androidx.compose.material.e6_2
import androidx.compose.runtime.Composition
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.RecomposeScopeImpl
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.layout.Placeable
import br.com.dormerix.zonaazul.model.Vehicle
import br.com.dormerix.zonaazul.model.booking.BookingAvailabilityItem
import booking.ui.BookingAvailabilityItemContent
import app.booking.ui.CalendarViewModel
import ui.BookingItemContentLambda

/** Function1 shared by several call sites; [caseIndex] selects which body runs. */
class MultiCaseLambda : Function1<Any?, Any?> {
	@JvmField val caseIndex: Int
	@JvmField val arg1: Any?
	@JvmField val idx: Int
	@JvmField val arg2: Any?

	constructor(arg1: Any?, idx: Int, arg2: Any?, caseIndex: Int) {
		this.caseIndex = caseIndex
		this.arg1 = arg1
		this.idx = idx
		this.arg2 = arg2
	}

	constructor(arg1: Any?, arg2: Any?, idx: Int, caseIndex: Int) {
		this.caseIndex = caseIndex
		this.arg1 = arg1
		this.arg2 = arg2
		this.idx = idx
	}

	@Suppress("UNCHECKED_CAST")
	override fun invoke(p1: Any?): Any? {
		return when (caseIndex) {
			// Each forwarding case places idx among the captured objects where its helper expects
			// it, with p1 last.
			0 -> ScrollNode.a(arg1 as ScrollNode, idx, arg2 as Placeable, p1 as Placeable.PlacementScope)
			1 -> `LazyListState$prefetchScope$1`.a(
				arg1 as Function1<Any?, Any?>,
				idx,
				arg2 as LazyListMeasureResult,
				p1 as LazyLayoutPrefetchState.PrefetchResultScope
			)
			2 -> b(arg1 as String, arg2 as List<Any?>, idx, p1 as TextFieldBuffer)
			3 -> RecomposeScopeImpl.a(arg1 as RecomposeScopeImpl, idx, arg2 as t0_2, p1 as Composition)
			// Treats state as the currently focused index. Gaining focus at a new index stores idx
			// and calls onFocused with idx and an empty string, while any other event when state
			// already equals idx resets it to -1. Example: with state 2 and idx 2, even an event
			// that is still focused clears state to -1, because the first condition needs state to
			// differ from idx.
			4 -> {
				val state = arg1 as MutableIntState
				val onFocused = arg2 as Function2<Any?, Any?, Any?>
				val focusState = p1 as FocusState
				val focused = focusState.isFocused
				if (focused && state.intValue != idx) {
					state.intValue = idx
					onFocused.invoke(idx, "")
				} else if (state.intValue == idx) {
					state.intValue = -1
				}
				Unit
			}
			// Adds three separate items to the list scope in this order: the availability content,
			// the content built from the item and the view model, and one built from idx.
			5 -> {
				val item = arg1 as BookingAvailabilityItem
				val viewModel = arg2 as CalendarViewModel
				val scope = p1 as LazyListScope
				scope.item(content = composableLambdaInstance(-1765775722, true, BookingAvailabilityItemContent(item, 1)))
				scope.item(content = composableLambdaInstance(610638349, true, BookingItemContentLambda(25, item, viewModel)))
				scope.item(content = composableLambdaInstance(-1471913010, true, e6_2(idx, 4)))
				Unit
			}
			else -> {
				// When ref is null the result is null and arg2 is never read.
				val ref = arg1 as Function1<Any?, Any?>?
				val text = p1 as String?
				var result: Unit? = null
				if (ref != null) {
					val vehicles = arg2 as List<Any?>
					// Only forwards when the index points at an existing vehicle.
					if ((if (idx >= 0 && idx < vehicles.size) vehicles[idx] as Vehicle? else null) != null) {
						// The cast requires ref to return Unit or null. Example: with idx 3 and a
						// two-element list, the bounds check yields null and ref is never called.
						result = ref.invoke(text) as Unit?
					}
				}
				result
			}
		}
	}
}
