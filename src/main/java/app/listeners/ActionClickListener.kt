/*
 * Handles taps for many screens through one View.OnClickListener: the action code picks a branch
 * in onClick, and owner and argument are cast to the types that branch expects, so a listener
 * built with a mismatched pair throws ClassCastException on its first tap. The branches route
 * list-row taps to header, content or footer callbacks, open links and screens, close payment
 * activities with a cancelled result, and send support messages with request details. Others drive
 * bottom sheets for vehicle registration, insurer bonus, maintenance dates and photo uploads. The
 * listener keeps no state of its own between clicks; each branch reads or writes fields on the
 * objects it was given. Any action code other than 0 to 11 falls through to the photo-upload
 * branch.
 */
package app.listeners

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.analytics.AnalyticsTracker
import app.compose.util.ComposeHelpers
import app.events.VehiclePictureRequest
import app.intercom.IntercomHelper
import app.sheet.InsurerBonusSheet
import app.sheet.MaintenanceSelectPartsSheet
import app.sheet.UploadProgressSheet
import app.ui.components.ConfirmationDialog
import app.ui.components.FieldActionRunnable
import app.ui.components.RegisterVehicleSheet
import app.ui.dispatch.DispatchRunnable
import app.util2.AppUtils
import app.util2.CurrencyFormatter
import br.com.dormerix.zonaazul.activity.BankSlipActivity
import br.com.dormerix.zonaazul.activity.NoConnectionActivity
import br.com.dormerix.zonaazul.activity.NoConnectionDetailActivity
import br.com.dormerix.zonaazul.activity.PixPaymentActivity
import br.com.dormerix.zonaazul.activity.ProductListActivity
import br.com.dormerix.zonaazul.activity.UploadGalleryActivity
import br.com.dormerix.zonaazul.model.Link
import br.com.dormerix.zonaazul.model.VehiclePictureBody
import br.com.jalravo.ftz.R
import org.greenrobot.eventbus.EventBus
import com.google.android.material.datepicker.MaterialDatePicker
import app.databinding.BrazilStates
import java.util.Calendar
import app.listeners2.ListenerAction
import presentation.Presenter
import java.util.Date
import java.util.regex.Pattern

// Shared click listener: [action] selects the behaviour, [owner] and [argument] are the values captured for it.
class ActionClickListener(val action: Int, val owner: Any?, val argument: Any?) : View.OnClickListener {

    override fun onClick(v: View) {
        when (action) {
            0 -> {
                val viewHolder = owner as BindingViewHolder
                val adapter = argument as BalanceGroupAdapter
                // A button listener, when set, takes precedence over the content listener, so
                // content rows reach only one of them.
                val clickListener = adapter.buttonClickListener ?: adapter.contentClickListener
                val resetListener = adapter.headerClickListener
                val longClickListener = adapter.footerClickListener
                val position = viewHolder.adapterPosition
                // A holder that is no longer bound to a row reports NO_POSITION, and the tap is
                // dropped before any index arithmetic can produce a negative position.
                if (position == RecyclerView.NO_POSITION) return

                val headerCount = adapter.getHeaderCount()
                val contentCount = adapter.getContentCount()
                if (headerCount > 0 && position < headerCount) {
                    if (resetListener != null) {
                        adapter.headerItems[position] as HeaderItem
                        resetListener.onHeaderClick()
                    }
                    return
                }
                // Rows are headers, then content, then footers (as ItemAdapter lays them out): with
                // 1 header and 2 content items, positions 1 and 2 reach onItemClick as indices 0 and 1.
                if (contentCount > 0 && position - headerCount < contentCount) {
                    clickListener?.onItemClick(v, adapter.getItem(position - headerCount), position - headerCount)
                    return
                }
                // Footer taps are delivered only when a footer listener is set; otherwise a tap
                // past the content rows does nothing.
                if (longClickListener != null) {
                    // Remaining positions index footers after subtracting both counts. With 1
                    // header and 2 content items, position 3 maps to footers[0].
                    longClickListener.onFooterClick(v, adapter.footerItems[position - headerCount - contentCount] as HeaderItem, position - headerCount - contentCount)
                }
            }
            1 -> {
                // The caller's own callback runs first, and only then does the presenter switch
                // its selection to 1.
                val presenter = owner as Presenter
                val callback = argument as View.OnClickListener
                callback.onClick(v)
                presenter.select(1)
            }
            2 -> {
                val link = owner as Link
                val view = argument as TextView
                val url = link.url
                // A null or empty URL leaves the tap without effect instead of firing an
                // ACTION_VIEW intent with nothing to open.
                if (url != null && url.isNotEmpty()) {
                    view.context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                }
            }
            3 -> {
                val endpoint = owner as String?
                val responseBody = argument as String?

                val params = hashMapOf<String, String?>()
                // The current time is formatted through CurrencyFormatter and sent with the
                // endpoint and response body as a single parameter map.
                params["timestamp"] = CurrencyFormatter.format(Date())

                var endpoint2 = endpoint
                if (endpoint != null) {
                    // The first version segment and everything before it are removed, so
                    // "/v12/parking/status" is sent as "/parking/status". An endpoint with no
                    // match, or a null one, is passed on unchanged.
                    val matcher = Pattern.compile("/v\\d{1,2}").matcher(endpoint)
                    if (matcher.find()) {
                        endpoint2 = endpoint.substring(matcher.end())
                    }
                }
                params["endpoint"] = endpoint2
                // The body is embedded in a JSON-like message field as a string template, so a
                // null body is written as the text null.
                params["response_body"] = "{\"message\":\"$responseBody\"}"

                v.context
                IntercomHelper.displayMessageComposer2(params)
            }
            4 -> {
                val activity = owner as BankSlipActivity
                val dialog = argument as ConfirmationDialog
                // The result is set before finish(), so the calling activity receives
                // RESULT_CANCELED along with its original intent, and the dialog is confirmed only
                // after that.
                activity.setResult(Activity.RESULT_CANCELED, activity.intent)
                activity.finish()
                dialog.confirm()
            }
            5 -> {
                val activity = owner as NoConnectionActivity
                val plate = argument as String?
                val intent = Intent(activity, NoConnectionDetailActivity::class.java)
                // The plate may be null; the detail screen then receives a null "plate" extra.
                intent.putExtra("plate", plate)
                activity.startActivity(intent)
            }
            6 -> {
                val activity = owner as PixPaymentActivity
                val dialog = argument as ConfirmationDialog
                activity.setResult(Activity.RESULT_CANCELED, activity.intent)
                activity.finish()
                dialog.confirm()
            }
            7 -> {
                val activity = owner as ProductListActivity
                val dialog = argument as ConfirmationDialog

                val productOrder = activity.productOrder
                // Only an order of type "CAD" records SECOND_PAYMENT_DENIED in preferences;
                // payment method selection then starts for every order type, with request code
                // 301.
                if (productOrder != null && productOrder.type == "CAD") {
                    Log.i("SECOND>>", "SECOND_PAYMENT_DENIED -> INTERACT!")
                    AppUtils.putPrefBoolean(activity, "SECOND_PAYMENT_DENIED", true)
                }

                activity.startPaymentMethodSelection(activity.selectedProduct, null, 301)
                dialog.confirm()
            }
            8 -> {
                val dialog = owner as ConfirmationDialog
                val listener = argument as View.OnClickListener?
                dialog.pendingListener = null
                dialog.confirm()
                if (listener != null) {
                    listener.onClick(v)
                }
            }
            9 -> {
                val sheet = owner as RegisterVehicleSheet
                val context = argument as Context
                // The back tap is tracked before the sheet is dismissed, using the renavam screen
                // name resolved through the argument context.
                AnalyticsTracker.getInstance(sheet.context)
                    .trackEvent(AnalyticsTracker.getScreenName(null, R.string.screen_renavam, context), "renavam", "click", "back", null, false)
                sheet.dismiss()
                // The field action runs 300 ms after the dismissal on the main thread, not inside
                // this click.
                Handler(Looper.getMainLooper()).postDelayed(FieldActionRunnable(sheet, 3), 300L)
            }
            10 -> {
                val sheet = owner as InsurerBonusSheet
                val items = argument as Array<RelativeLayout>

                // Every row is cleared, then the tapped one is marked (rows show it by their
                // selected state).
                for (row in items) row.isSelected = false
                // Selections are 1-based, because indexOf returns -1 when v is not one of items.
                // An unknown view therefore gives 0 and leaves every row cleared.
                sheet.selected = items.indexOf(v) + 1
                if (sheet.selected > 0) items[sheet.selected - 1].isSelected = true

                // The dispatch runs 200 ms later on the main thread, after the new selected state
                // has been applied to the rows.
                Handler(Looper.getMainLooper()).postDelayed(DispatchRunnable(sheet, 3), 200L)
            }
            11 -> {
                val sheet = owner as MaintenanceSelectPartsSheet
                val context = argument as Context
                // The date picker opens only while the sheet has no item; otherwise the tap does
                // nothing.
                if (!sheet.hasItem) {
                    sheet.hideKeyboard()
                    // A sheet without a fragment manager returns here, after the keyboard is
                    // already hidden.
                    val fm = sheet.fragmentManager ?: return

                    val picker = MaterialDatePicker.Builder.datePicker().setTitleText("Selecione a data").build()
                    // The picked day becomes the review date, shown as month/year like a stored one.
                    picker.addOnPositiveButtonClickListener { millis ->
                        val date = Date(millis)
                        sheet.date = date
                        val cal = Calendar.getInstance()
                        cal.time = date
                        sheet.binding.dateEmptyView.visibility = View.GONE
                        sheet.binding.dateLayout.visibility = View.VISIBLE
                        // Calendar.MONTH is 0-based, so a date in March reads months[2] and is
                        // shown with its year after a slash.
                        sheet.binding.dateText.text = BrazilStates.months[cal.get(Calendar.MONTH)] + "/" + cal.get(Calendar.YEAR)
                    }
                    picker.show(fm, "")
                }
            }
            else -> {
                val sheet = owner as UploadProgressSheet
                val context = argument as Context
                val binding = sheet.binding

                // This version's sheet has no crop anchor: the preview it shows (decoded from
                // imagePath) is what gets captured. createBitmap throws on a 0 size, so an unlaid
                // preview captures nothing.
                val v = binding.previewImage
                val b: Bitmap? =
                    if (v.width > 0 && v.height > 0) {
                        Bitmap.createBitmap(v.width, v.height, Bitmap.Config.ARGB_8888).also { v.draw(Canvas(it)) }
                    } else {
                        null
                    }
                binding.resultImage.setImageDrawable(if (b != null) BitmapDrawable(sheet.resources, b) else null)

                // The preview is hidden once its pixels have been copied into the result image,
                // which stays visible in its place.
                v.visibility = View.GONE

                // When no bitmap could be captured, no file is saved and imageFile is set to null.
                sheet.imageFile = if (b != null) AppUtils.saveBitmapToFile(context, b) else null

                // Progress is reset to 0 before the bar is shown, so the upload starts from an
                // empty bar.
                sheet.updateProgress(0, true)
                binding.progressBar.visibility = View.VISIBLE

                // The upload step runs only when the sheet has a listener, and that listener must
                // be a ListenerAction whose target is an UploadGalleryActivity.
                if (sheet.listener != null) {
                    val absolutePath = sheet.imageFile?.absolutePath
                    val listener = sheet.listener as ListenerAction
                    val uploadGalleryActivity = listener.target as UploadGalleryActivity
                    // The gallery takes the saved file's path, which is null when nothing was
                    // captured, and its adapter is refreshed to show it.
                    uploadGalleryActivity.imagePath = absolutePath

                    uploadGalleryActivity.adapter.notifyDataSetChanged()

                    val request = uploadGalleryActivity.vehicle
                    // The request carries the vehicle id and the upload mask position; either one
                    // is null when the activity lacks that value.
                    val event = VehiclePictureRequest(request?.id, VehiclePictureBody(uploadGalleryActivity.uploadMask?.position))
                    // The request is stored on the activity before it is posted, so the activity
                    // already holds it when any EventBus subscriber receives the event.
                    uploadGalleryActivity.uploadRequest = event
                    EventBus.getDefault().post(event)
                }
            }
        }
    }
}
