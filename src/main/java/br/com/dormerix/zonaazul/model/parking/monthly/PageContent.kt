/*
 * Closed set of page item kinds, each wrapping one value, so a when over PageContent can be
 * exhaustive without an else branch.
 */
package br.com.dormerix.zonaazul.model.parking.monthly

sealed class PageContent {

    data class CredentialItem(val credential: Credential) : PageContent()

    data class CredentialWarning(val warning: Warning) : PageContent()

    data class HireItem(val showHireButton: Boolean) : PageContent()

    data class MigrationItem(val garage: ParkingGarage) : PageContent()

    data class PendingOrderItem(val pendingOrder: MonthlyParkingOrder) : PageContent()
}
