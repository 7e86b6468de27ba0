package app.tasks

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.view.View
import android.view.WindowManager
import android.webkit.PermissionRequest
import androidx.appcompat.widget.j4_2
import androidx.lifecycle.h1
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.databinding.AppFlags
import app.checkout.model.CheckoutCoroutine
import app.checkout.model.TagOrderViewModel
import app.events2.EventDispatcher
import app.events2.EventSnapshot
import app.listeners2.BaseActivity
import app.listeners2.FingerprintRunnable
import app.process.HandlerTask
import app.support.MultiBuilder
import app.ui.components.DebitComponents
import app.util2.ValidationUtils
import app.util2.ViewHolderState
import app.cache.VehicleRepository
import booking.ui.BookingAvailabilitySheetCoroutine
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
import java.util.Collections
import java.util.HashMap
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.atomic.AtomicMarkableReference
import java.util.concurrent.atomic.AtomicReference
import r2.d_2
import r2.e_2
import coroutines.CoroutineLauncher
import callback.ResultCallback
import app.callback.DashboardRepository
import errors.FailureEvent
import host.UiHost

class ActionRunnable(
    val target: Any,
    val kind: Int,
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> (target as ScheduledFuture<*>).cancel(true)
            1 -> (target as ResultCallback).onResult(null)
            2 -> {
                val h = target as ViewHolderState
                h.view?.setVisibility(View.VISIBLE)
            }
            3 -> {
                val a = target as ActivationBalanceCheckActivity
                a.helpRequested = false
                a.binding.overlayView.setVisibility(View.GONE)
            }
            4 -> {
                val a = target as BaseActivity
                try {
                    if (!AppFlags.isVisible.get() && !a.isFinishing) {
                        a.gpsDialog?.show()
                    }
                } catch (ignored: WindowManager.BadTokenException) {
                }
            }
            5 -> {
                val a = (target as FingerprintRunnable).activity
                ValidationUtils.showGenericError(a, a.logTag)
            }
            6 -> (target as FineAppealResumeActivity).onLocationRefreshed(false)
            7 -> {
                val a = target as ForgotPasswordActivity
                a.documentInput?.setReceiver(a.inputReceiver)
            }
            8 -> {
                val a = target as MainActivity
                val p = a.publicParkingLogin
                if (p != null && p.getHasRegularization()) {
                    a.insuranceSheet?.hide()
                }
            }
            9 -> (target as NpsActivity).slideContent(true, true)
            10 -> {
                val a = target as OTPRequestCodeActivity
                val field = a.inputCode
                val editText: TextInputEditText? = field?.editText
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
                var selected = a.vehicle
                if (selected == null) {
                    selected = VehicleRepository.getSelectedVehicle(a)
                }
                a.vehicle = selected
                if (selected != null) {
                    intent.putExtra("registrationPlate", selected.getRegistrationPlate())
                }
                a.startActivity(intent)
                a.finishWithTransition()
            }
            15 -> (target as UploadGalleryActivity).loadVehicle()
            16 -> {
                val a = target as VehicleCRLVActivity
                a.retryFlag = false
                val checked = !(a.buildVehicleItemData().toggle.isChecked())
                a.onLocationRefreshed(checked)
            }
            17 -> (target as VehicleMarketValueActivity).refreshValuation()
            18 -> {
                val req = target as PermissionRequest
                req.grant(req.getResources())
            }
            19 -> (target as CountDownTimeView).updateTimer()
            20 -> {
                val dc = target as DebitComponents
                val s = dc.step
                s?.retry()
            }
            21 -> (target as SelectVehicleBottomSheet).hide()
            22 -> (target as SwipeRefreshLayout)
                .f()
            23 -> {
                val a = target as BookingAvailabilityActivity
                a.inputMode.value = DialogType.COUPON
                CoroutineLauncher.launch(a.coroutineScope, null, null,
                    BookingAvailabilitySheetCoroutine(a, null, 0), 3)
            }
            24 -> {
                val vm = target as TagOrderViewModel
                val payload = vm.errorState.value as TagCheckoutBody?
                vm.errorState.publish(payload)
                CoroutineLauncher.launch(h1.d(vm), null, null,
                    CheckoutCoroutine(vm, payload, null, 1), 3)
            }
            25 -> {
                val a = target as Activity
                if (!a.isFinishing) {
                    val handler = e_2.g
                    val relaunchMethod = e_2.f
                    val sdk = Build.VERSION.SDK_INT
                    if (sdk >= Build.VERSION_CODES.P) {
                        a.recreate()
                        return
                    }
                    // Below API 28 try the reflective relaunch first; any failure falls back to recreate().
                    if ((sdk != Build.VERSION_CODES.O && sdk != Build.VERSION_CODES.O_MR1 || relaunchMethod != null) &&
                        (e_2.e != null || e_2.d != null)
                    ) {
                        try {
                            val token = e_2.c.get(a)
                            if (token != null) {
                                val thread = e_2.b.get(a)
                                if (thread != null) {
                                    val application = a.getApplication()
                                    val callbacks = d_2(a)
                                    application.registerActivityLifecycleCallbacks(callbacks)
                                    handler.post(HandlerTask(25, callbacks, token))
                                    val relaunched = sdk == Build.VERSION_CODES.O || sdk == Build.VERSION_CODES.O_MR1
                                    try {
                                        if (relaunched) {
                                            relaunchMethod.invoke(thread, token, null, null,
                                                0, false, null, null, false, false)
                                        } else {
                                            a.recreate()
                                        }
                                    } catch (throwable: Throwable) {
                                        handler.post(HandlerTask(26, application, callbacks))
                                        throw throwable
                                    }
                                    handler.post(HandlerTask(26, application, callbacks))
                                    return
                                }
                            }
                        } catch (ignored: Throwable) {
                        }
                    }
                    a.recreate()
                }
            }
            26 -> {
                val ui = (target as UiHost).getRepository()
                val failure = FailureEvent(
                    3,
                    "Failed to launch the selector UI. Hint: ensure the `context` parameter is an Activity-based context."
                )
                (ui as DashboardRepository).postFailure(failure)
            }
            27 -> {
                // Take and clear the pending value under the lock, then dispatch it.
                val b = target as j4_2
                val marked: Boolean
                val payload: String?
                synchronized(b.g) {
                    @Suppress("UNCHECKED_CAST")
                    val flag = b.g as AtomicMarkableReference<String?>
                    if (flag.isMarked) {
                        payload = flag.reference
                        flag.set(payload, false)
                        marked = true
                    } else {
                        payload = null
                        marked = false
                    }
                }
                if (marked) {
                    (b.a as EventDispatcher).dispatch(b.c as String, payload)
                }
            }
            28 -> {
                // Copy the pending entries under the lock, clear the mark, then dispatch the copy.
                val mb = target as MultiBuilder
                @Suppress("UNCHECKED_CAST")
                (mb.secondary as AtomicReference<Any?>).set(null)
                val snapshot: Map<String, String>?
                synchronized(mb) {
                    @Suppress("UNCHECKED_CAST")
                    val flag = mb.primary as AtomicMarkableReference<EventSnapshot>
                    if (flag.isMarked) {
                        val src = flag.reference
                        val copy: Map<String, String>
                        synchronized(src) { copy = Collections.unmodifiableMap(HashMap(src.entries)) }
                        snapshot = copy
                        flag.set(flag.reference, false)
                    } else {
                        snapshot = null
                    }
                }
                if (snapshot != null) {
                    val builder = mb.tertiary as j4_2
                    (builder.a as EventDispatcher).dispatchAll(builder.c as String, snapshot, mb.enabled)
                }
            }
        }
    }
}
