/*
 * Exposes the draft's telephone field as a reusable property reference.
 */
package app.checkout.model

internal val FormTelephoneAccessor = OrderDraft::telephone
