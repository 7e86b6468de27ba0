package br.com.dormerix.zonaazul.model

import android.os.Bundle
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One purchase as the payment screens carry it from the product to the checkout: what is bought
 * (product or marketplace item), how it is paid, and the extras the flow that started it needs
 * back (activation params, tracking bundle, origin).
 */
@Parcelize
data class ProductBuyRequest(
    var product: Product? = null,
    var productOrder: ProductOrder? = null,
    var paymentMethod: PaymentMethod? = null,
    var paymentType: String? = null,
    var paymentProfiles: List<PaymentProfile>? = null,
    var showPayment: Boolean? = null,
    var units: Int? = null,
    var amount: Float? = null,
    var subtotal: Float? = null,
    var serviceFee: Float? = null,
    var message: Message? = null,
    var extend: Extend? = null,
    var microInsurance: MicroInsurance? = null,
    var marketPlaceId: Long? = null,
    var marketPlaceValue: Float? = null,
    var marketPlaceQuantity: Int? = null,
    var marketPlaceType: String? = null,
    var externalReference: String? = null,
    var extraParams: ActivationParams? = null,
    var activationId: Long? = null,
    var userAddress: UserAddress? = null,
    var valet: Boolean? = null,
    var cardId: Long? = null,
    var origin: String? = null,
    var bundleExtra: Bundle? = null,
    var trackingBundleExtra: Bundle? = null
) : Parcelable
