package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import br.com.dormerix.zonaazul.model.Banner;
import br.com.jalravo.ftz.R;

/**
 * Binding of layout/bottom_sheet_document_format (DocumentFormatSheet): finds its views by id and holds its variables.
 */
public class BannerBindingBase extends ViewDataBinding {

    public final View blockView;
    public final LinearLayout dialogLayout;
    public final LinearLayout bottomSheet;
    public final AppCompatButton actionButton;

    public Banner banner;

    public BannerBindingBase(DataBindingComponent component, View root) {
        super(component, root, 0);
        setRootTag(root);
        blockView = root.findViewById(R.id.block_view);
        dialogLayout = root.findViewById(R.id.dialog_layout);
        bottomSheet = root.findViewById(R.id.bottom_sheet);
        actionButton = root.findViewById(R.id.action_button);
    }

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
