package br.com.dormerix.zonaazul.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * What is being bought in one purchase: the product id, how many units, the total and the total shown,
 * the payment type (or category) and whether it comes from an order already pending.
 */
@Parcelize
data class ProductOrder(
    var id: Long? = null,
    var units: Int? = null,
    @JvmField var total: Float? = null,
    var totalDisplay: Float? = null,
    @JvmField var type: String? = null,
    var isPending: Boolean = false
) : Parcelable
