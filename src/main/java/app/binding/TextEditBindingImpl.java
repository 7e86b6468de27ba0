/*
 * Hands the image button and text field, looked up in the root, to TextEditBinding, and tags the
 * root. Every binding hook does nothing: no variables are accepted, nothing is ever pending and
 * nothing is bound.
 */
package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import br.com.jalravo.ftz.R;

/**
 * Binding of layout/component_search_map_view (SearchMapView, the search bars of SearchMapActivity): finds the two
 * views of TextEditBinding by id.
 */
public final class TextEditBindingImpl extends TextEditBinding {

    public TextEditBindingImpl(DataBindingComponent component, View root) {
        super(component, root, root.findViewById(R.id.image_button), root.findViewById(R.id.text_edit));
        setRootTag(root);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Returning false reports every variable id as unknown.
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
