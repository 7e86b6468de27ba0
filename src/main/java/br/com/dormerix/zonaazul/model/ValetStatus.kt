/*
 * Reordering or inserting constants shifts the ordinals, so a passed ordinal would then name
 * another step.
 */
package br.com.dormerix.zonaazul.model

/** The step of the valet flow that the ticket screens show; passed between them by ordinal. */
enum class ValetStatus {
    REQUEST_VEHICLE_SCREEN,
    CONFIRM_PAYMENT_SCREEN
}
