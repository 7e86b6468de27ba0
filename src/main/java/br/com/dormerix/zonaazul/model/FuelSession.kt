/*
 * Parcelable snapshot of a fuel session in which every property is nullable with a null default,
 * so a session can be built with only some of its data.
 */
package br.com.dormerix.zonaazul.model

import android.os.Parcelable

import java.math.BigDecimal

import kotlinx.parcelize.Parcelize

@Parcelize
class FuelSession(val id: Long? = null,
                  val code: String? = null,
                  val status: String? = null,
                  val units: BigDecimal? = null,
                  val total: Float? = null,
                  val subtotal: Float? = null,
                  val orderId: Long? = null,
                  val preferredPaymentMethod: PaymentMethod? = null,
                  val sessionId: Long? = null,
                  val additionalSummaryItems: List<AdditionalSummaryItem>? = null
) : Parcelable {

    /**
     * Known status values. The status property is a plain nullable String, so a value outside this
     * set is not rejected here.
     */
    object STATUS {
        const val RECOGNIZED = "RECOGNIZED"
        const val FUELING = "FUELING"
        const val PROCESSING = "PROCESSING"
        const val FUELED = "FUELED"
        const val CANCELED = "CANCELED"
        const val ERROR = "ERROR"
    }

}
