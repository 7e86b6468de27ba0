/*
 * Scans a tag's QR code with the camera and checks it through an EventBus request and response.
 * Each detected code is stored as serialNumber, and a TagSerialRequest is posted and remembered as
 * pendingRequest. The success and failure events are handled only if their request equals that
 * pending one. On success the serial goes to ZalreLorActivateActivity. On failure an error dialog
 * is shown, and dismissing it finishes the screen. If the camera is unavailable, or the user taps
 * the type-code button, ZalreLorCodeActivity opens for manual entry.
 */
package br.com.dormerix.zonaazul.activity.tag

import app.analytics.AnalyticsTracker
import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.databinding.DataBindingUtil
import app.listeners2.BaseCameraScanActivity
import br.com.dormerix.zonaazul.activity.tag.old.ZalreLorActivateActivity
import br.com.jalravo.ftz.R
import databinding.ActivityTollTagScanBinding
import app.events.ZalreLorValidateFailure as TagSerialErrorEvent
import app.events.TagValidateRequest as TagSerialRequest
import app.events.TagValidatedEvent as TagSerialSuccessEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import app.util2.AppUtils
import app.util2.ValidationUtils

class ZalreLorScanActivity : BaseCameraScanActivity() {

  /**
   * Set in onCreate. Since it is lateinit, any use before that throws.
   */
  private lateinit var binding: ActivityTollTagScanBinding

  /**
   * Holds the last scanned code. The success handler reads it to pass the serial onward.
   */
  private var serialNumber: String? = null
  /**
   * Holds the most recent request. Results are matched to it with ==, so replies to older scans
   * are ignored.
   */
  private var pendingRequest: TagSerialRequest? = null

  public override fun onCodeScanned(qrCode: String) {
    Log.i("QR Code", "barcodeDetected: $qrCode")
    // The work is moved to the UI thread because it touches the loading view.
    runOnUiThread {
      // A new scan overwrites both fields, so only the latest scan's reply is acted on.
      serialNumber = qrCode
      binding.loadingView.show()
      pendingRequest = TagSerialRequest(qrCode)
      EventBus.getDefault().post(pendingRequest)
    }
  }

  /**
   * This is also the type-code button's click handler, so a camera failure and a user choice lead
   * to the same manual-entry screen.
   */
  public override fun showCameraUnavailable() {
    AnalyticsTracker.getInstance(this).logSimpleEvent("type_code")
    val intent = Intent(this, ZalreLorCodeActivity::class.java)
    intent.putExtra("type", "tag")
    startActivity(intent)
    applyEnterTransition()
  }

  override fun onBackPressed() {
    super.onBackPressed()
    applyExitTransition()
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    binding = DataBindingUtil.setContentView(this, R.layout.activity_toll_tag_scan)
    val navigationBarHeight = AppUtils.getNavigationBarHeight(this)
    // Bottom padding equal to the navigation bar height keeps the layout clear of that bar.
    binding.container.setPadding(0, 0, 0, navigationBarHeight)
    logTag = AnalyticsTracker.getScreenName(null, R.string.screen_toll_tag_scan, this)!!
    setSupportActionBar(binding.header.toolbar)

    supportActionBar?.setDisplayHomeAsUpEnabled(true)

    binding.header.setTitle(R.string.toll_scan_title)
    binding.typeCodeButton.setOnClickListener { showCameraUnavailable() }
    startCamera(binding.previewView, "QRCODE", false)
  }

  @Subscribe
  fun onEvent(e: TagSerialSuccessEvent) {
    // Events whose request is not the pending one are dropped and the overlay stays visible.
    if (e.request == pendingRequest) {
      binding.loadingView.hide()

      val intent = Intent(this, ZalreLorActivateActivity::class.java)
      // serialNumber is set together with pendingRequest, so it is the code the matched request
      // carried.
      intent.putExtra("serialNumber", serialNumber)
      startActivity(intent)
      applyEnterTransition()

      AnalyticsTracker.getInstance(this).logSimpleEvent("scan_code_success")

      AnalyticsTracker.getInstance(this).trackEvent(logTag, "toll", "scan", "code", null, false)
    }
  }

  @Subscribe
  fun onEvent(e: TagSerialErrorEvent) {
    if (e.request == pendingRequest) {
      binding.loadingView.hide()
      val dialog = ValidationUtils.showRequestError(this, e, 1, logTag)

      val bundle = Bundle()
      // A null message is replaced with an empty string, so the analytics parameter is always
      // present.
      bundle.putString("event_parameter_1", e.message ?: "")

      AnalyticsTracker.getInstance(this).logEvent(bundle, "scan_code_error")

      // Dismissing the dialog ends the scan screen instead of resuming the scan.
      dialog.setOnDismissListener { finish() }
    }
  }
}
