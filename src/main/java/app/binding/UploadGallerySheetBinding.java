/*
 * Looks up the views of the bottom sheet for choosing a picture source once by id, and keeps the
 * upload mask the sheet works on. No view here reads the mask, so callers read uploadMask back
 * from the field.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.databinding.DataBindingComponent;
import br.com.jalravo.ftz.R;

/**
 * Binding of layout/bottom_sheet_upload_gallery_choose (UploadGallerySheet): finds its views by id and holds its variables.
 */
public class UploadGallerySheetBinding extends RowBinding {

    public final View block;
    public final LinearLayout dialog;
    public final LinearLayout bottomSheet;
    public final LinearLayout cameraButton;
    public final LinearLayout libraryButton;
    public final LinearLayout picturesButton;

    public Object uploadMask;

    public UploadGallerySheetBinding(DataBindingComponent component, View root) {
        super(component, root);
        block = root.findViewById(R.id.block);
        dialog = root.findViewById(R.id.dialog);
        bottomSheet = root.findViewById(R.id.bottom_sheet);
        cameraButton = root.findViewById(R.id.camera_button);
        libraryButton = root.findViewById(R.id.library_button);
        picturesButton = root.findViewById(R.id.pictures_button);
    }

    /**
     * Stores the value without binding anything; any object is accepted, since the field is typed
     * Object.
     */
    public void setUploadMask(Object uploadMask) {
        this.uploadMask = uploadMask;
    }
}
