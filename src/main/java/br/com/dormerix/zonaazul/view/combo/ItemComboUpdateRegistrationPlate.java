/*
 * Builds the plate-change step in code as a vertical stack of title, plate and slider, in addView
 * order. The host fills the plate through setVehicle and reacts to the slider from
 * getSlideConfirm. The same views are also exposed as public final fields.
 */
package br.com.dormerix.zonaazul.view.combo;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import br.com.dormerix.zonaazul.model.Vehicle;
import br.com.dormerix.zonaazul.view.SlideConfirmView;
import br.com.jalravo.ftz.R;

/**
 * The plate-change step of the tag sheet (ComboItemAdapter row 2, shown when there is no problem or cancel option):
 * the vehicle's plate and the slider that confirms the change.
 */
public class ItemComboUpdateRegistrationPlate extends LinearLayout {
    public final TextView titleText;
    public final TextView plateText;
    public final SlideConfirmView slideConfirm;

    public ItemComboUpdateRegistrationPlate(Context context) {
        // Passing null attrs sends code-only construction through the same build path.
        this(context, null);
    }

    public ItemComboUpdateRegistrationPlate(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        titleText = new TextView(context);
        titleText.setText(R.string.tag_change_registration_plate);
        plateText = new TextView(context);
        slideConfirm = new SlideConfirmView(context);
        addView(titleText);
        addView(plateText);
        addView(slideConfirm);
    }

    public void setVehicle(Vehicle vehicle) {
        // A null vehicle leaves the plate line empty instead of throwing.
        plateText.setText(vehicle != null ? vehicle.getRegistrationPlate() : null);
    }

    public SlideConfirmView getSlideConfirm() {
        return slideConfirm;
    }
}
