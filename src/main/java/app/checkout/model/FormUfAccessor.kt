/*
 * Exposes the draft's uf field as a reusable property reference.
 */
package app.checkout.model

internal val FormUfAccessor = OrderDraft::uf
