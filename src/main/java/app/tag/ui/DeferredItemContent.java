/*
 * Holds the inputs of one lazy list item body and replays them when the list composes that item.
 * The stored variant decides which form item renders and how the three untyped object fields and
 * the state are cast, so a constructor's arguments must match the variant it produces.
 */
package app.tag.ui;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.focus.FocusRequester;

import java.text.SimpleDateFormat;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import app.account.form.AccountFormViewModel;
import app.otp.AccountUserViewKt;

public final class DeferredItemContent implements Function3 {
    public final Object function;
    public final Object item;
    public final float padding;
    public final State scrollState;
    public final Object state;
    // Selects which item body runs; the object fields change type with it.
    public final int variant;

    /**
     * Always builds variant 2, placing the list, view model and mutable state in the exact slots
     * that the default branch casts them from.
     */
    public DeferredItemContent(float f, List list, AccountFormViewModel accountFormViewModel, State state, MutableState mutableState) {
        this.variant = 2;
        this.padding = f;
        this.item = list;
        this.function = accountFormViewModel;
        this.scrollState = state;
        this.state = mutableState;
    }

    /**
     * Types are not checked here: variant 0 needs a FocusRequester, a Function1, a MutableState
     * and a MutableState as the state argument, while variant 1 needs a List, a SimpleDateFormat
     * and an AccountFormViewModel. A mismatch only fails as a ClassCastException when invoke runs.
     */
    public DeferredItemContent(float f, int i, State state, Object obj, Object obj2, Object obj3) {
        this.variant = i;
        this.padding = f;
        this.item = obj;
        this.function = obj2;
        this.state = obj3;
        this.scrollState = state;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int i = this.variant;
        float f = this.padding;
        Object obj4 = this.item;
        Object obj5 = this.function;
        State state = this.scrollState;
        Object obj6 = this.state;
        LazyItemScope lazyItemScope = (LazyItemScope) obj;
        Composer composer = (Composer) obj2;
        int intValue = (Integer) obj3;
        switch (i) {
            case 0:
                return TagPortabilityUi.emailFieldItem(f, (FocusRequester) obj4, (Function1) obj5, (MutableState) obj6, (MutableState) state, lazyItemScope, composer, intValue);
            case 1:
                return AccountUserViewKt.formEditBirthdateItem(f, (List) obj4, (SimpleDateFormat) obj5, (AccountFormViewModel) obj6, state, lazyItemScope, composer, intValue);
            default:
                return AccountUserViewKt.formPasswordConfirmItem(f, (List) obj4, (AccountFormViewModel) obj5, state, (MutableState) obj6, lazyItemScope, composer, intValue);
        }
    }
}
