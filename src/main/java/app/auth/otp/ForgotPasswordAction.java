/*
 * Bundles the no-argument actions of the forgot-password screen into one Function0 whose mode
 * selects the action. Most modes act on the activity and return Unit. Mode 1 instead returns a new
 * ViewModelFactory built for this activity with the value 23.
 */
package app.auth.otp;

import br.com.dormerix.zonaazul.activity.user.ForgotPasswordNewActivity;

import app.factory.ViewModelFactory;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ForgotPasswordAction implements Function0 {
    public final int mode;
    public final ForgotPasswordNewActivity activity;

    public ForgotPasswordAction(ForgotPasswordNewActivity forgotPasswordNewActivity, int i) {
        this.mode = i;
        this.activity = forgotPasswordNewActivity;
    }

    @Override
    public final Object invoke() {
        int i = mode;
        Unit unit = Unit.INSTANCE;
        ForgotPasswordNewActivity forgotPasswordNewActivity = activity;
        switch (i) {
            case 0:
                // Closing the dialog only sets the shared showDialog state to false. Mode 2 does
                // the same and then picks the email option, while the default case picks email
                // without touching the dialog.
                forgotPasswordNewActivity.getShowDialog().setValue(Boolean.FALSE);
                return unit;
            case 1:
                int i6 = ForgotPasswordNewActivity.DEFAULT_MODE;
                return new ViewModelFactory(forgotPasswordNewActivity, 23);
            case 2:
                forgotPasswordNewActivity.getShowDialog().setValue(Boolean.FALSE);
                forgotPasswordNewActivity.onOptionSelected("email");
                return unit;
            case 3:
                int i7 = ForgotPasswordNewActivity.DEFAULT_MODE;
                // The press goes through the back dispatcher, so any enabled registered callbacks
                // receive it before the activity's own handling.
                forgotPasswordNewActivity.getOnBackPressedDispatcher().onBackPressed();
                return unit;
            case 4:
                int i8 = ForgotPasswordNewActivity.DEFAULT_MODE;
                // Navigates to the LOGIN route with no argument.
                forgotPasswordNewActivity.navigateTo("LOGIN", null);
                return unit;
            default:
                int i9 = ForgotPasswordNewActivity.DEFAULT_MODE;
                forgotPasswordNewActivity.onOptionSelected("email");
                return unit;
        }
    }
}
