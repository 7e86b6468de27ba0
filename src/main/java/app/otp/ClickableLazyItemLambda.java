/*
 * Adapts a captured size and click callback into a three-argument Kotlin function, so one class
 * serves two composable call sites chosen by kind. Kind 0 treats the first argument as a lazy-list
 * item scope and renders the login link item. Every other kind treats it as a Modifier and returns
 * the bounce-click result.
 */
package app.otp;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

import app.ui.modifier.ModifierExtensionKt;

public final class ClickableLazyItemLambda implements Function3 {
    public final int kind;
    public final float size;
    public final Function0 onClick;

    public ClickableLazyItemLambda(int i, float size, Function0 onClick) {
        kind = i;
        this.size = size;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object object, Object object2, Object object3) {
        LazyItemScope lazyItemScope;
        Composer composer;
        switch (kind) {
            // Any kind other than 0 lands here, so an unexpected kind takes the modifier path, and
            // the cast throws ClassCastException if the first argument is not a Modifier.
            default:
                Modifier modifier = (Modifier) object;
                composer = (Composer) object2;
                int i = (Integer) object3;
                return ModifierExtensionKt.bounceClick(size, onClick, modifier, composer, i);
            case 0:
                lazyItemScope = (LazyItemScope) object;
                composer = (Composer) object2;
                i = (Integer) object3;
                return AccountUserViewKt.formLoginLinkItem(size, onClick, lazyItemScope, composer, i);
        }
    }
}
