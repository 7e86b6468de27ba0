/*
 * Shows the share screen with the user's invite link and buttons for the social apps that are
 * installed. onCreate hides the Facebook, WhatsApp and Twitter buttons whose packages are absent
 * and builds the link. It also stretches the background to the display size, reports the screen
 * and hands six click targets to ShareClickListener by number. shareViaApp sends the share text,
 * aiming it at one chosen app.
 */
package br.com.dormerix.zonaazul.activity.dialog

import app.analytics.AnalyticsTracker
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import app.listeners2.BaseActivity
import br.com.jalravo.ftz.R
import databinding.DialogShareBinding
import app.cache.ThemeUtils
import app.productbuy.listeners.ShareClickListener
import app.util2.AppUtils
import app.util2.DeviceUtils
import java.util.Locale

class ShareDialog : BaseActivity() {
    private lateinit var binding: DialogShareBinding
    fun getBinding(): DialogShareBinding {
        return binding
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.dialog_share)

        val facebookInstalled = DeviceUtils.isPackageInstalled(this, "com.facebook.katana")
        getBinding().facebookButton.visibility = if (facebookInstalled) View.VISIBLE else View.GONE

        val whatsAppInstalled = DeviceUtils.isPackageInstalled(this, "com.whatsapp")
        getBinding().whatsappButton.visibility = if (whatsAppInstalled) View.VISIBLE else View.GONE

        val twitterInstalled = DeviceUtils.isPackageInstalled(this, "com.twitter.android")
        getBinding().twitterButton.visibility = if (twitterInstalled) View.VISIBLE else View.GONE

        val code = ThemeUtils.getShareCode()
        val shareLink = AppUtils.getRemoteString("share_base_url") + code.lowercase(java.util.Locale.getDefault())
        getBinding().shareLink.text = shareLink

        // The label shows when WhatsApp or Facebook is present, and Twitter alone does not bring
        // it up.
        getBinding().socialLabel.visibility = if (whatsAppInstalled || facebookInstalled) View.VISIBLE else View.GONE

        val screenWidth = resources.displayMetrics.widthPixels
        val screenHeight = resources.displayMetrics.heightPixels
        // Sets the background to the full pixel size from displayMetrics. The new values take
        // effect when the first layout runs.
        getBinding().background.layoutParams.width = screenWidth
        getBinding().background.layoutParams.height = screenHeight

        logTag = AnalyticsTracker.getScreenName(null, R.string.screen_share, this)!!
        // Reported here in onCreate, so coming back to the screen does not track it again.
        AnalyticsTracker.getInstance(this).trackScreen(this, logTag)

        getBinding().closeButton.setOnClickListener(ShareClickListener(this, 0))
        getBinding().facebookButton.setOnClickListener(ShareClickListener(this, 1))
        getBinding().whatsappButton.setOnClickListener(ShareClickListener(this, 2))
        getBinding().twitterButton.setOnClickListener(ShareClickListener(this, 3))
        getBinding().shareLink.setOnClickListener(ShareClickListener(this, 4))
        getBinding().moreButton.setOnClickListener(ShareClickListener(this, 5))
    }

    // Sends the share text, directed to the first app whose package name contains the given name
    fun shareViaApp(packageName: String) {
        val sendIntent = Intent(Intent.ACTION_SEND)
        sendIntent.type = "text/plain"
        sendIntent.putExtra(Intent.EXTRA_TEXT, buildShareMessage())

        val resolveInfos = packageManager.queryIntentActivities(sendIntent, 0)
        for (info in resolveInfos) {
            val name = info.activityInfo.packageName.lowercase(Locale.getDefault())
            // The package name is lowercased but the argument is not, and the match is
            // case-sensitive, so only a lower-case argument can match. For example, "whatsapp"
            // matches "com.whatsapp" and any other package containing that word, whichever the
            // query lists first.
            if (name.contains(packageName, false)) {
                val activityInfo = info.activityInfo
                sendIntent.setClassName(activityInfo.packageName, activityInfo.name)
                break
            }
        }

        // With no match the intent stays implicit and the system resolves it. With no handler at
        // all, startActivity throws ActivityNotFoundException.
        startActivity(sendIntent)
    }
}
