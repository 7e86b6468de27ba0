/*
 * Immutable snapshot of the signup flow: the account form, the signup screen being shown and
 * whether submit is allowed. Equality and hashing are by value, so two snapshots with equal parts
 * compare equal.
 */
package app.account.form;

public final class AccountUserViewState {
    public final AccountFormState form;
    public final SignupScreen currentScreen;
    public final boolean isSubmitEnabled;

    public AccountUserViewState(AccountFormState form2, SignupScreen currentScreen2, boolean isSubmitEnabled2) {
        this.form = form2;
        this.currentScreen = currentScreen2;
        this.isSubmitEnabled = isSubmitEnabled2;
    }

    /**
     * Builds a changed copy. Each set bit in mask discards the passed argument and keeps this
     * state's value instead: 1 for form, 2 for screen, 4 for the submit flag. For example, mask 6
     * keeps the screen and the flag and takes only the new form.
     */
    public static AccountUserViewState copy$default(AccountUserViewState accountUserViewState, AccountFormState accountFormState, SignupScreen signupScreen, boolean submitEnabled, int mask) {
        if ((mask & 1) != 0) {
            accountFormState = accountUserViewState.form;
        }
        if ((mask & 2) != 0) {
            signupScreen = accountUserViewState.currentScreen;
        }
        if ((mask & 4) != 0) {
            submitEnabled = accountUserViewState.isSubmitEnabled;
        }
        return new AccountUserViewState(accountFormState, signupScreen, submitEnabled);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AccountUserViewState)) {
            return false;
        }
        AccountUserViewState accountUserViewState = (AccountUserViewState) obj;
        // The screen is compared with == because enum constants are singletons, while the form
        // uses its own equals.
        return this.form.equals(accountUserViewState.form) && this.currentScreen == accountUserViewState.currentScreen && this.isSubmitEnabled == accountUserViewState.isSubmitEnabled;
    }

    @Override
    public final int hashCode() {
        // Mixes the three fields with the usual 31 multiplier, so states that are equal by equals
        // hash alike.
        return (((this.form.hashCode() * 31) + this.currentScreen.hashCode()) * 31) + Boolean.hashCode(this.isSubmitEnabled);
    }

    @Override
    public final String toString() {
        return "AccountUserViewState(form=" + this.form + ", currentScreen=" + this.currentScreen + ", isSubmitEnabled=" + this.isSubmitEnabled + ')';
    }
}
