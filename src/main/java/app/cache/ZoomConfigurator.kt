/*
 * Only validates, storing nothing: a failed check throws IllegalArgumentException with the message
 * below, and equal levels such as 1, 1, 3 also fail.
 */
package app.cache

/** Checks a zoom helper's levels before they are set: minimum < medium < maximum. */
object ZoomConfigurator {
    @JvmStatic
    fun configure(minimum: Float, medium: Float, maximum: Float) {
        require(minimum < medium) { "minimum zoom $minimum must be below medium zoom $medium" }
        require(medium < maximum) { "medium zoom $medium must be below maximum zoom $maximum" }
    }
}
