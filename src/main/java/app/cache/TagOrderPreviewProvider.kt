/*
 * Compose preview tooling draws one preview per value; the three status strings are mapped lazily
 * into TagOrders.
 */
package app.cache

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import br.com.dormerix.zonaazul.model.TagOrder

/** Preview data of the tag delivery status screen: one order per tracking status. */
class TagOrderPreviewProvider : PreviewParameterProvider<TagOrder?> {
    override val values: Sequence<TagOrder?> = sequenceOf("PLACED", "SHIPPED", "DELIVERED").map { TagOrder(trackingStatus = it) }
}
