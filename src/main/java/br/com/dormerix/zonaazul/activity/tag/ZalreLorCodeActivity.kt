/*
 * Sends a typed tag serial for validation over EventBus and moves on to tag activation once it is
 * accepted. confirmCode trims the input, remembers the serial and the request object, shows the
 * loading view, and posts a TagValidateRequest. The two subscribers accept a TagValidatedEvent or
 * a ZalreLorValidateFailure only when its request equals the pending one. Both hide the loading
 * view; success then starts ZalreLorActivateActivity with the serial, and failure shows the
 * request error.
 */
package br.com.dormerix.zonaazul.activity.tag

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import app.analytics.AnalyticsTracker
import app.listeners2.BaseActivity
import app.tag.ClickHandler
import app.util2.ValidationUtils
import br.com.dormerix.zonaazul.activity.tag.old.ZalreLorActivateActivity
import br.com.dormerix.zonaazul.view.LoadingView
import br.com.dormerix.zonaazul.view.appBar.CustomAppBarHelp
import br.com.jalravo.ftz.R
import app.events.ZalreLorValidateFailure as TagSerialErrorEvent
import app.events.TagValidateRequest as TagSerialRequest
import app.events.TagValidatedEvent as TagSerialSuccessEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Typed entry of a tag's serial number, opened from the scan screen ("type the code", or when the
 * camera is unavailable). The serial is checked like a scanned one; once accepted, tag activation
 * opens with it.
 */
class ZalreLorCodeActivity : BaseActivity() {

    private lateinit var codeInput: EditText
    private lateinit var loadingView: LoadingView

    private var serialNumber: String? = null
    private var pendingRequest: TagSerialRequest? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_toll_tag_code)
        // The !! makes a missing screen name fail in onCreate rather than wherever logTag is used
        // later.
        logTag = AnalyticsTracker.getScreenName(null, R.string.screen_toll_tag_code, this)!!

        val header = findViewById<CustomAppBarHelp>(R.id.header)!!
        header.setTitle(R.string.toll_code_title)
        header.showActionButton("HELP")
        header.helpButton.setOnClickListener(ClickHandler(0))
        setSupportActionBar(header.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        codeInput = findViewById<EditText>(R.id.code_input)!!
        loadingView = findViewById<LoadingView>(R.id.loading_view)!!
        findViewById<Button>(R.id.confirm_button)!!.setOnClickListener { confirmCode() }
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressedDispatcher.onBackPressed()
        return true
    }

    /** The serial is sent for the same check as a scan; the server refuses a wrong or empty one with its message. */
    private fun confirmCode() {
        // Surrounding spaces are removed, so "  ab12 " is sent as "ab12", and null text becomes an
        // empty string that is still sent.
        val code = codeInput.text?.toString()?.trim().orEmpty()
        serialNumber = code
        loadingView.show()
        pendingRequest = TagSerialRequest(code)
        EventBus.getDefault().post(pendingRequest)
    }

    @Subscribe
    fun onEvent(e: TagSerialSuccessEvent) {
        // Only the reply to the latest request moves on.
        if (e.request == pendingRequest) {
            loadingView.hide()
            val intent = Intent(this, ZalreLorActivateActivity::class.java)
            // The serial saved at confirm time is passed, not the field's current text, so edits
            // made while waiting don't change it.
            intent.putExtra("serialNumber", serialNumber)
            startActivity(intent)
            animateSlideFromRight()
            AnalyticsTracker.getInstance(this).logSimpleEvent("type_code_success")
        }
    }

    @Subscribe
    fun onEvent(e: TagSerialErrorEvent) {
        // Compared with == rather than by identity, so a request equal to the pending one counts
        // as the same.
        if (e.request == pendingRequest) {
            loadingView.hide()
            ValidationUtils.showRequestError(this, e, 1, logTag)
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
