/*
 * Holds spacing, the item list, the form view model and a State for two lazy-list rows that take
 * the same arguments. invoke casts the item scope, Composer and flags once, before choosing the
 * renderer.
 */
package app.otp;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

import java.util.List;

import kotlin.jvm.functions.Function3;

import app.account.form.AccountFormViewModel;

public final class LazyItemContentPairLambda implements Function3 {
    public final int kind;
    public final float itemSpacing;
    public final List items;
    public final AccountFormViewModel handler;
    public final State state;

    public LazyItemContentPairLambda(float itemSpacing, List items, AccountFormViewModel handler, State state, int kind) {
        this.kind = kind;
        this.itemSpacing = itemSpacing;
        this.items = items;
        this.handler = handler;
        this.state = state;
    }

    @Override
    public final Object invoke(Object o, Object o2, Object o3) {
        LazyItemScope lazyItemScope = (LazyItemScope) o;
        Composer composer = (Composer) o2;
        int n = (Integer) o3;
        // Only kind 0 renders the register phone row; every nonzero kind, not just 1, renders the
        // login password row.
        if (kind != 0) {
            return AccountUserViewKt.formLoginPasswordItem(itemSpacing, items, handler, state, lazyItemScope, composer, n);
        } else {
            return AccountUserViewKt.formRegisterPhoneItem(itemSpacing, items, handler, state, lazyItemScope, composer, n);
        }
    }
}
