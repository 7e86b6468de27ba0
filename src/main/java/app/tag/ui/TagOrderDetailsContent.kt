/*
 * Builds the lazy-list rows of an order's delivery status page from nullable order data, adding
 * each optional row only when its source value is present. Rows come in a fixed sequence:
 * illustration, title, text, address card, vehicle plates card, release notice card, then a final
 * item built from bottomBarSize. The private Card, Label and Value composables give every card the
 * same padding, rounded background and two text styles.
 */
package app.tag.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.IntSize
import app.theme.AppTheme
import br.com.dormerix.zonaazul.model.TagOrder

/**
 * The list of [TagDeliveryStatusScreen]: the status illustration, title and text, the order's vehicles,
 * the delivery address, the release notice when a plate still has another tag, and a trailing spacer as
 * tall as the bottom button bar ([bottomBarSize]).
 */
class TagOrderDetailsContent(
    val title: String?,
    val text: String?,
    val tagOrder: TagOrder?,
    val image: Int,
    val vehiclesLabel: String,
    val releaseText: String,
    val inspectionMode: Boolean,
    val onAction: ((String) -> Unit)?,
    val bottomBarSize: MutableState<IntSize>,
) : (LazyListScope) -> Unit {

    /**
     * Each lazyScope.item call adds one row, so later rows move up a position whenever an optional
     * row is skipped.
     */
    override fun invoke(lazyScope: LazyListScope) {
        lazyScope.item { deliveryIndexItem(image, this) }
        title?.let {
            lazyScope.item {
                Text(
                    text = it,
                    modifier = Modifier.fillMaxWidth().padding(start = 20.dp, top = 20.dp, end = 20.dp),
                    color = AppTheme.colors.textPrimary,
                    fontSize = 24.sp,
                    fontWeight = FontWeight.Bold,
                )
            }
        }
        text?.let {
            lazyScope.item {
                Text(
                    text = it,
                    modifier = Modifier.fillMaxWidth().padding(start = 20.dp, top = 10.dp, end = 20.dp),
                    color = AppTheme.colors.textSecondary,
                    fontSize = 16.sp,
                )
            }
        }
        tagOrder?.address?.let { address ->
            lazyScope.item {
                Card {
                    Label("Endereço de entrega")
                    // listOfNotNull drops missing parts, so street "Rua A", number null and
                    // complement "Bloco 2" become "Rua A, Bloco 2".
                    Value(listOfNotNull(address.street, address.number, address.complement).joinToString(", "))
                    Value(listOfNotNull(address.district, address.city, address.state).joinToString(" - "))
                    address.zipCode?.let { Value(it) }
                }
            }
        }
        // An empty vehicle list adds no card, like a missing one; vehicles without a plate are
        // skipped inside the card, which can then show only its label.
        tagOrder?.tagOrderVehicles?.takeIf { it.isNotEmpty() }?.let { vehicles ->
            lazyScope.item {
                Card {
                    Label(vehiclesLabel)
                    vehicles.forEach { vehicle -> vehicle.registrationPlate?.let { Value(it) } }
                }
            }
        }
        // Plates that still carry another issuer's tag must be released before the new tag works.
        if (tagOrder?.manualPortabilityNeeded == true) {
            // Shown only when the flag is exactly true; both null and false skip it.
            lazyScope.item {
                Card { Value(releaseText) }
            }
        }
        // Added last and unconditionally, so it stays at the end even when every optional row is
        // skipped.
        lazyScope.item { dashboardStateItem(bottomBarSize, this) }
    }
}

@androidx.compose.runtime.Composable
private fun Card(content: @androidx.compose.runtime.Composable () -> Unit) {
    // The outer padding spaces the card from the edges and the row above; the background is drawn
    // after it, and the inner 20 dp padding insets the content within the rounded shape.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 20.dp, top = 20.dp, end = 20.dp)
            .background(AppTheme.colors.cardBackground, RoundedCornerShape(20.dp))
            .padding(20.dp)
    ) { content() }
}

@androidx.compose.runtime.Composable
private fun Label(text: String) {
    Text(text = text, color = AppTheme.colors.textSecondary, fontSize = 12.sp)
}

@androidx.compose.runtime.Composable
private fun Value(text: String) {
    Text(text = text, color = AppTheme.colors.textPrimary, fontSize = 14.sp, fontWeight = FontWeight.SemiBold)
}
