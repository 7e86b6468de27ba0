/*
 * Replays a block composable with captured arguments when called with a Composer and a boxed
 * Integer, and returns what the callee returns. Both variants pass the same values in the same
 * order: modifier, block, color, text, changed, defaults, composer, Integer. Only the target
 * differs: BlockViewKt.c for variant 0 and LinkListBlockKt.a for variant 1.
 */
package io.intercom.android.sdk.survey.block;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import io.intercom.android.sdk.blocks.lib.models.Block;

import kotlin.jvm.functions.Function2;

public final class BlockViewLambda implements Function2 {

    // Selects which call invoke() makes.
    public final int variant;

    public final Modifier modifier;

    public final Block block;

    public final long color;

    public final String text;

    public final int changed;

    public final int defaults;

    /**
     * Sets variant 0. The two constructors differ only in parameter order, Block first here and
     * Modifier first below, so the overload picked is what selects the composable.
     */
    public BlockViewLambda(Block block, long color, Modifier modifier, String text, int changed, int defaults) {
        this.variant = 0;
        this.block = block;
        this.color = color;
        this.modifier = modifier;
        this.text = text;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object force) {
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) obj;
                int intValue = ((Integer) force).intValue();
                // The Integer is unboxed before the call, so a null second argument would throw
                // NullPointerException.
                return BlockViewKt.c(this.modifier, this.block, this.color, this.text, this.changed, this.defaults, composer, intValue);
            }
            default: {
                Composer composer = (Composer) obj;
                int intValue = ((Integer) force).intValue();
                return LinkListBlockKt.a(this.modifier, this.block, this.color, this.text, this.changed, this.defaults, composer, intValue);
            }
        }
    }

    /**
     * The Modifier-first overload sets variant 1, so invoke() calls LinkListBlockKt.a with the
     * same values.
     */
    public BlockViewLambda(Modifier modifier, Block block, long color, String text, int changed, int defaults) {
        this.variant = 1;
        this.modifier = modifier;
        this.block = block;
        this.color = color;
        this.text = text;
        this.changed = changed;
        this.defaults = defaults;
    }
}
