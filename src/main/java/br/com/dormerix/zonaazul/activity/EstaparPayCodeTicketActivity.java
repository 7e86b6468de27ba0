/*
 * Takes a typed barcode and passes it to EstaparPayTicketActivity as the "barcode" extra, then
 * closes itself.
 */
package br.com.dormerix.zonaazul.activity;

import android.content.Intent;
import android.os.Bundle;

import br.com.jalravo.ftz.R;

import app.analytics.AnalyticsTracker;
import app.insurer.BaseActivity;

public final class EstaparPayCodeTicketActivity extends BaseActivity {

    public EstaparPayCodeTicketActivity() {
        super(1);
    }

    @Override
    public final void onCodeEntered(String code) {
        hideKeyboard();
        Intent intent = new Intent(this, EstaparPayTicketActivity.class);
        intent.putExtra("barcode", code);
        startActivityForResult(intent, 0);
        // Finishing right after starting the next screen removes this one from the back stack.
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // These are set before super.onCreate, so they are already in place when the base class's
        // onCreate runs.
        this.journeyVersion = "pay";
        this.logTag = AnalyticsTracker.getScreenName(null, R.string.screen_estapar_pay_code_ticket, this);
        super.onCreate(savedInstanceState);
        getBinding().toolbar.getBackgroundTintMode();
        getBinding().setMode("pay");
        getBinding().setTitle("Código de barras");
    }
}
