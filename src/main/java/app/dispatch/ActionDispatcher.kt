/*
 * Handles a vehicle-list click for one of two bottom-sheet types, chosen by dispatchType: the
 * value 26 selects the newer sheet, and any other value selects the legacy sheet. target and
 * payload are cast to that sheet and to a Context, so the constructor arguments must match the
 * type that dispatchType picks, or the casts throw. A click on the edit button only stores the
 * selected id and defers further work. Any other click logs an analytics event, saves the previous
 * and new ids to preferences, refreshes the list and notifies the listener.
 */
package app.dispatch

import android.content.Context
import android.view.View

// One callback object for many call sites; dispatchType picks the body where an interface is shared. The library
// callbacks R8 merged in are kept in ActionDispatcherLibraryCode, the code of another version in
// ActionDispatcherOtherVersion.
class ActionDispatcher(
    val dispatchType: Int,
    val target: Any?,
    val payload: Any?
) : app.listeners.ItemClickListener, app.ui.components.OverlayMarker {

    override fun onItemClick(
        view: View,
        item: Any?,
        position: Int,
    ) {
        // Any value other than 26, including 0 or a negative number, takes the legacy path.
        if (dispatchType != 26) {
            val sheet = target as app.ui.components.SelectVehicleLegacySheet
            val ctx = payload as android.content.Context
            val vehicle = item as br.com.dormerix.zonaazul.model.Vehicle?
            val DEFAULT_VALUE = app.ui.components.SelectVehicleLegacySheet.defaultIndex
            // A null item does nothing, and the sheet is not even hidden.
            vehicle?.let { v ->
                sheet.selectedVehicleId = v.id
                if (view.id == br.com.jalravo.ftz.R.id.edit_button) {
                    // The edit action is deferred by 300 ms through a runnable posted on the main
                    // looper.
                    android.os.Handler(android.os.Looper.getMainLooper()).postDelayed(
                        app.ui.components.CallbackRunnable(sheet, 0), 300)
                } else {
                    app.analytics.AnalyticsTracker.getInstance(ctx).trackEvent(
                        app.analytics.AnalyticsTracker.getScreenName(null, br.com.jalravo.ftz.R.string.screen_vehicle_selector, ctx),
                        "selecao-carro", "click", sheet.selectedVehicleId?.toString(),
                        null, false
                    )
                    // currentVehicleId is stored under a separate key from the newly selected id,
                    // so both the previous and the new selection are kept.
                    app.util2.AppUtils.putPrefLong(ctx, "LAST_VEHICLE_SELECTED_ID", sheet.currentVehicleId)
                    app.util2.AppUtils.putPrefLong(ctx, "VEHICLE_SELECTED_ID", sheet.selectedVehicleId)
                    sheet.vehicleAdapter?.notifyDataSetChanged()
                    app.compose.ui.BottomSheetState.selectedVehicle.value = v
                    sheet.eventListener?.onSelectVehicle(v)
                }
                // The sheet is hidden after either branch.
                sheet.hide()
            }
            return
        }
        val sheet = target as br.com.dormerix.zonaazul.view.SelectVehicleBottomSheet
        val ctx = payload as android.content.Context
        val vehicle = item as br.com.dormerix.zonaazul.model.Vehicle?
        val DEFAULT_VALUE = br.com.dormerix.zonaazul.view.SelectVehicleBottomSheet.DEFAULT_VALUE
        vehicle?.let { v ->
            sheet.selectedVehicleId = v.id
            if (view.id == br.com.jalravo.ftz.R.id.edit_button) {
                // On this path the sheet is not hidden, and isShowing is set instead.
                sheet.isShowing = true
            } else {
                app.analytics.AnalyticsTracker.getInstance(ctx).trackEvent(
                    app.analytics.AnalyticsTracker.getScreenName(null, br.com.jalravo.ftz.R.string.screen_vehicle_selector, ctx),
                    "selecao-carro", "click", sheet.selectedVehicleId?.toString(),
                    null, false
                )
                app.util2.AppUtils.putPrefLong(ctx, "LAST_VEHICLE_SELECTED_ID", sheet.currentVehicleId)
                app.util2.AppUtils.putPrefLong(ctx, "VEHICLE_SELECTED_ID", sheet.selectedVehicleId)
                sheet.adapter?.notifyDataSetChanged()
                sheet.eventListener?.onSelectVehicle(v)
            }
            // This runs after both branches, so refreshRunnable fires 300 ms after every click on
            // a non-null item.
            sheet.handler.postDelayed(sheet.refreshRunnable, 300)
        }
    }

}
