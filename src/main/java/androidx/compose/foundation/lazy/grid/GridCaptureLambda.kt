/*
 * Holds a list, an int and four more objects behind one Function1. Each of its three constructors
 * fixes caseIndex (0, 1 or 2) and assigns the same fields from parameters of different types, in
 * an order that matches its helper call in invoke. invoke casts the fields back per case and
 * forwards them with p1, so a field's meaning depends on which constructor filled it. For example,
 * arg3 is an IntRef in case 0, an ObjectRef in case 1 and a CoroutineScope in case 2.
 */
package androidx.compose.foundation.lazy.grid

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.layout.LazyLayoutPrefetchState
import androidx.compose.material3.`WideNavigationRailKt$WideNavigationRailLayout$1$2`
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import io.intercom.android.sdk.ui.preview.ui.c
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

/** Function1 capturing a list, an int and four objects; [caseIndex] selects which body runs. */
class GridCaptureLambda : Function1<Any?, Any?> {
	@JvmField val caseIndex: Int
	@JvmField val idx: Int
	/**
	 * Typed Any? because it holds a MeasureScope, a List or a MutableState depending on the
	 * constructor.
	 */
	@JvmField val arg2: Any?
	@JvmField val arg3: Any?
	@JvmField val arg1: List<*>?
	@JvmField val arg4: Any?
	@JvmField val arg5: Any?

	constructor(
		idx: Int,
		arg2: MeasureScope?,
		arg3: Ref.ObjectRef<*>?,
		arg1: ArrayList<*>?,
		arg4: Arrangement.Vertical?,
		arg5: State<*>?
	) {
		this.caseIndex = 1
		this.idx = idx
		this.arg2 = arg2
		this.arg3 = arg3
		this.arg1 = arg1
		this.arg4 = arg4
		this.arg5 = arg5
	}

	constructor(
		arg1: ArrayList<*>?,
		arg3: Ref.IntRef?,
		arg2: List<*>?,
		arg4: Function1<*, *>?,
		idx: Int,
		arg5: LazyGridMeasureResult?
	) {
		this.caseIndex = 0
		this.arg1 = arg1
		this.arg3 = arg3
		this.arg2 = arg2
		this.arg4 = arg4
		this.idx = idx
		this.arg5 = arg5
	}

	constructor(
		arg1: List<*>?,
		arg2: MutableState<*>?,
		idx: Int,
		arg3: CoroutineScope?,
		arg4: Function1<*, *>?,
		arg5: LazyListState?
	) {
		this.caseIndex = 2
		this.arg1 = arg1
		this.arg2 = arg2
		this.idx = idx
		this.arg3 = arg3
		this.arg4 = arg4
		this.arg5 = arg5
	}

	@Suppress("UNCHECKED_CAST")
	override fun invoke(p1: Any?): Any? {
		// arg1 needs no cast because it is already typed as a List: cases 0 and 1 receive an
		// ArrayList, case 2 any List.
		return when (caseIndex) {
			// Here arg2 is cast to a List, while case 1 stores a MeasureScope in the same field.
			0 -> `LazyGridState$prefetchScope$1`.a(
				arg1,
				arg3 as Ref.IntRef,
				arg2 as List<*>,
				arg4 as Function1<Any?, Any?>,
				idx,
				arg5 as LazyGridMeasureResult,
				p1 as LazyLayoutPrefetchState.PrefetchResultScope
			)
			1 -> `WideNavigationRailKt$WideNavigationRailLayout$1$2`.a(
				idx,
				arg2 as MeasureScope,
				arg3 as Ref.ObjectRef<*>,
				arg1,
				arg4 as Arrangement.Vertical,
				arg5 as State<*>,
				p1 as Placeable.PlacementScope
			)
			else -> c(
				arg1,
				arg2 as MutableState<*>,
				idx,
				arg3 as CoroutineScope,
				arg4 as Function1<Any?, Any?>,
				arg5 as LazyListState,
				p1 as LazyListScope
			)
		}
	}
}
