/*
 * Renders each device summary at a lazy-list index as a full-width SelreVikDeviceDetailItem
 * followed by a 10.dp spacer, so every entry, the last included, is trailed by the same gap.
 */
package app.listeners2

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import br.com.dormerix.zonaazul.model.DeviceSummary

class DeviceSummaryItemsRenderer(
    val summaries: List<DeviceSummary>
) : @Composable (LazyItemScope, Int) -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // index must be within summaries, or this throws.
        val summary = summaries[index]
        SelreVikDeviceDetailItem(
            modifier = Modifier.fillMaxWidth(),
            summary = summary
        )
        Spacer(modifier = Modifier.height(10.dp))
    }
}
