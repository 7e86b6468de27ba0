/*
 * Finds the password registration screen's views and groups the terms acceptance part into a
 * nested holder. The only behaviour is setAccepted, which records the acceptance value and ticks
 * or clears the check box at once. Everything else is plain view lookup with no variable binding.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import br.com.jalravo.ftz.R;

/**
 * Binding of layout/register_user_password (RegisterUserPasswordActivity): finds its views by id.
 */
public class RegisterUserPasswordBinding extends ViewDataBinding {

    public final br.com.dormerix.zonaazul.view.FormMaskedInputView confirmPasswordInput;
    public final android.view.View contentLayout;
    public final android.widget.Button continueButton;
    public final br.com.dormerix.zonaazul.view.FormMaskedInputView passwordInput;
    public final android.view.View passwordWarning;
    public final android.widget.Button secondaryButton;
    public final android.view.View terms;
    public final br.com.dormerix.zonaazul.view.appBar.CustomAppBarHelp toolbarLayout;
    /**
     * This holder looks up its views only inside the terms_acceptance_layout subtree, so its ids
     * are searched there and not in the whole screen.
     */
    public final TermsAcceptanceViews termsAcceptance;

    /** The views of the terms_acceptance part of the layout. */
    public static final class TermsAcceptanceViews {
        public final android.widget.TextView termsLink;
        public final CheckboxViews checkbox;
        /**
         * This value changes only through setAccepted; a tap on the check box does not write back
         * to it here.
         */
        public Boolean accepted;

        TermsAcceptanceViews(View root) {
            termsLink = root.findViewById(R.id.terms_link);
            checkbox = new CheckboxViews(root.findViewById(R.id.terms_checkbox));
        }

        /** Checks the terms box. */
        public void setAccepted(Boolean accepted) {
            // Boolean.TRUE.equals maps null and FALSE to unchecked and only TRUE to checked. The
            // terms_checkbox view has to be a CheckBox, or the cast throws ClassCastException. If
            // that view is missing, root is null and the call fails with NullPointerException.
            this.accepted = accepted;
            ((android.widget.CheckBox) checkbox.root).setChecked(Boolean.TRUE.equals(accepted));
        }
    }

    /** The terms check box. */
    public static final class CheckboxViews {
        public final View root;

        /**
         * This wraps only the root of the check box and does no lookups of its own.
         */
        CheckboxViews(View root) {
            this.root = root;
        }
    }

    public RegisterUserPasswordBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        confirmPasswordInput = root.findViewById(R.id.confirm_password_input);
        contentLayout = root.findViewById(R.id.content_layout);
        continueButton = root.findViewById(R.id.continue_button);
        passwordInput = root.findViewById(R.id.password_input);
        passwordWarning = root.findViewById(R.id.password_warning);
        secondaryButton = root.findViewById(R.id.secondary_button);
        terms = root.findViewById(R.id.terms);
        toolbarLayout = root.findViewById(R.id.toolbar_layout);
        // The holder is built last, after the screen's own fields, from the root found by
        // terms_acceptance_layout. If that id is absent, its findViewById calls throw
        // NullPointerException.
        termsAcceptance = new TermsAcceptanceViews(root.findViewById(R.id.terms_acceptance_layout));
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
