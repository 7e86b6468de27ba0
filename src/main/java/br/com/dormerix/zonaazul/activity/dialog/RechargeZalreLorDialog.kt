/*
 * Shows a recharge dialog as an activity: it inflates a data-bound layout, sets the layout's
 * autoRecharge flag from the launching intent, and gives both buttons a DialogClickListener with
 * this activity and code 0 for confirm or 1 for cancel.
 */
package br.com.dormerix.zonaazul.activity.dialog

import android.os.Bundle
import androidx.compose.runtime.internal.StabilityInferred
import androidx.databinding.DataBindingUtil
import br.com.jalravo.ftz.R
import app.listeners2.BaseActivity
import sa.DialogRechargeZalreLorBinding
import w8.DialogClickListener

@StabilityInferred(parameters = 0)
class RechargeZalreLorDialog : BaseActivity() {
  
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    val binding: DialogRechargeZalreLorBinding =
      DataBindingUtil.setContentView(this, R.layout.dialog_recharge_toll_tag)

    // If the intent has no autoRecharge extra, the flag is false, so callers must pass true to
    // turn it on.
    binding.autoRecharge = intent.getBooleanExtra("autoRecharge", false)
    binding.buttonConfirm.setOnClickListener(DialogClickListener(this, 0))
    binding.buttonCancel.setOnClickListener(DialogClickListener(this, 1))
  }

  // Back is disabled so the dialog can only be closed through its buttons
  override fun onBackPressed() {}
}
