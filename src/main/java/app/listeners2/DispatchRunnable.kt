/*
 * Wraps a deferred callback as a Runnable: callbackId picks a branch, and that branch casts target
 * and payload to the types it expects. An id paired with objects of the wrong types therefore
 * throws ClassCastException inside run. The branches select payment options, reveal map panels and
 * centre the camera, handle menu keys, post order-id events on the EventBus, start activities and
 * launch coroutines on view-model scopes. Nothing is kept between runs beyond the three
 * constructor values.
 */
package app.listeners2

import android.app.Activity
import android.content.Intent
import android.location.Location
import android.view.View

import com.google.android.gms.maps.CameraUpdateFactory
import app.events.OrderIdEvent
import app.events.SearchResultsLoaded
import br.com.dormerix.zonaazul.activity.FineAppealDocumentActivity
import br.com.dormerix.zonaazul.activity.HeatMapActivity
import br.com.dormerix.zonaazul.activity.PDFRendererActivity
import br.com.dormerix.zonaazul.activity.SearchMapActivity
import br.com.dormerix.zonaazul.activity.VehicleFinesDetailActivity
import br.com.dormerix.zonaazul.activity.WebViewActivity
import br.com.dormerix.zonaazul.activity.booking.BookingCheckoutActivity
import br.com.dormerix.zonaazul.activity.booking.BookingDashboardActivity
import br.com.dormerix.zonaazul.activity.booking.BookingSearchLocalActivity
import br.com.dormerix.zonaazul.activity.user.AccountUserEditActivity
import br.com.dormerix.zonaazul.model.Banner
import br.com.dormerix.zonaazul.model.KeyValue
import br.com.dormerix.zonaazul.model.Order
import br.com.dormerix.zonaazul.model.PaymentOption
import br.com.dormerix.zonaazul.model.TagOrderFinish
import br.com.dormerix.zonaazul.model.booking.BookingOrder
import br.com.jalravo.ftz.R

import com.google.android.gms.maps.model.LatLng

import java.util.Locale


import androidx.lifecycle.viewModelScope
import app.checkout.model.OrderActionCoroutine
import app.checkout.model.TagOrderViewModel
import app.form.AssistanceFlowLambda
import app.form.CheckoutViewModel
import org.greenrobot.eventbus.EventBus as MessageBus
import kotlinx.coroutines.launch
import app.sheet.FuelTypeBottomSheet
import app.sheet.PromotionBottomSheet

/** Runs one of several deferred callbacks, chosen by [callbackId], on [target] with [payload]. */
class DispatchRunnable(val callbackId: Int, val target: Any, val payload: Any?) : Runnable {
    override fun run() {
        // Ids 8–11, 16–18, 21–25, negatives and anything above 26 have no branch of their own, so
        // they all reach else.
        when (callbackId) {
            0 -> {
                val activity = target as FineAppealDocumentActivity
                val selected = payload as PaymentOption
                // When confirmSheet is null, the safe call turns the selection into a no-op.
                activity.confirmSheet?.selectOption(activity, selected)
            }
            1 -> {
                val reportActivity = target as HeatMapActivity
                val location = payload as Location?
                val map = reportActivity.googleMap ?: return
                // Reached only once googleMap is set; the first run swaps the loading view for the
                // map and centre button, and later runs find mapContainer already visible and skip
                // this.
                val mapViewBinding = reportActivity.binding
                if (mapViewBinding.mapContainer.visibility != View.VISIBLE) {
                    mapViewBinding.mapContainer.visibility = View.VISIBLE
                    mapViewBinding.loading.visibility = View.GONE
                    mapViewBinding.centerButton.visibility = View.VISIBLE
                }
                // The legend is revealed on its own check, so it is shown even if the map
                // container was already visible.
                if (mapViewBinding.legendContainer.visibility != View.VISIBLE) {
                    mapViewBinding.legendContainer.visibility = View.VISIBLE
                }
                // Zoom comes from the launching intent and falls back to 17f when the extra is
                // absent.
                val mapZoomExtra = reportActivity.intent.getFloatExtra("MAP_ZOOM_EXTRA", 17f)
                // A null location still reveals the panels but leaves the camera where it was.
                if (location != null) {
                    val ll = LatLng(location.latitude, location.longitude)
                    map.moveCamera(CameraUpdateFactory.newLatLngZoom(ll, mapZoomExtra))
                }
            }
            2 -> {
                // In this case the roles are reversed: target is the chosen option and payload is
                // the activity.
                val option = target as KeyValue
                val menuActivity = payload as PDFRendererActivity
                // Keys other than SHARE and DELETE fall through and do nothing.
                when (option.key) {
                    "SHARE" -> menuActivity.sharePdf()
                    "DELETE" -> {
                        // The delete flag travels back to the caller inside the result intent;
                        // setResult must precede finish for the caller to receive it.
                        menuActivity.intent.putExtra("delete", true)
                        menuActivity.setResult(Activity.RESULT_OK, menuActivity.intent)
                        menuActivity.finish()
                    }
                }
            }
            3 -> {
                val mapActivity = target as SearchMapActivity
                val location = payload as Location?
                val map = mapActivity.googleMap ?: return
                if (mapActivity.mapBinding.locationContent.visibility != View.VISIBLE) {
                    mapActivity.mapBinding.locationContent.visibility = View.VISIBLE
                    mapActivity.binding.loadingView.visibility = View.GONE
                    mapActivity.mapBinding.myLocationButton.visibility = View.VISIBLE
                }
                if (mapActivity.binding.contentLayout.visibility != View.VISIBLE) {
                    mapActivity.binding.contentLayout.visibility = View.VISIBLE
                }
                // As in case 1, a null location still reveals the panels but leaves the camera
                // where it was.
                if (location == null) return
                // The request flag and accuracy are recorded before the camera moves, and only
                // when a location exists.
                mapActivity.locationRequested = true
                mapActivity.pendingAccuracy = location.accuracy
                val zoom = mapActivity.intent.getFloatExtra("MAP_ZOOM_EXTRA", 17f)
                val ll = LatLng(location.latitude, location.longitude)
                map.moveCamera(CameraUpdateFactory.newLatLngZoom(ll, zoom))
            }
            4 -> {
                val vehicleActivity = target as VehicleFinesDetailActivity
                val selectedFines = payload as List<*>
                val sheet = vehicleActivity.actionSheet ?: return
                // Entries that are not PaymentOption are dropped by filterIsInstance; the label is
                // "FINES" lowercased in the default locale.
                sheet.show(vehicleActivity, selectedFines.filterIsInstance<PaymentOption>(), "FINES".lowercase(Locale.getDefault()))
            }
            5 -> {
                val vehicleActivity = target as VehicleFinesDetailActivity
                val selected = payload as PaymentOption
                // Mirrors case 0 for the fines screen; a missing actionSheet makes this a no-op.
                vehicleActivity.actionSheet?.selectOption(vehicleActivity, selected)
            }
            6 -> {
                val clientWeak = target as MultiWebViewClient
                val intent = payload as Intent
                // The client's own target must be a WebViewActivity, or this cast throws.
                val activity = clientWeak.target as WebViewActivity
                // The new activity is started with request code 0 before this one closes with its
                // transition.
                activity.startActivityForResult(intent, 0)
                activity.applyCloseTransition()
                activity.finishAfterTransition()
            }
            7 -> {
                val bridge = target as WebViewJsBridge
                val label = payload as String
                // Sets the toolbar title to the payload string.
                bridge.activity.binding.toolbarView.setTitleText(label)
            }
            12 -> {
                val bookingActivity = target as BookingCheckoutActivity
                val order = payload as BookingOrder
                // Cases 12 and 13 differ only in where the id comes from; the stored authRequest
                // is the same object that is posted.
                bookingActivity.authRequest = OrderIdEvent(order.id)
                MessageBus.getDefault().post(bookingActivity.authRequest)
            }
            13 -> {
                val bookingActivity = target as BookingCheckoutActivity
                val orderId = payload as Long
                bookingActivity.authRequest = OrderIdEvent(orderId)
                MessageBus.getDefault().post(bookingActivity.authRequest)
            }
            14 -> {
                val bookingActivity = target as BookingDashboardActivity
                val query = payload as String
                // NAVIGATION is always true here, and QUERY carries the payload string to the
                // search screen.
                val intent = Intent(bookingActivity, BookingSearchLocalActivity::class.java)
                intent.putExtra("NAVIGATION", true)
                intent.putExtra("QUERY", query)
                bookingActivity.startActivity(intent)
                bookingActivity.applyOpenTransition()
            }
            15 -> {
                val orderVm = target as TagOrderViewModel
                val params = payload as TagOrderFinish
                // A null category is passed as an empty string; the coroutine runs in
                // viewModelScope, so it is cancelled with the view model.
                orderVm.viewModelScope.launch(
                    block = OrderActionCoroutine(orderVm, params.category ?: "", params.id)
                )
            }
            19 -> {
                val viewModel = target as CheckoutViewModel
                val order = payload as Order
                val id = order.id
                // The block runs in viewModelScope and stops when the view model is cleared.
                viewModel.viewModelScope.launch(
                    block = AssistanceFlowLambda(0, viewModel, id)
                )
            }
            20 -> {
                val option = target as KeyValue
                val settingsActivity = payload as AccountUserEditActivity
                // LOGOUT and PASSWORD share one dialog path, which is told which one via
                // dialogType; other keys are ignored.
                when (option.key) {
                    "LOGOUT", "PASSWORD" -> {
                        settingsActivity.dialogType.value = option.key
                        settingsActivity.showDialog.value = true
                    }
                    "DELETE" -> {
                        val bottomSheet = settingsActivity.inputBottomSheet
                        // The sheet's fields are all set before refresh, so it redraws once with
                        // the delete confirmation.
                        bottomSheet.hasConfirm = true
                        bottomSheet.hasReport = false
                        bottomSheet.confirmLabel = "Sim, tenho certeza"
                        bottomSheet.banner = Banner(
                            title = settingsActivity.getString(R.string.profile_options_delete_account_title),
                            text = settingsActivity.getString(R.string.profile_delete_account_text)
                        )
                        bottomSheet.refresh()
                    }
                }
            }
            26 -> {
                val binding = target as FuelTypeBottomSheet
                val searchResultsLoaded = payload as SearchResultsLoaded
                // The progress indicator stops whether or not results arrived.
                binding.binding.progress.stop()
                val results = searchResultsLoaded.results
                // isOk is false for both null and empty results.
                val isOk = results.isNullOrEmpty().not()
                binding.binding.setHasResults(isOk)
                // The adapter may be null, in which case the results are not shown in a list.
                binding.adapter?.setItems(searchResultsLoaded.results)
            }
            else -> {
                // Every id without its own branch lands here, so target must be a
                // PromotionBottomSheet and payload a String.
                val bottomSheet = target as PromotionBottomSheet
                val link = payload as String
                bottomSheet.eventListener?.onLinkSelected(link)
            }
        }
    }
}
