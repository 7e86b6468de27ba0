/*
 * Embeds a DashboardComposeItem in an Android View so view-based dashboard layouts can host it.
 * Content reads the dashboard state, so assigning dashboard.value recomposes it. Taps go through
 * DeferredInvoker and item actions through ActionLambda, each bound to this view.
 */
package br.com.dormerix.zonaazul.view.compose.dashboard

import app.insurer.views.DeferredInvoker
import android.content.Context
import android.util.AttributeSet
import androidx.compose.foundation.clickable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.unit.dp
import br.com.dormerix.zonaazul.model.Dashboard
import app.ui.modifier.ActionLambda
import app.compose.ui.DashboardComposeItem
import app.dashboard.stack.DashboardJetpackListener

/**
 * Stack [DashboardComposeItem] on Dashboard.
 *
 * @see DashboardStackLarge
 */
@Suppress("PackageNaming")
class DashboardJetpack @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbstractComposeView(context, attrs, defStyleAttr) {

    val dashboard: MutableState<Dashboard?> = mutableStateOf(null)

    fun setListener(listener: DashboardJetpackListener) {}

    @Composable
    override fun Content() {
        // While dashboard.value is null nothing is composed, so the view stays empty; let also
        // hands the click handler and the item the same non-null snapshot.
        dashboard.value?.let { item ->
            val modifier = Modifier
                .clip(RoundedCornerShape(15.dp))
                .clickable(onClick = { DeferredInvoker(this, item)() })
            // Each action the item emits is forwarded to a new ActionLambda bound to this view.
            DashboardComposeItem(modifier, item, onAction = { ActionLambda(this)(it) })
        }
    }

    companion object { const val initialValue = 0 }
}
