/*
 * Holds the views of a banner bottom sheet (a backdrop, the dialog, the sheet body and an action
 * button), plus a banner value. The constructor resolves each view once by id and tags the root
 * with this binding. setBanner stores the banner, and nothing copies it into a view.
 */
package bindings;

import android.view.View;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import br.com.dormerix.zonaazul.model.Banner;
import br.com.jalravo.ftz.R;

/**
 * Binding of layout/bottom_sheet_odometer (OdometerBannerSheet): finds its views by id and holds its variables.
 */
public class OdometerBinding extends ViewDataBinding {

    public final View block;
    public final LinearLayout dialog;
    public final LinearLayout bottomSheet;
    public final AppCompatButton actionButton;

    public Banner banner;

    public OdometerBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        setRootTag(root);
        block = root.findViewById(R.id.block);
        dialog = root.findViewById(R.id.dialog);
        bottomSheet = root.findViewById(R.id.bottom_sheet);
        actionButton = root.findViewById(R.id.action_button);
    }

    /**
     * Keeps the last banner passed, null included. Any refresh of text or images must come from
     * the caller.
     */
    public void setBanner(Banner banner) {
        this.banner = banner;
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
