/*
 * Finds the action button, loading view and app bar of the upload-gallery dashboard and keeps two
 * untyped values, uploadEnabled and vehicle. Their setters only store the value in the public
 * field. Because executeBindings is empty and setVariable refuses every id, setting them changes
 * no view, so the screen must update the button and bar itself.
 */
package bindings;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import br.com.jalravo.ftz.R;

/**
 * Binding of layout/activity_upload_gallery_dashboard (UploadGalleryDashboardActivity): finds its views by id.
 */
public class UploadGalleryDashboardBinding extends ViewDataBinding {

    public final android.widget.Button actionButton;
    public final br.com.dormerix.zonaazul.view.LoadingView loadingView;
    public final br.com.dormerix.zonaazul.view.appBar.CustomAppBarHelp toolbarLayout;
    public Object uploadEnabled;
    public Object vehicle;

    public UploadGalleryDashboardBinding(DataBindingComponent component, View root) {
        // There is no setRootTag call here, so the root view is not tagged with this binding; the
        // 0 means no observable fields are tracked.
        super(component, root, 0);
        actionButton = root.findViewById(R.id.action_button);
        loadingView = root.findViewById(R.id.loading_view);
        toolbarLayout = root.findViewById(R.id.toolbar_layout);
    }

    public void setUploadEnabled(Object uploadEnabled) {
        this.uploadEnabled = uploadEnabled;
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
