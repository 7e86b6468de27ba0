/*
 * Stores every argument of DebitComponents.DebitInstallmentTimelineItem so that invoke can call it
 * again with the Composer it is handed. invoke passes the second mask unchanged and always returns
 * Unit.
 */
package app.debits.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import br.com.dormerix.zonaazul.model.debits.IpvaDetail;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DebitInstallmentTimelineLambda implements Function2 {
    public final Function1 onClick;
    public final int changed;
    public final int changed2;
    public final boolean flag;
    public final int installmentIndex;
    public final IpvaDetail ipvaDetail;
    public final Modifier modifier;

    public DebitInstallmentTimelineLambda(final Modifier modifier, final IpvaDetail ipvaDetail, final int installmentIndex, final boolean flag, final Function1 onClick, final int changed, final int changed2) {
        this.modifier = modifier;
        this.ipvaDetail = ipvaDetail;
        this.installmentIndex = installmentIndex;
        this.flag = flag;
        this.onClick = onClick;
        this.changed = changed;
        this.changed2 = changed2;
    }

    @Override
    public final Object invoke(final Object p1, final Object p2) {
        final Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // The low force bit (1) is set on the stored first mask before updateChangedFlags. For
        // example 0b0100 becomes 0b0101. The mask comes from the field, not from p2.
        final int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 0x1);
        DebitComponents.DebitInstallmentTimelineItem(this.modifier, this.ipvaDetail, this.installmentIndex, this.flag, this.onClick, composer, updateChangedFlags, this.changed2);
        return Unit.INSTANCE;
    }
}
