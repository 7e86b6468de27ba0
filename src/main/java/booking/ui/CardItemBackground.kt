/*
 * Builds the Modifier that gives a card a shadowed, rounded, themed background with inner padding.
 */
package booking.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.unit.Dp
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.dp
import app.theme.AppTheme

/** The rounded card look of the booking date and time pickers: [elevation] in dp, [padding] inside. */
@Composable
fun cardItemBackground(elevation: Float, padding: Dp): Modifier {
    val shape = RoundedCornerShape(15.dp)
    // The order matters. The shadow comes before the clip so that it is drawn outside the 15 dp
    // corners. The background follows the clip so that it fills only the rounded shape, and the
    // padding comes last so that it lies inside the card.
    return Modifier.shadow(elevation.dp, shape).clip(shape).background(AppTheme.colors.card).then(Modifier.padding(padding))
}
