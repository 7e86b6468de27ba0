/*
 * Adapts CardComponents.CardSection to a three-argument function taking an
 * AnimatedVisibilityScope, a Composer and a changed-flag int. The constructor captures two
 * MutableStates, a focus requester, an interaction source and the title, items, selection callback
 * and card position data. invoke casts its three arguments and forwards them after the captured
 * values. Unlike the card info and status wrappers, the caller's flag int is passed through
 * unchanged and CardSection's own return value is returned.
 */
package app.compose.ui2;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class CardSectionLambda implements Function3 {
    public final MutableState visibleState;
    public final Modifier modifier;
    public final String title;
    public final List items;
    public final Function1 onSelect;
    public final Integer cardIndex;
    public final Integer cardCount;
    public final FocusRequester focusRequester;
    public final MutableState expandedState;
    public final MutableInteractionSource interactionSource;

    /**
     * Parameters arrive in a different order from the fields and from the CardSection call.
     * visibleState and expandedState share one type, as do cardIndex and cardCount, so swapping
     * them at a call site still compiles and silently exchanges their roles.
     */
    public CardSectionLambda(
        MutableInteractionSource interactionSource,
        MutableState visibleState,
        MutableState expandedState,
        Modifier modifier,
        FocusRequester focusRequester,
        Integer cardIndex,
        Integer cardCount,
        String title,
        List items,
        Function1 onSelect
    ) {
        this.visibleState = visibleState;
        this.modifier = modifier;
        this.title = title;
        this.items = items;
        this.onSelect = onSelect;
        this.cardIndex = cardIndex;
        this.cardCount = cardCount;
        this.focusRequester = focusRequester;
        this.expandedState = expandedState;
        this.interactionSource = interactionSource;
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        // Each argument is cast without a check, so a wrong type at any position throws
        // ClassCastException before CardSection runs.
        AnimatedVisibilityScope animatedScope = (AnimatedVisibilityScope) p0;
        Composer composer = (Composer) p1;
        // The caller's flag word is used as given, with no bit added.
        int changed = ((Integer) p2).intValue();
        return CardComponents.CardSection(
            this.visibleState,
            this.modifier,
            this.title,
            this.items,
            this.onSelect,
            this.cardIndex,
            this.cardCount,
            this.focusRequester,
            this.expandedState,
            this.interactionSource,
            animatedScope,
            composer,
            changed
        );
    }
}
