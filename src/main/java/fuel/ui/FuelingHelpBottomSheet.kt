/*
 * Shows a fueling help bottom sheet. A fixed list of five Carousel steps feeds a HorizontalPager,
 * and the pager's state is shared with the page indicator below it, so swiping moves both. Each
 * page is drawn by FuelingHelpItem, which gets its own offset from offsetOf for that page index
 * and slides its text by that amount. The button at the bottom only forwards to the caller's
 * optional callback. The JvmName and JvmMultifileClass annotations merge this file's top-level
 * functions with the other fuel.ui files into one JVM facade class, FuelingUiKt.
 */
@file:JvmName("FuelingUiKt")
@file:JvmMultifileClass

package fuel.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.LocalOverscrollFactory
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.cache.offsetOf
import app.compose.ui.HorizonalPagerIndicator
import app.compose.ui.RoundButton
import app.theme.AppTheme
import br.com.dormerix.zonaazul.model.Carousel
import br.com.jalravo.ftz.R

/**
 * Bottom sheet with a five-step fueling help carousel, a page indicator and an action button; a
 * null onClick makes the button do nothing.
 */
@Composable
internal fun FuelingHelpBottomSheet(
    onClick: (() -> Unit)? = null,
) {
    // The steps are listed in display order, and the pager's page index is used directly as an
    // index into this list. Reordering the entries reorders the pages, and adding or removing one
    // changes the page count through size.
    val listItems = listOf(
        Carousel(
            text = "Verifique se o posto oferece a\nfuncionalidade Shell Box",
            drawable = R.drawable.fueling_help_1
        ),
        Carousel(
            text = "Informe ao frentista quanto quer\nabastecer e que vai pagar pelo app",
            drawable = R.drawable.fueling_help_2
        ),
        Carousel(
            text = "Digite no app o código de 6 dígitos\nque está na bomba",
            drawable = R.drawable.fueling_help_3
        ),
        Carousel(
            text = "Confira o valor e confirme o\npagamento pelo app Parkio+",
            drawable = R.drawable.fueling_help_4
        ),
        Carousel(
            text = "Aguarde a finalização do\nabastecimento e pronto!",
            drawable = R.drawable.fueling_help_5
        )
    )

    // Pager state for managing the carousel
    val size = listItems.size
    // The count lambda reads the fixed size of listItems; the list is rebuilt on each
    // recomposition, but its length is always five, so the pager's page count never changes.
    val pagerState = rememberPagerState(pageCount = { size })

    // Bottom Sheet UI implementation
    Column(
        modifier = Modifier
            .background(
                shape = RoundedCornerShape(
                    topStart = 20.dp,
                    topEnd = 20.dp
                ),
                color = AppTheme.colors.background
            )
            .padding(top = 20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // HorizontalPager for carousel items
        CompositionLocalProvider(LocalOverscrollFactory provides null) {
            // With zero content padding, each page spans the full width. The 20dp page spacing is
            // the gap seen between neighbouring pages during a swipe. The null overscroll factory
            // provided around the pager removes the edge effect when dragging past the first or
            // last page.
            HorizontalPager(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentSize(),
                state = pagerState,
                contentPadding = PaddingValues(start = 0.dp, end = 0.dp),
                pageSpacing = 20.dp,
                verticalAlignment = Alignment.CenterVertically,
            ) { page ->
                val carousel = listItems[page]
                // offsetOf is called inside the page lambda with this page's own index, so each
                // page receives a separate pageOffset rather than one shared value.
                FuelingHelpItem(
                    carousel = carousel,
                    pageOffset = offsetOf(pagerState, page),
                )
            }
        }

        // Spacer between pager and indicator
        Spacer(Modifier.height(30.dp))

        // Horizontal indicator for pager
        HorizonalPagerIndicator(
            modifier = Modifier.padding(
                horizontal = 20.dp
            ),
            state = pagerState,
            activeColor = AppTheme.colors.primary,
        )

        // Spacer between indicator and button
        Spacer(Modifier.height(30.dp))

        // Action button
        RoundButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = 20.dp,
                    top = 0.dp,
                    end = 20.dp,
                    bottom = 20.dp
                ),
            enabled = true,
            text = "Abastecer",
            type = "BRAND",
            size = "EXTRA_LARGE",
            onClick = { onClick?.invoke() },
        )
    }
}

/**
 * Shows one help step: an optional image above optional centered text that slides with the pager
 * offset.
 */
@Composable
fun FuelingHelpItem(carousel: Carousel, pageOffset: Float) {
    // Individual carousel item
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    )
    {
        // Carousel image
        val drawable = carousel.drawable
        // The image is drawn only when a drawable id is present, so a null drawable leaves the
        // text at the top of the item.
        if (drawable != null) {
            // The fixed 230dp height with ContentScale.Fit scales each drawable to fit within full
            // width by 230dp, keeping its aspect ratio without cropping. Images of different sizes
            // therefore take the same height and the text lines up across pages.
            Image(
                painter = painterResource(id = drawable),
                contentDescription = "image",
                modifier = Modifier
                    .fillMaxWidth()
                    .height(230.dp),
                alignment = Alignment.Center,
                contentScale = ContentScale.Fit,
            )
        }
        // Carousel text, shifted horizontally with the page offset
        val text = carousel.text
        // Text is optional on Carousel; when it is null only the image is shown and the item is
        // shorter.
        if (text != null) {
            // The text moves 100dp left per unit of pageOffset. For example, 0.5 gives -50dp, -0.5
            // gives +50dp and 0 leaves it in place. The offset does not change measured layout, so
            // the item's height and the image stay put. minLines = 2 keeps a one-line step as tall
            // as a two-line one, so the pager height does not jump between pages.
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp)
                    .offset(x = (-100 * pageOffset).dp),
                text = text,
                textAlign = TextAlign.Center,
                color = AppTheme.colors.onBackground,
                fontSize = 16.sp,
                fontWeight = FontWeight.Medium,
                lineHeight = 24.sp,
                minLines = 2,
            )
        }
    }
}
