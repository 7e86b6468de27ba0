package app.listeners2;

import android.os.Bundle;

import app.credentials.CredentialsHelper;
import app.intercom.IntercomHelper;

import br.com.dormerix.zonaazul.model.User;

/**
 * Base for account screens; restores the user across recreation and clears session hooks on reset.
 */
public abstract class BaseUserActivity extends BaseActivity {
    @Override
    public final void onSessionReset() {
        IntercomHelper.logout();
        CredentialsHelper helper = this.credentialsHelper;
        if (helper != null) {
            // The listener is detached so a reset session's account request cannot call back into
            // the old flow.
            helper.listener = null;
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The account bundle and list the account screens were opened with (TypedDelegate /
        // SplashActivity put them).
        this.savedInstanceState = getIntent().getBundleExtra("ACCOUNT_BUNDLE");
        setAccounts(getIntent().getParcelableArrayListExtra("ACCOUNT_LIST"));
        if (this.currentUser == null) {
            // An all-null placeholder user keeps currentUser non-null even when no saved or passed
            // user exists.
            this.currentUser = new User();
            User user = null;
            // Saved state wins over the launch intent, so edits made before recreation are kept.
            if (bundle != null) {
                user = (User) bundle.getParcelable("USER_EXTRA");
            }
            if (user == null) {
                user = (User) getIntent().getParcelableExtra("USER_EXTRA");
            }
            if (user != null) {
                this.currentUser = user;
            }
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        bundle.getClass();
        // The user is stored under the key onCreate reads back.
        bundle.putParcelable("USER_EXTRA", this.currentUser);
        super.onSaveInstanceState(bundle);
    }
}
