/*
 * Routes every automatic-activation endpoint through one helper that turns a Retrofit Response
 * into an ApiResult. Each public member passes two things: the body class used to tag errors, and
 * a lambda that makes the call. The helper returns ApiSuccess with the body on a successful reply,
 * and otherwise an ApiFailure. Cancellation is rethrown so the calling coroutine stops normally
 * instead of reporting a failure.
 */
package activation

import api.ActivationApi
import api.ApiFailure
import api.ApiResult
import api.ApiSuccess
import br.com.dormerix.zonaazul.model.SelectVehicle
import br.com.dormerix.zonaazul.model.parking.onstreet.automatic.ContractRequest
import br.com.dormerix.zonaazul.model.parking.onstreet.automatic.CydeZaDashboard
import br.com.dormerix.zonaazul.model.parking.onstreet.automatic.CydeZaPlanDetail
import br.com.dormerix.zonaazul.model.parking.onstreet.automatic.CydeZaSheet
import errors.ApiError
import kotlinx.coroutines.CancellationException
import retrofit2.Response

/**
 * The automatic-activation repository of [CydeZaStatusViewModel] (ViewModelFactory ids 5 to 7 build it
 * with kind 5): each member makes one [ActivationApi] call and hands back the reply's body as
 * [ApiSuccess], or an [ApiFailure] whose error is tagged with the body's type.
 */
class ActivationDismissListener(private val api: ActivationApi, val kind: Int) {

    /** Deletes the auto-activation; the reply is the confirmation sheet. */
    suspend fun loadActivationSheet(id: Long): ApiResult<CydeZaSheet?> =
        request(CydeZaSheet::class.java) { api.deleteAutoActivation(id) }

    /**
     * Loads the plan detail of one auto-activation. Errors are tagged with CydeZaPlanDetail.
     */
    suspend fun loadActivationDetail(id: Long): ApiResult<CydeZaPlanDetail?> =
        request(CydeZaPlanDetail::class.java) { api.getAutoActivationPlanDetail(id) }

    /** Sets the contract's payment method. */
    suspend fun submitContract(id: Long, body: ContractRequest): ApiResult<CydeZaSheet?> =
        request(CydeZaSheet::class.java) { api.updateAutoActivationPaymentMethod(id, body) }

    /** Sets the contract's vehicles. */
    suspend fun submitContractSheet(id: Long, body: ContractRequest): ApiResult<CydeZaSheet?> =
        request(CydeZaSheet::class.java) { api.updateAutoActivationVehicles(id, body) }

    /**
     * Loads the dashboard, which takes no id.
     */
    suspend fun loadDashboard(): ApiResult<CydeZaDashboard?> =
        request(CydeZaDashboard::class.java) { api.getAutoActivationDashboard() }

    /**
     * Lists the vehicles that can join a contract.
     */
    suspend fun loadVehicles(): ApiResult<SelectVehicle?> =
        request(SelectVehicle::class.java) { api.getAutoActivationVehicles() }

    /**
     * Creates a new contract. As with the two updates, the reply is a confirmation sheet.
     */
    suspend fun createContract(body: ContractRequest): ApiResult<CydeZaSheet?> =
        request(CydeZaSheet::class.java) { api.createAutoActivation(body) }

    /** A reply that failed or a call that threw (no connection, unreadable body) becomes an ApiFailure. */
    private suspend fun <T> request(type: Class<*>, call: suspend () -> Response<T>?): ApiResult<T?> =
        try {
            // A null response counts as a failure, and the error then carries no response.
            val response = call()
            // A successful reply can still have a null body, so ApiSuccess data may be null.
            if (response != null && response.isSuccessful) ApiSuccess(response.body())
            else ApiFailure(ApiError(type, response, null))
        } catch (e: CancellationException) {
            // If a CancellationException were caught as an Exception, a cancelled call would
            // become an ApiFailure and the coroutine would keep running.
            throw e
        } catch (e: Exception) {
            // A thrown error carries the exception and no response.
            ApiFailure(ApiError(type, null, e))
        }
}
