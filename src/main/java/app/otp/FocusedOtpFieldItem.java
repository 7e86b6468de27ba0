/*
 * Packages one OTP field's state (shared value state, focus requester, text and three boolean
 * flags) into a lazy-list item lambda that forwards to otpRequestCodeViewItem.
 */
package app.otp;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.focus.FocusRequester;

import kotlin.jvm.functions.Function3;

public final class FocusedOtpFieldItem implements Function3 {
    public final MutableState valueState;
    public final String text;
    public final boolean enabled;
    public final boolean showCursor;
    public final FocusRequester focusRequester;
    public final boolean hasError;

    /**
     * The isFocused argument is stored in the field named enabled, and the enabled argument in
     * showCursor; invoke passes values by field, so callers must order arguments by parameter
     * position, not by field name.
     */
    public FocusedOtpFieldItem(MutableState valueState, FocusRequester focusRequester, String text, boolean isFocused, boolean enabled, boolean hasError) {
        this.enabled = isFocused;
        this.focusRequester = focusRequester;
        this.showCursor = enabled;
        this.hasError = hasError;
        this.valueState = valueState;
        this.text = text;
    }

    @Override
    public final Object invoke(Object object, Object object1, Object object2) {
        LazyItemScope scope = (LazyItemScope) object;
        Composer composer = (Composer) object1;
        // The flags must arrive as a boxed Integer; unboxing null throws NullPointerException
        // before the item renders.
        int flags = (Integer) object2;
        return OTPRequestCodeUIKt.otpRequestCodeViewItem(enabled, focusRequester, showCursor, hasError, valueState, text, scope, composer, flags);
    }
}
