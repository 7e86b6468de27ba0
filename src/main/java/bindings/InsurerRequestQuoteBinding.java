/*
 * Holds the views of a quote-request screen, all found once by id in the constructor: an app bar,
 * document and plate input fields, a loading view, a form container, a bottom bar and two buttons.
 * A vehicle value is stored as an untyped object through setVehicle. No binding pass follows, so
 * the caller reads it back and fills the views.
 */
package bindings;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import br.com.dormerix.zonaazul.view.LoadingView;
import br.com.dormerix.zonaazul.view.appBar.CustomAppBarHelp;
import br.com.jalravo.ftz.R;

/**
 * Binding of layout/activity_insurer_request_quote (InsurerRequestQuoteActivity): finds its views by id and holds its variables.
 */
public class InsurerRequestQuoteBinding extends ViewDataBinding {

    public final CustomAppBarHelp appBar;
    public final br.com.dormerix.zonaazul.view.FormMaskedInputView documentField;
    public final LoadingView loadingView;
    public final br.com.dormerix.zonaazul.view.FormMaskedInputView plateField;
    public final View rootLayout;
    public final View submitButton;

    public Object vehicle;

    public final android.view.View bottomBar;
    public final android.view.View formContainer;
    public final br.com.dormerix.zonaazul.view.ProgressButton requestQuoteButton;
    public InsurerRequestQuoteBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        setRootTag(root);
        // The three views declared after vehicle are assigned first. Final fields only need one
        // assignment before the constructor ends, so this order has no effect.
        bottomBar = root.findViewById(R.id.bottom_bar);
        formContainer = root.findViewById(R.id.form_container);
        requestQuoteButton = root.findViewById(R.id.request_quote_button);
        appBar = root.findViewById(R.id.app_bar);
        documentField = root.findViewById(R.id.document_field);
        loadingView = root.findViewById(R.id.loading_view);
        plateField = root.findViewById(R.id.plate_field);
        rootLayout = root.findViewById(R.id.root_layout);
        submitButton = root.findViewById(R.id.submit_button);
    }

    /**
     * Keeps the last vehicle passed, null included, without touching any view.
     */
    public void setVehicle(Object vehicle) {
        this.vehicle = vehicle;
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
