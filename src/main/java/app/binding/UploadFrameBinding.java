/*
 * Fills a picture tile from its UploadMask whenever variable 244 is set. It writes the title and
 * the image, and shows a trash button only while the mask has an uploaded url.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import app.ui.bindings.ViewBindings;
import br.com.dormerix.zonaazul.model.UploadMask;
import br.com.jalravo.ftz.R;

/**
 * Binding of layout/item_upload_frame (UploadGalleryActivity's picture tiles, variable 244 the UploadMask): the tile's
 * title, the uploaded picture (else the angle's drawing) and the trash button once a picture is there.
 */
public class UploadFrameBinding extends RowBinding {

    public final TextView title;
    public final ImageView image;
    public final View trash;
    public UploadMask uploadMask;

    public UploadFrameBinding(DataBindingComponent component, View root) {
        super(component, root);
        title = root.findViewById(R.id.title);
        image = root.findViewById(R.id.image);
        trash = root.findViewById(R.id.trash);
    }

    @Override
    protected void executeBindings() {
        UploadMask mask = uploadMask;
        String url = mask != null ? mask.getUrl() : null;
        title.setText(mask != null ? mask.getTitle() : null);
        // A url wins over the drawing: a url is loaded through ViewBindings.bindImage, and without
        // one the mask's drawable resource is shown.
        if (url != null) {
            ViewBindings.bindImage(image, url);
        } else if (mask != null) {
            image.setImageResource(mask.getDrawable());
        }
        // The trash button follows the url alone; for example, a mask with a drawable but no url
        // hides it.
        trash.setVisibility(url != null ? View.VISIBLE : View.GONE);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        if (variableId != 244) return false;
        uploadMask = (UploadMask) value;
        executeBindings();
        return true;
    }
}
