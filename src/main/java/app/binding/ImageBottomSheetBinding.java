/*
 * Holds the views and texts of the image bottom sheet. The setters only store title, description
 * and image in public fields; no view in this class is written from them.
 */
package app.binding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;
import androidx.databinding.DataBindingComponent;
import br.com.jalravo.ftz.R;

/**
 * Binding of layout/custom_bottom_sheet_image (ImageBottomSheet): finds its views by id and holds its variables.
 */
public class ImageBottomSheetBinding extends RowBinding {

    public final View block;
    /**
     * The sheet's content panel, as opposed to the surrounding block view.
     */
    public final LinearLayout dialog;

    public String title;
    public String description;
    public Drawable image;

    public ImageBottomSheetBinding(DataBindingComponent component, View root) {
        super(component, root);
        block = root.findViewById(R.id.block);
        dialog = root.findViewById(R.id.dialog);
    }

    public void setTitle(String title) {
        // Only stores the value; the sheet itself reads the field.
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setImage(Drawable image) {
        this.image = image;
    }
}
