/*
 * Holds one monthly parking billing summary as a Parcelable data class, so Android can pass it
 * between components. Every property is nullable and defaults to null, so partial instances can be
 * built. Only bestBillingDays and protocol are var and can be reassigned after construction.
 */
package br.com.dormerix.zonaazul.model.parking.monthly

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcel code from the constructor properties, so each nested type, such
 * as BillingDay or Discount, must itself be parcelable.
 */
@Parcelize
data class BillingAlreadyOk(
        val garageId: Int? = null,
        val planId: Int? = null,
        var bestBillingDays: List<BillingDay>? = null,
        val remainingDays: RemainingDays? = null,
        val nextMonth: NextMonth? = null,
        val mainDiscount: Discount? = null,
        val subtotal: Discount? = null,
        val discounts: List<Discount>? = null,
        val total: Float? = null,
        val formattedTotal: String? = null,
        val billingInfo: Info? = null,
        var protocol: String? = null,
        val legalPerson: LegalPerson? = null,
        val nextPaymentMessage: String? = null,
        val plan: BillingPlan? = null,
        val billingItems: List<BillingItem>? = null
) : Parcelable
