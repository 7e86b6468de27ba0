/*
 * Zero-argument click action that reads the held menu item's id and passes it to onItemClick,
 * returning Unit.
 */
package app.compose.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class StringCallbackAction implements Function0 {
    public final int variant;
    public final Function1 onItemClick;
    public final MenuItemDrawer menuItem;

    public StringCallbackAction(Function1 onItemClick, MenuItemDrawer menuItem, int variant) {
        this.variant = variant;
        this.onItemClick = onItemClick;
        this.menuItem = menuItem;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The id is read when the action runs, not when it is built, so it reflects the item at
        // the moment of the call.
        String itemId = this.menuItem.getId();
        this.onItemClick.invoke(itemId);
        return Unit.INSTANCE;
    }
}
