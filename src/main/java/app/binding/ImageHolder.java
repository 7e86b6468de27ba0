package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import br.com.jalravo.ftz.R;

/**
 * Binding of layout/marker_cluster, a map pin drawn into a marker bitmap: its background
 * container and its icon (a brand logo or a pin image).
 */
public class ImageHolder extends ViewDataBinding {

    public final View container;
    public final ImageView icon;

    public ImageHolder(DataBindingComponent component, View root) {
        super(component, root, 0);
        container = root.findViewById(R.id.container);
        icon = root.findViewById(R.id.icon);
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
