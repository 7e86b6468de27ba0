/*
 * Asks for a card's security code during a purchase. The screen inflates its data-bound layout,
 * records the screen view and sets up the toolbar. It finishes at once when no ProductBuyRequest
 * extra is present. Otherwise it focuses the code field and hands confirm clicks and window insets
 * to dispatchers. Back always returns RESULT_CANCELED together with the intent it was started
 * with.
 */
package br.com.dormerix.zonaazul.activity

import android.os.Bundle

import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil

import br.com.dormerix.zonaazul.model.ProductBuyRequest
import br.com.jalravo.ftz.R

import com.google.android.material.textfield.TextInputEditText

import app.analytics.AnalyticsTracker

import app.listeners2.ActionClickListener2
import app.listeners2.BaseActivity
import app.listeners2.ActionDispatcher

import app.binding.ValidatePaymentSecurityCodeBinding

class ValidatePaymentSecurityCodeActivity : BaseActivity() {

    lateinit var binding: ValidatePaymentSecurityCodeBinding
    var securityCodeInput: TextInputEditText? = null

    override fun onBackPressed() {
        // The result is set before super, so it is already in place when the back press finishes
        // the activity.
        setResult(RESULT_CANCELED, intent)
        super.onBackPressed()
        animateSlideFromLeft()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this,
                R.layout.activity_validate_payment_security_code)

        // The !! makes a null screen name throw here instead of leaving logTag unset.
        logTag = AnalyticsTracker.getScreenName(null,
                R.string.screen_card_validation_security_code, this)!!
        AnalyticsTracker.getInstance(this)
                .trackScreen(this, logTag)

        setSupportActionBar(binding.appBar.toolbar)

        val supportActionBar = supportActionBar

        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        binding.appBar.setTitle(R.string.payment_card_validation_navigation_title)

        val request = intent.getParcelableExtra<ProductBuyRequest>("productBuyRequest")

        // Without a request there is nothing to validate, so the screen closes before any input is
        // wired.
        if (request == null) {
            finish()
            return
        }

        val paymentValues = request.paymentMethod
        securityCodeInput = binding.securityCodeInput

        securityCodeInput?.requestFocus()
        binding.confirmButton.setOnClickListener(ActionClickListener2(this, 12))

        ViewCompat.setOnApplyWindowInsetsListener(binding.content, ActionDispatcher(this, 2))
    }

}
