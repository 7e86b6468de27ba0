package app.debits.ui

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange

import br.com.dormerix.zonaazul.activity.BalanceDashboardActivity

import kotlinx.coroutines.CoroutineScope

/**
 * One two-argument callable that serves many unrelated call sites; kind picks the branch, and
 * first, second and third are captured when the instance is built, so their runtime types must
 * match what that branch casts to or invoke throws ClassCastException.
 */
class DispatchFunction2(val first: Any?, val second: Any?, val kind: Int, val third: Any?) : (Any?, Any?) -> Any? {
  override fun invoke(p1: Any?, p2: Any?): Any? {
    // The other app kinds (nothing in this version creates them) are in DispatchFunction2OtherVersion.kt,
    // the library kinds in DispatchFunction2LibraryCode.kt.
    when (kind) {
      14 -> {
        first as MutableState<Float>
        second as MutableState<Float>
        third as MutableState<Boolean>
        p1 as PointerInputChange
        p2 as Offset
        // Accumulates upward drag (negative y) and derives a scale factor from it
        if (p2.y > 0.0f) {
          first.value = 0.0f
        } else {
          first.value = first.value + p2.y
          // The offset is clamped so it never goes above zero, which keeps the scale below from
          // exceeding 1.
          first.value = `minOf`(first.value, 0.0f)
        }
        // Scale falls linearly with the drag: an offset of -300 gives 0.5, -600 gives 0, and
        // anything past -600 goes negative because only the upper bound is clamped.
        second.value = `minOf`(1.0f, first.value / 600.0f + 1.0f)
        // The flag is set once the drag has reached at least 600 pixels upward, since that is
        // where the scale first drops to zero or below.
        third.value = second.value <= 0.0f
        return Unit
      }
      19 -> return BalanceDashboardActivity.composeToolbarArea(first as BalanceDashboardActivity, second as CoroutineScope, third as ModalBottomSheetState, p1 as Composer, p2 as Int)
    }
    return Unit
  }
}
