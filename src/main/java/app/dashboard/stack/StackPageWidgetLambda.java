/*
 * Captures one widget item call so its recompose scope can replay it, with selector choosing the
 * target. A selector of 0 calls InsurerWidgetComposables.StackPageInsurerWidgetItem, and every
 * other value calls StackWidget.StackPageWidgetItem. Both paths pass the same modifier, dashboard
 * and size, the current Composer and the flags.
 */
package app.dashboard.stack;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import br.com.dormerix.zonaazul.model.Dashboard;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StackPageWidgetLambda implements Function2 {
    public final int changed;
    public final int changedFlags;
    public final Dashboard dashboard;
    public final Modifier modifier;
    public final int selector;
    public final float size;

    /**
     * The selector is the last constructor argument even though it is assigned first; changed and
     * changedFlags come before it.
     */
    public StackPageWidgetLambda(Modifier modifier, Dashboard dashboard, float f, int i, int i2, int i3) {
        this.selector = i3;
        this.modifier = modifier;
        this.dashboard = dashboard;
        this.size = f;
        this.changed = i;
        this.changedFlags = i2;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (selector) {
            case 0: {
                Composer newValue = (Composer) first;
                ((Integer) second).getClass();
                int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                InsurerWidgetComposables.StackPageInsurerWidgetItem(this.modifier, this.dashboard, this.size, newValue, iUpdateChangedFlags, this.changedFlags);
                return Unit.INSTANCE;
            }
            // Any selector other than 0, such as 1 or -1, lands here.
            default: {
                Composer newValue2 = (Composer) first;
                ((Integer) second).getClass();
                // As in the other branch, changed | 1 sets bit 0 before updateChangedFlags; for
                // example, 6 becomes 7.
                int iUpdateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                StackWidget.StackPageWidgetItem(this.modifier, this.dashboard, this.size, newValue2, iUpdateChangedFlags2, this.changedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
