/*
 * Turns a content slot that receives PaddingValues, a Composer and flags into a call to one of two
 * account-user preview composables sharing the captured view model. Kind 0 selects the body
 * variant; any other kind selects the content variant.
 */
package app.otp;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function3;

import app.account.form.AccountFormViewModel;

public final class PaddingContentLambda implements Function3 {
    public final int kind;
    public final AccountFormViewModel handler;

    public PaddingContentLambda(AccountFormViewModel handler, int i) {
        kind = i;
        this.handler = handler;
    }

    @Override
    public final Object invoke(Object object, Object object1, Object object2) {
        PaddingValues padding = (PaddingValues) object;
        Composer composer = (Composer) object1;
        int flags = (Integer) object2;
        switch (kind) {
            case 0:
                return AccountUserViewKt.accountUserPreviewBody(handler, padding, composer, flags);
            default:
                return AccountUserViewKt.accountUserPreviewContent(handler, padding, composer, flags);
        }
    }
}
