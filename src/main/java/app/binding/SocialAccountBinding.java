/*
 * Labels a sign-in provider row. setVariable with id 206 stores the SocialAccount and calls
 * executeBindings, which writes the account's label into the root view. Other ids return false.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import br.com.dormerix.zonaazul.model.SocialAccount;

/**
 * Binding of layout/item_social_account (a provider row of the sign-in picker): shows the label of its SocialAccount
 * (variable 206). With no variable (the picker's header and footer, layout/header_social_account and
 * layout/footer_social_account_email) it binds nothing: their texts and buttons are in the layouts.
 */
public class SocialAccountBinding extends RowBinding {

    public SocialAccount socialAccount;

    public SocialAccountBinding(DataBindingComponent component, View root) {
        super(component, root);
    }

    @Override
    protected void executeBindings() {
        // The root itself is cast to TextView, so a layout with another root type throws here once
        // an account is set. A null account leaves the last label in place.
        if (socialAccount != null) ((TextView) getRoot()).setText(socialAccount.getLabel());
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        if (variableId != 206) return false;
        socialAccount = (SocialAccount) value;
        executeBindings();
        return true;
    }
}
