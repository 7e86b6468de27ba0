/*
 * Holds the due date, value, order, payment status and order date of one installment as nullable
 * fields, which @Parcelize makes Parcelable so Android components can pass it.
 */
package br.com.dormerix.zonaazul.model.debits

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class IpvaDetail(
    val dueDate: String? = null,
    val installment: Int? = null,
    val debitValue: Float? = null,
    val orderId: Long? = null,
    val canBePaid: Boolean? = false,
    val statusIconUrl: String? = null,
    val statusDescription: String? = null,
    val orderDate: String? = null
) : Parcelable
