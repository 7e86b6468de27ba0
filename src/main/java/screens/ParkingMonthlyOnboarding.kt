/*
 * Builds a swipeable onboarding in Compose. A pager fills the space above, while a dot row and a
 * button sit below, and all three read the same pager state, so swiping or pressing the button
 * moves the dots and relabels the button together. The button either animates one page forward in
 * a remembered coroutine scope or, once on the last page, hands the page index to the caller.
 */
package screens

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose.ui.RoundButton
import app.theme.AppTheme
import br.com.dormerix.zonaazul.model.BasicOption
import kotlinx.coroutines.launch

/**
 * Onboarding of the monthly parking flow: one pager page per [onBoardingPages] entry (icon, title,
 * description), page dots and a button that moves to the next page; on the last page the button
 * calls [onStartClick] with the current page index.
 */
@Composable
fun ParkingMonthlyOnboarding(
    modifier: Modifier = Modifier,
    onBoardingPages: List<BasicOption>,
    onStartClick: (Int) -> Unit,
) {
    // The page count is read through a lambda, so a list that grows or shrinks between
    // compositions changes the pager's size without recreating its state.
    val pagerState = rememberPagerState { onBoardingPages.size }
    // Scroll animations are suspend calls, so the click handler needs a scope tied to this
    // composition; leaving the screen cancels an animation in progress.
    val scope = rememberCoroutineScope()
    Column(modifier = modifier.fillMaxSize()) {
        // weight(1f) gives the pager all the height left over after the dots and the button.
        HorizontalPager(state = pagerState, modifier = Modifier.weight(1f).fillMaxWidth()) { page ->
            val option = onBoardingPages[page]
            Column(
                modifier = Modifier.fillMaxSize().padding(24.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // A page without an icon shows no image and reserves no space, so its text is
                // centred without it; a null title or description shows as empty text.
                option.icon?.let { Image(painter = painterResource(it), contentDescription = null, modifier = Modifier.size(220.dp)) }
                Spacer(Modifier.height(24.dp))
                Text(
                    text = option.title ?: "",
                    color = AppTheme.colors.textColor,
                    fontSize = 22.sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center,
                )
                Spacer(Modifier.height(12.dp))
                Text(
                    text = option.description ?: "",
                    color = AppTheme.colors.textColor,
                    fontSize = 16.sp,
                    textAlign = TextAlign.Center,
                )
            }
        }
        Row(
            modifier = Modifier.fillMaxWidth().padding(vertical = 12.dp),
            horizontalArrangement = Arrangement.Center,
        ) {
            // Draws one dot per page: the dot of currentPage takes the primary colour and the rest
            // the text colour at 20% alpha. With four pages and page 2 showing, the third dot is
            // highlighted.
            repeat(onBoardingPages.size) { index ->
                Box(
                    modifier = Modifier
                        .padding(horizontal = 4.dp)
                        .size(8.dp)
                        .background(
                            if (index == pagerState.currentPage) AppTheme.colors.primary else AppTheme.colors.textColor.copy(alpha = 0.2f),
                            CircleShape,
                        )
                )
            }
        }
        // For 3 pages the last index is 2, so pages 0 and 1 label the button "Próximo" and page 2
        // labels it "Começar"; with an empty list, size - 1 is -1 and page 0 already counts as
        // last.
        val last = pagerState.currentPage >= onBoardingPages.size - 1
        // currentPage is read when the button is clicked, so the next page is worked out from
        // where the pager stands at that moment, and onStartClick receives that page's index.
        RoundButton(
            modifier = Modifier.fillMaxWidth().padding(20.dp),
            text = if (last) "Começar" else "Próximo",
            type = "BRAND_SECONDARY",
            size = "LARGE",
            elevation = 0.dp,
            onClick = {
                if (last) onStartClick(pagerState.currentPage)
                else scope.launch { pagerState.animateScrollToPage(pagerState.currentPage + 1) }
            },
        )
    }
}
