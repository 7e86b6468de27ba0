/*
 * Handles Backspace for one cell in a row of single-character fields. It clears the cell through
 * onEdit, and if that cell was already empty and is not the first, it also moves focus to the
 * previous cell.
 */
package fuel.ui

import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.key

import java.util.ArrayList

class BackspaceKeyHandler(
    val values: List<CharSequence>,
    val index: Int,
    val onEdit: Function2<Int, String, Unit>,
    val focusRequesters: ArrayList<FocusRequester>,
) : Function1<androidx.compose.ui.input.key.KeyEvent, Boolean> {

    override fun invoke(o: androidx.compose.ui.input.key.KeyEvent): Boolean {
        var z = false
        if (o.key == Key.Backspace) {
            val currentIndex = index
            // Example: if cell 2 is empty, onEdit(2, "") runs and cell 1 gets focus. An empty cell
            // 0 is cleared and focus stays where it is.
            if (values[currentIndex].length == 0 && currentIndex > 0) {
                onEdit.invoke(currentIndex, "")
                focusRequesters[currentIndex - 1].requestFocus()
            } else {
                onEdit.invoke(currentIndex, "")
            }
            // Returning true marks the Backspace as consumed. Any other key returns false.
            z = true
        }
        return z
    }
}
