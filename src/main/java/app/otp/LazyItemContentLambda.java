/*
 * Supplies the content of six account-form rows in a lazy list from one class. Each instance
 * captures spacing, the item list, a coroutine scope, the list's scroll state, the form view
 * model, top padding and a scroll-offset state, and invoke picks the row renderer by kind. Every
 * branch casts the same three arguments (item scope, Composer and changed flags) and passes the
 * captured values in one fixed order. The renderers therefore share a signature and differ only in
 * which one runs.
 */
package app.otp;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

import java.util.List;

import kotlin.jvm.functions.Function3;

import app.account.form.AccountFormViewModel;
import kotlinx.coroutines.CoroutineScope;

public final class LazyItemContentLambda implements Function3 {
    public final float itemSpacing;
    public final List items;
    public final CoroutineScope tabs;
    public final LazyListState listState;
    public final State scrollOffset;
    // Selects which form item this lambda renders
    public final int kind;
    public final float topPadding;
    public final AccountFormViewModel handler;

    /**
     * The trailing int becomes kind; it is fixed for the life of the instance, so a given lambda
     * always renders the same row.
     */
    public LazyItemContentLambda(float itemSpacing, List items, CoroutineScope tabs, LazyListState listState, AccountFormViewModel handler, float topPadding, State scrollOffset, int i) {
        kind = i;
        this.itemSpacing = itemSpacing;
        this.items = items;
        this.tabs = tabs;
        this.listState = listState;
        this.handler = handler;
        this.topPadding = topPadding;
        this.scrollOffset = scrollOffset;
    }

    @Override
    public final Object invoke(Object object, Object object1, Object object2) {
        LazyItemScope scope;
        Composer composer;
        int flags;
        // Kinds 0 to 4 map to login user, register email, register name, edit name and edit email;
        // any other value, including negatives, falls through to the edit-phone renderer.
        switch (kind) {
            case 0:
                scope = (LazyItemScope) object;
                composer = (Composer) object1;
                // The flags must arrive boxed as Integer; a null there throws NullPointerException
                // on unboxing before any renderer runs.
                flags = (Integer) object2;
                return AccountUserViewKt.formLoginUserItem(itemSpacing, items, tabs, listState, handler, topPadding, scrollOffset, scope, composer, flags);
            case 1:
                scope = (LazyItemScope) object;
                composer = (Composer) object1;
                flags = (Integer) object2;
                return AccountUserViewKt.formRegisterEmailItem(itemSpacing, items, tabs, listState, handler, topPadding, scrollOffset, scope, composer, flags);
            case 2:
                scope = (LazyItemScope) object;
                composer = (Composer) object1;
                flags = (Integer) object2;
                return AccountUserViewKt.formRegisterNameItem(itemSpacing, items, tabs, listState, handler, topPadding, scrollOffset, scope, composer, flags);
            case 3:
                scope = (LazyItemScope) object;
                composer = (Composer) object1;
                flags = (Integer) object2;
                return AccountUserViewKt.formEditNameItem(itemSpacing, items, tabs, listState, handler, topPadding, scrollOffset, scope, composer, flags);
            case 4:
                scope = (LazyItemScope) object;
                composer = (Composer) object1;
                flags = (Integer) object2;
                return AccountUserViewKt.formEditEmailItem(itemSpacing, items, tabs, listState, handler, topPadding, scrollOffset, scope, composer, flags);
            default:
                scope = (LazyItemScope) object;
                composer = (Composer) object1;
                flags = (Integer) object2;
                // Reached for every kind above 4 or below 0, not just 5, so adding a new row needs
                // its own case placed before this default.
                return AccountUserViewKt.formEditPhoneItem(itemSpacing, items, tabs, listState, handler, topPadding, scrollOffset, scope, composer, flags);
        }
    }
}
