/*
 * Packs the arguments of one of four composable calls into a single Function2, so the call can run
 * later with a Composer and an Integer. Each constructor fixes the selector and spreads its values
 * over three Object slots, the Modifier, three booleans and two flag words. invoke casts the slots
 * back to the types that constructor stored. Cases 0, 2 and 3 call an app composable and return
 * Unit, while case 1 forwards everything to a SwipeToDismissBox library call and returns that
 * call's result.
 */
package app.debits.ui;

import androidx.compose.material3.SwipeToDismissBoxKt;
import androidx.compose.material3.SwipeToDismissBoxState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;

import app.insurer.views.SelectableLabelViews;
import app.ui.form.FieldSelectComposables;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ComponentLambda implements Function2 {

    /**
     * Set only by the constructors, to 0, 1, 2 or 3, so the default branch of invoke is reached
     * only with 3.
     */
    public final int selector;

    /**
     * These slots have no fixed type: their contents depend on the selector, and invoke must cast
     * them in the order the matching constructor stored them, or a ClassCastException follows.
     */
    public final Object componentLambda;
    public final Object componentLambda2;
    public final Object componentLambda3;

    public final Modifier modifier;
    public final boolean arg1;
    public final boolean arg2;
    public final boolean arg3;
    /**
     * Captured at construction and final, so every invocation of one instance starts from the same
     * flag words.
     */
    public final int changedFlags;
    public final int defaultFlags;

    /**
     * Selector 0: text, icon and textColor fill the first, second and third slots, in that order.
     */
    public ComponentLambda(Modifier modifier2, String text, Integer icon, Color textColor, boolean enabled, boolean outlined, boolean wide, int changed, int defaults) {
        selector = 0;
        modifier = modifier2;
        componentLambda = text;
        componentLambda2 = icon;
        componentLambda3 = textColor;
        arg1 = enabled;
        arg2 = outlined;
        arg3 = wide;
        changedFlags = changed;
        defaultFlags = defaults;
    }

    /**
     * Selector 1: the swipe state goes into the first slot and the two Function3 values into the
     * second and third.
     */
    public ComponentLambda(SwipeToDismissBoxState swipeState, Function3 firstSlot, Modifier modifier2, boolean arg1, boolean arg2, boolean arg3, Function3 secondSlot, int changed, int defaults) {
        selector = 1;
        componentLambda = swipeState;
        componentLambda2 = firstSlot;
        modifier = modifier2;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
        componentLambda3 = secondSlot;
        changedFlags = changed;
        defaultFlags = defaults;
    }

    /**
     * Selector 2: invoke reads text and placeholder back as title and subtitle, and onClick from
     * the third slot.
     */
    public ComponentLambda(Modifier modifier2, String text, String placeholder, boolean enabled, boolean light, boolean small, Function0 onClick, int changed, int defaults) {
        selector = 2;
        modifier = modifier2;
        componentLambda = text;
        componentLambda2 = placeholder;
        arg1 = enabled;
        arg2 = light;
        arg3 = small;
        componentLambda3 = onClick;
        changedFlags = changed;
        defaultFlags = defaults;
    }

    /**
     * Selector 3: color goes to the third slot and startAngleDegrees to the second, and invoke
     * reads them back as selectedColor and unselectedColor, so swapping these assignments swaps
     * the two colours.
     */
    public ComponentLambda(Modifier modifier2, boolean arg1, boolean arg2, boolean arg3, String arcSweepDegrees, Color color, Color startAngleDegrees, int changed, int defaults) {
        selector = 3;
        modifier = modifier2;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
        componentLambda = arcSweepDegrees;
        componentLambda3 = color;
        componentLambda2 = startAngleDegrees;
        changedFlags = changed;
        defaultFlags = defaults;
    }

    /**
     * obj is the Composer and obj2 a Number. Case 1 forwards that number, while the other cases
     * unbox it and do not use it.
     */
    public final Object invoke(Object obj, Object obj2) {

        switch (selector) {
            case 0:
                String text = (String) componentLambda;
                Integer icon = (Integer) componentLambda2;
                Color textColor = (Color) componentLambda3;
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // With changedFlags 6, the word passed on is 6 | 1 = 7; defaultFlags goes through
                // unchanged.
                int updateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                IpvaComponents.BulletTimeline_flo8M7A(modifier, text, icon, textColor, arg1, arg2, arg3, composer, updateChangedFlags3, defaultFlags);
                return Unit.INSTANCE;

            case 1:
                // Passes changedFlags without the OR that the other cases apply, and returns the
                // library call's own result instead of Unit.
                return SwipeToDismissBoxKt.i(
                        (SwipeToDismissBoxState) componentLambda,
                        (Function3) componentLambda2,
                        modifier, arg1, arg2, arg3,
                        (Function3) componentLambda3,
                        changedFlags, defaultFlags,
                        (Composer) obj,
                        ((Number) obj2).intValue());

            case 2:
                String title = (String) componentLambda;
                String subtitle = (String) componentLambda2;
                Function0 onClick = (Function0) componentLambda3;
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                FieldSelectComposables.FieldSelectComponent(modifier, title, subtitle, arg1, arg2, arg3, onClick, composer2, updateChangedFlags, defaultFlags);
                return Unit.INSTANCE;

            // Selector 3 lands here; the casts mirror the slot order of the fourth constructor.
            default:
                String label = (String) componentLambda;
                Color selectedColor = (Color) componentLambda3;
                Color unselectedColor = (Color) componentLambda2;
                Composer composer3 = (Composer) obj;
                ((Number) obj2).intValue();
                // As in the other branches, setting bit 1 forces the rerun.
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                SelectableLabelViews.SelectableLabel(modifier, arg1, arg2, arg3, label, selectedColor, unselectedColor, composer3, updateChangedFlags2, defaultFlags);
                return Unit.INSTANCE;
        }
    }

}
