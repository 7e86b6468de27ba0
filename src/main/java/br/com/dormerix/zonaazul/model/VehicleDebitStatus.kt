/*
 * Turns the lookup result for one kind of vehicle debit into what a card needs to show: a status
 * code, a title, a description, an action label, an icon resource and an optional link. All of
 * this is worked out once, in the init block, from arguments that exist only in the constructor
 * (vehicle, resultSize, forceStatus, message, title, description, data). After that, callers read
 * the public fields, call getImage to turn the icon into a drawable, and call noResults to choose
 * between a list of debits and an empty or error state.
 */
package br.com.dormerix.zonaazul.model

import android.content.Context
import android.graphics.drawable.Drawable
import br.com.jalravo.ftz.R

class VehicleDebitStatus(
    val type: String? = null,
    vehicle: Vehicle? = null,
    resultSize: Int = 0,
    var total: Float? = null,
    var subtotal: Float? = null,
    var totalDisplay: Float? = null,
    var transactionCost: Float? = null,
    var serviceFee: Float? = null,
    var minimumAmount: Float? = null,
    val discount: Float? = null,
    var taxDebitOrder: TaxDebitOrder? = null,
    val footerPaymentText: String? = null,
    val isPaymentEnabled: Boolean = false,
    val isForce: Boolean = false,
    forceStatus: String? = null,
    title: String? = null,
    description: String? = null,
    actionLabel: String? = null,
    data: Map<*, *>? = null,
    message: Message? = null
) {
    /**
     * Always set by init: NO_VEHICLE when there is no vehicle, otherwise OK, SOON, a forced code
     * or the raw forceStatus.
     */
    var status: String? = null
    var text: String? = null
    var desc: String? = null
    var label: String? = null
    /**
     * Drawable resource id. It stays null when there are results and no icon rule matches, so
     * getImage then returns null.
     */
    var icon: Int? = null
    var iconText: String? = null
    /**
     * Taken from the "link" entry of data. A non-empty link adds an underlined suffix to desc.
     */
    val dataLink: String?

    fun getImage(context: Context?): Drawable? {
        // Returns null unless both an icon id and a context are present.
        return if (icon != null && context != null) context.getDrawable(icon!!) else null
    }

    fun noResults(): Boolean {
        // isForce always reports results. Otherwise only OK, DUE, PAST_DUE or a code not in the
        // list count as results, so SOON is treated as empty.
        return if (isForce) {
            false
        } else status == null || status == STATUS.OUT_CITY || status == STATUS.ERROR || status == STATUS.EXCEPTION || status == STATUS.EXCEPTION_WAITING || status == STATUS.RENAVAM_ERROR || status == STATUS.NO_RENAVAM || status == STATUS.NO_VEHICLE || status == STATUS.CRLV_LICENSING_MISSING || status == STATUS.SOON
    }

    object STATUS {
        const val OK = "OK"
        const val SOON = "SOON"
        const val DUE = "DUE"
        const val PAST_DUE = "PAST_DUE"
        const val ERROR = "ERROR"
        const val EXCEPTION = "EXCEPTION"
        const val EXCEPTION_WAITING = "EXCEPTION_WAITING"
        const val RENAVAM_ERROR = "RENAVAM_ERROR"
        const val OUT_CITY = "OUT_CITY"
        const val NO_RENAVAM = "NO_RENAVAM"
        const val NO_VEHICLE = "NO_VEHICLE"
        const val CRLV_LICENSING_MISSING = "CRLV_LICENSING_MISSING"
    }

    object TYPE {
        const val IPVA = "IPVA"
        const val CRLV = "CRLV"
        const val LICENSING = "LICENSING"
        const val TAG = "TAG"
        const val FINES = "FINES"
    }

    init {
        // Forced soon/error states only apply to tax debit types
        val isTaxType =
            type == TYPE.IPVA || type == TYPE.LICENSING || type == TYPE.FINES || type == TYPE.CRLV
        val forceSoon =
            (forceStatus?.equals(STATUS.SOON) ?: false) && isTaxType
        val forceError =
            (forceStatus?.equals(STATUS.ERROR) ?: false) && isTaxType
        val forceOutCity =
            forceStatus?.equals(STATUS.OUT_CITY) ?: false
        val forceRenavamError =
            (forceStatus?.equals(STATUS.RENAVAM_ERROR) ?: false) && isTaxType
        val forceException =
            (forceStatus?.equals(STATUS.EXCEPTION) ?: false) && isTaxType
        val forceExceptionWaiting =
            (forceStatus?.equals(STATUS.EXCEPTION_WAITING) ?: false) && isTaxType
        val forceCrlvLicensingMissing =
            forceStatus?.equals(STATUS.CRLV_LICENSING_MISSING) ?: false
        dataLink = data?.get("link") as String?
        if (vehicle != null) {
            // With results, the status is OK unless SOON is forced. Without results, the raw
            // forceStatus is used even for types that are not tax types. Example: type TAG,
            // forceStatus ERROR and resultSize 0 give status ERROR, but the texts from title are
            // kept and the icon is the OK one.
            status = if (resultSize > 0) {
                if (forceSoon) STATUS.SOON else STATUS.OK
            } else if (forceStatus == null) STATUS.SOON else forceStatus
            text = message?.title ?: title
            desc = message?.text ?: description
            label = actionLabel
            // Only one flag can be true, because every flag compares against the single
            // forceStatus. The texts come from message first, then from the constructor arguments,
            // then from fixed Portuguese defaults.
            if (forceOutCity) {
                status = STATUS.OUT_CITY
                text = message?.title ?: "Veículo de outro estado"
                desc = message?.text ?: description ?: "Por enquanto apenas veículos de São Paulo podem utilizar esta função. Em breve incluiremos outros estados."
            }
            if (forceError or forceException or forceExceptionWaiting) {
                status =
                    if (forceError) STATUS.ERROR else if (forceExceptionWaiting) STATUS.EXCEPTION_WAITING else STATUS.EXCEPTION
                text = message?.title ?: title ?: "Opa, deu um erro na consulta"
                desc = message?.text ?: description
            }
            if (forceRenavamError) {
                status = STATUS.RENAVAM_ERROR
                text = message?.title ?: title ?: "Opa, deu um erro na consulta"
                desc = message?.text ?: description ?: "Falha ao consultar veículo. Placa e renavam não conferem."
            }
            // After a space, desc then carries HTML underline markup.
            if (desc != null && dataLink != null && dataLink!!.length > 0) desc = String.format("%s %s", desc, "<u>Saiba mais</u>")
            // The first matching rule wins. With results, a single result with SOON forced gets
            // the waiting icon, and any other count leaves icon null. With no results and no
            // override, the icon is the OK one.
            icon = if (forceCrlvLicensingMissing) R.drawable.ic_vehicle_taxes_payment else if (status == STATUS.NO_RENAVAM) R.drawable.ic_document_crlv_big else if (forceOutCity || forceError || forceException || forceRenavamError) R.drawable.ic_check_status_error_big else if (forceExceptionWaiting) R.drawable.ic_check_status_timer_big else if (resultSize > 0) {
                if (resultSize == 1) {
                    if (forceSoon) R.drawable.ic_check_status_waiting_big else icon
                } else icon
            } else R.drawable.ic_check_status_ok_big
            // When there are no results, any total that was passed in is cleared.
            total = if (resultSize > 0) total else null
        } else {
            // Without a vehicle, text, desc and label stay null, and only iconText and the
            // no-vehicle icon are set.
            status = STATUS.NO_VEHICLE
            iconText = "Sem veículo"
            icon = R.drawable.ic_vehicle_taxes_no_vehicle
        }
    }
}
