package app.binding;

import android.view.View;
import android.widget.ImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import br.com.jalravo.ftz.R;

/**
 * Binding of layout/component_loading_fueling: finds its views by id.
 */
public class LoadingFuelingBinding extends ViewDataBinding {

    public final ImageView backgroundImage;
    public final ImageView foregroundImage;

    public LoadingFuelingBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        setRootTag(root);
        backgroundImage = root.findViewById(R.id.background_image);
        foregroundImage = root.findViewById(R.id.foreground_image);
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
