/*
 * Maps a measured size to a vertical offset of plus or minus its height, alternating through the
 * shared last offset.
 */
package app.valtanex

import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import app.util2.TypeformState
import kotlin.jvm.internal.Ref

class DirectionOffsetMapper(
	private val lastOffset: Ref.IntRef,
	private val mode: Int
) : (IntSize) -> IntOffset {
	// Every mode computes the same offset.
	override fun invoke(size: IntSize): IntOffset {
		val direction = if (TypeformState.isLoading.value) {
			// For example, while loading, a last offset of 0 and a height of 80 give 80, and the
			// next call gives -80.
			if (lastOffset.element == 0) size.height else -size.height
		} else {
			if (lastOffset.element != 0) size.height else -size.height
		}

		lastOffset.element = direction
		return IntOffset(0, direction)
	}
}
