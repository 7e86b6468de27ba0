/*
 * Holds every argument of one CardComponents.CardInfo_IKE2BGY call so the same call can be run
 * again later with a new Composer. The constructor only stores values. invoke takes the Composer
 * as its first argument, rebuilds the flag word from the stored changedFlags and forwards all
 * stored fields to that method in their stored order. Every field is final, so one instance can be
 * invoked any number of times and each run passes identical arguments.
 */
package app.compose.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class CardInfoLambda implements Function2 {
    public final Modifier modifier;
    public final Function0 onClick;
    public final long color;
    public final boolean enabled;
    public final Modifier contentModifier;
    public final Alignment alignment;
    public final float elevation;
    public final int padding;
    public final Function2 content;
    /**
     * Flag word captured from the first call; invoke never passes it on as is, but first sets its
     * lowest bit and runs it through updateChangedFlags.
     */
    public final int changedFlags;
    /**
     * Second flag word, forwarded untouched on every invoke.
     */
    public final int extraFlags;

    public CardInfoLambda(
        Modifier modifier,
        Function0 onClick,
        long color,
        boolean enabled,
        Modifier contentModifier,
        Alignment alignment,
        float elevation,
        int padding,
        Function2 content,
        int changedFlags,
        int extraFlags
    ) {
        this.modifier = modifier;
        this.onClick = onClick;
        this.color = color;
        this.enabled = enabled;
        this.contentModifier = contentModifier;
        this.alignment = alignment;
        this.elevation = elevation;
        this.padding = padding;
        this.content = content;
        this.changedFlags = changedFlags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        ((Integer) p1).intValue();
        // Flags come from the stored changedFlags, not from the int argument: a stored 0b100
        // becomes 0b101 before updateChangedFlags sees it, and that method's result goes on to the
        // card call.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(
            this.changedFlags | 1
        );
        CardComponents.CardInfo_IKE2BGY(
            this.modifier,
            this.onClick,
            this.color,
            this.enabled,
            this.contentModifier,
            this.alignment,
            this.elevation,
            this.padding,
            this.content,
            composer,
            updatedFlags,
            this.extraFlags
        );
        // The card call yields nothing, so Unit.INSTANCE is the value returned through Function2.
        return Unit.INSTANCE;
    }
}
