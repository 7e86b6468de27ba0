/*
 * Renders the magazine article screen in Compose. The top-level composable watches the view
 * model's state and hands any article it holds to the list builder, with zero content padding. The
 * list builder turns each entry of the article's models into a block with an optional cropped 16:9
 * picture and brand and model lines, puts a shared divider after each one, and ends the list with
 * an insets item. A separate item composable fills a 16:9 slot with the divider colour for
 * featured media. The JvmName annotation fixes the Java class name that these top-level functions
 * compile into.
 */
@file:JvmName("MagazineArticleActivityKt")

package magazine

import android.text.style.URLSpan
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.magazine.MagazineStateViewModel
import app.theme.AppTheme
import app.theme.ColorPalette
import br.com.dormerix.zonaazul.model.MagazineArticle
import br.com.dormerix.zonaazul.model.MagazineFeaturedMedia
import coil.compose.rememberAsyncImagePainter
import magazine.MagazineArticleComposables.dividerItem
import magazine.MagazineArticleComposables.insetsItem

/**
 * The article screen's body: it draws the article the view model holds once the request's reply
 * has set it, and nothing before that (the screen's loading view covers that time). onSearch (a
 * category/tag search) and onLinkClick (a link in the text) are the screen's handlers for article
 * content with links and tags; the article model holds neither, so nothing here calls them yet.
 */
@Composable
fun MagazineArticle(
    modifier: Modifier,
    viewModel: MagazineStateViewModel,
    onSearch: (String?, String?) -> Unit,
    onLinkClick: (URLSpan) -> Any?
) {
    // Each new state value recomposes this body; a null value leaves the Box empty, and the cast
    // below expects every non-null value to be a MagazineArticle.
    val article by viewModel.state.collectAsState()
    Box(modifier.fillMaxSize()) {
        (article as MagazineArticle?)?.let { articleContent(it, PaddingValues(0.dp)) }
    }
}

/**
 * The article's list: the vehicle models the article is about, each with its picture, brand and
 * model, separated by the magazine's dividers.
 */
@Composable
fun articleContent(article: MagazineArticle, padding: PaddingValues): Any {
    // The caller's padding is applied around the items inside the scrolling area; MagazineArticle
    // passes zero on all sides.
    LazyColumn(Modifier.fillMaxSize().background(AppTheme.colors.background), contentPadding = padding) {
        // A null models list becomes an empty one, so only the trailing insets item shows.
        items(article.models.orEmpty()) { model ->
            Column(Modifier.fillMaxWidth().padding(horizontal = 20.dp)) {
                // Without an image URL, both the picture and its 10dp gap are skipped, so the
                // brand line starts the block.
                model.imageUrl?.let {
                    // The model name serves as the content description; Crop fills the 16:9 box,
                    // so a 4:3 picture, for example, loses strips at its top and bottom.
                    Image(
                        rememberAsyncImagePainter(it),
                        model.model,
                        Modifier.fillMaxWidth().aspectRatio(16f / 9f),
                        contentScale = ContentScale.Crop
                    )
                    Spacer(Modifier.height(10.dp))
                }
                // A null brand or model shows as an empty text line, which still takes up a line
                // of height.
                Text(model.brand.orEmpty(), color = ColorPalette.titleTextColor, fontSize = 13.sp)
                Text(
                    model.model.orEmpty(),
                    color = AppTheme.colors.primaryText,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold
                )
                Spacer(Modifier.height(20.dp))
            }
            // The divider follows every model, the last one included, before the insets item.
            dividerItem()
        }
        // Added once after all the models, even when the list is empty.
        item { insetsItem() }
    }
    return Unit
}

/**
 * The article's featured media: the media model carries no picture of its own, so the item keeps
 * the media's 16:9 place at the top of the list.
 */
@Composable
fun featuredMediaItem(media: MagazineFeaturedMedia, scope: LazyItemScope): Any {
    // The scope makes fillParentMaxWidth available, so the placeholder takes the list's width; it
    // only works when called from inside a lazy list item.
    with(scope) {
        Spacer(Modifier.fillParentMaxWidth().aspectRatio(16f / 9f).background(AppTheme.colors.divider))
    }
    return Unit
}
