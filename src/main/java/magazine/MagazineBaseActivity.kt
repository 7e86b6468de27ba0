/*
 * Base for magazine screens: exposes a Compose-observable loading flag that the social-connect
 * hooks set and clear, and offers helpers that open article and search-result screens with slide
 * animations. onCreate keeps any "routeNotification" bundle from the launching intent.
 */
package magazine

import android.content.Intent
import android.os.Bundle
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.listeners2.BaseActivity
import br.com.dormerix.zonaazul.activity.magazine.MagazineArticleActivity
import br.com.dormerix.zonaazul.activity.magazine.MagazineSearchResultActivity

abstract class MagazineBaseActivity : BaseActivity()
{
    /**
     * Held as Compose state, so composables that read loading.value recompose when the hooks flip
     * it.
     */
    val loading: MutableState<Boolean> = mutableStateOf(false)

    var routeNotification: Bundle? = null

    final override fun onBeforeSocialConnect()
    {
        loading.value = true
    }

    final override fun hideLoading()
    {
        loading.value = false
    }

    fun openArticle(slug: String?)
    {
        // An empty slug opens nothing, but a null slug still opens the article with a null extra.
        if (slug != null && slug.isEmpty())
        {
            return
        }

        val intent = Intent(this, MagazineArticleActivity::class.java)
        intent.putExtra("slug", slug)
        startActivity(intent)
        animateSlideFromRight()
    }

    fun openSearchResults(type: String?, slug: String?)
    {
        val intent = Intent(this, MagazineSearchResultActivity::class.java)
        intent.putExtra("type", type)
        intent.putExtra("slug", slug)
        // For example, openSearchResults("tag", null) sends searchable=true, and a non-empty slug
        // sends false.
        intent.putExtra("searchable", slug == null || slug.isEmpty())
        startActivity(intent)
        animateSlideFromRight()
    }

    final override fun onBackPressed()
    {
        super.onBackPressed()
        animateSlideFromLeft()
    }

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)

        // This is null when the intent carries no such bundle.
        routeNotification = intent.getBundleExtra("routeNotification")
    }
}
