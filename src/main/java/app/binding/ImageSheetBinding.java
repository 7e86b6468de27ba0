package app.binding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import br.com.jalravo.ftz.R;

/**
 * Binding of layout/bottom_sheet_image (ImageSheet): finds its views by id and holds its variables.
 */
public class ImageSheetBinding extends ViewDataBinding {

    public final View block;
    public final LinearLayout dialog;
    public final AppCompatButton primaryButton;

    public String title;
    public String description;
    public Drawable image;

    public ImageSheetBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        setRootTag(root);
        block = root.findViewById(R.id.block);
        dialog = root.findViewById(R.id.dialog);
        primaryButton = root.findViewById(R.id.primary_button);
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setImage(Drawable image) {
        this.image = image;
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
