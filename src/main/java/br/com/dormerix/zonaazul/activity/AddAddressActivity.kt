/*
 * Hosts the billing-address sheet as a screen of its own and returns the address the sheet saves
 * as the activity result.
 */
package br.com.dormerix.zonaazul.activity

import android.content.Intent
import android.os.Bundle
import app.listeners2.BaseActivity
import app.sheet.ActivityHost
import app.sheet.BankSlipAddressSheet
import br.com.dormerix.zonaazul.model.UserAddress

/**
 * Edits the stored billing address (BankSlipActivity, "ADDRESS" extra): opens the address sheet
 * filled with it and closes with the saved address once the sheet reports it.
 */
class AddAddressActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val sheet = BankSlipAddressSheet(this)
        // The listener is set before show, so the sheet has it from the moment it appears.
        sheet.listener = ActivityHost { address ->
            setResult(RESULT_OK, Intent().putExtra("ADDRESS", address))
            finish()
        }
        // A missing extra yields null, which goes to setFormData as is.
        sheet.setFormData(intent.getParcelableExtra<UserAddress>("ADDRESS"))
        sheet.show()
    }
}
