/*
 * Supplies a lazy-list item lambda that emits, in order, a spacer of height 10 from
 * ComposeHelpers, the vehicle header with its action hidden, and a divider in the theme's divider
 * color, inset 5 dp on each side.
 */
package app.listeners2

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.ui.HeaderVehicle
import app.compose.util.ComposeHelpers
import app.theme.AppTheme

val headerDividerLambda: @Composable LazyItemScope.() -> Unit = @Composable {
    // The spacer and the divider share one plain Modifier, so only the divider gets padding.
    val modifier = Modifier
    ComposeHelpers.spacerHeightOnly(10, modifier)
    HeaderVehicle(showAction = false)
    Divider(
        modifier = modifier.padding(horizontal = 5.dp),
        color = AppTheme.colors.divider
    )
}
