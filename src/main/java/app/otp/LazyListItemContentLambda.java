/*
 * Renders one of three document or password rows in a lazy list. It captures two paddings, the
 * item list, a coroutine scope, list and scroll state, an expanded-state holder, and a handler
 * typed as g1_2 that each branch casts to the view model its renderer needs. The first constructor
 * takes kind from its last argument; the second accepts an AccountFormViewModel directly and fixes
 * kind to 1. Each branch reorders the captured values to match its renderer's parameter list
 * rather than the field order.
 */
package app.otp;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.lifecycle.g1_2;

import java.util.List;

import kotlin.jvm.functions.Function3;

import app.account.form.AccountFormViewModel;
import app.account.form.ForgotPasswordViewModel;
import app.forgotpassword.ForgotPasswordUiKt;
import kotlinx.coroutines.CoroutineScope;

public final class LazyListItemContentLambda implements Function3 {
    public final float startPadding;
    public final float endPadding;
    public final List items;
    public final CoroutineScope tabs;
    public final LazyListState listState;
    public final State scrollOffset;
    public final MutableState expandedState;
    public final int kind;
    // Cast to the view model type expected by the selected item
    public final g1_2 handler;

    public LazyListItemContentLambda(float startPadding, List items, CoroutineScope tabs, LazyListState listState, g1_2 handler, State scrollOffset, float endPadding, MutableState expandedState, int i) {
        kind = i;
        this.startPadding = startPadding;
        this.items = items;
        this.tabs = tabs;
        this.listState = listState;
        this.handler = handler;
        this.scrollOffset = scrollOffset;
        this.endPadding = endPadding;
        this.expandedState = expandedState;
    }

    /**
     * Fixes kind to 1, so instances built here always render the password row; handler receives an
     * AccountFormViewModel, which matches the cast in that branch.
     */
    public LazyListItemContentLambda(float f, float f2, List list, CoroutineScope coroutineScope, LazyListState lazyListState, AccountFormViewModel viewModel, State state, MutableState mutableState) {
        kind = 1;
        startPadding = f;
        endPadding = f2;
        items = list;
        tabs = coroutineScope;
        listState = lazyListState;
        handler = viewModel;
        scrollOffset = state;
        expandedState = mutableState;
    }

    @Override
    public final Object invoke(final Object object, final Object object2, final Object object3) {
        final LazyItemScope lazyItemScope;
        final Composer composer;
        // Kinds 1 and 0 cast handler to AccountFormViewModel, and every other kind casts it to
        // ForgotPasswordViewModel; a handler of the wrong type fails with ClassCastException only
        // when invoke runs, not at construction.
        switch (kind) {
            case 1:
                final AccountFormViewModel formViewModel = (AccountFormViewModel) handler;
                lazyItemScope = (LazyItemScope) object;
                composer = (Composer) object2;
                final int intValue = (Integer) object3;
                return AccountUserViewKt.formPasswordItem(startPadding, endPadding, intValue, lazyItemScope, listState, composer, expandedState, scrollOffset, items, tabs, formViewModel);
            case 0:
                final AccountFormViewModel registerViewModel = (AccountFormViewModel) handler;
                lazyItemScope = (LazyItemScope) object;
                composer = (Composer) object2;
                final int intValue3 = (Integer) object3;
                return AccountUserViewKt.formRegisterDocumentItem(startPadding, endPadding, intValue3, lazyItemScope, listState, composer, expandedState, scrollOffset, items, tabs, registerViewModel);
            default:
                final ForgotPasswordViewModel forgotPasswordViewModel = (ForgotPasswordViewModel) handler;
                lazyItemScope = (LazyItemScope) object;
                composer = (Composer) object2;
                final int intValue2 = (Integer) object3;
                // The forgot-password renderer takes startPadding and endPadding apart, unlike the
                // two form renderers above, which take them first and together.
                return ForgotPasswordUiKt.documentField(startPadding, items, tabs, listState, forgotPasswordViewModel, scrollOffset, endPadding, expandedState, lazyItemScope, composer, intValue2);
        }
    }
}
