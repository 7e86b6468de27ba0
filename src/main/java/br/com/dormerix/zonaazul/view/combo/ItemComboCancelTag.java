/*
 * Builds the cancel step's layout in code: a vertical stack of title, plate, serial and slider,
 * shown in addView order. The host fills the plate and serial through the setters and listens on
 * the slider that getSlideConfirm returns. The views are also public final fields.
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
 * The tag-cancel step of the tag sheet (ComboItemAdapter row 2, CancelZalsaLor): the vehicle's plate, the tag's
 * serial number and the slider that confirms the cancellation.
 */
public class ItemComboCancelTag extends LinearLayout {
    public final TextView titleText;
    public final TextView plateText;
    public final TextView serialText;
    public final SlideConfirmView slideConfirm;

    public ItemComboCancelTag(Context context) {
        // Delegates with null attrs so that both constructors share one build path.
        this(context, null);
    }

    public ItemComboCancelTag(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        titleText = new TextView(context);
        titleText.setText(R.string.tag_title_cancel_options);
        plateText = new TextView(context);
        serialText = new TextView(context);
        slideConfirm = new SlideConfirmView(context);
        // Views appear top to bottom in this addView order.
        addView(titleText);
        addView(plateText);
        addView(serialText);
        addView(slideConfirm);
    }

    public void setVehicle(Vehicle vehicle) {
        // A null vehicle clears the plate text instead of throwing.
        plateText.setText(vehicle != null ? vehicle.getRegistrationPlate() : null);
    }

    public void setSerialNumber(String serialNumber) {
        // The serial text is shown exactly as given; null leaves the line empty.
        serialText.setText(serialNumber);
    }

    public SlideConfirmView getSlideConfirm() {
        return slideConfirm;
    }
}
