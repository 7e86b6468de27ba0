/*
 * Routes three animated and row composable bodies through one three-argument function object that
 * stores a color and a kind. invoke casts its first argument to the scope that kind needs, its
 * second to Composer and its third to boxed changed flags, then returns whatever the chosen body
 * returns.
 */
package app.compose.ui;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;

import app.vehicle.ui.VehicleViewKt;

import kotlin.jvm.functions.Function3;

public final class RowAnimatedContent implements Function3 {
    // Selects which composable is invoked; kind 0 takes an AnimatedVisibilityScope, the others a RowScope.
    public final int kind;
    public final long color;

    public RowAnimatedContent(long color, int kind) {
        this.kind = kind;
        this.color = color;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0:
                AnimatedVisibilityScope animatedVisibilityScope = (AnimatedVisibilityScope) obj;
                Composer composer = (Composer) obj2;
                // Kind 0: the color goes to the loading view body inside an animated visibility
                // scope.
                return ComponentsKt.LoadingView$lambda$40(this.color, animatedVisibilityScope, composer, ((Integer) obj3).intValue());
            case 1:
                RowScope rowScope = (RowScope) obj;
                Composer composer2 = (Composer) obj2;
                return VehicleViewKt.CancelButton$lambda$32(this.color, rowScope, composer2, ((Integer) obj3).intValue());
            default:
                RowScope rowScope2 = (RowScope) obj;
                Composer composer3 = (Composer) obj2;
                // Any kind other than 0 or 1 reaches the confirm button body; passing a scope of
                // the wrong type fails with ClassCastException.
                return VehicleViewKt.LambdaConfirmButtonComposable$lambda$23(this.color, rowScope2, composer3, ((Integer) obj3).intValue());
        }
    }
}
