/*
 * Handles taps on the activation detail screen, choosing what to do from the integer action fixed
 * for each instance. Action 0 extends parking time, action 1 closes the screen or opens the
 * reparking warning, actions 2 and 3 open the product list, 4 picks or registers a vehicle, 5
 * reloads, and any other value shows the micro-insurance receipt. All of these read and change
 * state held on the activity: purchaseInProgress, cancelInProgress, completeActivation and
 * selectedVehicle. The purchaseInProgress flag is set by the extend path and checked by the
 * reparking path, so the two buttons depend on each other through it.
 */
package app.listeners2

import android.content.Intent
import android.view.View
import app.analytics.AnalyticsTracker
import app.util2.DeviceUtils
import br.com.dormerix.zonaazul.activity.ActivationDetailActivity
import br.com.dormerix.zonaazul.activity.ActivationWarningActivity
import br.com.dormerix.zonaazul.model.ActivationParams

class ActivationDetailClickListener(
    val activity: ActivationDetailActivity,
    val action: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        when(action) {
            0 -> {
                // extend
                if(activity.purchaseInProgress) {
                    // A tap that arrives while purchaseInProgress is set only clears the flag. It
                    // starts nothing, so the following tap goes through the extend logic again.
                    activity.purchaseInProgress = false
                } else {
                    // Because the test is canExtend != false, a null canExtend still allows
                    // extending as long as an extend offer exists. For example, canExtend null
                    // with extend present goes to extend, while canExtend false goes to the
                    // warning screen.
                    if(activity.completeActivation?.canExtend != false && activity.completeActivation?.extend != null) {
                        if(!activity.purchaseInProgress) {
                            // The flag is raised before either path starts, so action 1 ignores
                            // reparking taps while the extension is running.
                            activity.purchaseInProgress = true

                            val selectedExtend = activity.completeActivation?.extend
                            val selectedInsurance = activity.completeActivation?.microInsurance

                            // Only a hasFunds of exactly true extends directly. A false or null
                            // value goes through the purchase flow.
                            if(selectedExtend?.hasFunds == true) {
                                activity.startExtendActivation(selectedExtend, selectedInsurance)
                            } else {
                                // The metric records the CADs count (0 when missing), whether a
                                // preferred payment method exists, and the product total as a
                                // double (0.0 when missing).
                                AnalyticsTracker.getInstance(activity).trackMetric(selectedExtend?.product?.cads?: 0,
                                selectedExtend?.preferredPaymentMethod != null, selectedExtend?.product?.total?.toDouble()?: 0.0)
                                // A zero, negative or missing micro-insurance product is sent as null.
                                val duration = if((activity.microInsuranceProductId?:0L) > 0L) activity.microInsuranceProductId else null
                                // The zone type id comes from the first coupon's zone type and is
                                // parsed with toLongOrNull. With no coupons, or with an id that is
                                // not numeric, null is passed. The product falls back to
                                // completeActivation.extend.product.
                                val activationParams = ActivationParams(activity.activationId, null, null, null, 1, activity.completeActivation?.coupons?.firstOrNull()?.zoneType?.id?.toLongOrNull(),
                                selectedExtend?.product?: activity.completeActivation?.extend?.product, activity.selectedVehicle?.id, DeviceUtils.getDeviceId(activity), null, duration, true)
                                val selectedPaymentProfile = selectedExtend?.preferredPaymentMethod
                                val selectedItemList = selectedExtend?.paymentProfiles
                                // A message on the preferred payment method takes priority over
                                // the extend offer's own message.
                                val selectedMessage = selectedExtend?.preferredPaymentMethod?.message?: selectedExtend?.message
                                activity.startProductBuy(selectedExtend?.product?: activity.completeActivation?.extend?.product,
                                selectedPaymentProfile, selectedMessage,
                                "ACTIVATION", null, selectedItemList, selectedInsurance, activationParams)
                            }

                            // This event is logged on both the funded path and the purchase path,
                            // but never when the warning screen opens instead.
                            AnalyticsTracker.getInstance(activity).logSimpleEvent("extend_parking_time")
                        }
                    } else {
                        // open warning
                        val intent = Intent(activity, br.com.dormerix.zonaazul.activity.ActivationWarningActivity::class.java)
                        intent.putExtra("trackingUserProperties", activity.analyticsParams)
                        // The reparking screen in action 1 uses the same request code 347, so the
                        // activity receives results from both launches under one code.
                        activity.startActivityForResult(intent, 347)
                    }
                }
            }
            1 -> {
                // A click while a stop or a purchase is running is ignored.
                if(!activity.cancelInProgress && !activity.purchaseInProgress) {
                    // When no activation is loaded, the tap goes straight to the reparking
                    // warning.
                    if(activity.completeActivation != null) {
                        // The activity closes instead of reparking when the status is "FINISHED"
                        // or "EXPIRED", or when remainingTime is 0 or less. The !! is only reached
                        // after completeActivation was checked as non-null.
                        if(activity.completeActivation?.status == "FINISHED") {
                            activity.finish()
                            return
                        } else if(activity.completeActivation?.status == "EXPIRED" || activity.completeActivation!!.remainingTime <= 0) {
                            activity.finish()
                            return
                        }
                    }

                    // reparking
                    val intent = Intent(activity, br.com.dormerix.zonaazul.activity.ActivationWarningActivity::class.java)
                    intent.putExtra("reparking", true)
                    intent.putExtra("trackingUserProperties", activity.analyticsParams)
                    // The time factor comes from the first coupon's zone type, and 0.0f is sent
                    // when there is none.
                    intent.putExtra("timeFactor", activity.completeActivation?.coupons?.firstOrNull()?.zoneType?.factor?: 0.0f)
                    activity.startActivityForResult(intent, 347)
                    // The slide animation runs right after the warning activity is launched.
                    activity.animateSlideFromRight()

                    AnalyticsTracker.getInstance(activity).logSimpleEvent("change_parking_spot")
                }
            }
            2 -> {
                // The product list opens only when lastKnownCads is null. When a balance is known,
                // the tap does nothing. Action 3 behaves the same way.
                if(activity.currentUser?.funds?.lastKnownCads == null) {
                    activity.openProductList("ORDER", null, null)
                }
            }
            3 -> {
                if(activity.currentUser?.funds?.lastKnownCads == null) {
                    activity.openProductList("ORDER", null, null)
                }
            }
            4 -> {
                // select vehicle
                if(activity.selectedVehicle != null) {
                    // vehicleSheet is nullable, so nothing is shown if it has not been created.
                    activity.vehicleSheet?.show()
                } else {
                    activity.openVehicleRegister()
                }
            }
            5 -> {
                // refresh
                activity.completeActivation = null
                // completeActivation is cleared before vehicleSelected runs with the same vehicle.
                // During that call, checks such as action 1's null test therefore see no
                // activation.
                activity.vehicleSelected(activity.selectedVehicle)
            }
            else -> {
                // insurance
                val insurance = activity.completeActivation?.microInsurance
                // When the activation has no micro-insurance, the tap is ignored.
                if(insurance != null) {
                    activity.receiptSheet?.setMicroInsurance(insurance)
                    activity.receiptSheet?.show()
                }
            }
        }
    }
}
