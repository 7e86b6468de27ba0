/*
 * Snapshot held in CheckoutViewModel's state flow: assistance data, the fetched order and the load
 * phase.
 */
package app.form

import br.com.dormerix.zonaazul.model.Order
import br.com.dormerix.zonaazul.model.insurance.assistance.Assistance
import app.cache.LoadState

internal data class AssistanceState(
    val data: Assistance?,
    val order: Order?,
    val state: LoadState,
)
