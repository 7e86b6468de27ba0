/*
 * Fills an option row from the BasicOption kept in the inherited option field. setVariable stores
 * it for id 125 and binds at once, so there is never pending work and invalidateAll has nothing to
 * do.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import br.com.dormerix.zonaazul.model.BasicOption;
import br.com.jalravo.ftz.R;

/**
 * Binding of layout/item_combo_image (an option of a ComboSelectorView list, e.g. a navigation app; variable 125 =
 * the BasicOption): its title and, when it has one, its icon.
 */
public class ComboImageBindingImpl extends BasicOptionBinding {

    public final ImageView image;
    public final TextView title;

    public ComboImageBindingImpl(DataBindingComponent component, View root) {
        super(component, root, 0);
        // Tags the root view so the binding can be retrieved from that view later.
        setRootTag(root);
        image = root.findViewById(R.id.image);
        title = root.findViewById(R.id.title);
    }

    @Override
    protected void executeBindings() {
        title.setText(option != null ? option.getTitle() : null);
        // The icon is used as a resource id and applied only when present, so a row without one
        // keeps its old image, which the next line hides.
        if (option != null && option.getIcon() != null) image.setImageResource(option.getIcon());
        // Visibility is set on every bind, so a recycled row that had an icon hides it when the
        // new option has none.
        image.setVisibility(option != null && option.getIcon() != null ? View.VISIBLE : View.GONE);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        if (variableId != 125) return false;
        option = (BasicOption) value;
        executeBindings();
        return true;
    }

    /**
     * Observable fields are never watched, so a change reported for any field does not cause a
     * rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
    }
}
