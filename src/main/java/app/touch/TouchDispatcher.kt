/*
 * Handles touch events for many screens with one listener class: an integer kind picks a branch,
 * and that branch casts the held target to the screen's type. Bottom-sheet branches save the
 * touch-down y, move the sheet down by how far the finger has travelled, and slide it away on
 * release. The banner branch moves its container by changing the top margin and restarts its hide
 * timer. Other branches hide the keyboard, log analytics or pass the event on, and the returned
 * boolean tells Android whether the touch was consumed.
 */
package app.touch

import android.content.Context
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.RelativeLayout
import br.com.dormerix.zonaazul.activity.ActivationDetailActivity
import br.com.dormerix.zonaazul.activity.MicroInsuranceAddressActivity
import br.com.dormerix.zonaazul.activity.SendMailActivity
import br.com.dormerix.zonaazul.activity.WebViewActivity
import br.com.dormerix.zonaazul.activity.dialog.CancelDialog
import br.com.dormerix.zonaazul.activity.dialog.ProductBuyDialog
import br.com.dormerix.zonaazul.activity.valtanex.ValtaNexInputActivity
import br.com.dormerix.zonaazul.view.FormMaskedInputView
import app.analytics.AnalyticsTracker
import app.ui.components.ConfirmationDialog
import app.ui.components.SlideAnimation
import app.util2.AppUtils
import app.util2.DelayedTasks
import app.sheet.BankSlipAddressSheet
import app.sheet.MaintenanceSelectPartsSheet

/** One touch listener shared by several screens; [kind] selects the behaviour for [target]. */
class TouchDispatcher(
  val target: Any,
  val kind: Int,
) : View.OnTouchListener {
  /**
   * Kinds 1, 2, 4, 7, 8 and 10 need a non-null event and kind 6 needs a non-null view. Kind 9 also
   * works when both are null.
   */
  override fun onTouch(v: View?, event: MotionEvent?): Boolean {
    // A kind with no branch of its own goes to the last branch, which casts target to
    // ValtaNexInputActivity and hides the keyboard for its masked input.
    return when (kind) {
      // Drag-to-dismiss bottom sheet: follows the finger downwards and closes when released far enough
      1 -> { val c = (target as CancelDialog); val rawY = event!!.y.toInt(); when (event.action) { MotionEvent.ACTION_DOWN -> c.mode = rawY; MotionEvent.ACTION_MOVE -> { val d = (rawY - c.mode).toFloat(); if (d< 0) { c.getBinding().container.translationY = 0f } else { c.getBinding().container.translationY = d } }; MotionEvent.ACTION_UP -> { val i2 = AppUtils.getScreenPoint(c).y - (c.getBinding().container.measuredHeight + 20); if (c.getBinding().container.translationY > 50f || c.mode < i2) { c.slideIn(false) } } } ; true }
      // This is the same drag logic as kind 1, but the down y is kept in resultCode. For example,
      // down at 300 and a move to 420 gives translationY 120. An upward drag pins the sheet at 0.
      2 -> { val d = (target as ProductBuyDialog); val rawY = event!!.y.toInt(); when (event.action) { MotionEvent.ACTION_DOWN -> d.resultCode = rawY; MotionEvent.ACTION_MOVE -> { val e = (rawY - d.resultCode).toFloat(); if (e< 0) { d.binding.bottomSheet.translationY = 0f } else { d.binding.bottomSheet.translationY = e } }; MotionEvent.ACTION_UP -> { val i2 = AppUtils.getScreenPoint(d).y - (d.binding.bottomSheet.measuredHeight + 20); if (d.binding.bottomSheet.translationY > 50f || d.resultCode < i2) { d.slideSheet(false) } } } ; true }
      // Logs vacancy_exit_check on every action, not only release, and returns true so this
      // listener keeps the whole gesture.
      4 -> { val b = (target as ActivationDetailActivity); val event = event!!; when (event.action) { MotionEvent.ACTION_UP -> b.updateParkingElsewhere(false) } ; AnalyticsTracker.getInstance(b).logEvent(null, "vacancy_exit_check"); true }
      // Returning false lets the view go on handling the touch after the keyboard is hidden.
      5 -> { val b = (target as MicroInsuranceAddressActivity); b.hideKeyboard(); false }
      // Hides the soft keyboard using the touched view's window token.
      6 -> { val b = (target as SendMailActivity); (b.getSystemService("input_method") as InputMethodManager).hideSoftInputFromWindow(v!!.windowToken, InputMethodManager.HIDE_NOT_ALWAYS); false }
      // Forwards the event to the web view and returns its consumed result.
      7 -> { val b = (target as WebViewActivity); val webView = b.binding.webView; val event = event!!; webView.onTouchEvent(event) }
      // Passes the event to the wrapped edit text and reports whatever that returns.
      8 -> { val b = (target as FormMaskedInputView); val editText = b.binding.editText; val event = event!!; editText.onTouchEvent(event) }
      // Draggable banner: dragging above the top closes it, otherwise it slides back and restarts its hide timer
      9 -> { val c = (target as ConfirmationDialog); val binding = c.binding; val rawY = event?.rawY?.toInt() ?: 0; val topMargin = (binding.container.layoutParams as RelativeLayout.LayoutParams).topMargin; when (event?.action) { MotionEvent.ACTION_UP -> if (topMargin < 0) { c.close() } else { val slideAnimation = SlideAnimation(c); binding.container.clearAnimation(); binding.container.startAnimation(slideAnimation); c.hideTimer = DelayedTasks.postDelayed(c.timerHandler, c.hideTask, c.hideDelay, true) }; MotionEvent.ACTION_DOWN -> { DelayedTasks.cancelDelayed(c.hideTimer) ; val layoutParams = v?.layoutParams as RelativeLayout.LayoutParams; c.touchOffset = rawY - layoutParams.topMargin }; MotionEvent.ACTION_MOVE -> { val topOffset = rawY - c.touchOffset ; if (v!=null && topOffset <= 60) { val layoutParams = (v.layoutParams as RelativeLayout.LayoutParams); layoutParams.leftMargin = 0; layoutParams.topMargin = topOffset; layoutParams.rightMargin = 0; layoutParams.bottomMargin = 0; v.layoutParams = layoutParams } } } ; true }
      // Logs watch_video_tutorial for every action but consumes only ACTION_MOVE, so other actions
      // still reach the view's own onTouchEvent.
      10 -> { val b = (target as Context); val event = event!!; AnalyticsTracker.getInstance(b).logEvent(null, "watch_video_tutorial"); event.action == MotionEvent.ACTION_MOVE }
      // Kinds 11 and 12 only hide the sheet's keyboard, and false lets the view handle the touch
      // as usual.
      11 -> { val b = (target as BankSlipAddressSheet); b.hideKeyboard(); false }
      12 -> { val c = (target as MaintenanceSelectPartsSheet); c.hideKeyboard(); false }
      else -> { val b = (target as ValtaNexInputActivity); val binding = b.binding; val f = binding.maskedInput; b.hideKeyboard(f); false }
    }
  }
}
