/*
 * All state lives in the DriverProfileForm, and uiState is that form's flow exposed unchanged.
 * Every setter here rewrites the whole address through form.updateAddress. updateFields keeps the
 * current CEP, and onStateSelected keeps every field except the state, so both read uiState.value
 * at the moment they are called.
 */
package viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.StateFlow
import profile.AddressForm
import profile.DriverProfileForm

/**
 * The address step of a monthly plan: the address form (DriverProfileForm) filled from the flow's
 * extras, from the address found for a CEP, and from the state picked in the list.
 */
class EnterAddressViewModel(private val handle: SavedStateHandle) : ViewModel() {
    val form = DriverProfileForm()
    val uiState: StateFlow<AddressForm> = form.uiState
    /**
     * Does nothing until the screen assigns it.
     */
    var onBackPressed: () -> Unit = {}

    /** The municipal registration the flow already holds goes into the form. */
    fun populateProfile() {
        // Nothing changes when the saved state has no value under this key.
        handle.get<String>("MUNICIPAL_TAX_NUMBER")?.let { form.onMunicipalRegistrationChange(it) }
    }

    fun setZipcode(zipcode: String?) = form.onCepChange(zipcode.orEmpty())

    fun updateFields(complement: String?, number: Long?, street: String?, neighborhood: String?, city: String?, state: String?) =
        form.updateAddress(uiState.value.cep, complement, number, street, neighborhood, city, state)

    fun onStateSelected(uf: String) = uiState.value.let {
        form.updateAddress(it.cep, it.complement, it.number, it.address, it.district, it.city, uf)
    }
}
