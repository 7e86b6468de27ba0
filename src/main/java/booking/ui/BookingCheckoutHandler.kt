/*
 * Handles payloads from checkout UI events for BookingCheckoutActivity, with actionId choosing the
 * route. Some ids only launch ModalSheetCoroutine, one passes an order to handleOrderStatus, and
 * two store a string in optionSheetState. The menu route logs an analytics event, then turns the
 * chosen item into a DialogType in sheetTypeState before launching the sheet coroutine.
 */
package booking.ui

import br.com.dormerix.zonaazul.model.booking.BookingOrder

import app.analytics.AnalyticsTracker
import android.os.Bundle
import android.util.Log
import br.com.dormerix.zonaazul.activity.booking.BookingCheckoutActivity
import br.com.dormerix.zonaazul.model.Order
import br.com.dormerix.zonaazul.model.SubMenu
import br.com.jalravo.ftz.R
import kotlinx.coroutines.launch

/**
 * Each actionId fixes the expected payload type, and the casts throw ClassCastException if a
 * caller passes another type. Ids 0 and any unlisted id take a Boolean, 1 a BookingOrder, 2 a SubMenu,
 * and 3 and 4 a String.
 */
class BookingCheckoutHandler(
    val activity: BookingCheckoutActivity,
    val actionId: Int,
) : (Any?) -> Unit {
    override fun invoke(obj: Any?) {
        when (actionId) {
            0 -> {
                obj as Boolean
                val coroutineScope = this.activity.coroutineScope
                coroutineScope.launch(block = ModalSheetCoroutine(this.activity, null, 5))
            }

            1 -> {
                // The cast allows null, so a null order still reaches handleOrderStatus.
                val order = obj as BookingOrder?
                this.activity.handleOrderStatus(order)
            }

            2 -> {
                val mutableState = this.activity.sheetTypeState
                val menuItem = obj as SubMenu
                val bundle = Bundle()
                val titleString = menuItem.titleString
                // With no title the event is still logged, with an empty bundle.
                if (titleString != null) {
                    bundle.putString("event_parameter_1", titleString)
                }
                AnalyticsTracker.getInstance(this.activity).logEvent(bundle, "select_affiliation")
                val id = menuItem.id
                // The secondary-discount item always opens the coupon sheet and never consults the
                // discounts list.
                if (id == R.id.menu_secondary_discount) {
                    mutableState.value = DialogType.COUPON
                    val coroutineScope = this.activity.coroutineScope
                    coroutineScope.launch(block = ModalSheetCoroutine(this.activity, null, 0))
                } else {
                    val list = this.activity.discounts
                    // Menu ids are widened to Long and matched to discountId; for example menu id
                    // 42 matches discountId 42L. A null list, no match or a null document type
                    // sets no sheet and launches nothing.
                    val obj5 = list?.firstOrNull { it.discountId == menuItem.id.toLong() }
                    if (obj5 != null) {
                        val documentDiscountType = obj5.documentDiscountType
                        if (documentDiscountType != null) {
                            // The discount's document type selects the sheet to show
                            val dialogType = when (documentDiscountType) {
                                DialogType.PICKER.value -> DialogType.PICKER
                                DialogType.WARNING.value -> DialogType.WARNING
                                DialogType.OPTIONS.value -> DialogType.OPTIONS
                                DialogType.DOCUMENT.value -> DialogType.DOCUMENT
                                DialogType.REGISTRATION_PLATE.value -> DialogType.REGISTRATION_PLATE
                                DialogType.GENERIC.value -> DialogType.GENERIC
                                else -> null
                            }
                            // An unrecognised document type writes null to sheetTypeState, and the
                            // coroutine is still launched.
                            mutableState.value = dialogType
                            val coroutineScope = this.activity.coroutineScope
                            coroutineScope.launch(block = ModalSheetCoroutine(this.activity, null, 1))
                        }
                    }
                }
                // Runs for every menu selection, whether or not a sheet was opened.
                Log.i("BOOKING>>", "onCreate: " + menuItem.id)
            }

            3 -> {
                val obj6 = obj as String
                // Ids 3 and 4 behave the same way, replacing the option sheet's string.
                this.activity.optionSheetState.value = obj6
            }

            4 -> {
                val obj8 = obj as String
                this.activity.optionSheetState.value = obj8
            }

            else -> {
                obj as Boolean
                val coroutineScope = this.activity.coroutineScope
                coroutineScope.launch(block = ModalSheetCoroutine(this.activity, null, 4))
            }
        }
    }
}
