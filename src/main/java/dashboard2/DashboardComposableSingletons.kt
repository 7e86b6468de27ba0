/*
 * Holds four lazy-list item contents, each drawing only a Spacer: a vertical gap, a bar matching
 * the navigation bar inset, and two horizontal gaps. Being vals on a singleton object, each lambda
 * is created once and the same instance is reused by every caller.
 */
package dashboard2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.AppTheme

object DashboardComposableSingletons {

    /**
     * Fixed 10 dp vertical gap, typically between items of a vertical list.
     */
    val lambda1: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(10.dp))
    }

    // Full-width bar in the theme colour, as tall as the navigation bar inset.
    val lambda2: @Composable LazyItemScope.() -> Unit = {
        Spacer(
            modifier = Modifier
                .background(AppTheme.colors.background)
                .fillMaxWidth()
                .height(WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding())
        )
    }

    /**
     * Fixed 4 dp horizontal gap; only width is set, so it adds no height.
     */
    val lambda3: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.width(4.dp))
    }

    /**
     * Same 4 dp gap as lambda3, but kept as a separate instance.
     */
    val lambda4: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.width(4.dp))
    }
}
