package app.tag.ui;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

import dashboard.MessagesScreen;

import kotlin.jvm.functions.Function3;

/**
 * Item body that reads one State: kind 2 is MessagesScreen's scaffold body (padding values).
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
            // Kind 2 (MessagesScreen's body) and any unknown kind expect a PaddingValues receiver; kinds 0 and 1
            // are of other versions (RowItemLambdaOtherVersion.java).
            default: {
                PaddingValues it = (PaddingValues) p1;
                Composer $composer = (Composer) p2;
                return MessagesScreen.renderBody(this.state, it, $composer, ((Integer) p3).intValue());
            }
        }
    }
}
