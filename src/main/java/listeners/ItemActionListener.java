/*
 * Ties a row's button click to the sheet's selection state.
 */
package listeners;

import android.view.View;

import app.listeners.ItemClickListener;

import br.com.dormerix.zonaazul.model.Vehicle;
import br.com.dormerix.zonaazul.view.SelectVehicleBottomSheet;

/**
 * Button clicks inside the rows of a SelectVehicleBottomSheet (the edit button): the row's vehicle
 * becomes the selected one and the sheet's listener is asked to edit it.
 */
public final class ItemActionListener implements ItemClickListener {
    public final SelectVehicleBottomSheet sheet;
    public final int kind;

    public ItemActionListener(SelectVehicleBottomSheet sheet, int kind) {
        this.sheet = sheet;
        this.kind = kind;
    }

    @Override
    public void onItemClick(View view, Object item, int position) {
        // Items that are not a Vehicle, null included, are ignored.
        if (!(item instanceof Vehicle)) return;
        sheet.setSelectedVehicleId(((Vehicle) item).getId());
        // The id is set first, so the listener receives the vehicle just chosen; with no listener,
        // the selection still changes.
        if (sheet.getEventListener() != null) sheet.getEventListener().onSelectId(sheet.getSelectedVehicleId());
    }
}
