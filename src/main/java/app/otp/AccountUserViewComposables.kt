/*
 * Holds ready-made Compose content lambdas for the account user screen, for lazy list items,
 * padding slots and the toolbar. Each lambda is an object val, so it is built once and every
 * caller receives the same instance instead of a new lambda.
 */
package app.otp

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppTheme
import app.compose.ui.ToolBar
import br.com.jalravo.ftz.R

// Shared, capture-free composable content used by the account user screen.
object AccountUserViewComposables {

    /**
     * Large heading item; its vertical 24dp padding adds space above and below the text.
     */
    val welcomeTitle: @Composable LazyItemScope.() -> Unit = {
        Text(
            text = stringResource(R.string.login_welcome_title),
            modifier = Modifier.padding(vertical = 24.dp),
            color = AppTheme.colors.titleText,
            fontSize = 32.sp,
            fontWeight = FontWeight.Medium
        )
    }

    val titleSpacer: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(20.dp))
    }

    /**
     * Summary text and its 16dp trailing gap are emitted together in one list item.
     */
    val registerSummary: @Composable LazyItemScope.() -> Unit = {
        Text(
            text = stringResource(R.string.register_summary_text),
            modifier = Modifier,
            color = AppTheme.colors.bodyText,
            fontSize = 16.sp,
            fontWeight = FontWeight.Normal
        )
        Spacer(Modifier.height(16.dp))
    }

    val sectionSpacer: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(20.dp))
    }

    /**
     * Draws nothing and ignores the padding it receives.
     */
    val emptyPaddingContent: @Composable (PaddingValues) -> Unit = { }

    val emptyPaddingContentAlt: @Composable (PaddingValues) -> Unit = { }

    /**
     * Toolbar titled with the login string resource, placed outside any lazy item scope.
     */
    val loginToolbar: @Composable () -> Unit = {
        ToolBar(
            title = stringResource(R.string.login_title),
            onBackClick = {}
        )
    }
}
