/*
 * Shows a dialog-style screen bound to a Message taken from the launching Intent. It records the
 * screen view in analytics and gives the OK button an ActionClickListener built with this activity
 * and code 1.
 */
package br.com.dormerix.zonaazul.activity.dialog;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import app.analytics.AnalyticsTracker;
import app.binding.CardVerificationDialogBinding;
import app.listeners2.BaseActivity;
import app.productbuy.listeners.ActionClickListener;

import br.com.dormerix.zonaazul.model.Message;
import br.com.jalravo.ftz.R;

public final class CardVerificationDialog extends BaseActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CardVerificationDialogBinding binding = DataBindingUtil.setContentView(this, R.layout.dialog_card_verification);
        // getParcelableExtra returns null when the "message" extra is missing, and the binding
        // then receives null.
        Message message = getIntent().getParcelableExtra("message");
        AnalyticsTracker.getInstance(this).trackScreen(this, this.logTag);
        binding.setMessage(message);
        binding.btnOk.setOnClickListener(new ActionClickListener(this, 1));
    }
}
