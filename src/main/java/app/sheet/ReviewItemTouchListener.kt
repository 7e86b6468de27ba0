/*
 * Reacts to two kinds of event on the maintenance sheet. On window insets it hides the bottom bar
 * while the keyboard is showing and sets the scroll content's bottom padding. On a part row click
 * it either opens the service sheet for that part or flips the part's selected flag. Both the
 * service sheet and the toggling happen only while owner.hasItem is false, so rows do not respond
 * in detail mode.
 */
package app.sheet

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import app.binding.MaintenanceDetailBinding
import app.listeners.ItemClickListener
import app.util2.AppUtils
import br.com.dormerix.zonaazul.model.CarPartReview
import br.com.jalravo.ftz.R

class ReviewItemTouchListener(@JvmField val owner: MaintenanceSelectPartsSheet) : OnApplyWindowInsetsListener, ItemClickListener {
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val isKeyboardVisible: Boolean = insets.isVisible(WindowInsetsCompat.Type.ime())
        val keyboardInsets = insets.getInsets(WindowInsetsCompat.Type.navigationBars())
        val binding: MaintenanceDetailBinding = owner.binding
        binding.bottomBar.visibility = if (isKeyboardVisible) View.GONE else View.VISIBLE
        // With the keyboard up, the padding is 0; otherwise it is the navigation bar's bottom
        // inset plus dpToPx(100f), so content can scroll clear of the bottom bar.
        val bottomPadding: Int = if (isKeyboardVisible) 0 else keyboardInsets.bottom + AppUtils.dpToPx(100f).toInt()
        binding.scrollContent.setPadding(0, 0, 0, bottomPadding)
        return insets
    }

    override fun onItemClick(view: View, item: Any?, position: Int) {
        val carPartReview: CarPartReview? = item as CarPartReview?
        if (!owner.hasItem) {
            owner.hideKeyboard()
            // A tap on the detail view opens the service sheet at this row's position instead of
            // toggling the part.
            if (view.id == R.id.detail) {
                owner.serviceSheet.setCarPartReview(carPartReview)
                owner.serviceSheet.setPosition(position)
                owner.serviceSheet.show()
                return
            }
            // The clicked part is matched by id against owner.items, so the toggle changes the
            // list's own instance; if nothing matches, no part changes but the current selection
            // is still cleared.
            var selectedReview: CarPartReview? = null
            if (owner.items != null) {
                for (repItem: Any? in owner.items as MutableList<Any?>) {
                    val review: CarPartReview? = repItem as CarPartReview?
                    if (review?.id == carPartReview?.id) {
                        selectedReview = review
                        break
                    }
                }
            }
            owner.carPartReview = null
            if (selectedReview != null) {
                selectedReview.selected = !selectedReview.selected!!
                // carPartReview ends up as the part just selected, or null when the click
                // deselected it.
                if (selectedReview.selected == true) {
                    owner.carPartReview = selectedReview
                }
            }
            // Only the clicked row is redrawn.
            owner.partsAdapter?.notifyContentItemChanged(position)
        }
    }
}
