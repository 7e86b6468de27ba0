/*
 * Turns a selected text option into an address update on the view model. The stored variant picks
 * one of nine singleton selectors, and the option string goes unchanged, together with that
 * selector, to updateAddressField.
 */
package app.tag.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.checkout.model.TagOrderViewModel;

public final class OptionSelectHandler implements Function1 {
    // Selects which address field the option is written to.
    public final int variant;
    /**
     * The view model whose updateAddressField receives every option, whatever the variant.
     */
    public final TagOrderViewModel callback;

    public OptionSelectHandler(TagOrderViewModel tagOrderViewModel, int i) {
        this.variant = i;
        this.callback = tagOrderViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.variant;
        // The argument is cast to String, so a value of another type throws before any update.
        String option = (String) obj;
        switch (i) {
            case 0:
                this.callback.updateAddressField(option, InstructionsPropertyReference.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                this.callback.updateAddressField(option, ContentUpdater.INSTANCE);
                return Unit.INSTANCE;
            case 2:
                this.callback.updateAddressField(option, BalanceLayoutKt.INSTANCE);
                return Unit.INSTANCE;
            case 3:
                this.callback.updateAddressField(option, SelectionLambda.INSTANCE);
                return Unit.INSTANCE;
            case 4:
                this.callback.updateAddressField(option, BillingComposables.INSTANCE);
                return Unit.INSTANCE;
            case 5:
                this.callback.updateAddressField(option, BalanceItemContent.INSTANCE);
                return Unit.INSTANCE;
            case 6:
                this.callback.updateAddressField(option, BottomSheetComponents.INSTANCE);
                return Unit.INSTANCE;
            case 7:
                this.callback.updateAddressField(option, ClickLambda.INSTANCE);
                return Unit.INSTANCE;
            // Variant 8 and every value outside 0 to 8 end here, so an out-of-range variant writes
            // through TelephoneProperty rather than failing.
            default:
                this.callback.updateAddressField(option, TelephoneProperty.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
