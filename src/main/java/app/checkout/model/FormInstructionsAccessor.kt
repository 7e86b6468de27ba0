/*
 * Exposes the draft's instructions field as a reusable property reference.
 */
package app.checkout.model

internal val FormInstructionsAccessor = OrderDraft::instructions
