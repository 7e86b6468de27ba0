/*
 * Implements the (String?, String?) function type, so it can be passed where the article
 * composable expects onSearch; each call forwards both values unchanged, nulls included, to
 * openSearchResults.
 */
package magazine

import br.com.dormerix.zonaazul.activity.magazine.MagazineArticleActivity

/**
 * The article screen's search handler (kind 1): a category or tag of the article opens the
 * magazine's search results for that type and slug.
 */
class MagazineArticleCallback(val activity: MagazineArticleActivity, val kind: Int) : (String?, String?) -> Unit {

    override fun invoke(type: String?, slug: String?) {
        activity.openSearchResults(type, slug)
    }
}
