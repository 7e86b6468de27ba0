/*
 * Immutable form-screen state; each change is made with copy(), which leaves earlier snapshots
 * unchanged.
 */
package app.form

import br.com.dormerix.zonaazul.model.Insurer
import app.cache.LoadState

internal data class CheckoutState(
  val currentScreen: FormStep,
  val list: List<Any?>?,
  val isSubmitEnabled: Boolean,
  val insurer: Insurer?,
  val state: LoadState,
  val form: FormState,
)
