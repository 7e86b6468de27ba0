/*
 * Fetches one magazine article by slug, or searches articles by tag, category, text and page.
 * Every search parameter is non-null, so each one is always sent.
 */
package api

import br.com.dormerix.zonaazul.model.Magazine
import br.com.dormerix.zonaazul.model.MagazineArticle

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface MagazineApi {

    @GET("article")
    fun getArticle(@Query("slug") slug: String): Call<MagazineArticle>

    @GET("article/search")
    fun searchArticles(
        @Query("tag") tag: String,
        @Query("category") category: String,
        @Query("q") query: String,
        @Query("showAggs") showAggs: Boolean,
        @Query("page") page: Int
    ): Call<Magazine>

}
