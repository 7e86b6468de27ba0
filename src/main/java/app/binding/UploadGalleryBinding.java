package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import br.com.jalravo.ftz.R;

/**
 * Binding of layout/activity_upload_gallery (UploadGalleryActivity): finds its views by id.
 */
public class UploadGalleryBinding extends ViewDataBinding {

    public final br.com.dormerix.zonaazul.view.LoadingView loadingView;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final br.com.dormerix.zonaazul.view.appBar.CustomAppBarHelp toolbarLayout;
    public Object vehicle;

    public UploadGalleryBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        setRootTag(root);
        loadingView = root.findViewById(R.id.loading_view);
        recyclerView = root.findViewById(R.id.recycler_view);
        toolbarLayout = root.findViewById(R.id.toolbar_layout);
    }

    public void setVehicle(Object vehicle) {
        this.vehicle = vehicle;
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
