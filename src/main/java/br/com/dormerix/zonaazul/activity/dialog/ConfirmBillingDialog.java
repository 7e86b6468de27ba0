/*
 * Shows a billing confirmation screen whose title and message come from Intent extras; a "warning"
 * extra switches it to an alert variant. The OK button gets a BillingSwitchClickListener that is
 * told whether the alert variant is active, and the cancel button gets an ActionClickListener with
 * code 2.
 */
package br.com.dormerix.zonaazul.activity.dialog;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;

import app.binding.ConfirmBillingDialogBinding;
import app.listeners2.BaseActivity;
import app.productbuy.listeners.ActionClickListener;
import app.productbuy.listeners.BillingSwitchClickListener;

import br.com.jalravo.ftz.R;

public final class ConfirmBillingDialog extends BaseActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ConfirmBillingDialogBinding binding = DataBindingUtil.setContentView(this, R.layout.dialog_confirm_billing);
        // The cancel button is held as a plain View because only its visibility and click listener
        // are used.
        View parkingPdf = binding.btnCancel;
        AppCompatButton btnOk = binding.btnOk;
        // The default is false, so without the extra the normal two-button confirmation with a
        // hidden warning view is shown.
        boolean isAlert = getIntent().getBooleanExtra("warning", false);
        String title = getIntent().getStringExtra("title");
        String message = getIntent().getStringExtra("message");
        binding.txtTitle.setText(title);
        binding.txtMessage.setText(message);
        binding.warningView.setVisibility(isAlert ? View.VISIBLE : View.GONE);
        // In alert mode the cancel button and divider are hidden and OK is relabelled, which
        // leaves a single acknowledgement button.
        if (isAlert) {
            btnOk.setText("Entendi");
            parkingPdf.setVisibility(View.GONE);
            binding.divider.setVisibility(View.GONE);
        }
        btnOk.setOnClickListener(new BillingSwitchClickListener(this, isAlert));
        parkingPdf.setOnClickListener(new ActionClickListener(this, 2));
    }
}
