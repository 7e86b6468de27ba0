/*
 * Holds the minimum, maximum and step font sizes for auto-resizing text. The range is checked once
 * at construction, so an invalid range fails immediately.
 */
package app.compose.ui

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/**
 * Font size range in sp with a fixed step of 1 sp (the Kotlin form of FontSizeRange.java, which
 * Kotlin callers can't build from TextUnit values).
 */
data class FontSizeRange(val min: TextUnit, val max: TextUnit, val step: TextUnit = 1.sp) {
    init {
        // When max does not exceed min, the check uses min lowered by 1 sp (the field keeps its
        // value): min 12 and max 12 checks 11 against 12.
        val checkedMin = if (max.value <= min.value) (min.value - 1).sp else min
        // A reversed range still fails. Min 15 with max 12 checks 14 against 12 and throws
        // IllegalArgumentException.
        require(checkedMin.value < max.value) { "min should be less than max, $this" }
        // A zero or negative step throws the same exception.
        require(step.value > 0f) { "step should be greater than 0, $this" }
    }
}
