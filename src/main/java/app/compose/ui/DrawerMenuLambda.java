/*
 * Redraws a drawer menu entry by calling ComponentsKt.MainItemDrawerMenu_kHRmlRk with the item,
 * three colors and the click handler captured at construction. invoke takes the Composer from its
 * first argument and ignores the int in its second. It forwards $changed with its lowest bit set
 * and $default unchanged.
 */
package app.compose.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DrawerMenuLambda implements Function2 {
    public final MenuItemDrawer $item;
    /**
     * The three colors are raw longs passed in the order container, color, content. Swapping them
     * in the constructor call changes which color goes where, and nothing reports an error.
     */
    public final long $containerColor;
    public final long $color;
    public final long $contentColor;
    public final Function0 $onClick;
    public final int $changed;
    public final int $default;

    public DrawerMenuLambda(MenuItemDrawer menuItemDrawer, long containerColor, long color, long contentColor, Function0 onClick, int changed, int defaults) {
        this.$item = menuItemDrawer;
        this.$containerColor = containerColor;
        this.$color = color;
        this.$contentColor = contentColor;
        this.$onClick = onClick;
        this.$changed = changed;
        this.$default = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        ComponentsKt.MainItemDrawerMenu_kHRmlRk(this.$item, this.$containerColor, this.$color, this.$contentColor, this.$onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1), this.$default);
        return Unit.INSTANCE;
    }
}
