package app.nav

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

/**
 * Only route, content and canBack are required; titleId defaults to null and singleTop to false.
 */
data class ScreenNav(
    val route: String,
    val content: @Composable (NavBackStackEntry) -> Unit,
    val titleId: Int? = null,
    val canBack: Boolean,
    val singleTop: Boolean = false
)
