/*
 * Renders one row of a lazy list of cancellation reasons: invoke takes the reason at the given
 * position, wraps onReasonClick in a CancellationCallback with index 0, which casts its argument
 * to CancellationReason and forwards it, and draws a 2dp divider below the item.
 */
package parking.monthly.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import br.com.dormerix.zonaazul.model.parking.monthly.CancellationReason
import br.com.jalravo.ftz.R

class CancellationReasonListItem(
    private val cancellationReasons: List<CancellationReason>,
    private val onReasonClick: (CancellationReason) -> Unit
) {

    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        builder: Int
    ) {
        // builder is used as the list position; a position outside cancellationReasons throws.
        val reason = cancellationReasons[builder]
        // Keyed on onReasonClick, so the wrapper is rebuilt only when that handler changes between
        // recompositions.
        val callback = remember(onReasonClick) {
            CancellationCallback(onReasonClick, 0)
        }

        CancellationReasonItem(reason, callback)

        Divider(
            modifier = Modifier
                .fillMaxWidth()
                .height(2.dp)
                .background(colorResource(R.color.line))
        )
    }
}
