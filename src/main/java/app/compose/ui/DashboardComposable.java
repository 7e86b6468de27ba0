/*
 * Stores the arguments of a dashboard composable call and repeats the call with the Composer it is
 * given. Kind 0 renders the tag view, and any other value renders the item view. Both paths pass
 * the same modifier, dashboard, click handler and defaults mask, and both force the change mask
 * first.
 */
package app.compose.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import br.com.dormerix.zonaazul.model.Dashboard;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DashboardComposable implements Function2 {
    public final int kind;
    public final Modifier modifier;
    public final Dashboard dashboard;
    public final Function1 onClick;
    public final int changed;
    public final int defaults;

    /**
     * Note the argument order: kind comes last here but is the first field.
     */
    public DashboardComposable(Modifier modifier, Dashboard dashboard, Function1 onClick, int changed, int defaults, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.dashboard = dashboard;
        this.onClick = onClick;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int flags;
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                // changed | 1 forces the low bit before updateChangedFlags, so the repeated call
                // is not skipped as unchanged. For example, 0 becomes 1.
                flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                DashboardComposeKt.DashboardComposeTag(this.modifier, this.dashboard, this.onClick, composer, flags, this.defaults);
                break;
            default:
                Composer composer2 = (Composer) p1;
                ((Integer) p2).getClass();
                flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // Same steps as kind 0. Only the target composable differs.
                DashboardComposeKt.DashboardComposeItem(this.modifier, this.dashboard, this.onClick, composer2, flags, this.defaults);
                break;
        }
        return Unit.INSTANCE;
    }
}
