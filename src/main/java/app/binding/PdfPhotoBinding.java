/*
 * Holds the photo ImageView of the PDF photo component, found once by id on the root given to the
 * constructor.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import androidx.databinding.DataBindingComponent;
import br.com.jalravo.ftz.R;

/**
 * Binding of layout/component_pdf_photo: finds its views by id.
 */
public class PdfPhotoBinding extends RowBinding {

    public final ImageView photoImage;

    public PdfPhotoBinding(DataBindingComponent component, View root) {
        super(component, root);
        photoImage = root.findViewById(R.id.photo_image);
    }
}
