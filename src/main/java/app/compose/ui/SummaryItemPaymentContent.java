/*
 * Captures the arguments of one SummaryItemPayment call and repeats it with the Composer it is
 * given. The arguments are title, value, click handler, variant, three colors and a highlight
 * flag.
 */
package app.compose.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SummaryItemPaymentContent implements Function2 {
    public final String title;
    public final String value;
    public final Function0 onClick;
    public final ButtonVariant variant;
    /**
     * The three colors are packed longs, forwarded untouched. Swapping two of them would compile
     * but recolor the row.
     */
    public final long titleColor;
    public final long valueColor;
    public final long iconColor;
    public final boolean highlighted;
    /**
     * Raw change mask, translated again on each invoke.
     */
    public final int changed;
    public final int defaults;

    public SummaryItemPaymentContent(String title, String value, Function0 onClick, ButtonVariant variant, long titleColor, long valueColor, long iconColor, boolean highlighted, int changed, int defaults) {
        this.title = title;
        this.value = value;
        this.onClick = onClick;
        this.variant = variant;
        this.titleColor = titleColor;
        this.valueColor = valueColor;
        this.iconColor = iconColor;
        this.highlighted = highlighted;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        ((Integer) p2).getClass();
        // The low bit is forced before translation, for example 6 becomes 7. The Integer argument
        // is only null-checked through the cast.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        // Arguments return in constructor order, followed by the Composer, the translated mask and
        // the unchanged defaults mask.
        ComponentsKt.SummaryItemPayment_YnRqYgU(this.title, this.value, this.onClick, this.variant, this.titleColor, this.valueColor, this.iconColor, this.highlighted, (Composer) p1, updateChangedFlags, this.defaults);
        return Unit.INSTANCE;
    }
}
