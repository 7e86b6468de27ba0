/*
 * Collects the views of the user edit form: four masked inputs for name, email, phone and
 * birthdate, the save and options buttons, a loading view, the cancel sheet and the included
 * toolbar. The toolbar's three views are found through a nested holder whose lookups start at the
 * include's root, not at the screen root. Nothing is bound by expression, so the activity reads
 * and writes these fields directly.
 */
package bindings;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import br.com.jalravo.ftz.R;

/**
 * Binding of layout/user_edit_activity (UserEditActivity): finds its views by id.
 */
public class UserEditBinding extends ViewDataBinding {

    public final br.com.dormerix.zonaazul.view.FormMaskedInputView birthdateInput;
    public final br.com.dormerix.zonaazul.view.bottomsheet.CancelSlideConfirmBottomSheet cancelComponent;
    public final br.com.dormerix.zonaazul.view.FormMaskedInputView emailInput;
    public final br.com.dormerix.zonaazul.view.LoadingView loading;
    public final br.com.dormerix.zonaazul.view.FormMaskedInputView nameInput;
    public final android.widget.Button optionsButton;
    public final br.com.dormerix.zonaazul.view.FormMaskedInputView phoneInput;
    public final android.view.View rootLayout;
    public final android.widget.Button saveButton;
    public final ToolbarIncludeViews toolbarInclude;

    /** The views of the toolbar_include part of the layout. */
    public static final class ToolbarIncludeViews {
        public final androidx.appcompat.widget.Toolbar toolbar;
        public final android.widget.TextView title;
        public final android.widget.ImageView backButton;

        /**
         * Searches only below the given view, so title and back_button resolve inside the toolbar
         * include even if the outer layout reuses those ids.
         */
        ToolbarIncludeViews(View root) {
            toolbar = root.findViewById(R.id.toolbar);
            title = root.findViewById(R.id.title);
            backButton = root.findViewById(R.id.back_button);
        }
    }

    public UserEditBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        birthdateInput = root.findViewById(R.id.birthdate_input);
        cancelComponent = root.findViewById(R.id.cancel_component);
        emailInput = root.findViewById(R.id.email_input);
        loading = root.findViewById(R.id.loading);
        nameInput = root.findViewById(R.id.name_input);
        optionsButton = root.findViewById(R.id.options_button);
        phoneInput = root.findViewById(R.id.phone_input);
        rootLayout = root.findViewById(R.id.root_layout);
        saveButton = root.findViewById(R.id.save_button);
        // The include must carry the id toolbar_include_layout, because the result of that lookup
        // goes straight to the holder, which calls findViewById on it; the holder is created once
        // and never replaced.
        toolbarInclude = new ToolbarIncludeViews(root.findViewById(R.id.toolbar_include_layout));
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
