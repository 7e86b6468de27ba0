/*
 * Shows a two-button screen from a fixed layout without reading extras. Confirm and cancel share
 * the ValidatePaymentCancelClickListener class and are told apart only by the code passed with the
 * activity: 0 for confirm, 1 for cancel.
 */
package br.com.dormerix.zonaazul.activity.dialog;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import app.binding.ValidatePaymentCancelDialogBinding;
import app.listeners2.BaseActivity;
import app.productbuy.listeners.ValidatePaymentCancelClickListener;

import br.com.jalravo.ftz.R;

public final class ValidatePaymentCancelDialog extends BaseActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ValidatePaymentCancelDialogBinding binding = DataBindingUtil.setContentView(this, R.layout.dialog_validate_payment_cancel);
        binding.btnConfirm.setOnClickListener(new ValidatePaymentCancelClickListener(this, 0));
        binding.btnCancel.setOnClickListener(new ValidatePaymentCancelClickListener(this, 1));
    }
}
