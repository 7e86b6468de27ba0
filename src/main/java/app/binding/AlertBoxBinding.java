/*
 * Shows or hides the whole included alert box through one nullable flag, and keeps the flag even
 * when there is no root view to update.
 */
package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of an included alert box; showAlertBoxWarning tells whether its warning shows.
 */
public class AlertBoxBinding extends RowBinding {

    private Boolean showAlertBoxWarning;

    public Boolean getShowAlertBoxWarning() {
        return showAlertBoxWarning;
    }

    public void setShowAlertBoxWarning(Boolean showAlertBoxWarning) {
        this.showAlertBoxWarning = showAlertBoxWarning;
        if (getRoot() != null) {
            // Only Boolean.TRUE makes the root visible; false and null both collapse it to GONE,
            // so an unset flag hides the box.
            getRoot().setVisibility(Boolean.TRUE.equals(showAlertBoxWarning) ? View.VISIBLE : View.GONE);
        }
    }

    public AlertBoxBinding(DataBindingComponent component, View root) {
        super(component, root, root != null);
    }
}
