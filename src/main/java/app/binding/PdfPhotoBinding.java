package app.binding;

import android.view.View;
import android.widget.ImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import br.com.jalravo.ftz.R;

/**
 * Binding of layout/component_pdf_photo: finds its views by id.
 */
public class PdfPhotoBinding extends ViewDataBinding {

    public final ImageView photoImage;

    public PdfPhotoBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        setRootTag(root);
        photoImage = root.findViewById(R.id.photo_image);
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
