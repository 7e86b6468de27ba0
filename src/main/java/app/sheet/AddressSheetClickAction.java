/*
 * Handles clicks for a BankSlipAddressSheet, with the behavior picked by the action code. Code 0
 * hides the keyboard and, 400 ms later on the main thread, runs FormFieldTask with action 1. Code
 * 1 validates the form and posts the address on the default EventBus. Any other code toggles the
 * state picker list.
 */
package app.sheet;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import br.com.dormerix.zonaazul.model.UserAddress;

import app.events.UserAddressHolder;
import app.events.UserAddressUpdateRequest;

import app.tag.ClickHandler;

import app.util2.AppUtils;

import org.jetbrains.annotations.NotNull;

import app.binding.BottomSheetBankSlipAddressBinding;

import org.greenrobot.eventbus.EventBus;

public final class AddressSheetClickAction implements View.OnClickListener {

    /**
     * Values other than 0 and 1 all take the state-list toggle branch.
     */
    public final int action;

    @NotNull
    public final BankSlipAddressSheet target;

    public AddressSheetClickAction(@NotNull BankSlipAddressSheet target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(@NotNull View view) {
        if (this.action != 0) {
            if (this.action != 1) {
                BottomSheetBankSlipAddressBinding addressSheetBinding = target.binding;
                View stateListLayout = addressSheetBinding.stateListLayout;
                RecyclerView recyclerView = addressSheetBinding.recyclerStates;
                if (stateListLayout.getVisibility() == View.VISIBLE) {
                    stateListLayout.setVisibility(View.GONE);
                } else {
                    target.hideKeyboard();
                    stateListLayout.setVisibility(View.VISIBLE);
                    RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
                    int itemCount = adapter != null ? adapter.getItemCount() : 0;
                    // The list is sized to 36 dp per item, converted to pixels. For example, 27
                    // items give 972 dp. With no adapter, or with an empty one, the height is 0.
                    recyclerView.getLayoutParams().height = (int) AppUtils.dpToPx(itemCount * 36);
                }
                // The focus request and the click handler run on both the open path and the close
                // path.
                stateListLayout.requestFocus();
                stateListLayout.setOnClickListener(new ClickHandler(7));
                return;
            }
            BankSlipAddressSheet sheet = target;
            int tag = BankSlipAddressSheet.DEFAULT_VALUE;
            // Both validate(true) and the ready flag must pass. ready is cleared after posting, so
            // later taps post nothing until ready is set true again elsewhere.
            if (sheet.validate(true) && sheet.ready) {
                // The loading indicator is only shown here. Nothing in this listener hides it.
                sheet.binding.loading.show();
                boolean formDataSet = sheet.formDataSet;
                UserAddress address = sheet.address;
                // formDataSet picks the event type: a UserAddressUpdateRequest kept in
                // paymentRequest, or a UserAddressHolder kept in addressRequest. Both carry the
                // same address reference.
                if (formDataSet) {
                    UserAddressUpdateRequest userAddressUpdateRequest = new UserAddressUpdateRequest();
                    userAddressUpdateRequest.address = address;
                    sheet.paymentRequest = userAddressUpdateRequest;
                    EventBus.getDefault().post(sheet.paymentRequest);
                } else {
                    UserAddressHolder addressHolder = new UserAddressHolder();
                    addressHolder.address = address;
                    sheet.addressRequest = addressHolder;
                    EventBus.getDefault().post(sheet.addressRequest);
                }
                sheet.ready = false;
            }
            return;
        }
        BankSlipAddressSheet sheet2 = target;
        int tag2 = BankSlipAddressSheet.DEFAULT_VALUE;
        sheet2.hideKeyboard();
        // The keyboard is asked to hide first, and the sheet closes 400 ms later, when
        // FormFieldTask runs.
        new Handler(Looper.getMainLooper()).postDelayed(new FormFieldTask(sheet2, 1), 400L);
    }
}
