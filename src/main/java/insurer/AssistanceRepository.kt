/*
 * Wraps each Retrofit call of the insurer and assistance APIs in one helper, so callers never see
 * an exception. Each public method needs its own API to be non-null. An assistance method on a
 * repository built with only the insurer API throws NullPointerException inside request, and that
 * comes back as an ApiFailure.
 */
package insurer

import api.ApiFailure
import api.ApiResult
import api.ApiSuccess
import api.AssistanceApi
import api.InsurerApi
import br.com.dormerix.zonaazul.model.Insurer
import br.com.dormerix.zonaazul.model.InsurerDashboard
import br.com.dormerix.zonaazul.model.Order
import br.com.dormerix.zonaazul.model.insurance.assistance.Assistance
import br.com.dormerix.zonaazul.model.insurance.assistance.HiredAssistance
import br.com.dormerix.zonaazul.model.insurance.assistance.request.AssistanceOrderRequest
import errors.ApiError
import retrofit2.Response

/**
 * Server calls of the insurer and assistance view models. ViewModelFactory builds it with one of
 * the two APIs (the insurer screens get [insurerApi], the assistance screens [assistanceApi]).
 * Every call returns its body as ApiSuccess, or an ApiFailure for an error reply or a thrown error.
 */
class AssistanceRepository(val insurerApi: InsurerApi?, val assistanceApi: AssistanceApi?) {

    /**
     * A fresh marker is made per call and handed to ApiError with either the unsuccessful response
     * or the thrown error, never both. The body is cast without a check, so an empty successful
     * body gives ApiSuccess carrying null.
     */
    private suspend fun <T> request(call: suspend () -> Response<T>): ApiResult<T> {
        val marker = Any()
        return try {
            val response = call()
            if (response.isSuccessful) ApiSuccess(response.body() as T) else ApiFailure(ApiError(marker, response, null))
        } catch (e: Throwable) {
            ApiFailure(ApiError(marker, null, e))
        }
    }

    /**
     * The id is passed on as is, null included; every assistance call below relies on
     * assistanceApi.
     */
    suspend fun fetchOrder(id: Long?): ApiResult<Order> = request { assistanceApi!!.getAssistanceOrder(id) }

    suspend fun fetchAssistance(packageId: Long?, type: String): ApiResult<Assistance> =
        request { assistanceApi!!.getAssistancePreCheckout(packageId, type) }

    suspend fun createAssistanceOrder(body: AssistanceOrderRequest): ApiResult<Order> =
        request { assistanceApi!!.createAssistanceOrder(body) }

    /**
     * A null plate is sent as an empty string, as loadDashboard also does.
     */
    suspend fun getHiredAssistance(registrationPlate: String?): ApiResult<HiredAssistance> =
        request { assistanceApi!!.getHiredAssistance(registrationPlate ?: "") }

    /** The insurers a policy can be saved with (FormViewModel's insurer list). */
    suspend fun requestQuote(): ApiResult<List<Insurer>> = request { insurerApi!!.getInsurers() }

    /** Saves the user's current policy (insurer, expiration month, bonus, plate). */
    suspend fun submitQuote(params: HashMap<String, Any>): ApiResult<Insurer> = request { insurerApi!!.saveInsurance(params) }

    /** The policy saved for the plate (forceQuotation asks the server to quote again). */
    suspend fun loadInsurer(registrationPlate: String, forceQuotation: Boolean): ApiResult<Insurer> =
        request { insurerApi!!.getInsurance(registrationPlate, forceQuotation) }

    /**
     * The second argument is fixed at false, unlike loadInsurer, where the caller chooses
     * forceQuotation.
     */
    suspend fun loadDashboard(registrationPlate: String?): ApiResult<InsurerDashboard> =
        request { insurerApi!!.getInsurerDashboard(registrationPlate ?: "", false) }
}
