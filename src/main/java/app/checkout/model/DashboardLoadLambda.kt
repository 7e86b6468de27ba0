/*
 * Dispatches on a fixed integer to one of eight loaders, each of which sets a screen state, calls
 * one repository fetch and, on success, writes the payload into the view model's state flow before
 * emitting a matching event. Every failure goes through handleFailure, which emits an ErrorEvent
 * and then stamps cacheMarker. Most success paths also stamp cacheMarker, but loadVehicles does
 * not. The scope argument passed to invoke is never read.
 */
package app.checkout.model

import app.cache.VehicleRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import errors.ApiError
import api.ApiFailure
import api.ApiSuccess

/**
 * Runs one of the screen's requests, chosen by [caseIndex], and publishes the result
 * through the view model's state and event channel.
 */
internal class DashboardLoadLambda(
    private val viewModel: TagOrderViewModel,
    private val caseIndex: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Indices 0 to 7 select a loader. Any other value, such as 8 or -1, only emits EmptyEvent
        // and leaves both the screen state and the state flow untouched.
        when (caseIndex) {
            0 -> loadVehicles()
            1 -> loadAddress()
            2 -> loadSimpleText()
            3 -> loadEarlyRecharge()
            4 -> loadZalreLor()
            5 -> loadContact()
            6 -> loadRechargeOptions()
            7 -> loadPaymentMethods()
            else -> viewModel.eventChannel.emit(EmptyEvent)
        }
    }

    private suspend fun loadVehicles() {
        viewModel.setScreenState(ScreenState.RequestStarted)
        // The screen state is set before this null check, so a missing repository leaves the
        // screen in the request state with no event emitted. Every loader below follows the same
        // pattern.
        val repository = viewModel.tagRepository ?: return

        when (val result = repository.fetchVehicles()) {
            is ApiSuccess -> {
                // A null success value keeps the previous vehicles list, but the reload call and
                // VehiclesFetched still run.
                result.value?.let { vehicles ->
                    viewModel.state.update { it.copy(vehicles = vehicles) }
                }
                // Reads state after the update above. With no selected vehicle, the id passed is
                // null.
                viewModel.loadVehicles(viewModel.state.value.selectedVehicle?.id)
                viewModel.eventChannel.emit(VehiclesFetched)
            }
            is ApiFailure -> handleFailure(result.error)
        }
    }

    private suspend fun loadAddress() {
        // Only this loader uses LoadingStatus instead of RequestStarted.
        viewModel.setScreenState(ScreenState.LoadingStatus)
        val repository = viewModel.tagRepository ?: return
        // The plate comes from vehicleSummary, whereas loadZalreLor reads it from selectedVehicle.
        val plate = viewModel.state.value.vehicleSummary.plate

        when (val result = repository.fetchAddress(plate)) {
            is ApiSuccess -> {
                val address = result.value
                // If the returned address is null, each field call below receives "", which blanks
                // all seven address fields.
                viewModel.state.update { it.copy(address = address, cacheMarker = CacheMarker) }
                // Each call re-reads state.value after the update, so the fields take their values
                // from the address just stored.
                viewModel.updateAddressField(viewModel.state.value.address?.street ?: "", ContentUpdater)
                viewModel.updateAddressField(viewModel.state.value.address?.number ?: "", AddressNumberProperty)
                viewModel.updateAddressField(viewModel.state.value.address?.complement ?: "", AddressComplementProperty)
                viewModel.updateAddressField(viewModel.state.value.address?.district ?: "", AddressDistrictProperty)
                viewModel.updateAddressField(viewModel.state.value.address?.city ?: "", AddressCityProperty)
                viewModel.updateAddressField(viewModel.state.value.address?.state ?: "", AddressStateProperty)
                viewModel.updateAddressField(viewModel.state.value.address?.instructions ?: "", AddressInstructionsProperty)
                viewModel.eventChannel.emit(AddressLoaded)
            }
            is ApiFailure -> handleFailure(result.error)
        }
    }

    private suspend fun loadSimpleText() {
        viewModel.setScreenState(ScreenState.RequestStarted)
        val repository = viewModel.tagRepository ?: return

        when (val result = repository.fetchRechargeText()) {
            is ApiSuccess -> {
                viewModel.state.update { it.copy(cacheMarker = CacheMarker) }
                // The text is not kept in state. It reaches consumers only through this event.
                viewModel.eventChannel.emit(SimpleTextFetched(result.value))
            }
            is ApiFailure -> handleFailure(result.error)
        }
    }

    private suspend fun loadEarlyRecharge() {
        viewModel.setScreenState(ScreenState.RequestStarted)
        val repository = viewModel.tagRepository ?: return

        when (val result = repository.fetchEarlyRechargeOptions()) {
            is ApiSuccess -> {
                viewModel.state.update { it.copy(earlyRechargeOptions = result.value, cacheMarker = CacheMarker) }
                viewModel.eventChannel.emit(EarlyRechargeLoaded)
            }
            is ApiFailure -> handleFailure(result.error)
        }
    }

    private suspend fun loadZalreLor() {
        viewModel.setScreenState(ScreenState.RequestStarted)
        val repository = viewModel.tagRepository ?: return
        // With no selected vehicle, the plate is null and is passed to the fetch unchanged.
        val plate = viewModel.state.value.selectedVehicle?.registrationPlate

        when (val result = repository.fetchDashboard(plate)) {
            is ApiSuccess -> {
                viewModel.state.update { it.copy(zalreLorDashboard = result.value, cacheMarker = CacheMarker) }
                viewModel.eventChannel.emit(DashboardUpdated)
            }
            is ApiFailure -> handleFailure(result.error)
        }
    }

    private suspend fun loadContact() {
        viewModel.setScreenState(ScreenState.RequestStarted)
        val repository = viewModel.tagRepository ?: return

        when (val result = repository.fetchLastAddresses()) {
            is ApiSuccess -> {
                val addresses = result.value
                viewModel.state.update { it.copy(lastAddresses = addresses, cacheMarker = CacheMarker) }
                // Falls back in order: the first recent address's recipient, then the cached
                // user's name, then "". For example, an empty list makes firstOrNull return null,
                // so the user's name is used.
                val nameValue = addresses?.firstOrNull()?.recipient
                    ?: VehicleRepository.getUser()?.name
                    ?: ""
                viewModel.updateAddressField(nameValue, NameProperty)
                // The phone has no user fallback, so a null or empty list yields "".
                viewModel.updateAddressField(addresses?.firstOrNull()?.phone ?: "", PhoneProperty)
                // The same DashboardUpdated event is emitted by loadZalreLor and
                // loadPaymentMethods, so the event alone does not show which loader finished.
                viewModel.eventChannel.emit(DashboardUpdated)
            }
            is ApiFailure -> handleFailure(result.error)
        }
    }

    private suspend fun loadRechargeOptions() {
        viewModel.setScreenState(ScreenState.RequestStarted)
        val repository = viewModel.tagRepository ?: return

        when (val result = repository.fetchRechargeOptions()) {
            is ApiSuccess -> {
                viewModel.state.update { it.copy(rechargeOptions = result.value, cacheMarker = CacheMarker) }
                viewModel.eventChannel.emit(RechargeOptionsLoaded)
            }
            is ApiFailure -> handleFailure(result.error)
        }
    }

    private suspend fun loadPaymentMethods() {
        viewModel.setScreenState(ScreenState.RequestStarted)
        val repository = viewModel.tagRepository ?: return

        when (val result = repository.fetchPaymentMethods()) {
            is ApiSuccess -> {
                viewModel.state.update { it.copy(paymentMethods = result.value, cacheMarker = CacheMarker) }
                viewModel.eventChannel.emit(DashboardUpdated)
            }
            is ApiFailure -> handleFailure(result.error)
        }
    }

    private suspend fun handleFailure(error: ApiError?) {
        // A null error, or an error with a null message, falls back to the fixed text, while the
        // possibly null error is still passed along in the event.
        val errorMessage = error?.message ?: "Unknown error occurred"
        viewModel.eventChannel.emit(ErrorEvent(error, errorMessage))
        // This runs after the event is emitted, so the marker is stamped only once the emit call
        // has returned.
        viewModel.state.update { it.copy(cacheMarker = CacheMarker) }
    }
}
