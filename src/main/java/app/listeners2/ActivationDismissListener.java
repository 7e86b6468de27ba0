package app.listeners2;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import app.sheet.MicroInsuranceListener;
import app.ui.components.StatementCallbacks;
import br.com.dormerix.zonaazul.activity.CreatePaymentMethodActivity;
import br.com.dormerix.zonaazul.view.FormMaskedInputView;
import components.FocusChangeListener;
import app.ui.components.DismissListener;
import app.ui.components.RetryDialogListener;
import app.ui.components.VehicleCallbacks;
import br.com.dormerix.zonaazul.activity.ActivationActivity;
import br.com.dormerix.zonaazul.model.Vehicle;

import br.com.dormerix.zonaazul.activity.ActivationDetailActivity;
import br.com.dormerix.zonaazul.activity.FineAppealDocumentActivity;
import br.com.dormerix.zonaazul.model.PaymentOption;
import br.com.dormerix.zonaazul.model.ProductBuyRequest;
import br.com.dormerix.zonaazul.activity.SearchAddressActivity;

public final class ActivationDismissListener implements MicroInsuranceListener, DismissListener, RetryDialogListener, app.sheet.FooterButtonKt,
        StatementCallbacks, FocusChangeListener, VehicleCallbacks, app.zalsalor.PaymentOptionsListener {

    public final ActivationDetailActivity activity;

    /** For a screen's network error card (kind 21): only the activation detail screen refreshes on close. */
    public ActivationDismissListener(Object owner, int kind) {
        this.activity = owner instanceof ActivationDetailActivity ? (ActivationDetailActivity) owner : null;
        this.owner = owner;
    }

    /** ActivationActivity's vehicle sheet (kind 19): a picked vehicle becomes the activation's vehicle. */
    @Override
    public void onSelectVehicle(Vehicle vehicle) {
        ((ActivationActivity) owner).onVehicleSelected(vehicle);
    }

    @Override
    public void onSelectId(Long id) {
    }

    /** The sheet's add button (kind 19): opens the vehicle registration. */
    @Override
    public void onCancel() {
        ((ActivationActivity) owner).openVehicleRegister();
    }

    @Override
    public void onClear() {
    }

    /** The screen that made this listener (SearchAddressActivity for its search bar, kind 29). */
    public Object owner;

    /** The address typed in SearchAddressActivity's search bar: the places matching it are looked up. */
    @Override
    public void setSearchText(String query) {
        SearchAddressActivity screen = (SearchAddressActivity) owner;
        screen.onAddressQueryChanged(query);
        screen.locationManager.searchAddress(query, false);
    }

    /** The card form's expiry field (CreatePaymentMethodActivity, kind 23): leaving it checks the form again. */
    @Override
    public void onFocusChanged(FormMaskedInputView view, boolean hasFocus) {
        if (!hasFocus) ((CreatePaymentMethodActivity) owner).validateForm(false);
    }

    @Override
    public void focusInput() {
        ((SearchAddressActivity) owner).binding.searchBar.getInputText().requestFocus();
    }

    @Override
    public void hideKeyboard() {
        SearchAddressActivity screen = (SearchAddressActivity) owner;
        InputMethodManager imm = (InputMethodManager) screen.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(screen.binding.getRoot().getWindowToken(), 0);
    }

    @Override
    public void dismiss() {
        if (activity != null) onDismiss();
    }

    @Override
    public void retry() {
        dismiss();
    }

    /** The fine appeal document's payment options sheet (kind 25): back shows the list again. */
    @Override
    public void onBackClicked() {
        ((FineAppealDocumentActivity) owner).confirmSheet.refresh();
    }

    /** The sheet's continue button: pays with the option shown. */
    @Override
    public void onCloseClicked() {
        onOptionConfirmed(((FineAppealDocumentActivity) owner).confirmSheet.selectedOption);
    }

    /** The sheet closes and the option's total is paid for the appeal, with its preferred payment method. */
    @Override
    public void onOptionConfirmed(PaymentOption option) {
        FineAppealDocumentActivity screen = (FineAppealDocumentActivity) owner;
        screen.confirmSheet.animateVisibility(true);
        ProductBuyRequest request = new ProductBuyRequest();
        request.setPaymentType("FINE_APPEAL");
        request.setProductOrder(BaseActivity.createProductOrder(null, null, option.getTotal(), option.getTotalDisplay(), "FINE_APPEAL"));
        request.setPaymentMethod(option.getPreferredPaymentMethod());
        request.setMarketPlaceValue(option.getTotal());
        screen.launchProductBuy(request, PaymentActivity.PAYMENT_REQUEST);
    }

    @Override
    public void onOptionSelected(PaymentOption option) {
        ((FineAppealDocumentActivity) owner).confirmSheet.selectOption((FineAppealDocumentActivity) owner, option);
    }

    @Override
    public void onRetry() {
    }

    public ActivationDismissListener(ActivationDetailActivity activationDetailActivity) {
        this.activity = activationDetailActivity;
    }

    @Override
    public void onDismiss() {
        ActivationDetailActivity activationDetailActivity = this.activity;
        // The flag is cleared before refreshing so each dismissal refreshes at most once per
        // request.
        if (activationDetailActivity.refreshOnDismiss) {
            activationDetailActivity.refreshOnDismiss = false;
            activationDetailActivity.refreshActivation();
        }
    }
}
