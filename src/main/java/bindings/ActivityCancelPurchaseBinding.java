/*
 * Gives the purchase cancel screen final references to its app bar, cancel button, the cancel and
 * success layouts, a description text and a loader, found once by id under the root. There are no
 * variables: executeBindings does nothing and setVariable refuses every id. Switching between the
 * cancel and success layouts and filling the description are therefore done by the owning screen
 * through these fields.
 */
package bindings;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import br.com.dormerix.zonaazul.view.LoadingView;
import br.com.dormerix.zonaazul.view.appBar.CustomAppBarHelp;
import br.com.jalravo.ftz.R;

/**
 * Binding of layout/activity_cancel_purchase (CancelPurchaseActivity): finds its views by id and holds its variables.
 */
public class ActivityCancelPurchaseBinding extends ViewDataBinding {

    public final CustomAppBarHelp appBar;
    public final View cancelButton;
    public final View cancelLayout;
    public final TextView descriptionView;
    public final LoadingView loadingView;
    public final View successLayout;

    public ActivityCancelPurchaseBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        // Tags the root so the binding can be retrieved later from the view itself.
        setRootTag(root);
        appBar = root.findViewById(R.id.app_bar);
        cancelButton = root.findViewById(R.id.cancel_button);
        cancelLayout = root.findViewById(R.id.cancel_layout);
        descriptionView = root.findViewById(R.id.description_view);
        loadingView = root.findViewById(R.id.loading_view);
        // A missing id leaves its field null, so callers get null for any view the layout lacks.
        successLayout = root.findViewById(R.id.success_layout);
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
