/*
 * Keeps a reusable reference to OrderDraft's replaceReason property.
 */
package app.tag

import app.checkout.model.OrderDraft

object ReplaceReasonPropertyRef {
    val replaceReasonProperty = OrderDraft::replaceReason
}
