/*
 * Shows contact options for a plate when there is no connection. The plate comes from the intent,
 * and the SMS and URA numbers are read through AppUtils.getRemoteString each time the screen is
 * created. The SMS, URA and help buttons each get their own NoConnectionClickListener instance.
 */
package br.com.dormerix.zonaazul.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import br.com.jalravo.ftz.R;

import app.listeners2.BaseActivity;
import app.listeners2.NoConnectionClickListener;
import app.binding.PublicParkingActivationBindingBase;
import app.util2.AppUtils;

public class NoConnectionDetailActivity extends BaseActivity {

    public PublicParkingActivationBindingBase binding;

    public String smsNumber;

    public String uraNumber;

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        this.binding = DataBindingUtil.setContentView(this, R.layout.activity_warning_connection_detail);

        Intent i = this.getIntent();
        String plate = i.getStringExtra("plate");
        this.binding.setPlate(plate);

        this.setSupportActionBar(this.binding.appBar.getToolbar());
        if (this.getSupportActionBar() != null) {
            this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        this.binding.appBar.setTitle(R.string.public_parking_activation_no_connection_detail_navigation_title);
        // Only the URA number is bound to the layout; the SMS number is kept in the field alone.
        this.smsNumber = AppUtils.getRemoteString("sms_number");
        this.uraNumber = AppUtils.getRemoteString("ura_number");
        this.binding.setUraNumber(this.uraNumber);

        // Each button gets its own listener instance, built with 0, 1 or 2.
        this.binding.smsButton.setOnClickListener(new NoConnectionClickListener(this, 0));
        this.binding.uraButton.setOnClickListener(new NoConnectionClickListener(this, 1));
        this.binding.helpButton.setOnClickListener(new NoConnectionClickListener(this, 2));

    }

}
