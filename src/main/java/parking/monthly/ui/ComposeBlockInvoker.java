/*
 * Replays one composable call with saved arguments: invoke receives the Composer and an Integer,
 * keeps the stored data, flags and changed values, and calls the composable chosen by selector.
 * Each selector expects data of one type, so whoever builds the instance must pair the selector
 * with a matching object, otherwise the cast in invoke throws ClassCastException. The PagerState
 * constructor fixes selector 4; the four-argument one accepts any selector, and values outside 0
 * to 4 reach the BookingFare branch.
 */
package parking.monthly.ui;

import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.booking.ui.BookingUiKt;
import app.compose.ui.ComponentsKt;
import app.navigation.AssistanceScreenKt;
import app.regularize.RegularizeComponents;
import br.com.dormerix.zonaazul.activity.tag.TagDisputeWithUploadActivity;
import br.com.dormerix.zonaazul.model.KeyValue;
import br.com.dormerix.zonaazul.model.booking.BookingFare;
import br.com.dormerix.zonaazul.model.form.InsurerPaymentOption;
import br.com.dormerix.zonaazul.model.parking.monthly.Warning;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeBlockInvoker implements Function2 {
    public final int selector;
    public final Object data;
    public final int flags;
    public final int changed;

    public ComposeBlockInvoker(PagerState data, int flags, int changed) {
        selector = 4;
        this.flags = flags;
        this.data = data;
        this.changed = changed;
    }

    public ComposeBlockInvoker(int flags, int changed, int selector, Object data) {
        this.selector = selector;
        this.data = data;
        this.flags = flags;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (selector) {
            case 0:
                Warning data = (Warning) this.data;
                Composer composer = (Composer) first;
                ((Integer) second).intValue();
                // flags is ORed with 1 before updateChangedFlags, so saved flags 6 go in as 7,
                // while changed is passed through untouched; cases 1, 2 and the default follow the
                // same pattern.
                EmptyStateComponents.CredentialWarning(data, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1), this.changed);
                break;
            case 1:
                InsurerPaymentOption data2 = (InsurerPaymentOption) this.data;
                Composer composer2 = (Composer) first;
                ((Integer) second).intValue();
                AssistanceScreenKt.PriceCard(data2, composer2, RecomposeScopeImplKt.updateChangedFlags(flags | 1), this.changed);
                break;
            case 2:
                KeyValue data3 = (KeyValue) this.data;
                Composer composer3 = (Composer) first;
                ((Integer) second).intValue();
                RegularizeComponents.RegularizationDescriptionItem(data3, composer3, RecomposeScopeImplKt.updateChangedFlags(flags | 1), this.changed);
                break;
            case 3:
                TagDisputeWithUploadActivity data4 = (TagDisputeWithUploadActivity) this.data;
                Composer composer4 = (Composer) first;
                ((Integer) second).getClass();
                // Unlike the other branches, this one passes flags without the OR and puts the
                // Composer last.
                TagDisputeWithUploadActivity.composeScreen(data4, flags, this.changed, composer4);
                break;
            case 4:
                PagerState data5 = (PagerState) this.data;
                Composer composer5 = (Composer) first;
                ((Integer) second).getClass();
                // Here the roles swap: changed gets the OR with 1, so 4 becomes 5, and flags goes
                // unmodified as the first argument of RevealDotIndicator.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ComponentsKt.RevealDotIndicator(flags, data5, composer5, updateChangedFlags);
                break;
            default:
                BookingFare data6 = (BookingFare) this.data;
                Composer composer6 = (Composer) first;
                ((Integer) second).intValue();
                BookingUiKt.BookingHeaderLocation(data6, composer6, RecomposeScopeImplKt.updateChangedFlags(flags | 1), this.changed);
        }
        // Whatever the chosen branch, the result is Unit.
        return Unit.INSTANCE;
    }
}
