/*
 * Re-invokes one of two bottom-sheet composables with a title, subtitle, button text and action
 * callback fixed at construction. Variant 0 calls the generic status sheet and any other value
 * calls the cancellation-not-permitted sheet, both with the same argument list. The composer
 * arrives as the first invoke argument. The second is only checked to be a non-null Integer, and
 * the flags passed on come from the captured changedBits.
 */
package parking.monthly.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.booking.ui.BookingTicketUI;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class BottomSheetLambda2 implements Function2 {
    public BottomSheetLambda2(String title, String subtitle,
                       String buttonText, Function0 onAction, int changedBits, int additionalBits, int variant) {
        this.variant = variant;
        this.title = title;
        this.subtitle = subtitle;
        this.buttonText = buttonText;
        this.onAction = onAction;
        this.changedBits = changedBits;
        this.additionalBits = additionalBits;
    }
    @Override
    public final Object invoke(Object first, Object second) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer)first;
                ((Integer)second).getClass();
                // Bit 0 is set before normalizing, which forces the callee to run instead of
                // skipping: with changedBits 4 the sheet receives updateChangedFlags(5), while
                // additionalBits goes through unchanged.
                int flags = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
                CredentialDetailsScreens.GenericStatusBottomSheet(
                  title, subtitle, buttonText, onAction, composer, flags, additionalBits);
                break;
            default:
                Composer composer2 = (Composer) first;
                ((Integer) second).getClass();
                int flags2 = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
                BookingTicketUI.CancellationNotPermittedBottomSheet(
                    title, subtitle, buttonText, onAction, composer2, flags2, additionalBits);
                break;
        }
        return Unit.INSTANCE;
    }

    public final int variant;
    public final String title;
    public final String subtitle;
    public final String buttonText;
    public final Function0 onAction;
    public final int changedBits;
    public final int additionalBits;
}
