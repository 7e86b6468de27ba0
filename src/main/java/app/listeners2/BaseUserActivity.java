package app.listeners2;

import android.os.Bundle;

import app.dialog.LoadingDialog;
import app.intercom.IntercomHelper;

import br.com.dormerix.zonaazul.model.User;

/**
 * Base for account screens; restores the user across recreation and clears session hooks on reset.
 */
public abstract class BaseUserActivity extends BaseActivity {
    @Override
    public final void onSessionReset() {
        IntercomHelper.logout();
        LoadingDialog loadingDialog = this.loadingDialog;
        if (loadingDialog != null) {
            // The listener is detached so a reset session's loading dialog cannot call back into
            // the old flow.
            loadingDialog.setListener(null);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.savedState = getIntent().getBundleExtra("ACCOUNT_BUNDLE");
        this.accountList = getIntent().getParcelableArrayListExtra("ACCOUNT_LIST");
        if (this.currentUser == null) {
            // An all-null placeholder user keeps currentUser non-null even when no saved or passed
            // user exists.
            this.currentUser = new User(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 33554431, null);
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
