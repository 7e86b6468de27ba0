/*
 * Carries one fueling receipt as a Parcelable data class whose fields all default to null, so a
 * partial payload still constructs; totals are Float while liters and date are kept as String.
 */
package br.com.dormerix.zonaazul.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class FuelingReceipt(
    val id: Long? = null,
    val location: String? = null,
    val date: String? = null,
    val liters: String? = null,
    val fuelType: String? = null,
    val promotionText: String? = null,
    val total: Float? = null,
    val discount: Float? = null,
    val referenceCode: String? = null,
    val payment: HistorySummary? = null,
    val showOdometerSheet: OdometerSheet? = null,
    val showBrandAmbassador: Boolean? = null,
    val npsReview: Boolean? = null,
) : Parcelable {

    /**
     * Lists all thirteen properties in declaration order in the data-class format; a property
     * added to the constructor must also be added here to appear in the output.
     */
    override fun toString(): String = "FuelingReceipt(" +
            "id=$id, " +
            "location=$location, " +
            "date=$date, " +
            "liters=$liters, " +
            "fuelType=$fuelType, " +
            "promotionText=$promotionText, " +
            "total=$total, " +
            "discount=$discount, " +
            "referenceCode=$referenceCode, " +
            "payment=$payment, " +
            "showOdometerSheet=$showOdometerSheet, " +
            "showBrandAmbassador=$showBrandAmbassador, " +
            "npsReview=$npsReview" +
            ")"
}
