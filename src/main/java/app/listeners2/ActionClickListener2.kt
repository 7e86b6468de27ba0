/*
 * Routes clicks from many screens, sheets and custom views through one View.OnClickListener. The
 * actionId given at construction picks a branch of the when, and that branch casts target to the
 * one type it expects, so a mismatched target makes the cast throw. Most branches close or leave a
 * screen, open another screen or link, or pass the click back to the target's own handler. The
 * rating branches turn the clicked view id into a count and mark that many star views selected.
 * Any actionId other than 0 to 28, negatives included, falls into the confirmation-sheet branch.
 */
package app.listeners2

import android.app.Activity.RESULT_OK
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import app.analytics.AnalyticsTracker
import app.dispatch3.EventRouter
import app.dispatch.VehicleFuelTypesTransaction
import app.sheet.ActivationWarningSheet
import app.sheet.BottomSheetView
import app.sheet.BuyBlockedSheet
import app.sheet.ConfirmationSheet
import app.ui.components.ComboSelectorView
import app.ui.components.SelectVehicleLegacySheet
import app.util2.AppUtils
import app.util2.TypeformState
import booking.ui.MultiTypeDispatcher
import br.com.dormerix.zonaazul.activity.BalanceDashboardActivity
import br.com.dormerix.zonaazul.activity.InsurerRequestQuoteActivity
import br.com.dormerix.zonaazul.activity.MainPlusActivity
import br.com.dormerix.zonaazul.activity.MicroInsuranceAddressActivity
import br.com.dormerix.zonaazul.activity.MicroInsurancePhoneActivity
import br.com.dormerix.zonaazul.activity.MicroInsuranceZipCodeActivity
import br.com.dormerix.zonaazul.activity.PendingBankSlipActivity
import br.com.dormerix.zonaazul.activity.RegisterUnknownModelActivity
import br.com.dormerix.zonaazul.activity.SelectPaymentMethodActivity
import br.com.dormerix.zonaazul.activity.SelectTypeReceiptActivity
import br.com.dormerix.zonaazul.activity.SupportCenterActivity
import br.com.dormerix.zonaazul.activity.UploadGalleryActivity
import br.com.dormerix.zonaazul.activity.UploadGalleryDashboardActivity
import br.com.dormerix.zonaazul.activity.ValidatePaymentSecurityCodeActivity
import br.com.dormerix.zonaazul.activity.ValidatePaymentValueActivity
import br.com.dormerix.zonaazul.activity.VehicleFinesActivity
import br.com.dormerix.zonaazul.activity.VehicleModelValueActivity
import br.com.dormerix.zonaazul.activity.VehicleSearchBrandActivity
import br.com.dormerix.zonaazul.activity.VehicleSearchModelActivity
import br.com.dormerix.zonaazul.activity.WhatsAppLandingActivity
import br.com.dormerix.zonaazul.activity.booking.BookingSearchLocalActivity
import br.com.dormerix.zonaazul.activity.valtanex.ValtaNexOpinionScaleActivity
import br.com.dormerix.zonaazul.activity.valtanex.ValtaNexRatingActivity
import br.com.dormerix.zonaazul.view.CustomMaskedText
import br.com.dormerix.zonaazul.view.ScaleCounterView
import br.com.dormerix.zonaazul.view.SelectVehicleBottomSheet
import br.com.dormerix.zonaazul.view.StarsCounterView
import br.com.dormerix.zonaazul.view.StarsView
import br.com.jalravo.ftz.R
import br.com.jalravo.typeform.ButtonVisibilityMode

// Shared click listener; actionId selects which target and action handle the click.
class ActionClickListener2(val target: Any?, val actionId: Int) : View.OnClickListener {
    /**
     * view is nullable by the interface, but branches 0, 2, 3, 20, 23 and 24 dereference it with
     * !!, so those actions need a non-null view; branch 7 passes it on unchanged.
     */
    override fun onClick(view: View?) {
        when (actionId) {
            0 -> {
                val activity = target as InsurerQuoteHandler
                val value = InsurerRequestQuoteActivity.DEFAULT_VALUE
                // The click goes back to the target's own onViewClick, which receives the clicked
                // view and can act on it.
                activity.onViewClick(view!!)
            }
            1 -> {
                val activity = target as MainPlusActivity
                val value = MainPlusActivity.DEFAULT_FLAG
                // This opens the balance dashboard; the slide transition is requested right after
                // startActivity, the same order every branch here uses when it opens a screen.
                activity.startActivity(Intent(activity, BalanceDashboardActivity::class.java))
                activity.animateSlideFromRight()
            }
            2 -> {
                val activity = target as MicroInsuranceAddressListener
                activity.onViewClick(view!!)
            }
            3 -> {
                val activity = target as MicroInsurancePhoneListener
                activity.onViewClick(view!!)
            }
            4 -> {
                val activity = target as MicroInsuranceZipCodeActivity
                activity.onBackPressed()
            }
            5 -> {
                val activity = target as PendingBankSlipActivity
                activity.openHelpCenter("PENDING_ORDER", null)
            }
            6 -> {
                val activity = target as RegisterUnknownModelActivity
                // The activity's own incoming intent is returned as the result data with
                // RESULT_OK, so the caller gets back the extras it sent; setResult runs before
                // finish so the result is set while the activity is still open.
                activity.setResult(RESULT_OK, activity.intent)
                activity.finish()
                activity.animateFadeIn()
            }
            7 -> {
                val activity = target as VehicleFuelTypesTransaction
                activity.onViewClick(view)
            }
            8 -> {
                val activity = target as SelectPaymentMethodActivity
                activity.openHelpCenter("PAYMENT", null)
            }
            9 -> {
                val activity = target as SelectTypeReceiptActivity
                activity.finish()
                activity.animateFadeIn()
            }
            10 -> {
                val activity = target as SupportCenterActivity
                val value = SupportCenterActivity.RESULT_NONE
                activity.onBackPressed()
            }
            11 -> {
                val activity = target as UploadGalleryDashboardActivity
                // typeformCallback picks the route: true opens the upload gallery for the same
                // vehicle and waits for its result under request code 721; false opens the URL
                // that AppUtils.getRemoteString returns for car_valuation_seller_url, in a web
                // view with the user's parameters.
                if (activity.typeformCallback) {
                    val intent = Intent(activity, UploadGalleryActivity::class.java)
                    intent.putExtra("VEHICLE_EXTRA", activity.vehicle)
                    activity.startActivityForResult(intent, 721)
                    activity.animateSlideFromRight()
                } else {
                    val url = AppUtils.getRemoteString("car_valuation_seller_url")
                    activity.openWebViewWithUserParams(url, activity.getString(R.string.want_sell), activity.vehicle, false)
                }
            }
            12 -> {
                val activity = target as ValidatePaymentSecurityCodeActivity
                // The typed code is written into the activity's own intent, which is then returned
                // as the result; a null input or text stores a null extra instead of skipping the
                // put.
                activity.getIntent().putExtra("securityCode", activity.securityCodeInput?.text?.toString())
                activity.setResult(RESULT_OK, activity.getIntent())
                activity.finish()
                activity.animateSlideFromLeft()
            }
            13 -> {
                val activity = target as ValidatePaymentValueActivity
                val value = ValidatePaymentValueActivity.NONE
                activity.onLocationRefreshed(true)
            }
            14 -> {
                val activity = target as VehicleFinesActivity
                val value = VehicleFinesActivity.ZERO_INDEX
                // isIdle guards against a second click: it is cleared at the end (and set again
                // when the flow step ends), so the payment flow and the analytics event fire once.
                if (activity.isIdle) {
                    activity.nextStep = "PRE_CHECKOUT"
                    activity.onLocationRefreshed(true)
                    // Each count becomes 0 when its list is null, so two null lists compare equal
                    // and give true; for example 3 header items and 3 debits give true, while 2
                    // and 3 give false.
                    val size = activity.headerItems?.size ?: 0
                    val size2 = activity.debits?.debits?.size ?: 0
                    activity.totalDebits = size == size2
                    val bundle = Bundle()
                    // The parameter is a plain string concatenation, for example "total_debits:
                    // true".
                    bundle.putString("event_parameter_1", "total_debits: " + activity.totalDebits)
                    bundle.putString("event_parameter_2", "FINES")
                    AnalyticsTracker.getInstance(activity).logEvent(bundle, "start_payment_flow")
                    activity.isIdle = false
                }
            }
            15 -> {
                val activity = target as VehicleModelValueActivity
                val value = VehicleModelValueActivity.DEFAULT_ID
                activity.onBackPressed()
            }
            16 -> {
                val activity = target as VehicleSearchModelActivity
                // The model-not-found click is logged before the brand search opens, using the
                // activity's own tag and screen name.
                AnalyticsTracker.getInstance(activity).trackEvent(activity.logTag, activity.trackingScreen, "click", "model-not-found", null, false)
                val intent = Intent(activity, VehicleSearchBrandActivity::class.java)
                // The text typed in the search field goes along as VEHICLE_UNKNOWN, or an empty
                // string when getText() returns null; request code 0 marks this launch when its
                // result comes back.
                intent.putExtra("VEHICLE_UNKNOWN", if (activity.binding.searchView.inputText.getText() != null) activity.binding.searchView.inputText.getText().toString() else "")
                intent.putExtra("VEHICLE_EXTRA", activity.vehicle)
                intent.putExtra("ADD_VEHICLE_EXTRA", activity.addVehicle)
                activity.startActivityForResult(intent, 0)
                activity.animateSlideFromRight()
            }
            17 -> {
                val activity = target as WhatsAppLandingActivity
                val url = activity.help?.url
                // A null or empty help URL makes the click do nothing; otherwise a generic
                // ACTION_VIEW intent lets the system choose the app that opens the link.
                if (!url.isNullOrEmpty()) {
                    activity.startActivity(Intent("android.intent.action.VIEW", Uri.parse(url)))
                }
            }
            18 -> {
                val comboSelectorView = target as ComboSelectorView
                // Only a multi-select combo reacts to the tap; a single-select combo ignores it
                // here.
                if (comboSelectorView.multiSelect) {
                    comboSelectorView.animateIn(true)
                }
            }
            19 -> {
                val customMaskedText = target as CustomMaskedText
                val binding = customMaskedText.binding
                // The keyboard is requested only when focus is actually gained,
                // with SHOW_IMPLICIT.
                if (binding.editText.requestFocus()) {
                    (customMaskedText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(binding.editText, InputMethodManager.SHOW_IMPLICIT)
                }
            }
            20 -> {
                val scaleCounterView = target as ScaleCounterView
                val value = ScaleCounterView.DEFAULT_COUNTER
                val id = view!!.id
                // The tapped child maps to its value, for example count3 gives 3; any other id
                // gives 0, and that 0 is stored and shown like any other value.
                val count = if (id == R.id.count1) {
                    1
                } else if (id == R.id.count2) {
                    2
                } else if (id == R.id.count3) {
                    3
                } else if (id == R.id.count4) {
                    4
                } else if (id == R.id.count5) {
                    5
                } else {
                    0
                }
                scaleCounterView.counter = count
                // The binding is given the stored counter, so what is displayed matches the value
                // the view holds.
                scaleCounterView.binding.select(scaleCounterView.counter)
                val selectedListener = scaleCounterView.selectedListener
                if (selectedListener != null) {
                    // The listener is assumed to be a MultiTypeDispatcher wrapping a
                    // ValtaNexOpinionScaleActivity; any other listener type throws here instead of
                    // skipping.
                    val field = ((selectedListener as MultiTypeDispatcher).target as ValtaNexOpinionScaleActivity).currentField
                    field?.properties?.buttonVisibilityMode
                    val companion = ButtonVisibilityMode.Companion
                    // The shared TypeformState flag is set to true on each selection made while a
                    // listener is attached.
                    TypeformState.buttonVisible.value = true
                }
            }
            21 -> {
                val selectVehicleBottomSheet = target as SelectVehicleBottomSheet
                // The refresh is posted to the sheet's handler with a 300 ms delay instead of
                // running at once; each tap posts the runnable again.
                selectVehicleBottomSheet.handler.postDelayed(selectVehicleBottomSheet.refreshRunnable, 300L)
            }
            22 -> {
                val activity = target as SelectVehicleLegacySheet
                val value = SelectVehicleLegacySheet.defaultIndex
                activity.hide()
            }
            23 -> {
                val ratingStarsItemView = target as StarsCounterView
                val value = StarsCounterView.DEFAULT_STARS
                val id = view!!.id
                // star1 gives 1 and star5 gives 5; an unknown id gives 0.
                val stars = starCount(id)
                // The count is stored first, then all five star views are updated from it; for
                // example, tapping star3 after star5 leaves stars 1 to 3 selected and clears 4 and
                // 5.
                ratingStarsItemView.stars = stars
                val counterBinding = ratingStarsItemView.binding
                selectStars(arrayOf(counterBinding.star1, counterBinding.star2, counterBinding.star3, counterBinding.star4, counterBinding.star5), stars)
                val starSelectedListener = ratingStarsItemView.selectedListener
                if (starSelectedListener != null) {
                    // Same shape as the scale branch, but the listener must be a ListenerAction
                    // wrapping a ValtaNexRatingActivity.
                    val field = ((starSelectedListener as ListenerAction).target as ValtaNexRatingActivity).currentField
                    field?.properties?.buttonVisibilityMode
                    val companion = ButtonVisibilityMode.Companion
                    TypeformState.buttonVisible.value = true
                }
            }
            24 -> {
                val starsView = target as StarsView
                val value = StarsView.defaultStars
                val stars = starCount(view!!.id)
                starsView.stars = stars
                val starsBinding = starsView.binding
                selectStars(arrayOf(starsBinding.star1, starsBinding.star2, starsBinding.star3, starsBinding.star4, starsBinding.star5), stars)
                val starSelectedListener2 = starsView.starSelectedListener
                if (starSelectedListener2 != null) {
                    // Unlike the scale and stars-counter branches, this one reports the new count
                    // straight to its listener, for example onValueChanged(4) for star4.
                    starSelectedListener2.onValueChanged(stars)
                }
            }
            25 -> {
                val activity = target as BookingSearchLocalActivity
                activity.onBackPressed()
            }
            26 -> {
                val activationWarningSheet = target as ActivationWarningSheet
                val value = ActivationWarningSheet.DEFAULT_TAG
                activationWarningSheet.hide()
            }
            27 -> {
                val bottomSheetView = target as BottomSheetView
                // A tap on the block closes the sheet (this version's sheet keeps no animation flag
                // that could skip the hide).
                bottomSheetView.hide()
            }
            28 -> {
                val activity = target as BuyBlockedSheet
                val value = BuyBlockedSheet.DEFAULT_FLAG
                // confirm is set before hide, so it already holds true by the time hide runs.
                activity.confirm = true
                activity.hide()
            }
            else -> {
                val activity = target as ConfirmationSheet
                // Without a banner link the click does nothing; with one, the sheet hides first
                // and the link is then shared through the listener.
                if (activity.banner?.link != null) {
                    activity.hide()
                    val listener = activity.listener
                    if (listener != null) {
                        ((listener as EventRouter).target as UploadGalleryActivity).shareReferralText("Compartilhe", activity.banner?.link!!, false)
                    }
                }
            }
        }
    }

    /** The star a view id stands for: star1 is 1 ... star5 is 5; any other id is 0. */
    private fun starCount(id: Int): Int = when (id) {
        R.id.star1 -> 1
        R.id.star2 -> 2
        R.id.star3 -> 3
        R.id.star4 -> 4
        R.id.star5 -> 5
        else -> 0
    }

    /** Marks the first [count] stars selected and the rest not (the stars' drawables follow the state). */
    private fun selectStars(stars: Array<android.widget.ImageView>, count: Int) {
        // The test i < count selects indices 0 through count-1, so a count of 0 clears all five
        // stars and any count of 5 or more selects all of them.
        for (i in stars.indices) stars[i].isSelected = i < count
    }
}
