/*
 * Holds a reference to OrderDraft's origin property, usable as a getter function.
 */
package app.tag

import app.checkout.model.OrderDraft

internal val OriginProperty = OrderDraft::origin
