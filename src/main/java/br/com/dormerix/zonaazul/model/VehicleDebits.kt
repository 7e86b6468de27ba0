/*
 * Parcelable snapshot of one vehicle's debit lookup: the debits, the overall total, vehicle info,
 * messages, the creation time, a success message and a batch-payment flag.
 */
package br.com.dormerix.zonaazul.model

import android.os.Parcelable
import java.util.Date
import kotlinx.parcelize.Parcelize

@Parcelize
data class VehicleDebits(
    var debits: List<TaxDebitInfo>? = null,
    val total: Float? = null,
    val vehicle: TaxVehicleInfo? = null,
    val messages: List<String>? = null,
    val createdAt: Date? = null,
    val successMessage: Message? = null,
    val batchPaymentEnabled: Boolean? = false,
) : Parcelable
