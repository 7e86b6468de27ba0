/*
 * Handles view clicks for several screens through one listener type. The integer given at
 * construction selects the action, which either opens the Intercom message composer or hides the
 * clicked view. The constructor taking an activity stores only the variant, so every action works
 * from the clicked view alone.
 */
package app.tag;

import android.view.View;

import app.intercom.IntercomHelper;
import app.listeners2.BaseActivity;
import app.sheet.BankSlipAddressSheet;
import app.ui.components.RegisterVehicleSheet;

import br.com.dormerix.zonaazul.activity.MicroInsuranceAddressActivity;
import br.com.dormerix.zonaazul.activity.ReceiptActivity;
import br.com.dormerix.zonaazul.activity.VehicleMarketValueActivity;
import br.com.dormerix.zonaazul.activity.booking.BookingCheckoutActivity;
import br.com.dormerix.zonaazul.activity.tag.ZalreLorCodeActivity;

public final class ClickHandler implements View.OnClickListener {
    // Selects which of the bundled click actions this instance performs
    public final int variant;

    public ClickHandler(int i) {
        this.variant = i;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.variant) {
            // Variants 0, 1, 3, 4 and 6 each end in the same composer call, so the variant tells
            // callers apart but does not change behaviour.
            case 0:
                int i = ZalreLorCodeActivity.DEFAULT_VALUE;
                IntercomHelper.displayMessageComposer2();
                return;
            case 1:
                IntercomHelper.displayMessageComposer2();
                return;
            // Variants 2 and 5 hide the clicked view without a null check, so they need a non-null
            // view.
            case 2:
                int i3 = MicroInsuranceAddressActivity.NO_RESULT;
                // GONE, so the view is removed from layout, not just made invisible.
                view.setVisibility(View.GONE);
                return;
            case 3:
                int i4 = ReceiptActivity.DEFAULT_VALUE;
                IntercomHelper.displayMessageComposer2();
                return;
            case 4:
                int i5 = VehicleMarketValueActivity.NONE;
                IntercomHelper.displayMessageComposer2();
                return;
            case 5:
                int i6 = RegisterVehicleSheet.DEFAULT_VALUE;
                view.setVisibility(View.GONE);
                return;
            case 6:
                int i7 = BookingCheckoutActivity.INITIAL_STATE;
                IntercomHelper.displayMessageComposer2();
                return;
            default:
                int i8 = BankSlipAddressSheet.DEFAULT_VALUE;
                // Any other variant also hides the view, but does nothing when the view is null.
                if (view != null) {
                    view.setVisibility(View.GONE);
                }
                return;
        }
    }

    public ClickHandler(BaseActivity baseActivity, int i) {
        this.variant = i;
    }
}
