/*
 * Wraps one captured object behind a Function1. On invoke it casts that object and the argument to
 * the types chosen by caseIndex and forwards both to a helper. Cases 0 to 5 are explicit, and
 * every other value, negatives included, falls to the ScrollState branch, which expects p1 to be a
 * Float.
 */
package androidx.compose.foundation

import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.node.TraversableNode
import kotlin.jvm.internal.Ref

/** Function1 capturing a single object; [caseIndex] selects which body runs. */
class SingleCaptureLambda(
	@JvmField val arg: Any?,
	@JvmField val caseIndex: Int
) : Function1<Any?, Any?> {

	override fun invoke(p1: Any?): Any? {
		return when (caseIndex) {
			0 -> `ClickableNode$createPointerInputNodeIfNeeded$1`.a(arg as ClickableNode, p1 as Offset)
			1 -> MarqueeModifierNode.b(arg as ContentDrawScope, p1 as DrawScope)
			2 -> MarqueeModifierNode.a(arg as Placeable, p1 as Placeable.PlacementScope)
			3 -> BasicTooltipKt.a(arg as BasicTooltipState, p1 as DisposableEffectScope)
			4 -> BorderModifierNode.b(arg as BorderModifierNode, p1 as CacheDrawScope)
			5 -> ClickableKt.a(arg as Ref.BooleanRef, p1 as TraversableNode)
			else -> ScrollState.e(arg as ScrollState, p1 as Float)
		}
	}
}
