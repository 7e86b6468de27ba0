/*
 * Holds one shared reference to the telephone property of OrderDraft.
 */
package app.tag.ui

import app.checkout.model.OrderDraft

object TelephoneProperty {
    val instance = OrderDraft::telephone
}
