/*
 * Holds a dropdown question screen's views: Compose hosts for the toolbar and content, an animated
 * container, the dropdown box with its label text, a confirm button with its text, and a loader.
 * Two values come in. setLabel stores the chosen option's text and writes it straight into
 * labelText. setField stores the form field and calls the empty executeBindings, so the field
 * alone changes nothing on screen.
 */
package binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import br.com.dormerix.zonaazul.view.LoadingView;
import br.com.jalravo.ftz.R;
import br.com.jalravo.typeform.Field;

/**
 * Binding of layout/activity_zul_form_dropdown: finds its views by id.
 */
public class ZulFormDropdownBinding extends ViewDataBinding {

    public final ComposeView toolbar;
    public final RelativeLayout animatedLayout;
    public final ComposeView content;
    public final LinearLayout dropdownContainer;
    public final LoadingView loading;
    public final TextView labelText;
    public final View confirmButton;
    public final TextView confirmText;
    public Field field;
    /**
     * Matches labelText's content only as long as every change goes through setLabel.
     */
    public String label;

    public ZulFormDropdownBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        toolbar = root.findViewById(R.id.toolbar);
        animatedLayout = root.findViewById(R.id.animated_layout);
        content = root.findViewById(R.id.content);
        dropdownContainer = root.findViewById(R.id.dropdown_container);
        loading = root.findViewById(R.id.loading);
        labelText = root.findViewById(R.id.label_text);
        confirmButton = root.findViewById(R.id.confirm_button);
        confirmText = root.findViewById(R.id.confirm_text);
    }

    /** The chosen option's label, shown in the dropdown box. */
    public void setLabel(String label) {
        this.label = label;
        // Writes to the TextView immediately, so this must run on the main thread; a null label
        // clears the text.
        labelText.setText(label);
    }

    public void setField(Field field) {
        this.field = field;
        // executeBindings is empty, so storing the field updates no view.
        executeBindings();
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
        // No variable id is accepted; label and field have their own setters.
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
