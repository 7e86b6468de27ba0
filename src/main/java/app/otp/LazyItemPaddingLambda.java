/*
 * Wraps a PaddingValues so one Function3 class can emit either of two bottom spacers in a lazy
 * list, chosen by kind.
 */
package app.otp;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function3;

public final class LazyItemPaddingLambda implements Function3 {
    public final int kind;
    public final PaddingValues values;

    public LazyItemPaddingLambda(PaddingValues values, int i) {
        kind = i;
        this.values = values;
    }

    @Override
    public final Object invoke(Object object, Object object2, Object object3) {
        // Kind 0 gives the password form's spacer and any other value gives the register form's;
        // the receiver is cast to LazyItemScope only at the call, so a wrong receiver type fails
        // there.
        switch (kind) {
            case 0:
                Object receiver = object;
                Composer composer = (Composer) object2;
                int intValue = (Integer) object3;
                return AccountUserViewKt.formPasswordBottomSpacer(values, (LazyItemScope) receiver, composer, intValue);
            default:
                receiver = object;
                composer = (Composer) object2;
                intValue = (Integer) object3;
                return AccountUserViewKt.formRegisterBottomSpacer(values, (LazyItemScope) receiver, composer, intValue);
        }
    }
}
