/*
 * Shows a fixed screen from its layout without reading any extras. The OK button gets an
 * ActionClickListener built with this activity and code 3, the same listener class the other
 * dialogs use with other codes.
 */
package br.com.dormerix.zonaazul.activity.dialog;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import app.binding.ParkingUpdateDialogBinding;
import app.listeners2.BaseActivity;
import app.productbuy.listeners.ActionClickListener;

import br.com.jalravo.ftz.R;

public final class ParkingUpdateDialog extends BaseActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ParkingUpdateDialogBinding binding = DataBindingUtil.setContentView(this,R.layout.dialog_parking_update);
        binding.btnOk.setOnClickListener(new ActionClickListener(this, 3));
    }
}
