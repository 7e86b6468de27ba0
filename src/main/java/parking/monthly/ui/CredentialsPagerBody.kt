/*
 * Renders the credential pager as one centered column whose content depends on three states
 * checked in order: loading, no credentials, or the pages. The caller's PagerState owns the page
 * position. This code only reads currentPage to mark a dot and to pass to onRetry. Dot taps are
 * reported through onTabClick without this code scrolling the pager itself, and page taps go
 * straight to onCardAction.
 */
package parking.monthly.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppTheme
import br.com.dormerix.zonaazul.model.parking.monthly.CredentialsLoaded

/**
 * The credentials of the monthly plans, one per page, with a dot per page under them (a tap on a
 * dot calls onTabClick with its page). While loading, a progress indicator stands in for the
 * pages; with no credential, a retry text calls onRetry with the current page, and a refresh text
 * under the pages calls onRefresh.
 */
@Composable
fun CredentialsPagerBody(
    pagerState: PagerState,
    credentials: CredentialsLoaded,
    onTabClick: (Int) -> Unit,
    onRetry: (Int) -> Unit,
    onCardAction: (String, Int) -> Unit,
    isLoading: Boolean,
    onRefresh: () -> Unit,
) {
    // A null credentials list counts as empty, which leads to the retry branch.
    val list = credentials.credentials.orEmpty()
    Column(modifier = Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
        // isLoading is checked first, so loading hides cards that are already loaded.
        when {
            isLoading -> Box(modifier = Modifier.fillMaxWidth().padding(24.dp), contentAlignment = Alignment.Center) {
                CircularProgressIndicator(color = AppTheme.colors.primary)
            }
            list.isEmpty() -> Text(
                text = "Tentar novamente",
                modifier = Modifier.clickable { onRetry(pagerState.currentPage) }.padding(16.dp),
                color = AppTheme.colors.primary,
                fontSize = 16.sp
            )
            else -> {
                // The page count comes from pagerState, not from the list, so the guard leaves
                // pages past the list blank. For example, 3 pages with 2 credentials leaves page
                // index 2 empty.
                HorizontalPager(state = pagerState, modifier = Modifier.fillMaxWidth()) { page ->
                    if (page < list.size) CredentialCard(list[page], onCardAction)
                }
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp), modifier = Modifier.padding(8.dp)) {
                    // There is one dot per credential, and only the dot whose index equals
                    // currentPage gets the primary color; with currentPage 1, the second dot is
                    // marked.
                    list.indices.forEach { index ->
                        Box(
                            modifier = Modifier
                                .size(8.dp)
                                .background(
                                    if (index == pagerState.currentPage) AppTheme.colors.primary else AppTheme.colors.divider,
                                    CircleShape
                                )
                                .clickable { onTabClick(index) }
                        )
                    }
                }
                // Refresh is offered only when cards are shown; the empty state offers retry
                // instead.
                Text(
                    text = "Atualizar",
                    modifier = Modifier.clickable(onClick = onRefresh).padding(8.dp),
                    color = AppTheme.colors.primary,
                    fontSize = 14.sp
                )
            }
        }
    }
}
