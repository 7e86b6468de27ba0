/*
 * Wraps a Compose dashboard image in an Android View so it can sit in view-based layouts. Content
 * reads the dashboard state, so assigning dashboard.value from outside recomposes the view with
 * StackPageItem. A tap on the rounded item runs ImageClickLambda, bound to this view.
 */
package br.com.dormerix.zonaazul.view.compose.dashboard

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
import app.dashboard.ImageClickLambda
import app.dashboard.stack.DashboardImageListener
import app.dashboard.stack.StackPageItem
/**
 * Image on Dashboard.
 *
 * @see DashboardStackLarge
 */
@Suppress("PackageNaming")
class DashboardImageLarge @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbstractComposeView(context, attrs, defStyleAttr) {

    @Suppress("LateinitUsage")
    lateinit var listener: DashboardImageListener

    /**
     * Starts as null, and StackPageItem is called even then, so it receives null until a dashboard
     * is assigned.
     */
    val dashboard: MutableState<Dashboard?> = mutableStateOf(null)

    @Composable
    override fun Content() {
        val modifier = Modifier
            .clip(RoundedCornerShape(15.dp))
            .clickable(onClick = { ImageClickLambda(this, 6)() })
        StackPageItem(modifier, dashboard.value)
    }
}
