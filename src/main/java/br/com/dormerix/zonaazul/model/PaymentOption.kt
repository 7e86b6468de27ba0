/*
 * Describes one payment choice with its price breakdown, preferred method, redeem info and
 * optional monthly payments. @Parcelize generates the Parcel code from the constructor properties.
 */
package br.com.dormerix.zonaazul.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Every property is nullable and has a default, so an instance can be built with no arguments.
 * paymentEnabled is the only var, and it starts false rather than null.
 */
@Parcelize
data class PaymentOption(
        val title: String? = null,
        val text: String? = null,
        val paymentType: String? = null,
        val subtotal: Float? = null,
        val serviceFee: Float? = null,
        val discount: Float? = null,
        val total: Float? = null,
        val transactionCost: Float? = null,
        val totalDisplay: Float? = null,
        val preferredPaymentMethod: PaymentMethod? = null,
        val footerPaymentText: String? = null,
        var paymentEnabled: Boolean? = false,
        val redeem: Redeem? = null,
        val monthlyPayments: List<MonthlyPayment>? = null
): Parcelable {
    /**
     * Overrides the generated toString and lists every constructor property in declaration order.
     * Nested values print through their own toString.
     */
    override fun toString(): String {
        return "PaymentOption(title=$title, text=$text, paymentType=$paymentType, subtotal=$subtotal, serviceFee=$serviceFee, discount=$discount, total=$total, transactionCost=$transactionCost, totalDisplay=$totalDisplay, preferredPaymentMethod=$preferredPaymentMethod, footerPaymentText=$footerPaymentText, paymentEnabled=$paymentEnabled, redeem=$redeem, monthlyPayments=$monthlyPayments)"
    }
}
