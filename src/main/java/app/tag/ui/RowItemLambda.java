package app.tag.ui;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

import dashboard.MessagesScreen;
import app.forgotpassword.ForgotPasswordUiKt;

import kotlin.jvm.functions.Function3;

/**
 * Three item bodies that read one State; kind picks the receiver type: lazy item, row, or padding
 * values.
 */
public final class RowItemLambda implements Function3 {
    public final State state;
    public final int kind;

    public RowItemLambda(State state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        // The third argument is the Compose change bitmask, forwarded unchanged.
        switch (this.kind) {
            case 0: {
                LazyItemScope itemScope = (LazyItemScope) p1;
                Composer composer = (Composer) p2;
                return TagFormUiKt.rechargeOptionsItem(this.state, itemScope, composer, ((Integer) p3).intValue());
            }
            case 1: {
                RowScope $this$Row = (RowScope) p1;
                Composer $composer = (Composer) p2;
                return ForgotPasswordUiKt.forgotPasswordButtonLabel(this.state, $this$Row, $composer, ((Integer) p3).intValue());
            }
            // Kind 2 and any unknown kind expect a PaddingValues receiver.
            default: {
                PaddingValues it = (PaddingValues) p1;
                Composer $composer = (Composer) p2;
                return MessagesScreen.loadMessages(this.state, it, $composer, ((Integer) p3).intValue());
            }
        }
    }
}
