/*
 * Wraps StackPageInsurerWidgetItem in an Android View for view-based dashboard layouts, and
 * recomposes whenever dashboard.value is assigned because Content reads that state.
 */
package br.com.dormerix.zonaazul.view.compose.dashboard

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.AbstractComposeView
import br.com.dormerix.zonaazul.model.Dashboard
import app.dashboard.stack.DashboardInsurerListener
import app.dashboard.stack.StackPageInsurerWidgetItem

/**
 * [StackPageInsurerWidgetItem] on Dashboard.
 *
 * @see DashboardStackLarge
 */
@Suppress("PackageNaming")
class DashboardInsurerWidgetLarge @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbstractComposeView(context, attrs, defStyleAttr) {

    val dashboard: MutableState<Dashboard?> = mutableStateOf(null)

    fun setListener(listener: DashboardInsurerListener) {}

    @Composable
    override fun Content() {
        // The plain Modifier adds no rounded corners or tap handler, unlike DashboardImageLarge,
        // and a null dashboard is passed straight through.
        StackPageInsurerWidgetItem(modifier = Modifier, dashboard.value)
    }
}
