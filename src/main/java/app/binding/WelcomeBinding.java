/*
 * Looks up the welcome screen's views once, then keeps two flags in step with them. Each setter
 * stores its flag and rebinds at once, and executeBindings shows or hides the accounts section and
 * the action button from the flags. The constructor ends with a bind, so the screen starts with
 * the defaults applied: accounts hidden and action button shown.
 */
package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import br.com.dormerix.zonaazul.view.LoadingView;
import br.com.jalravo.ftz.R;

/**
 * Binding of layout/activity_welcome (WelcomeActivity): the sign-in buttons, the stored accounts
 * list and the loading overlay. hasAccounts shows the accounts section; showButton the action
 * button.
 */
public class WelcomeBinding extends RowBinding {

    public final View container;
    public final View content;
    /** The sign-in part of the screen; stored accounts are picked only while it shows. */
    public final View topContainer;
    public final View signInButton;
    public final View googleButton;
    public final View facebookButton;
    public final View appleButton;
    public final View accountsSection;
    public final RecyclerView accountsRecyclerView;
    public final RecyclerView recyclerView;
    public final View actionButton;
    public final LoadingView loadingView;

    public boolean hasAccounts;
    /**
     * Defaults to true, so the action button is visible until a caller hides it.
     */
    public boolean showButton = true;

    public WelcomeBinding(DataBindingComponent component, View root) {
        super(component, root, false);
        container = root.findViewById(R.id.container);
        content = root.findViewById(R.id.content);
        // topContainer is the same view object as content, not a separate lookup, so a change made
        // through either field affects both.
        topContainer = content;
        signInButton = root.findViewById(R.id.sign_in_button);
        googleButton = root.findViewById(R.id.google_button);
        facebookButton = root.findViewById(R.id.facebook_button);
        appleButton = root.findViewById(R.id.apple_button);
        accountsSection = root.findViewById(R.id.accounts_section);
        accountsRecyclerView = root.findViewById(R.id.accounts_recycler_view);
        recyclerView = root.findViewById(R.id.recycler_view);
        actionButton = root.findViewById(R.id.action_button);
        loadingView = root.findViewById(R.id.loading_view);
        // Must run after every lookup above, since executeBindings touches accountsSection and
        // actionButton.
        executeBindings();
    }

    public void setHasAccounts(boolean hasAccounts) {
        this.hasAccounts = hasAccounts;
        executeBindings();
    }

    public void setShowButton(boolean showButton) {
        this.showButton = showButton;
        executeBindings();
    }

    @Override
    protected void executeBindings() {
        accountsSection.setVisibility(hasAccounts ? View.VISIBLE : View.GONE);
        actionButton.setVisibility(showButton ? View.VISIBLE : View.GONE);
    }

    @Override
    public void invalidateAll() {
        // Invalidating rebinds at once; nothing is deferred.
        executeBindings();
    }
}
