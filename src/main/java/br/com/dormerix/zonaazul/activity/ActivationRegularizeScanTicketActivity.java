/*
 * Shows a barcode scanner under a white-titled toolbar and hands the scanned code back to the
 * calling screen as the "barcode" extra with RESULT_OK, logging analytics for scans, back presses
 * and screen views.
 */
package br.com.dormerix.zonaazul.activity;

import analytics.Analytics;

import android.graphics.Color;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import app.listeners2.BaseActivity;

import br.com.jalravo.ftz.R;

import databinding.HeaderBinding;
import databinding.ScanTicketBinding;

public class ActivationRegularizeScanTicketActivity extends BaseActivity {

    @Override
    public final void onBarcodeRead(String barcode) {
        Analytics.get(this).logEvent(screenName, "regularize", "scan", "code", null, false);
        // The code rides on the intent that started this screen, so the caller reads it from the
        // result intent under the "barcode" key.
        getIntent().putExtra("barcode", barcode);
        setResult(RESULT_OK, getIntent());
        finish();
        stopScanner();
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        finish();
        stopScanner();
        Analytics.get(this).logEvent(screenName, "regularize", "click", "back", null, false);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final ScanTicketBinding binding = DataBindingUtil.setContentView(this, R.layout.scan_ticket);
        final HeaderBinding header = binding.header;
        setSupportActionBar(header.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        header.title.setTextColor(Color.WHITE);
        header.icon.setImageDrawable(getDrawable(R.drawable.m_mais_active));
        startScanner(binding.scannerView, "BARCODE", true, false);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // screenName is set here on each resume and is the name the scan and back events log
        // under, so those events rely on onResume having run first.
        screenName = Analytics.screenNameFor(null, R.string.activity_activation_regularize, this);
        Analytics.get(this).logScreen(this, screenName);
    }
}
