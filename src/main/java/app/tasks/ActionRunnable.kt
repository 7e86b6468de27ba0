package app.tasks

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.WindowManager
import android.webkit.PermissionRequest
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.databinding.AppFlags
import app.checkout.model.CheckoutCoroutine
import app.checkout.model.TagOrderViewModel
import app.listeners2.BaseActivity
import app.listeners2.FingerprintRunnable
import app.ui.components.RetrieveMessageView
import app.util2.ValidationUtils
import app.util2.ViewHolderState
import app.cache.VehicleRepository
import booking.ui.DialogType
import br.com.dormerix.zonaazul.activity.ActivationBalanceCheckActivity
import br.com.dormerix.zonaazul.activity.FineAppealResumeActivity
import br.com.dormerix.zonaazul.activity.ForgotPasswordActivity
import br.com.dormerix.zonaazul.activity.MainActivity
import br.com.dormerix.zonaazul.activity.NpsActivity
import br.com.dormerix.zonaazul.activity.OTPRequestCodeActivity
import br.com.dormerix.zonaazul.activity.RegisterInfoActivity
import br.com.dormerix.zonaazul.activity.SplashActivity
import br.com.dormerix.zonaazul.activity.SubMenuLabsActivity
import br.com.dormerix.zonaazul.activity.TollPlannerRouteDetailActivity
import br.com.dormerix.zonaazul.activity.UploadGalleryActivity
import br.com.dormerix.zonaazul.activity.VehicleCRLVActivity
import br.com.dormerix.zonaazul.activity.VehicleMarketValueActivity
import br.com.dormerix.zonaazul.activity.booking.BookingAvailabilityActivity
import br.com.dormerix.zonaazul.activity.tag.TagDashboardActivity
import br.com.dormerix.zonaazul.model.TagCheckoutBody
import br.com.dormerix.zonaazul.view.CountDownTimeView
import br.com.dormerix.zonaazul.view.SelectVehicleBottomSheet
import com.google.android.material.textfield.TextInputEditText

/**
 * Runs one of many small UI callbacks chosen by kind, so a single Runnable type can be posted for
 * all of them; target must be the exact type the chosen branch casts to, or the cast throws
 * ClassCastException.
 */
class ActionRunnable(
    val target: Any,
    val kind: Int,
) : Runnable {

    override fun run() {
        // Each run repeats its branch's work, so running the same instance twice acts twice; a
        // kind with no branch matches nothing and run returns without effect.
        when (kind) {
            2 -> {
                val h = target as ViewHolderState
                // When the holder's view is null nothing is shown.
                h.view?.visibility = View.VISIBLE
            }
            3 -> {
                val a = target as ActivationBalanceCheckActivity
                // The flag is reset before the confirmation view is hidden, so both change in the
                // same run.
                a.helpRequested = false
                a.binding.confirmationView.setVisibility(View.GONE)
            }
            4 -> {
                val a = target as BaseActivity
                try {
                    // The dialog is shown only while the AppFlags visibility flag is off and the
                    // activity is not finishing; a BadTokenException thrown by show, as when the
                    // window is no longer valid, is caught and the runnable ends without showing
                    // it.
                    if (!AppFlags.isVisible.get() && !a.isFinishing) {
                        a.gpsDialog?.show()
                    }
                } catch (ignored: WindowManager.BadTokenException) {
                }
            }
            5 -> {
                // The error is reported against the activity held by the FingerprintRunnable,
                // using that activity's logTag.
                val a = (target as FingerprintRunnable).activity
                ValidationUtils.showGenericError(a, a.logTag)
            }
            // Kinds 6, 16 and 17 all call onLocationRefreshed: here always with false, for 17
            // always with true, and for 16 with a value computed from a toggle.
            6 -> (target as FineAppealResumeActivity).onLocationRefreshed(false)
            7 -> {
                val a = target as ForgotPasswordActivity
                a.documentInput?.setReceiver(a.inputReceiver)
            }
            8 -> {
                val a = target as MainActivity
                val p = a.publicParkingLogin
                // The sheet is hidden only when a login object exists and it has a regularization;
                // a null login leaves the sheet as it is.
                if (p != null && p.hasRegularization) {
                    a.insuranceSheet?.hide()
                }
            }
            9 -> (target as NpsActivity).slideContent(true, true)
            10 -> {
                val a = target as OTPRequestCodeActivity
                val field = a.inputCode
                val editText: TextInputEditText? = field?.editText
                // The keyboard is asked for only when the field exists and requestFocus returns
                // true; SHOW_IMPLICIT lets the system decline it.
                if (editText != null && editText.requestFocus()) {
                    val imm = a.getSystemService(Context.INPUT_METHOD_SERVICE)
                            as android.view.inputmethod.InputMethodManager
                    imm.showSoftInput(editText, android.view.inputmethod.InputMethodManager.SHOW_IMPLICIT)
                }
            }
            11 -> (target as RegisterInfoActivity).imageBottomSheet.populate()
            12 -> {
                val a = target as SplashActivity
                a.checkReady()
            }
            13 -> (target as SubMenuLabsActivity).isRefreshing.value = false
            14 -> {
                val a = target as TollPlannerRouteDetailActivity
                val intent = Intent(a, TagDashboardActivity::class.java)
                // Falls back to the repository's selected vehicle when none is set: if
                // currentVehicle is null and the repository returns a vehicle, that vehicle is
                // stored back so later runs reuse it; if both are null, the dashboard opens
                // without the plate extra.
                var selected = a.currentVehicle
                if (selected == null) {
                    selected = VehicleRepository.getSelectedVehicle(a)
                }
                a.currentVehicle = selected
                if (selected != null) {
                    intent.putExtra("registrationPlate", selected.registrationPlate)
                }
                a.startActivity(intent)
                a.applyForwardTransition()
            }
            15 -> (target as UploadGalleryActivity).loadVehicle()
            16 -> {
                val a = target as VehicleCRLVActivity
                // retryFlag is cleared before the refresh, so the refresh below runs with it
                // already false.
                a.retryFlag = false
                // The inverse of the toggle is passed: a checked toggle gives false, an unchecked
                // one true.
                val checked = !(a.buildVehicleItemData().toggle.isChecked())
                a.onLocationRefreshed(checked)
            }
            17 -> (target as VehicleMarketValueActivity).onLocationRefreshed(true)
            18 -> {
                val req = target as PermissionRequest
                // Grants every resource the request lists, so a request for both camera and
                // microphone gets both.
                req.grant(req.getResources())
            }
            19 -> (target as CountDownTimeView).updateTimer()
            20 -> {
                // The retry button of the message card: the card's listener asks again.
                (target as RetrieveMessageView).dismissListener?.retry()
            }
            21 -> (target as SelectVehicleBottomSheet).hide()
            23 -> {
                val a = target as BookingAvailabilityActivity
                // The mode is set before the sheet opens so the sheet shows coupon input; show is
                // a suspend call, so it runs in a coroutine on the activity's scope.
                a.inputMode.value = DialogType.COUPON
                a.scope.launch { a.modalBottomSheetState.show() }
            }
            24 -> {
                val vm = target as TagOrderViewModel
                // The error state is read before it is cleared, so the body survives the reset;
                // the cast throws if the state holds a value of another type.
                val payload = vm.errorState.value as TagCheckoutBody?
                // The shown error is cleared, then the tax checkout is asked again with the body.
                vm.errorState.value = null
                vm.viewModelScope.launch(block = CheckoutCoroutine(vm, payload!!, 1))
            }
        }
    }
}
