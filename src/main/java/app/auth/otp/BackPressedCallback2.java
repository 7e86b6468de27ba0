package app.auth.otp;

import androidx.activity.OnBackPressedCallback;

// Consumes back presses without doing anything while enabled.
public final class BackPressedCallback2 extends OnBackPressedCallback {
    @Override
    public final void handleOnBackPressed() {
    }

    public BackPressedCallback2(boolean z) {
        super(z);
    }
}
