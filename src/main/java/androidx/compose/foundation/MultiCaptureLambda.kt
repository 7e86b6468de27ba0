/*
 * Packs the values captured by several call sites into one Function1 whose fields are filled by
 * whichever constructor the site uses. invoke then switches on caseIndex, casts the stored fields
 * and its single argument back to the types that case expects, and forwards them with the long idx
 * to a static helper. The two typed constructors fix caseIndex at 3 and 4, while the generic one
 * leaves it to the caller, so cases 0 to 2 are reached only through it. A caseIndex that does not
 * match the stored types fails as a cast exception at invoke time, not at construction.
 */
package androidx.compose.foundation

import android.content.Context
import androidx.compose.material.pullrefresh.PullRefreshIndicatorKt
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.material3.internal.FloatProducer
import androidx.compose.material3.pulltorefresh.PullToRefreshKt
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.text.MultiParagraph
import androidx.compose.ui.text.ParagraphInfo
import io.intercom.android.sdk.blocks.ViewHolderGenerator
import io.intercom.android.sdk.blocks.lib.Blocks
import io.intercom.android.sdk.blocks.lib.models.Block
import io.intercom.android.sdk.survey.block.BlockViewKt
import kotlin.jvm.internal.Ref

/** Function1 capturing three objects and a long; [caseIndex] selects which body runs. */
class MultiCaptureLambda : Function1<Any?, Any?> {
	@JvmField val caseIndex: Int
	@JvmField val idx: Long
	@JvmField val arg1: Any?
	@JvmField val arg2: Any?
	@JvmField val arg3: Any?

	constructor(idx: Long, arg1: FloatArray?, arg2: Ref.IntRef?, arg3: Ref.FloatRef?) {
		// Fixed at 3 so invoke reaches the MultiParagraph branch, which takes idx first, then the
		// float array and the two refs.
		this.caseIndex = 3
		this.idx = idx
		this.arg1 = arg1
		this.arg2 = arg2
		this.arg3 = arg3
	}

	constructor(arg1: Blocks?, arg2: Block?, arg3: ViewHolderGenerator?, idx: Long) {
		// Fixed at 4, but the else branch catches every value above 3, so a generic-constructor
		// caseIndex of 4 or more also lands here.
		this.caseIndex = 4
		this.arg1 = arg1
		this.arg2 = arg2
		this.arg3 = arg3
		this.idx = idx
	}

	/**
	 * Nothing checks that caseIndex agrees with the argument types, so a wrong pairing shows up
	 * only when invoke casts.
	 */
	constructor(arg1: Any?, arg2: Any?, idx: Long, arg3: Any?, caseIndex: Int) {
		this.caseIndex = caseIndex
		this.arg1 = arg1
		this.arg2 = arg2
		this.idx = idx
		this.arg3 = arg3
	}

	/**
	 * What p1 must be depends on the case: a draw scope, a ParagraphInfo or a Context.
	 */
	override fun invoke(p1: Any?): Any? {
		return when (caseIndex) {
			// arg3 is cast as nullable here, so a null color filter passes through, whereas the
			// non-null casts elsewhere throw on null.
			0 -> BorderModifierNode.c(arg1 as Rect, arg2 as Ref.ObjectRef<*>, idx, arg3 as ColorFilter?, p1 as ContentDrawScope)
			1 -> PullRefreshIndicatorKt.c(arg1 as PullRefreshState, arg2 as State<*>, idx, arg3 as Path, p1 as DrawScope)
			2 -> PullToRefreshKt.f(arg1 as FloatProducer, arg2 as State<*>, idx, arg3 as Path, p1 as DrawScope)
			3 -> MultiParagraph.b(idx, arg1 as FloatArray, arg2 as Ref.IntRef, arg3 as Ref.FloatRef, p1 as ParagraphInfo)
			else -> BlockViewKt.e(arg1 as Blocks, arg2 as Block, arg3 as ViewHolderGenerator, idx, p1 as Context)
		}
	}
}
