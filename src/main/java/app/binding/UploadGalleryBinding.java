/*
 * Looks up the upload gallery screen's loading view, list and toolbar once by id, and holds the
 * vehicle the screen passes in.
 */
package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import br.com.jalravo.ftz.R;

/**
 * Binding of layout/activity_upload_gallery (UploadGalleryActivity): finds its views by id.
 */
public class UploadGalleryBinding extends RowBinding {

    public final br.com.dormerix.zonaazul.view.LoadingView loadingView;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final br.com.dormerix.zonaazul.view.appBar.CustomAppBarHelp toolbarLayout;
    public Object vehicle;

    public UploadGalleryBinding(DataBindingComponent component, View root) {
        super(component, root);
        loadingView = root.findViewById(R.id.loading_view);
        recyclerView = root.findViewById(R.id.recycler_view);
        toolbarLayout = root.findViewById(R.id.toolbar_layout);
    }

    /**
     * Only stores the vehicle; no view is updated, so setting it has no visible effect by itself.
     */
    public void setVehicle(Object vehicle) {
        this.vehicle = vehicle;
    }
}
