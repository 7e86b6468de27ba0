package app.binding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import br.com.jalravo.ftz.R;

/**
 * Binding of layout/view_parts_group: finds its views by id.
 */
public class PartsGroupBinding extends ViewDataBinding {

    public final RecyclerView recycler;

    public PartsGroupBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        setRootTag(root);
        recycler = root.findViewById(R.id.recycler);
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
