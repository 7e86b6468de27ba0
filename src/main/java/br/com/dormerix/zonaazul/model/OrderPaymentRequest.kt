/*
 * Every field is an optional primary-constructor property, so the Parcel code that Parcelize
 * generates carries all of them, whichever constructor filled the object. @JvmOverloads gives Java
 * callers positional overloads of the primary constructor. The two secondary constructors call it
 * first, then set their own fields, and leave the rest null.
 */
package br.com.dormerix.zonaazul.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The body that pays a purchase: the product order with either a saved payment method (with its
 * security data, a wallet token and the installment plan) or a payment type with the bank data
 * of a debit, and a redeem code. A request built from `personal` alone pays with the profile.
 */
@Parcelize
class OrderPaymentRequest @JvmOverloads constructor(
    var productOrder: ProductOrder? = null,
    var paymentMethod: PaymentMethod? = null,
    var methodId: Long? = null,
    var tfa: String? = null,
    var redeemCode: String? = null,
    var token: String? = null,
    var tokenType: String? = null,
    var walletCardProcessor: String? = null,
    var walletCardType: String? = null,
    var walletAuthorizationAmount: Float? = null,
    var monthlyPayment: MonthlyPayment? = null,
    var paymentMethodId: Long? = null,
    var paymentMethodType: String? = null,
    var document: String? = null,
    var agency: String? = null,
    var account: String? = null,
    var issuer: String? = null,
    var personal: Boolean? = null
) : Parcelable {

    /**
     * On this path productOrder and redeemCode pass through the primary constructor, and the bank
     * fields are assigned afterwards. The saved-method, wallet and installment fields stay null.
     */
    constructor(
        productOrder: ProductOrder?,
        paymentMethodType: String?,
        document: String?,
        agency: String?,
        account: String?,
        issuer: String?,
        redeemCode: String?
    ) : this(productOrder = productOrder, redeemCode = redeemCode) {
        this.paymentMethodType = paymentMethodType
        this.document = document
        this.agency = agency
        this.account = account
        this.issuer = issuer
    }

    /**
     * The primary constructor is called with no arguments first, so only personal is non-null.
     */
    constructor(personal: Boolean?) : this() {
        this.personal = personal
    }
}
