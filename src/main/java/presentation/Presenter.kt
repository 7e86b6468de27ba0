/*
 * Declares the single call a caller uses to move such a view to a numbered position.
 */
package presentation

/** A view with selectable positions (tabs or steps): ActionClickListener kind 1 selects position 1 after the click. */
interface Presenter {
    fun select(position: Int)
}
