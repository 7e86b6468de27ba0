/*
 * Abstract base for the vehicle row. The subclass looks up the header, content, icon, title, plate
 * and year views and passes them in, and this class keeps them together with the variables the row
 * reads. The public m-prefixed fields hold the state, and the abstract setters are where a
 * subclass stores a value and updates the views.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import br.com.dormerix.zonaazul.model.Vehicle;

/**
 * Base of the vehicle row binding (layout item_vehicle, VehicleItemBinding): the row's views and the variables its
 * screens set (the vehicle, the mode "EDIT"/"DEFAULT"/"SELECT"/"VIEW", the selected vehicle id and the look flags).
 */
public abstract class DataBindingBase extends ViewDataBinding {

    public final RelativeLayout headerLayout;
    public final ConstraintLayout contentLayout;
    public final ImageView iconView;
    public final TextView titleText;
    public final AppCompatTextView plateText;
    public final TextView yearText;

    public boolean mDarkTheme;
    public String mMode;
    public boolean mHideSeparator;
    public boolean mInteractive;
    public Vehicle mVehicle;
    /**
     * Boxed, so unlike the boolean flags it can be null.
     */
    public Long mVehicleId;
    public boolean mCompact;

    public DataBindingBase(Object bindingComponent, View root, RelativeLayout headerLayout, ConstraintLayout contentLayout,
                           ImageView iconView, TextView titleText, AppCompatTextView plateText, TextView yearText) {
        // Passes zero observable fields, so changes inside a Vehicle do not trigger a rebind on
        // their own.
        super(bindingComponent, root, 0);
        this.headerLayout = headerLayout;
        this.contentLayout = contentLayout;
        this.iconView = iconView;
        this.titleText = titleText;
        this.plateText = plateText;
        this.yearText = yearText;
    }

    /**
     * There is no setter for mVehicleId here, so that value is written directly through the public
     * field.
     */
    public abstract void setMode(String mode);

    public abstract void setCompact(boolean compact);

    public abstract void setInteractive(boolean interactive);

    public abstract void setDarkTheme(boolean darkTheme);

    public abstract void setHideSeparator(boolean hideSeparator);

    public abstract void setVehicle(Vehicle vehicle);
}
