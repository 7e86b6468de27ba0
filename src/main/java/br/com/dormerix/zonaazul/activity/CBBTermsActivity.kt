/*
 * Shows the CCB terms screen and opens a generated CCB PDF. onCreate reads the category, monthly
 * payment and product order extras, wires the toolbar and two buttons, shows the progress bar and
 * posts a new terms request on the default EventBus. Replies come back through the @Subscribe
 * onEvent overloads. Each one acts only when the event's request is the very object this activity
 * holds, so replies to other requests are ignored. A terms reply binds the text, a preview reply
 * writes its body to a PDF and opens PDFRendererActivity, and either failure hides the progress
 * bar and shows the request error.
 */
package br.com.dormerix.zonaazul.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle

import androidx.databinding.DataBindingUtil

import app.listeners2.BaseActivity
import app.listeners2.CbbTermsClickListener
import app.binding.CcbTermsBinding
import br.com.dormerix.zonaazul.model.MonthlyPayment
import br.com.dormerix.zonaazul.model.ProductOrder
import br.com.jalravo.ftz.R
import app.events.CcbPreviewFailure as CcbPreviewErrorEvent
import app.events.CcbPreviewEvent
import app.events.CcbPreviewHolder
import app.events.CcbTermsFailure as CcbTermsErrorEvent
import app.events.CcbTermsEvent
import app.events.CcbTermsRequest
import app.util2.AppUtils
import app.util2.ValidationUtils

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class CBBTermsActivity : BaseActivity() {

    /**
     * Assigned in onCreate. Every handler touches it, so an event delivered before onCreate would
     * throw UninitializedPropertyAccessException.
     */
    lateinit var binding: CcbTermsBinding
    var termsRequest: CcbTermsRequest? = null
    var pendingOrder: CcbPreviewHolder? = null
    var category: String? = null
    var selectedMonthlyPayment: MonthlyPayment? = null
    var productOrder: ProductOrder? = null

    /**
     * Finishes directly instead of calling super, then plays the slide-from-left transition.
     */
    override fun onBackPressed() {
        finish()
        animateSlideFromLeft()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_cbb_terms)

        // If any of these extras is missing, the field stays null. The CCB number then falls back
        // to zeros.
        category = intent.getStringExtra("category")
        selectedMonthlyPayment = intent.getParcelableExtra("selectedMonthlyPayment")
        productOrder = intent.getParcelableExtra("productOrder")

        setSupportActionBar(binding.toolbarLayout.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.toolbarLayout.setTitle(R.string.global_terms_title)
        // Both buttons share one listener class and are told apart only by the second argument, 0
        // or 1.
        binding.termsNext.setOnClickListener(CbbTermsClickListener(this,0))
        binding.termsPrint.setOnClickListener(CbbTermsClickListener(this,1))
        binding.layoutProgressBar.show()
        termsRequest = CcbTermsRequest()
        // The terms request; its reply is matched to termsRequest.
        EventBus.getDefault().post(termsRequest)
    }

    @Subscribe
    fun onEvent(e: CcbPreviewEvent) {
        // Uses identity (===) rather than equality, so only a reply to this exact holder object is
        // handled.
        if (e.request === pendingOrder) {
            binding.layoutProgressBar.hide()
            // Without a current vehicle, the plate is passed as an empty string.
            val plate = currentVehicle?.registrationPlate ?: ""
            // Installment value, installment count and total, concatenated
            val ccbNumber = "" + (selectedMonthlyPayment?.getInstallmentValue()?.toInt()?:0) + (selectedMonthlyPayment?.getInstallments()?:0) +  (selectedMonthlyPayment?.getTotal()?.toInt()?:0)
            // Example: installment 150.75, 12 installments and total 1809.0 give "150121809",
            // because toInt truncates the decimals. With no selected payment the number is "000".
            val file = AppUtils.writeStreamToDocument(this,"CCB", e.body?.byteStream(), plate, ccbNumber, ".pdf")
            // If the write returns null or no file exists, nothing opens, although the progress
            // bar was already hidden.
            if (file?.exists() == true) {
                val uri = Uri.fromFile(file)
                val i = Intent(this@CBBTermsActivity, PDFRendererActivity::class.java)
                i.putExtra("TITLE_EXTRA", this@CBBTermsActivity.getString(R.string.ccb_title))
                // The PDF is handed over as a file Uri under the "imageUri" key, together with the
                // title and the current vehicle.
                i.putExtra("imageUri", uri)
                i.putExtra("VEHICLE_EXTRA", currentVehicle)
                this@CBBTermsActivity.startActivity(i)
                this@CBBTermsActivity.animateSlideFromRight()
            }
        }
    }

    @Subscribe
    fun onEvent(regErrorEvent: CcbTermsErrorEvent) {
        // Terms replies and terms errors are matched against termsRequest, preview replies
        // against pendingOrder.
        if (regErrorEvent.request === termsRequest) {
            binding.layoutProgressBar.hide()
            ValidationUtils.showRequestError(
                this@CBBTermsActivity,
                regErrorEvent,
                1,
                logTag
            )
        }
    }

    @Subscribe
    fun onEvent(regErrorEvent: CcbTermsEvent) {
        if (regErrorEvent.request === termsRequest) {
            binding.layoutProgressBar.hide()
            // Pushes the received terms into the data-bound layout, which replaces the waiting
            // state once the progress bar is hidden.
            binding.setTerms(regErrorEvent.terms)
        }
    }

    @Subscribe
    fun onEvent(regErrorEvent: CcbPreviewErrorEvent) {
        if (regErrorEvent.request === pendingOrder) {
            binding.layoutProgressBar.hide()
            ValidationUtils.showRequestError(
                this@CBBTermsActivity,
                regErrorEvent,
                1,
                logTag
            )
        }
    }
}
