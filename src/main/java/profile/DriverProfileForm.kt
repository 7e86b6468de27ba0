/*
 * Keeps the profile's address form as one immutable value in a state flow, so screens observe a
 * single snapshot. Every setter goes through one private edit step that swaps in a copied form and
 * then recomputes validity from the new snapshot, so the validity flag is refreshed right after
 * each change.
 */
package profile

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/** The address fields of the driver's profile, as the address screen shows them. */
data class AddressForm(
    val showMunicipalRegistration: Boolean? = null,
    val municipalRegistration: String? = null,
    val cep: String? = null,
    val address: String? = null,
    val number: Long? = null,
    val complement: String? = null,
    val district: String? = null,
    val city: String? = null,
    val uf: String? = null
)

/**
 * Holds the address form of the driver's profile (EnterAddressScreen): each field change updates
 * [uiState] and recomputes [isFormValid]. The complement is optional; the municipal registration
 * is required only while it is shown.
 */
class DriverProfileForm : ViewModel() {

    private val state = MutableStateFlow(AddressForm())
    val uiState: StateFlow<AddressForm> = state.asStateFlow()

    /**
     * A Compose state kept outside the flow, so screens read it directly; it starts false because
     * an empty form fails validation.
     */
    val isFormValid: MutableState<Boolean> = mutableStateOf(false)

    /**
     * state.update applies the change atomically, and validity is then read back from state.value.
     */
    private fun edit(change: (AddressForm) -> AddressForm) {
        state.update(change)
        val form = state.value
        // A CEP typed as "12345-678" loses its dash and counts 8 characters, so it passes, while
        // "1234567" has 7 and fails. The municipal registration matters only when
        // showMunicipalRegistration is exactly true; null or false skips it.
        isFormValid.value = (form.cep ?: "").replace("-", "").length == 8 &&
            !form.address.isNullOrBlank() && form.number != null && !form.district.isNullOrBlank() &&
            !form.city.isNullOrBlank() && !form.uf.isNullOrBlank() &&
            (form.showMunicipalRegistration != true || !form.municipalRegistration.isNullOrBlank())
    }

    fun onMunicipalRegistrationChange(value: String) = edit { it.copy(municipalRegistration = value) }
    fun onCepChange(value: String) = edit { it.copy(cep = value) }
    fun onAddressChange(value: String) = edit { it.copy(address = value) }
    /**
     * Non-digits are dropped before parsing, so "12a" gives 12, while an empty or all-letter entry
     * gives null and keeps the form invalid; digits beyond the Long range also parse to null.
     */
    fun onNumberChange(value: String) = edit { it.copy(number = value.filter(Char::isDigit).toLongOrNull()) }
    fun onComplementChange(value: String) = edit { it.copy(complement = value) }
    fun onDistrictChange(value: String) = edit { it.copy(district = value) }
    fun onCityChange(value: String) = edit { it.copy(city = value) }

    /** Fills every field at once (an address found by its CEP or one stored before). */
    fun updateAddress(
        cep: String?, complement: String?, number: Long?, address: String?, district: String?, city: String?, uf: String?
    ) = edit {
        // showMunicipalRegistration and municipalRegistration are kept from the current form;
        // every other field, nulls included, replaces what was there.
        it.copy(cep = cep, complement = complement, number = number, address = address, district = district, city = city, uf = uf)
    }
}
