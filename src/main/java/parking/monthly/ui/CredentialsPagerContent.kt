/*
 * Adds the whole credentials pager to a lazy list as one item. The pager state, the loaded
 * credentials, the loading flag and the tab, retry, card-action and refresh callbacks are passed
 * through unchanged.
 */
package parking.monthly.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.pager.PagerState
import br.com.dormerix.zonaazul.model.parking.monthly.CredentialsLoaded

internal class CredentialsPagerContent(
    private val pagerState: PagerState,
    private val credentials: CredentialsLoaded,
    private val onTabClick: (Int) -> Unit,
    private val onRetry: (Int) -> Unit,
    private val onCardAction: (String, Int) -> Unit,
    private val isLoading: Boolean,
    private val onRefresh: () -> Unit,
) {
    fun addToLazyList(scope: LazyListScope) {
        // Because the pager sits in a single item, the list scrolls the whole pager as one unit
        // instead of laying out its pages as separate rows.
        scope.item {
            CredentialsPagerBody(
                pagerState = pagerState,
                credentials = credentials,
                onTabClick = onTabClick,
                onRetry = onRetry,
                onCardAction = onCardAction,
                isLoading = isLoading,
                onRefresh = onRefresh,
            )
        }
    }
}
