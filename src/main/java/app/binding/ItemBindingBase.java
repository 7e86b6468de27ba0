/*
 * Gives the home grid's dashboard cards their shared views. Each subclass finds them in its own
 * layout and passes them to the constructor.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Base of the home grid's dashboard card bindings (layouts item_feature*, DashboardAdapter): the bound dashboard,
 * plus the card's extend-parking row, its main image and the parking countdown.
 */
public abstract class ItemBindingBase extends DashboardBaseBinding {
    public final RelativeLayout extendLayout;
    public final ImageView mainImage;
    public final TextView countdownText;

    public ItemBindingBase(Object bindingComponent, View root, RelativeLayout extendLayout, ImageView mainImage, TextView countdownText) {
        // Declares no observable local fields.
        super(bindingComponent, root, 0);
        this.extendLayout = extendLayout;
        this.mainImage = mainImage;
        this.countdownText = countdownText;
    }
}
