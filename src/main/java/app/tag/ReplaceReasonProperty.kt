/*
 * Holds a reference to OrderDraft's replaceReason property, usable as a getter function.
 */
package app.tag

import app.checkout.model.OrderDraft

internal val ReplaceReasonProperty = OrderDraft::replaceReason
