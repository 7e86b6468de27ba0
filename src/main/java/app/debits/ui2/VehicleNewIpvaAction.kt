/*
 * Performs one UI action on a VehicleNewIpvaActivity, chosen by an integer code, and always
 * returns Unit. Codes 1, 3, 4 and 5 all reload the vehicles in the legacy vehicle sheet. Code 6
 * reads the selectedPaymentOption that VehicleNewIpvaHandler code 0 stores. It shows the
 * installments sheet when that option has monthly payments and the option info otherwise. Any code
 * not listed falls through to the back-press dispatcher.
 */
package app.debits.ui2

import br.com.dormerix.zonaazul.activity.debits.VehicleNewIpvaActivity
import br.com.dormerix.zonaazul.model.PaymentOption
import br.com.jalravo.ftz.R

class VehicleNewIpvaAction(val activity: VehicleNewIpvaActivity, val action: Int) :
    Function0<Any> {

    override fun invoke(): Any {
        return when (action) {
            0 -> {
                activity.openHelpCenter("IPVA", null)
                Unit
            }
            1 -> {
                activity.vehicleBottomSheetLegacy.loadVehicles()
                Unit
            }
            2 -> {
                // The back stack is popped only when dismissBottomSheets returns false.
                if (!activity.dismissBottomSheets()) {
                    activity.navController.popBackStack()
                }
                Unit
            }
            3 -> {
                activity.vehicleBottomSheetLegacy.loadVehicles()
                Unit
            }
            4 -> {
                activity.vehicleBottomSheetLegacy.loadVehicles()
                Unit
            }
            5 -> {
                activity.vehicleBottomSheetLegacy.loadVehicles()
                Unit
            }
            6 -> {
                val state = activity.selectedPaymentOption
                val paymentOption = state.value as PaymentOption?
                
                if (paymentOption != null && !paymentOption.monthlyPayments.isNullOrEmpty()) {
                    activity.installmentsSheet?.items = (state.value as PaymentOption?)?.monthlyPayments
                    activity.installmentsSheet?.showOn(activity, activity.bottomSheetContainer)
                } else {
                    activity.showPaymentOptionInfo()
                }
                Unit
            }
            7 -> {
                // The title, description and image are all set before populate, so the sheet is
                // built from these values.
                activity.imageBottomSheet.setTitle(R.string.renavam_help_title)
                activity.imageBottomSheet.setDescription(R.string.renavam_help_description)
                activity.imageBottomSheet.setImage(R.drawable.renavam_sample)
                activity.imageBottomSheet.populate()
                Unit
            }
            8 -> {
                activity.openReferralCode(false, false)
                Unit
            }
            else -> {
                activity.onBackPressedDispatcher.onBackPressed()
                Unit
            }
        }
    }
}
