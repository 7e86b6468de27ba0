/*
 * Wraps a Compose State in a Function3 content lambda whose body depends on kind. Compose calls
 * invoke with a receiver, a Composer and boxed changed flags. invoke passes the held state first,
 * then those three arguments, to the chosen composable.
 */
package app.tag.ui;
// Kept out of the build: kinds 0 and 1 of RowItemLambda (a recharge-options item of the tag form and a button label of
// the forgot-password dialog); nothing of this version creates them (MessagesScreen creates kind 2) and
// TagFormUiKt.rechargeOptionsItem / ForgotPasswordUiKt.forgotPasswordButtonLabel stand nowhere. Moved here unchanged
// (see out-tagfuel.md).

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

import app.forgotpassword.ForgotPasswordUiKt;

import kotlin.jvm.functions.Function3;

final class RowItemLambdaOtherVersion implements Function3 {
    public final State state;
    public final int kind;

    RowItemLambdaOtherVersion(State state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        switch (this.kind) {
            case 0: {
                LazyItemScope itemScope = (LazyItemScope) p1;
                Composer composer = (Composer) p2;
                // The boxed changed flags are unboxed with intValue, so the third argument must be
                // a non-null Integer.
                return TagFormUiKt.rechargeOptionsItem(this.state, itemScope, composer, ((Integer) p3).intValue());
            }
            case 1: {
                RowScope $this$Row = (RowScope) p1;
                Composer $composer = (Composer) p2;
                return ForgotPasswordUiKt.forgotPasswordButtonLabel(this.state, $this$Row, $composer, ((Integer) p3).intValue());
            }
            default:
                // Kinds other than 0 and 1 compose nothing and still return Unit, the result a
                // content lambda has to give.
                return kotlin.Unit.INSTANCE;
        }
    }
}
