/*
 * Long-press handler for the slide-to-confirm controls of a tag item: kind 0 sends a CANCEL
 * request, and any other kind sends a CHANGE request. Both animate the slider, close the sheet,
 * then notify the sheet's listener if one is set.
 */
package app.zalsalor;

import br.com.dormerix.zonaazul.model.CancelTagRequest;
import br.com.dormerix.zonaazul.model.Vehicle;

import app.ui.components.LongPressListener;

import app.binding.ItemComboTagBinding;


public final class TagCancelAction implements LongPressListener {
    public final int kind;
    public final ItemComboTagBinding binding;
    public final TagCancelSheet sheet;
    public final Vehicle vehicle;

    public TagCancelAction(ItemComboTagBinding holder, TagCancelSheet sheet, Vehicle vehicle, int kind) {
        this.kind = kind;
        binding = holder;
        this.sheet = sheet;
        this.vehicle = vehicle;
    }

    @Override
    public final void onLongPress() {
        switch (this.kind) {
            case 0:
                binding.cancelTag.getSlideConfirm().animateButton(true);
                TagCancelSheet current = sheet;
                // The sheet starts closing before the listener hears of the request.
                current.animateSheet(true);
                ZalsaLorListener listener = current.listener;
                if (listener != null) {
                    // CANCEL carries the sheet's productCode, which is the tag serial number from
                    // show() or null when no dashboard was given, plus the plate.
                    listener.onTagRequest("CANCEL", new CancelTagRequest(current.productCode, vehicle.getRegistrationPlate()));
                }
                break;
            default:
                binding.updatePlate.slideConfirm.animateButton(true);
                current = sheet;
                current.animateSheet(true);
                listener = current.listener;
                if (listener != null) {
                    // CHANGE sends only the plate, with a null code.
                    listener.onTagRequest("CHANGE", new CancelTagRequest(null, vehicle.getRegistrationPlate()));
                }
                break;
        }
    }
}
