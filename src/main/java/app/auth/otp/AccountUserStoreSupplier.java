/*
 * Returns, each time it is invoked, a view-model component of the account activity selected by the
 * constructor's mode. Mode 0 gives the default provider factory, 1 the store, and anything else
 * the creation extras. Nothing is held besides the mode and the activity.
 */
package app.auth.otp;

import br.com.dormerix.zonaazul.activity.user.AccountUserActivity;

import kotlin.jvm.functions.Function0;

public final class AccountUserStoreSupplier implements Function0 {
    public final int mode;
    public final AccountUserActivity activity;

    public AccountUserStoreSupplier(AccountUserActivity accountUserActivity, int i) {
        this.mode = i;
        this.activity = accountUserActivity;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                return activity.getDefaultViewModelProviderFactory();
            case 1:
                return activity.getViewModelStore();
            default:
                return activity.getDefaultViewModelCreationExtras();
        }
    }
}
