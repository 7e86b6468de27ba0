/*
 * Exposes the draft's name field as a reusable property reference.
 */
package app.checkout.model

internal val FormNameAccessor = OrderDraft::name
