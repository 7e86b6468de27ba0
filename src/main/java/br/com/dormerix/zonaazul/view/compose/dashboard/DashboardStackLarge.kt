/*
 * Hosts the large horizontal stack pager inside an Android View for view-based dashboard layouts.
 * Content reads the dashboard state, so assigning dashboard.value recomposes the pager, which
 * reports a Dashboard back through the dispatch callback.
 */
package br.com.dormerix.zonaazul.view.compose.dashboard

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.AbstractComposeView
import br.com.dormerix.zonaazul.model.Dashboard
import app.booking.ui.DispatchLambda
import app.dashboard.stack.DashboardStackListener
import app.dashboard.stack.StackLargeHorizontalPager
/**
 * Represents a Large Stack on Dashboard.
 */
@Suppress("PackageNaming")
class DashboardStackLarge @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbstractComposeView(context, attrs, defStyleAttr) {

    @Suppress("LateinitUsage")
    lateinit var listener: DashboardStackListener

    val dashboard: MutableState<Dashboard?> = mutableStateOf(null)

    @Composable
    override fun Content() {
        val item = dashboard.value
        // Each call builds a new DispatchLambda with this view and 7, then invokes it with the
        // Dashboard the pager passes; item itself may still be null here.
        val dispatch: (Dashboard) -> Unit = { DispatchLambda(this, 7)(it) }
        StackLargeHorizontalPager(item, dispatch)
    }
}
