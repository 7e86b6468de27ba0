package app.ui.components;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import app.sheet.MaintenanceSelectPartsSheet;
import br.com.jalravo.ftz.R;

/**
 * Focus listener of the maintenance sheet's odometer field (kind 1): the field's underline takes the accent colour
 * while it has focus.
 */
public final class PaymentFieldFocusListener implements View.OnFocusChangeListener {
    public final int kind;
    public final FrameLayout layout;
    public final Context context;

    public PaymentFieldFocusListener(FrameLayout layout, Context context, int kind) {
        this.kind = kind;
        this.layout = layout;
        this.context = context;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        int kind = this.kind;
        Context context = this.context;
        FrameLayout layout = this.layout;
        // Kind 1: the odometer field of a MaintenanceSelectPartsSheet (kind 0, another version's, is in
        // PaymentFieldFocusListenerOtherVersion).
        switch (kind) {
            default:
                MaintenanceSelectPartsSheet sheet = (MaintenanceSelectPartsSheet) layout;
                if (hasFocus) {
                    sheet.binding.odometerUnderline.setBackgroundColor(context.getColor(R.color.colorAccent));
                } else {
                    int i2 = MaintenanceSelectPartsSheet.DEFAULT_TAG;
                }
                return;
        }
    }
}
