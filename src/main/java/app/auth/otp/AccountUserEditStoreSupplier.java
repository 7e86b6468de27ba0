/*
 * Supplies one of the edit-account activity's view-model pieces, chosen by mode: 0 returns the
 * default factory, 1 the view-model store, and any other value the default creation extras. Each
 * call reads the activity again instead of keeping a result.
 */
package app.auth.otp;

import br.com.dormerix.zonaazul.activity.user.AccountUserEditActivity;

import kotlin.jvm.functions.Function0;

public final class AccountUserEditStoreSupplier implements Function0 {
    public final int mode;
    public final AccountUserEditActivity activity;

    public AccountUserEditStoreSupplier(AccountUserEditActivity accountUserEditActivity, int i) {
        this.mode = i;
        this.activity = accountUserEditActivity;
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
