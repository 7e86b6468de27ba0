/*
 * Captures the arguments of one StackPageIndicator call so its recompose scope can replay it with
 * a fresh Composer, returning Unit.
 */
package app.dashboard.stack;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import br.com.dormerix.zonaazul.model.ThemeColor;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StackPageIndicatorLambda implements Function2 {
    public final int changed;
    public final int changedFlags;
    public final ThemeColor color;
    public final ThemeColor colorSelected;
    public final int count;
    public final int currentPage;
    public final Modifier modifier;
    public final float scrollFraction;

    /**
     * The fifth parameter becomes colorSelected and the sixth becomes color, and invoke passes
     * them to StackPageIndicator in that same order.
     */
    public StackPageIndicatorLambda(Modifier modifier, int i, int i2, float f, ThemeColor themeColor, ThemeColor themeColor2, int i3, int i4) {
        this.modifier = modifier;
        this.currentPage = i;
        this.count = i2;
        this.scrollFraction = f;
        this.colorSelected = themeColor;
        this.color = themeColor2;
        this.changed = i3;
        this.changedFlags = i4;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        // first must be a Composer; second is only checked for null.
        Composer compositionLocalMap = (Composer) first;
        ((Integer) second).getClass();
        // Setting bit 0 with | 1 happens before updateChangedFlags; for example, changed = 2
        // becomes 3, while changedFlags is passed unchanged.
        int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        DashboardStackLargeKt.StackPageIndicator(this.modifier, this.currentPage, this.count, this.scrollFraction, this.colorSelected, this.color, compositionLocalMap, iUpdateChangedFlags, this.changedFlags);
        return Unit.INSTANCE;
    }
}
