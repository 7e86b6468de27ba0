/*
 * Reads help center categories. The full list and the lookup of a single category share one path
 * and differ only in the category query value and in the model the response is parsed into.
 */
package api

import br.com.dormerix.zonaazul.model.help.center.HelpCategories
import br.com.dormerix.zonaazul.model.help.center.HelpCategory

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface HelpCenterApi {

    @GET("helpcenter/categories")
    fun getHelpCategories(): Call<HelpCategories>

    @GET("helpcenter/categories")
    fun findHelpCategory(@Query("category") category: String): Call<HelpCategory>

    @GET("helpcenter/categories/{id}")
    fun getHelpCategory(
            @Path("id") id: Long?,
            @Query("category") category: String
    ): Call<HelpCategory>

}
