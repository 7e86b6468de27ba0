/*
 * Gives the filter button layout a typed handle on its single title text view, found once by id.
 * The binding sets no text itself, so callers write the label through the title field.
 */
package bindings;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import br.com.jalravo.ftz.R;

/**
 * Binding of layout/component_history_filter_button (HistoryActivity (filter button)): finds its views by id and holds its variables.
 */
public class HistoryFilterButtonBinding extends ViewDataBinding {

    public final TextView title;

    public HistoryFilterButtonBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        setRootTag(root);
        title = root.findViewById(R.id.title);
    }

    /**
     * No bindings to run, so the label shows only what the caller or the layout put there.
     */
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
