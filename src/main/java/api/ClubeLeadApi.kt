package api

import br.com.dormerix.zonaazul.model.ClubeLeadRequest
import br.com.dormerix.zonaazul.model.MessageResult

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface ClubeLeadApi {

    /**
     * The explicit header sets the Content-Type that the converter would otherwise supply for the
     * JSON body.
     */
    @Headers("Content-Type: application/json")
    @POST("leads")
    suspend fun sendClubeLead(@Body body: ClubeLeadRequest): Response<MessageResult>

}
