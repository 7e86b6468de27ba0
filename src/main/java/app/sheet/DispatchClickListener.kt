/*
 * Handles clicks for several sheets and activities with one listener class: mode decides which
 * concrete type target is cast to and what the click does. Modes 0, 1, 3, 4 and 5 set confirm on
 * the sheet and then dismiss it. The other modes clear a search focus, refresh a gallery, hide a
 * warning, open a date picker or open a dropdown. A mode paired with a target of another type
 * fails with ClassCastException when clicked.
 */
package app.sheet

import android.view.KeyEvent
import android.view.View

import br.com.dormerix.zonaazul.activity.UploadGalleryActivity
import br.com.dormerix.zonaazul.activity.valtanex.ValtaNexDateActivity
import br.com.dormerix.zonaazul.activity.valtanex.ValtaNexDropdownActivity

import app.booking.ui.DispatchLambda
import app.listeners2.ListenerAction
import app.util2.TypeformState

class DispatchClickListener(
    val target: KeyEvent.Callback,
    val mode: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (mode) {
            0 -> {
                val sheet = target as DocumentFormatSheet
                sheet.confirm = true
                sheet.dismiss()
            }
            1 -> {
                val sheet = target as FuelTypeBottomSheet
                sheet.confirm = true
                sheet.dismiss()
            }
            2 -> {
                val sheet = target as HelpBottomSheet
                // A tap does nothing while the sheet's button is hidden.
                if (sheet.buttonVisible) {
                    sheet.confirm = true
                    sheet.dismiss()
                }
            }
            3 -> {
                val sheet = target as ServiceEverySheet
                sheet.confirm = true
                sheet.dismiss()
            }
            4 -> {
                val sheet = target as MicroInsuranceReceiptSheet
                sheet.confirm = true
                sheet.dismiss()
            }
            5 -> {
                val sheet = target as OdometerBannerSheet
                sheet.confirm = true
                sheet.dismiss()
            }
            6 -> {
                val sheet = target as AddressSearchSheet
                sheet.clearSearchFocus()
                // pendingTask runs on the sheet's own handler 300 ms after the search field loses
                // focus.
                sheet.handler.postDelayed(sheet.pendingTask, 300L)
            }
            7 -> {
                val sheet = target as UploadProgressSheet
                // The image is cleared before the gallery refresh, and the sheet is dismissed
                // whether or not a listener is set.
                sheet.imageFile = null
                val listener = sheet.listener
                if (listener != null) {
                    // The listener must be a ListenerAction whose target is an
                    // UploadGalleryActivity, or this cast throws.
                    val gallery = (listener as ListenerAction).target as UploadGalleryActivity
                    gallery.refreshPictures()
                }
                sheet.dismiss()
            }
            8 -> {
                val sheet = target as WarningValidationBottomSheet
                sheet.hide()
            }
            9 -> {
                val activity = target as ValtaNexDateActivity
                // The picker is added to the activity's fragment manager under the tag
                // DATE_PICKER.
                activity.datePicker.show(activity.supportFragmentManager, "DATE_PICKER")
                // The callback is added after show.
                activity.datePicker.addOnPositiveButtonClickListener { DispatchLambda(activity, 20)(it) }
                // The visibility mode is read but does not change the value set below
                activity.currentField?.properties?.buttonVisibilityMode
                // Loading is flagged in the shared TypeformState as soon as the picker is opened.
                TypeformState.isLoading.value = true
            }
            else -> {
                // Every mode not listed above, including negative values, falls back here and
                // expects ValtaNexDropdownActivity.
                val activity = target as ValtaNexDropdownActivity
                activity.dropdown.show()
            }
        }
    }
}
