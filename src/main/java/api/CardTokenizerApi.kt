/*
 * Posts card data to the tokenizer as a plain-text body and returns a Call, which the caller must
 * execute or enqueue.
 */
package api

import br.com.dormerix.zonaazul.model.form.CardTokenized

import okhttp3.RequestBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface CardTokenizerApi {

    @Headers("Content-Type: text/plain")
    @POST("card-tokenizer")
    fun tokenizeCard(@Body body: RequestBody): Call<CardTokenized>
}
