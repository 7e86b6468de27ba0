/*
 * Pairs window bounds with a display density as a value type; two instances are equal when both
 * parts are equal.
 */
package app.windowmetrics

import android.graphics.Rect
import app.bounds.WindowBounds

class WindowMetrics(
    val bounds: WindowBounds,
    val density: Float
) {
    constructor(rect: Rect, density: Float): this(WindowBounds(rect),density)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        other as WindowMetrics
        return bounds == other.bounds && density == other.density
    }

    /**
     * Consistent with equals, since it combines only the same two fields.
     */
    override fun hashCode(): Int = bounds.hashCode() * 31 + density.hashCode()

    override fun toString(): String = "WindowMetrics(_bounds=$bounds, density=$density)"
}
