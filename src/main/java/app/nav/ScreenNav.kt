package app.nav

import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.PaddingValues

/**
 * Only route and content are required; the host hands content its padding.
 */
data class ScreenNav(
    val route: String,
    val content: @Composable (PaddingValues) -> Unit,
    val titleId: Int? = null,
    val canBack: Boolean = false,
    val singleTop: Boolean = false
)
