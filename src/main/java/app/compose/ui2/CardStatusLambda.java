/*
 * Captures one CardComponents.CardStatus_uDo3WH8 call (a modifier, two strings, a long amount and
 * an int kind) so it can be run again with a fresh Composer. invoke sets the low bit of the stored
 * changedFlags, passes it through updateChangedFlags, forwards the other fields unchanged and in
 * their stored order, and returns Unit.
 */
package app.compose.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CardStatusLambda implements Function2 {
    public final Modifier modifier;
    public final String status;
    public final String subtitle;
    public final long amount;
    public final int kind;
    public final int changedFlags;
    public final int extraFlags;

    public CardStatusLambda(
        Modifier modifier,
        String status,
        String subtitle,
        long amount,
        int kind,
        int changedFlags,
        int extraFlags
    ) {
        this.modifier = modifier;
        this.status = status;
        this.subtitle = subtitle;
        this.amount = amount;
        this.kind = kind;
        this.changedFlags = changedFlags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        ((Integer) p1).intValue();
        // The flag word is rebuilt as in the card info wrapper: a stored 0 becomes 1 before
        // updateChangedFlags, and the int argument plays no part in it.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(
            this.changedFlags | 1
        );
        CardComponents.CardStatus_uDo3WH8(
            this.modifier,
            this.status,
            this.subtitle,
            this.amount,
            this.kind,
            composer,
            updatedFlags,
            this.extraFlags
        );
        return Unit.INSTANCE;
    }
}
