/*
 * Shows a confirmation screen whose title, description and button text come from Intent extras,
 * with an optional image. The action, confirm and close buttons share ConfirmationClickListener
 * and differ only by codes 0, 1 and 2. Back presses are swallowed, so one of those buttons must be
 * used to leave.
 */
package br.com.dormerix.zonaazul.activity.dialog;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import app.binding.ConfirmationMessageDialogBinding;
import app.listeners2.BaseActivity;
import app.productbuy.listeners.ConfirmationClickListener;

import br.com.jalravo.ftz.R;

public final class ConfirmationMessageDialog extends BaseActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ConfirmationMessageDialogBinding binding = DataBindingUtil.setContentView(this, R.layout.dialog_confirmation_message);
        binding.setTitle(getIntent().getStringExtra("title"));
        binding.setDescription(getIntent().getStringExtra("description"));
        binding.setButtonText(getIntent().getStringExtra("buttonText"));
        // The default of -1 means no image; only a positive value is used as a resource id, so 0
        // or a missing extra hides the image view instead of setting a background.
        int image = getIntent().getIntExtra("image", -1);
        binding.image.setVisibility(image > 0 ? View.VISIBLE : View.GONE);
        if (image > 0) binding.image.setBackgroundResource(image);
        binding.btnAction.setOnClickListener(new ConfirmationClickListener(this, 0));
        binding.btnConfirm.setOnClickListener(new ConfirmationClickListener(this, 1));
        binding.btnClose.setOnClickListener(new ConfirmationClickListener(this, 2));
    }

    /**
     * The empty override never calls super, so the default back handling never finishes this
     * screen.
     */
    @Override
    public final void onBackPressed() {
        // Ignore back presses.
    }
}
