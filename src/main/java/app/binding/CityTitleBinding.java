/*
 * Binds a City to a plain row using the pending-bindings pattern. setVariable only stores the city
 * and marks the row dirty; the title is written later, when executeBindings runs and clears the
 * flag. invalidateAll also just marks the row dirty, so hasPendingBindings reports true until the
 * next pass.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import br.com.dormerix.zonaazul.model.City;
import br.com.jalravo.ftz.R;

/**
 * Binding of the homes' city pickers' plain rows (layouts item_city, header_combo_city, footer_combo_city): the
 * city's name (variable 40, the city).
 */
public class CityTitleBinding extends RowBinding {
    public final TextView title;
    public City city;

    private boolean dirty;

    public CityTitleBinding(DataBindingComponent component, View root) {
        super(component, root);
        title = root.findViewById(R.id.title);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Accepts only variable id 40; any other id returns false, telling the caller that the
        // variable is not part of this layout.
        if (variableId != 40) return false;
        city = (City) value;
        dirty = true;
        return true;
    }

    @Override
    protected void executeBindings() {
        // Clears the flag before writing, and a null city leaves the title empty.
        dirty = false;
        title.setText(city != null ? city.getCity() : null);
    }

    @Override
    public boolean hasPendingBindings() {
        return dirty;
    }

    @Override
    public void invalidateAll() {
        dirty = true;
    }
}
