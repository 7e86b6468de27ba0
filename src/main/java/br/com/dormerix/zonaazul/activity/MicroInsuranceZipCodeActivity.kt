/*
 * Sets up the zip-code step of the micro-insurance flow: it moves the toolbar below the status
 * bar, reads the MicroInsurance and activationId extras, and passes toolbar clicks and zip-code
 * input to ActionClickListener2 and ScreenCallbacks.
 */
package br.com.dormerix.zonaazul.activity

import android.os.Bundle
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.analytics.AnalyticsTracker
import bindings.MicroInsuranceZipCodeBinding
import app.callbacks2.ScreenCallbacks
import app.listeners2.ActionClickListener2
import app.listeners2.BaseActivity
import app.util2.AppUtils
import br.com.dormerix.zonaazul.model.MicroInsurance
import br.com.dormerix.zonaazul.view.FormMaskedInputView
import br.com.jalravo.ftz.R

class MicroInsuranceZipCodeActivity : BaseActivity() {

    lateinit var binding: MicroInsuranceZipCodeBinding
    /**
     * Set to -1 when the intent has no activationId extra, so it is null only before onCreate
     * runs.
     */
    var activationId: Long? = null
    var microInsurance: MicroInsurance? = null

    lateinit var inputZipCode: FormMaskedInputView

    /**
     * Nothing in this class sets it to true; onStart clears it each time the activity becomes
     * visible again.
     */
    var busy: Boolean = false

    override fun onBackPressed() {
        // setResult comes before finish so the caller receives RESULT_CANCELED.
        setResult(RESULT_CANCELED, intent)

        finish()
        animateSlideFromLeft()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_micro_insurance_zip_code)

        val toolbar = binding.toolbar

        // Push the toolbar below the status bar
        val layoutParams = toolbar.getLayoutParams() as ViewGroup.MarginLayoutParams
        layoutParams.topMargin = AppUtils.getStatusBarHeight()
        // Assigning the changed params back makes the toolbar lay out again with the new top
        // margin.
        toolbar.layoutParams = layoutParams

        microInsurance = intent.getParcelableExtra("microInsurance")
        activationId = intent.getLongExtra("activationId", -1L)

        this.logTag = AnalyticsTracker.getScreenName(null, R.string.screen_micro_insurance_zip_code, this)!!

        binding.toolbar.setOnClickListener(ActionClickListener2(this, 4))

        inputZipCode = binding.inputZipCode
        inputZipCode.requestFocus()
        inputZipCode.setReceiver(ScreenCallbacks(this, 20))

    }

    override fun onStart() {
        super.onStart()
        busy = false
    }

    override fun onResume() {
        super.onResume()
        AnalyticsTracker.getInstance(this).trackScreen(this, logTag)
    }
}
