/*
 * Draws a dashboard widget's texts as a padded, rounded card column. Both public entry points hand
 * their arguments to one private composable, so they differ only by name. The card fills the
 * available width and takes its height from the ratio. Each line is drawn only when its value is
 * non-null, and the primary and secondary lines fall back to the dashboard's title and subtitle. A
 * null dashboard still gives a card of the right size with no text.
 */
package app.dashboard.stack

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppTheme
import br.com.dormerix.zonaazul.model.Dashboard

/**
 * Page of a dashboard stack for a TAXES_WIDGET_LARGE card: the widget's texts (primary, secondary,
 * auxiliary, status, body, caption, promo and call to action) in a card of the page's aspect ratio.
 */
@Composable
fun StackPageWidgetItem(modifier: Modifier = Modifier, dashboard: Dashboard? = null, aspectRatio: Float? = null) =
    StackPageWidgetCard(modifier, dashboard, aspectRatio)

/** Page of a dashboard stack for an INSURER_PREQUOTE_WIDGET_LARGE card, laid out like the other widgets. */
@Composable
fun StackPageInsurerWidgetItem(modifier: Modifier = Modifier, dashboard: Dashboard? = null, aspectRatio: Float? = null) =
    StackPageWidgetCard(modifier, dashboard, aspectRatio)

@Composable
private fun StackPageWidgetCard(modifier: Modifier, dashboard: Dashboard?, aspectRatio: Float?) {
    val widget = dashboard?.widget
    // Same convention as StackPageItem: the stored ratio is height/width, aspectRatio() takes its inverse.
    val inverseAspectRatio = 1 / (aspectRatio ?: 0.5f)
    Column(
        modifier = modifier
            .fillMaxWidth()
            .aspectRatio(inverseAspectRatio)
            .background(AppTheme.colors.background, RoundedCornerShape(20.dp))
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp)
    ) {
        // Lines are drawn top to bottom in this order, with the status label above the title.
        widget?.statusLabel?.title?.let { Text(it, fontSize = 12.sp) }
        (widget?.primaryText ?: dashboard?.title)?.let { Text(it, fontSize = 18.sp, fontWeight = FontWeight.Bold) }
        (widget?.secondaryText ?: dashboard?.subtitle)?.let { Text(it, fontSize = 14.sp) }
        widget?.auxiliaryText?.let { Text(it, fontSize = 12.sp) }
        // listOfNotNull drops whichever of body, caption or promo is missing and keeps the others
        // in that order.
        listOfNotNull(widget?.body?.text, widget?.caption?.text, widget?.promo?.text).forEach { Text(it, fontSize = 12.sp) }
        // The call to action comes last and is the only line drawn in the primary color.
        widget?.callToAction?.title?.let { Text(it, fontSize = 14.sp, fontWeight = FontWeight.Bold, color = AppTheme.colors.primary) }
    }
}
