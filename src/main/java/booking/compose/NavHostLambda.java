/*
 * Captures the arguments of the graph-based NavHost call and repeats that call when Compose
 * restarts the scope. invoke takes the new Composer, sets bit 0 of the stored change mask,
 * normalises it with updateChangedFlags, and calls NavHost with the stored controller, graph,
 * modifier, alignment and five Function1 values.
 */
package booking.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

import androidx.navigation.NavGraph;
import androidx.navigation.compose.NavHostKt;
import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Recomposition restart lambda for the graph-based NavHost; every variant makes the same call. */
public final class NavHostLambda implements Function2 {
    /**
     * The branches differ only in whether they call getClass or intValue on the flags argument;
     * neither uses its value, so the NavHost call is the same.
     */
    public final int variant;
    public final NavHostController navHostController;
    /**
     * Holds a finished NavGraph, which NavHost receives as stored.
     */
    public final NavGraph navGraphBuilder;
    public final Modifier modifier;
    public final Alignment alignment;
    public final Function1 firstFunction;
    public final Function1 secondFunction;
    public final Function1 thirdFunction;
    public final Function1 fourthFunction;
    public final Function1 fifthFunction;
    /**
     * The single change mask; there is no second mask, and defaults is forwarded as given.
     */
    public final int changed;
    public final int defaults;

    public NavHostLambda(NavHostController navHostController, NavGraph navGraphBuilder, Modifier modifier, Alignment alignment, Function1 firstFunction, Function1 secondFunction, Function1 thirdFunction, Function1 fourthFunction, Function1 fifthFunction, int changed, int defaults, int variant) {
        this.variant = variant;
        this.navHostController = navHostController;
        this.navGraphBuilder = navGraphBuilder;
        this.modifier = modifier;
        this.alignment = alignment;
        this.firstFunction = firstFunction;
        this.secondFunction = secondFunction;
        this.thirdFunction = thirdFunction;
        this.fourthFunction = fourthFunction;
        this.fifthFunction = fifthFunction;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerValue, Object flagsValue) {
        switch (variant) {
            case 0: {
                Composer composer = (Composer) composerValue;
                ((Integer) flagsValue).getClass();
                // Example: changed = 6 becomes 7 before updateChangedFlags; when changed = 7 the
                // OR has no effect.
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                NavHostKt.NavHost(navHostController, this.navGraphBuilder, modifier, alignment, firstFunction, secondFunction, thirdFunction, fourthFunction, fifthFunction, composer, updatedFlags, defaults);
                break;
            }
            case 1: {
                Composer composer = (Composer) composerValue;
                ((Integer) flagsValue).intValue();
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                NavHostKt.NavHost(navHostController, this.navGraphBuilder, modifier, alignment, firstFunction, secondFunction, thirdFunction, fourthFunction, fifthFunction, composer, updatedFlags, defaults);
                break;
            }
            default: {
                Composer composer = (Composer) composerValue;
                ((Integer) flagsValue).getClass();
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                NavHostKt.NavHost(navHostController, this.navGraphBuilder, modifier, alignment, firstFunction, secondFunction, thirdFunction, fourthFunction, fifthFunction, composer, updatedFlags, defaults);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
