/*
 * Keeps a reusable reference to OrderDraft's origin property.
 */
package app.tag

import app.checkout.model.OrderDraft

object OriginPropertyRef {
    val originProperty = OrderDraft::origin
}
