/*
 * Collects a phone number for a micro-insurance flow and, once the matching request completes,
 * sends the user to the ticket's help channel. onCreate reads the MicroInsurance extra and hands
 * keyboard submit, field input, the continue button and window insets to
 * MicroInsurancePhoneListener instances. Completion and failure arrive as EventBus events and are
 * acted on only when their request equals pendingRequest. Back press returns RESULT_CANCELED with
 * the launching intent.
 */
package br.com.dormerix.zonaazul.activity

import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.core.view.ViewCompat
import app.analytics.AnalyticsTracker
import app.binding.MicroInsurancePhoneBinding
import app.events.CountedEvent
import app.events.ApiFailureEvent as RequestErrorEvent
import app.events.ValuesEvent
import app.listeners2.ActionClickListener2
import app.listeners2.BaseActivity
import app.listeners2.MicroInsurancePhoneListener
import app.util2.ValidationUtils
import br.com.dormerix.zonaazul.model.MicroInsurance
import br.com.dormerix.zonaazul.view.FormMaskedInputView
import br.com.jalravo.ftz.R
import org.greenrobot.eventbus.Subscribe
import app.clicks.ClickListenerWrapper

class MicroInsurancePhoneActivity : BaseActivity() {

    lateinit var binding: MicroInsurancePhoneBinding
    var phoneNumber: String? = null

    var microInsurance: MicroInsurance? = null

    /**
     * Compared by equality with each incoming event's request, so responses to other requests
     * leave this screen untouched.
     */
    var pendingRequest: ValuesEvent? = null
    lateinit var inputPhone: FormMaskedInputView

    override fun onBackPressed() {
        setResult(RESULT_CANCELED, intent)

        finish()
        animateSlideFromLeft()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_micro_insurance_phone)
        setSupportActionBar(binding.header.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.header.setTitle(R.string.micro_insurance_help_navigation_title)

        // The !! makes onCreate throw if no screen name is resolved; logTag is reused for screen
        // tracking in onResume and for error reporting.
        logTag = AnalyticsTracker.getScreenName(null, R.string.screen_micro_insurance_phone, this)!!

        val intent = getIntent()
        microInsurance = intent.getParcelableExtra("microInsurance")

        val listener = MicroInsurancePhoneListener(this)

        inputPhone = binding.inputPhone
        inputPhone.setKeyboardSubmitListener(listener)
        inputPhone.requestFocus()
        inputPhone.setReceiver(MicroInsurancePhoneListener(this))

        binding.btnContinue.setOnClickListener(ClickListenerWrapper(ActionClickListener2(listener, 3)))

        ViewCompat.setOnApplyWindowInsetsListener(binding.container, MicroInsurancePhoneListener(this))
    }

    override fun onResume() {
        super.onResume()
        AnalyticsTracker.getInstance(this).trackScreen(this, logTag)
    }

    @Subscribe
    fun onEvent(event: CountedEvent) {
        val currentEventFlag = pendingRequest
        if (event.request == currentEventFlag) {
            binding.loading.hide()

            val help = microInsurance?.ticket?.help
            // Only the exact type "WHATSAPP" opens the WhatsApp screen; any other type, or a
            // missing ticket or help, opens the web view, which gets a null URL when help is null.
            when (help?.type) {
                "WHATSAPP" -> {
                    val i = Intent(this, WhatsAppLandingActivity::class.java)
                    // The same MicroInsurance is forwarded so the landing screen works from the
                    // same ticket data.
                    i.putExtra("microInsurance", microInsurance)
                    startActivity(i)
                    animateSlideFromRight()
                }

                else -> this.openWebView(
                    null, help?.url, logTag, null, false
                )
            }
        }
    }

    @Subscribe
    fun onEvent(event: RequestErrorEvent) {
        val currentEventFlag = pendingRequest
        if (event.request == currentEventFlag) {
            binding.loading.hide()
            ValidationUtils.showRequestError(this, event, 1, logTag)
        }
    }
}
