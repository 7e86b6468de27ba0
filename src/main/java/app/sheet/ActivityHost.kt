/*
 * Single-method callback through which a saved address, possibly null, reaches its screen.
 */
package app.sheet

import br.com.dormerix.zonaazul.model.UserAddress

/** Receives the address BankSlipAddressSheet saved (BankSlipActivity, AddAddressActivity show it). */
fun interface ActivityHost {
    fun logBankSlipAddress(address: UserAddress?)
}
