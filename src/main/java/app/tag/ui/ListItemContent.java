/*
 * Replays one of two form sections as a lazy list item body. It passes the stored paddings, list,
 * scope, list state, view model and state, together with the item scope, composer and flags, to
 * TagFormUiKt. Each constructor fixes the variant, so the section is chosen by which constructor
 * was used.
 */
package app.tag.ui;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

import java.util.List;

import kotlin.jvm.functions.Function3;

import app.checkout.model.TagOrderViewModel;

public final class ListItemContent implements Function3 {
    public final tv.f0_2 coroutineScope;
    public final float endPadding;
    public final List items;
    public final LazyListState listState;
    public final float startPadding;
    public final State scrollState;
    public final TagOrderViewModel viewModel;
    // 0: register fields, otherwise address fields.
    public final int variant;

    /**
     * Paddings come first here, start then end, while the other constructor takes the end padding
     * sixth, so the two argument orders must not be mixed up.
     */
    public ListItemContent(float f, float f2, List list, tv.f0_2 coroutineScope, LazyListState lazyListState, TagOrderViewModel tagOrderViewModel, State state) {
        this.variant = 1;
        this.startPadding = f;
        this.endPadding = f2;
        this.items = list;
        this.coroutineScope = coroutineScope;
        this.listState = lazyListState;
        this.viewModel = tagOrderViewModel;
        this.scrollState = state;
    }

    public ListItemContent(float f, List list, tv.f0_2 coroutineScope, LazyListState lazyListState, TagOrderViewModel tagOrderViewModel, float f2, State state) {
        this.variant = 0;
        this.startPadding = f;
        this.items = list;
        this.coroutineScope = coroutineScope;
        this.listState = lazyListState;
        this.viewModel = tagOrderViewModel;
        this.endPadding = f2;
        this.scrollState = state;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int i = this.variant;
        float f = this.startPadding;
        float f2 = this.endPadding;
        List list = this.items;
        tv.f0_2 coroutineScope = this.coroutineScope;
        LazyListState lazyListState = this.listState;
        TagOrderViewModel tagOrderViewModel = this.viewModel;
        State state = this.scrollState;
        LazyItemScope lazyItemScope = (LazyItemScope) obj;
        Composer composer = (Composer) obj2;
        int intValue = (Integer) obj3;
        // Both branches receive identical arguments in identical order; only the target section
        // differs. Because the constructors set only 0 or 1, the default is reached only for
        // variant 1.
        switch (i) {
            case 0:
                return TagFormUiKt.formRegisterFields(f, f2, intValue, lazyItemScope, lazyListState, composer, state, list, tagOrderViewModel, coroutineScope);
            default:
                return TagFormUiKt.formAddressFields(f, f2, intValue, lazyItemScope, lazyListState, composer, state, list, tagOrderViewModel, coroutineScope);
        }
    }
}
