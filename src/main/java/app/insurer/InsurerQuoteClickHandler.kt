/*
 * Routes a no-argument click callback on the insurer quote screen to one branch, chosen by the
 * caseIndex fixed at construction. Each branch reads the activity's state holders
 * (hybridTransmission, quotationStatus, preCheckout, waitingBpo) through their value. It then
 * calls activity methods, posts an EventBus event, or logs an analytics bundle. Every analytics
 * bundle carries journey_version, which falls back to an empty string. Indices 0 to 11 have their
 * own branches, and any other index logs home_button and closes the screen.
 */
package app.insurer

import android.app.Activity
import app.analytics.AnalyticsTracker
import android.os.Bundle
import br.com.dormerix.zonaazul.activity.insurer.InsurerQuoteActivity
import br.com.dormerix.zonaazul.model.BasicOption
import br.com.dormerix.zonaazul.model.Insurer
import br.com.dormerix.zonaazul.model.KeyValue
import br.com.dormerix.zonaazul.model.Vehicle
import br.com.dormerix.zonaazul.model.form.FormOption
import br.com.dormerix.zonaazul.model.form.InsuranceQuote
import br.com.dormerix.zonaazul.model.form.InsuranceWhatsapp
import br.com.dormerix.zonaazul.model.form.InsurerPreCheckout
import br.com.dormerix.zonaazul.model.form.ValtaNexInfo
import org.greenrobot.eventbus.EventBus
import app.ui.components.ComboSelectorView
import app.databinding.BrazilStates
import app.events.StringPairEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.util2.AppUtils

/**
 * One instance binds one activity to one index, so the index given must match the branch meant for
 * the view this handler is attached to.
 */
internal class InsurerQuoteClickHandler(
    private val activity: InsurerQuoteActivity,
    private val caseIndex: Int
) : Function0<Unit> {
    override fun invoke() {
        val a = caseIndex
        // s is the empty-string fallback for journey_version. s1 is a null fallback for a missing
        // registration plate, so that bundle entry is written as null rather than left out.
        val s = ""
        val s1: String? = null
        val b = activity
        when (a) {
            0 -> {
                b.onBackPressed()
                return
            }
            1 -> {
                val scope: CoroutineScope = b.scope
                // Showing the sheet is a suspend call, so it is launched on the activity's scope,
                // and this handler returns before the sheet has finished showing.
                scope.launch { InsurerQuoteSheetCoroutine(b, 1).execute() }
                return
            }
            2 -> {
                val value = b.hybridTransmission.value
                // Only the quote of the current hybridTransmission value is passed on, and a null
                // value gives the action a null quote.
                b.onQuoteAction("seeMore", value?.quote, null, null, null)
                return
            }
            3 -> {
                val state = b.hybridTransmission
                val value = state.value
                val type = value?.type
                // Only the exact strings TYPEFORM and WHATSAPP are handled here, so a null or
                // other type does nothing.
                if (type == "TYPEFORM") {
                    val value1 = state.value
                    val typeform: ValtaNexInfo? = value1?.typeform
                    if (typeform != null) {
                        // The map stays null when the typeform has no info list, so openValtaNex
                        // gets null rather than an empty map. Entries with a null key are skipped,
                        // null values are kept, and for a repeated key the last one wins. For
                        // example, [(plate, ABC), (null, x), (plate, DEF)] gives {plate=DEF}.
                        var hashMap: HashMap<String, String?>? = null
                        if (typeform.info != null) {
                            hashMap = HashMap()
                            val info: List<KeyValue> = typeform.info!!
                            for (value2 in info) {
                                val key = value2.key
                                if (key != null) {
                                    hashMap.put(key, value2.value)
                                }
                            }
                        }
                        AppUtils.openValtaNex(b, typeform.formId, hashMap)
                    }
                } else if (type == "WHATSAPP") {
                    val value1 = state.value
                    if (value1 != null) {
                        val whatsapp: InsuranceWhatsapp? = value1.whatsapp
                        if (whatsapp != null) {
                            whatsapp.nativeEnabled
                        }
                    }
                }
                return
            }
            4 -> {
                // The quotation is restarted first, and the restart_quotation event is logged
                // afterwards.
                b.restartQuotation()
                val bundle = Bundle()
                val s2 = b.journeyVersion
                bundle.putString("journey_version", s2 ?: s)
                AnalyticsTracker.getInstance(b).logEvent(bundle, "restart_quotation")
                return
            }
            5 -> {
                b.onBackPressed()
                return
            }
            6 -> {
                val state = b.showOptionsMenu
                // The status is compared against four fixed strings, so a null or any other status
                // makes the menu flag true.
                val state1 = b.quotationStatus
                // The restart option is only offered while the quotation is still in progress
                state.value = !(state1.value == "QUOTATION_START" ||
                        state1.value == "FINISHED" || state1.value == "PAYMENT_PENDING" ||
                        state1.value == "PROCESSING")
                if (state.value) {
                    // The contains check keeps repeated taps from adding the restart option more
                    // than once before the combo is shown.
                    val j = b.getComboHelper()
                    val option: BasicOption? = b.restartOption
                    if (!j.items.contains(option)) {
                        j.items.add(option)
                        j.adapter.notifyDataSetChanged()
                    }
                    b.getComboHelper().showOn(b, null)
                } else {
                    val j = b.getComboHelper()
                    val option: BasicOption? = b.restartOption
                    // remove does nothing when the option is absent, but the adapter is notified
                    // either way. The help center then opens in place of the menu.
                    j.items.remove(option)
                    j.adapter.notifyDataSetChanged()
                    b.openHelpCenter("INSURER", "INSURANCE")
                }
                return
            }
            7 -> {
                // Every state becomes a FormOption of type SEARCH_ZIP_CODE, and the combo's whole
                // item list is replaced on each tap. The title is set on both the view and its
                // binding.
                val states = BrazilStates.states
                val list = ArrayList<FormOption>()
                for (s2 in states) {
                    list.add(FormOption("SEARCH_ZIP_CODE", s2))
                }
                b.comboSelectorView.items = list
                val j: ComboSelectorView = b.comboSelectorView
                j.title = "Estado"
                j.binding.setTitle("Estado")
                b.comboSelectorView.showOn(b, null)
                return
            }
            8 -> {
                b.onBeforeSocialConnect()
                val n: Vehicle? = b.currentVehicle
                // The request is kept on the activity before it is posted, so the activity holds
                // the latest chat request. The plate inside it may be null when there is no
                // current vehicle.
                b.chatRequest = StringPairEvent(
                    n?.registrationPlate,
                    AppUtils.getRemoteString("insurance_chat_experiment_id")
                )
                EventBus.getDefault().post(b.chatRequest)
                val bundle = Bundle()
                val n1 = b.currentVehicle
                bundle.putString("registration_plate", n1?.registrationPlate ?: s1)
                val s2 = b.journeyVersion
                bundle.putString("journey_version", s2 ?: s)
                AnalyticsTracker.getInstance(b).logEvent(bundle, "open_whatsapp_chat")
                return
            }
            9 -> {
                // The activity is finished first, and the exit transition is applied afterwards.
                b.finish()
                b.applyExitTransition()
                return
            }
            10 -> {
                val b1 = activity
                // The checkout action gets the current preCheckout value, which is then read again
                // for each analytics field. When that value is null, the bundle gets parameters 2
                // and 3 as empty strings and parameter 4 as "0". A total of 1234.5 is logged as
                // "1234.5".
                val state = b1.preCheckout
                b1.onQuoteAction("checkout", null, state.value, null, null)
                val bundle = Bundle()
                val n: Vehicle? = b1.currentVehicle
                bundle.putString("event_parameter_1", n?.registrationPlate ?: s1)
                val value: InsurerPreCheckout? = state.value
                val quote1: InsuranceQuote? = value?.quote
                val insuranceCompany: Insurer? = quote1?.insuranceCompany
                val name: String = insuranceCompany?.name ?: ""
                bundle.putString("event_parameter_2", name)
                val value1: InsurerPreCheckout? = state.value
                val quote2: InsuranceQuote? = value1?.quote
                val segment: String = quote2?.segment ?: ""
                bundle.putString("event_parameter_3", segment)
                val value2: InsurerPreCheckout? = state.value
                val total: Number = value2?.total ?: 0
                bundle.putString("event_parameter_4", total.toString())
                val s2 = b1.journeyVersion
                bundle.putString("journey_version", s2 ?: s)
                AnalyticsTracker.getInstance(b1).logEvent(bundle, "purchase_intent")
                return
            }
            11 -> {
                val state = b.waitingBpo
                val value = state.value
                // A TYPEFORM value opens the form the same way as case 3. Any other type,
                // including a null value, returns RESULT_OK with the activity's own intent and
                // finishes the screen.
                if (value?.type == "TYPEFORM") {
                    val value1 = state.value
                    val typeform: ValtaNexInfo? = value1?.typeform
                    if (typeform != null) {
                        var hashMap: HashMap<String, String?>? = null
                        if (typeform.info != null) {
                            hashMap = HashMap()
                            val info: List<KeyValue> = typeform.info!!
                            for (value2 in info) {
                                val key = value2.key
                                if (key != null) {
                                    hashMap.put(key, value2.value)
                                }
                            }
                        }
                        AppUtils.openValtaNex(b, typeform.formId, hashMap)
                    }
                } else {
                    b.setResult(Activity.RESULT_OK, b.intent)
                    b.finish()
                }
                return
            }
            else -> {
                // Any index not handled above logs home_button, then finishes the screen and
                // applies the exit transition.
                val bundle = Bundle()
                val s2 = b.journeyVersion
                bundle.putString("journey_version", s2 ?: s)
                AnalyticsTracker.getInstance(b).logEvent(bundle, "home_button")
                b.finish()
                b.applyExitTransition()
                return
            }
        }
    }
}
