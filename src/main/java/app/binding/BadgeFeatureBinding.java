/*
 * Shows a dashboard's badge text and hides the badge when there is no text. setDashboard or
 * invalidateAll marks the binding dirty and calls requestRebind; executeBindings clears the flag
 * and writes the text and visibility, and hasPendingBindings reports the flag in between.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import br.com.dormerix.zonaazul.model.Dashboard;
import br.com.jalravo.ftz.R;

/**
 * Binding of layout/badge_feature, the counter badge included in a dashboard card: shows the dashboard's badge text,
 * and is gone when it has none.
 */
public class BadgeFeatureBinding extends RowBinding {
    public final TextView badgeText;
    public Dashboard dashboard;
    /**
     * Starts true so a fresh binding reports pending work before its first executeBindings.
     */
    private boolean dirty = true;

    public BadgeFeatureBinding(DataBindingComponent component, View root) {
        super(component, root);
        badgeText = root.findViewById(R.id.badge_text);
    }

    public void setDashboard(Dashboard dashboard) {
        this.dashboard = dashboard;
        dirty = true;
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        dirty = false;
        String text = dashboard != null ? dashboard.getBadgeText() : null;
        badgeText.setText(text);
        // Only a null text hides the root; an empty string keeps the badge visible but blank.
        getRoot().setVisibility(text != null ? View.VISIBLE : View.GONE);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Variable 48 carries the Dashboard; every other id is refused with false.
        if (variableId == 48) {
            setDashboard((Dashboard) value);
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        return dirty;
    }

    @Override
    public void invalidateAll() {
        dirty = true;
        requestRebind();
    }
}
