/*
 * Redraws a custom card either as a column or as a row, depending on lambdaId, with arguments
 * captured when the object is built. Both branches pass the same captured values in the same
 * order. Only the alignment type read from $column and the ComponentsKt function called differ.
 * The Composer comes from the first invoke argument, and the change word is forwarded with its
 * lowest bit set.
 */
package app.compose.ui;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Alignment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class CustomCardLambda implements Function2 {
    public final int $changed;
    /**
     * Untyped so one class can carry either alignment. It must be an Alignment.Horizontal when
     * lambdaId is 0 and an Alignment.Vertical otherwise, or invoke throws ClassCastException.
     */
    public final Object $column;
    public final long $contentColor;
    public final Function3 $content;
    /**
     * Set once by the constructor: 0 selects the column layout, and any other value, including
     * negatives, selects the row layout.
     */
    public final int lambdaId;
    public final int $default;
    public final Function0 $row;
    public final float $textStyle;
    public final PaddingValues $weight;

    public CustomCardLambda(PaddingValues paddingValues, float textStyle, Object column, long contentColor, Function0 function0, Function3 function3, int changed, int defaults, int lambdaId) {
        this.lambdaId = lambdaId;
        this.$weight = paddingValues;
        this.$textStyle = textStyle;
        this.$column = column;
        this.$contentColor = contentColor;
        this.$row = function0;
        this.$content = function3;
        this.$changed = changed;
        this.$default = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.lambdaId) {
            case 0: {
                Alignment.Horizontal horizontal = (Alignment.Horizontal) this.$column;
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                ComponentsKt.CustomCardColumnComponent_K679heY(this.$weight, this.$textStyle, horizontal, this.$contentColor, this.$row, this.$content, composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1), this.$default);
                break;
            }
            // Reached for every id except 0.
            default: {
                Alignment.Vertical vertical = (Alignment.Vertical) this.$column;
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                ComponentsKt.CustomCardRowComponent_K679heY(this.$weight, this.$textStyle, vertical, this.$contentColor, this.$row, this.$content, composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1), this.$default);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
