/*
 * Abstract base that keeps the selected-city layout's text, confirm button and container, which a
 * subclass passes in rather than this class looking them up. It also holds an untyped city slot
 * for the subclass to fill.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the selected-city binding: the city text, the confirm button, the container and the
 * bound city.
 */
public abstract class CityBindingBase extends ViewDataBinding {
    public final TextView cityText;
    public final AppCompatButton confirmButton;
    public final LinearLayout container;
    public Object city;

    public CityBindingBase(Object bindingComponent, View root, TextView cityText, AppCompatButton confirmButton,
            LinearLayout container) {
        // Passes zero as the observable field count, so this base tracks no observable fields of
        // its own.
        super(bindingComponent, root, 0);
        this.cityText = cityText;
        this.confirmButton = confirmButton;
        this.container = container;
    }
}
