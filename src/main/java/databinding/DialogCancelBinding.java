/*
 * Holds the views of the cancel dialog and one variable, the icon drawable, which is the only
 * value here pushed to a view. setIcon stores the drawable and runs executeBindings at once, so
 * the image changes immediately instead of waiting for a scheduled rebind. hasPendingBindings
 * stays false because nothing is ever deferred.
 */
package databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import br.com.dormerix.zonaazul.view.SlideConfirmView;
import br.com.jalravo.ftz.R;

/**
 * Binding of layout/dialog_cancel: finds its views by id.
 */
public class DialogCancelBinding extends ViewDataBinding {

    public final View overlay;
    public final LinearLayout container;
    public final LinearLayout dialogContent;
    public final ImageButton closeButton;
    public final ImageView iconImage;
    public final TextView title;
    public final TextView message;
    public final SlideConfirmView confirmView;
    public Drawable icon;

    public DialogCancelBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        overlay = root.findViewById(R.id.overlay);
        container = root.findViewById(R.id.container);
        dialogContent = root.findViewById(R.id.dialog_content);
        closeButton = root.findViewById(R.id.close_button);
        iconImage = root.findViewById(R.id.icon_image);
        title = root.findViewById(R.id.title);
        message = root.findViewById(R.id.message);
        confirmView = root.findViewById(R.id.confirm_view);
    }

    /**
     * Passing null clears the image, since setImageDrawable with null removes any drawable.
     * Calling this again with the same drawable simply sets it again.
     */
    public void setIcon(Drawable icon) {
        this.icon = icon;
        executeBindings();
    }

    @Override
    protected void executeBindings() {
        // The null check covers a layout without an icon_image view. In that case the icon is
        // still stored in the field, but nothing is shown.
        if (iconImage != null) iconImage.setImageDrawable(icon);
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
