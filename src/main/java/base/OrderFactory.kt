/*
 * Each missing argument falls back: units to product.cads, total to product.total and then
 * product.price. Example: total null, product total null and price 9.9 gives total 9.9. discount
 * and type pass through unchanged, and a null product yields a null id.
 */
package base

import br.com.dormerix.zonaazul.model.Product
import br.com.dormerix.zonaazul.model.ProductOrder

/** Builds the ProductOrder that purchase analytics log for a bought product; a given value wins over the product's. */
object OrderFactory {
    @JvmStatic
    fun createOrder(product: Product?, units: Int?, total: Float?, discount: Float?, type: String?): ProductOrder =
        ProductOrder(product?.id, units ?: product?.cads, total ?: product?.total ?: product?.price, discount, type)
}
