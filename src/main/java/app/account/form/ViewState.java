/*
 * Immutable screen state pairing a phone form with two flags, submit enabled and loading, compared
 * and hashed by value.
 */
package app.account.form;

public final class ViewState {
    public final PhoneFormState form;
    public final boolean isSubmitEnabled;
    public final boolean isLoading;

    public ViewState(PhoneFormState form2, boolean isSubmitEnabled2, boolean isLoading2) {
        this.form = form2;
        this.isSubmitEnabled = isSubmitEnabled2;
        this.isLoading = isLoading2;
    }

    /**
     * Each set mask bit keeps the current field instead of the argument: 1 for form, 2 for submit,
     * 4 for loading. For example, mask 5 keeps the form and loading and takes only the new submit
     * flag, which is how a single flag is toggled.
     */
    public static ViewState copy$default(ViewState viewState, PhoneFormState form, boolean submitEnabled, boolean loading, int mask) {
        if ((mask & 1) != 0) {
            form = viewState.form;
        }
        if ((mask & 2) != 0) {
            submitEnabled = viewState.isSubmitEnabled;
        }
        if ((mask & 4) != 0) {
            loading = viewState.isLoading;
        }
        return new ViewState(form, submitEnabled, loading);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ViewState)) {
            return false;
        }
        ViewState viewState = (ViewState) obj;
        // Form equality is delegated to the form's own equals, while the flags are compared
        // directly.
        return this.form.equals(viewState.form) && this.isSubmitEnabled == viewState.isSubmitEnabled && this.isLoading == viewState.isLoading;
    }

    @Override
    public final int hashCode() {
        return (((this.form.hashCode() * 31) + Boolean.hashCode(this.isSubmitEnabled)) * 31) + Boolean.hashCode(this.isLoading);
    }

    @Override
    public final String toString() {
        return "ViewState(form=" + this.form + ", isSubmitEnabled=" + this.isSubmitEnabled + ", isLoading=" + this.isLoading + ')';
    }
}
