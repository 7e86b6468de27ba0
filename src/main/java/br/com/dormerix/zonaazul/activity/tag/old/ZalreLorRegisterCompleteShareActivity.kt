/*
 * Shows the activation outcome. The "isActivationBlocked" extra (false when absent) picks the
 * title and message strings, and both buttons go to ZalreLorRegisterShareClickListener with kind 0
 * for back and kind 1 for share.
 */
package br.com.dormerix.zonaazul.activity.tag.old

import android.os.Bundle
import android.widget.TextView
import app.listeners2.BaseActivity
import app.zalrelor.ZalreLorRegisterShareClickListener
import br.com.jalravo.ftz.R

/**
 * The toll tag's activation result (ZalreLorActivateActivity opens it with "isActivation" / "isActivationBlocked"):
 * the tag is active, or blocked until the pending order is paid. Back closes it; the button shares the app (or, with a
 * referral code, goes back home to the referral screen).
 */
class ZalreLorRegisterCompleteShareActivity : BaseActivity() {

    /** Whether the user has a referral code to show instead of the plain share. */
    @JvmField
    var hasReferralCode = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before the findViewById calls below.
        setContentView(R.layout.activity_toll_tag_register_complete_share)
        val blocked = intent.getBooleanExtra("isActivationBlocked", false)
        // The safe calls mean a layout without one of these views skips it instead of throwing.
        findViewById<TextView>(R.id.title)?.setText(
            if (blocked) R.string.tag_register_complete_blocked_title else R.string.tag_register_complete_title
        )
        findViewById<TextView>(R.id.message)?.setText(
            if (blocked) R.string.tag_register_complete_blocked_message else R.string.tag_register_complete_message
        )
        findViewById<TextView>(R.id.back_button)?.setOnClickListener(ZalreLorRegisterShareClickListener(this, 0))
        findViewById<TextView>(R.id.share_button)?.setOnClickListener(ZalreLorRegisterShareClickListener(this, 1))
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
