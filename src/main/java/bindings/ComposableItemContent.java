/*
 * Gives a no-connection screen typed access to its help app bar and the view found by the
 * ura_button id, both resolved once when the binding is built and the root tagged with this
 * binding.
 */
package bindings;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import br.com.dormerix.zonaazul.view.appBar.CustomAppBarHelp;
import br.com.jalravo.ftz.R;

/**
 * Binding of layout/activity_no_connection (NoConnectionActivity): finds its views by id and holds its variables.
 */
public class ComposableItemContent extends ViewDataBinding {

    public final CustomAppBarHelp appBar;
    public final View uraButton;

    public ComposableItemContent(DataBindingComponent component, View root) {
        super(component, root, 0);
        setRootTag(root);
        appBar = root.findViewById(R.id.app_bar);
        uraButton = root.findViewById(R.id.ura_button);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Returns false for every id, so generic variable setting through the base class has no effect
     * here.
     */
    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    /**
     * Reports no pending work, so the framework never schedules a rebind for this layout.
     */
    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
    }
}
