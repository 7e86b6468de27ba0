/*
 * Finds the views of the tag scanning screen: a camera PreviewView, a frame container, the header,
 * the manual code button and a loading view. Only view lookups happen here, and nothing is bound
 * to variables.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import androidx.camera.view.PreviewView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import br.com.dormerix.zonaazul.view.LoadingView;
import br.com.dormerix.zonaazul.view.appBar.CustomAppBarHelp;
import br.com.jalravo.ftz.R;

/**
 * Binding of layout/activity_toll_tag_scan: the tag QR scan screen (camera preview, "type the code" button, loader).
 */
public class ActivityTollTagScanBinding extends ViewDataBinding {

    public final FrameLayout container;
    public final CustomAppBarHelp header;
    public final PreviewView previewView;
    public final Button typeCodeButton;
    public final LoadingView loadingView;

    public ActivityTollTagScanBinding(DataBindingComponent component, View root) {
        // Unlike the toll planner bindings, this constructor does not call setRootTag, so the root
        // is not tagged with this binding here. Zero local fields means no observable is watched.
        // A view absent from the layout yields a null field.
        super(component, root, 0);
        container = root.findViewById(R.id.container);
        header = root.findViewById(R.id.header);
        previewView = root.findViewById(R.id.preview_view);
        typeCodeButton = root.findViewById(R.id.type_code_button);
        loadingView = root.findViewById(R.id.loading_view);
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
