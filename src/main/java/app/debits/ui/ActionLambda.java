/*
 * One Function0 class serves as six different no-argument callbacks. invoke switches on kind and
 * applies the stored flag to the stored target, then returns either the delegate's result or Unit.
 * The target's runtime type must match the type the chosen kind casts it to, or invoke throws
 * ClassCastException.
 */
package app.debits.ui;

import android.view.Window;

import androidx.compose.foundation.text.BasicTextFieldKt;
import androidx.compose.foundation.text.CoreTextFieldKt;
import androidx.compose.foundation.text.input.internal.LegacyPlatformTextInputServiceAdapter;
import androidx.compose.material.pullrefresh.PullRefreshIndicatorKt;
import androidx.compose.material.pullrefresh.PullRefreshState;
import androidx.compose.runtime.MutableState;

import app.textfield.TextFieldState;

import io.intercom.android.sdk.helpcenter.search.HelpCenterSearchTopBarKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ActionLambda implements Function0 {

    public final int kind;
    public final Object target;
    public final boolean flag;

    public ActionLambda(Object target, boolean flag, int kind) {
        this.kind = kind;
        this.target = target;
        this.flag = flag;
    }

    /**
     * Sets the same three fields as the other constructor; only the parameter order differs, so
     * both forms build identical instances.
     */
    public ActionLambda(boolean flag, Object target, int kind) {
        this.kind = kind;
        this.flag = flag;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        boolean flag = this.flag;
        Object target = this.target;
        switch (this.kind) {
            case 0:
                MutableState mutableState = (MutableState) target;
                // When flag is false, kind 0 does nothing. When flag is true, it inverts the
                // Boolean held in the state, so false becomes true. A null value fails on
                // unboxing.
                if (flag) {
                    mutableState.setValue(!(Boolean) mutableState.getValue());
                }
                return Unit.INSTANCE;
            case 1:
                return BasicTextFieldKt.j(flag, (TextFieldState) target);
            case 2:
                return CoreTextFieldKt.c(flag, (LegacyPlatformTextInputServiceAdapter) target);
            case 3:
                return PullRefreshIndicatorKt.g(flag, (PullRefreshState) target);
            case 4:
                return HelpCenterSearchTopBarKt.a((Window) target, flag);
            // Any kind other than 0 to 4 lands here. A null target is skipped; otherwise the
            // target receives "home" when flag is true or "submit" when false, with null as the
            // second argument.
            default:
                Function2 function2 = (Function2) target;
                if (function2 != null) {
                    function2.invoke(flag ? "home" : "submit", null);
                }
                return Unit.INSTANCE;
        }
    }
}
