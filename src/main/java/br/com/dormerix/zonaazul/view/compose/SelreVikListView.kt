/*
 * Bridges the SelreVikDeviceList composable into a View layout. Content reads devicesSummary, so
 * assigning its value redraws the list, and null is passed on as it is.
 */
package br.com.dormerix.zonaazul.view.compose

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.AbstractComposeView
import app.dashboard.ImageClickLambda
import app.selrevik.ui.SelreVikDeviceList
import br.com.dormerix.zonaazul.model.DeviceSummary

/**
 * Android view that draws the device summary list of a parking card for whatever list the binding assigns.
 */
class SelreVikListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbstractComposeView(context, attrs, defStyleAttr) {

    val devicesSummary: MutableState<List<DeviceSummary>?> = mutableStateOf(null)

    @Composable
    override fun Content() {
        // Each pay tap builds an ImageClickLambda from this view and 4, then invokes it.
        SelreVikDeviceList(list = devicesSummary.value, onPayCallback = { ImageClickLambda(this, 4).invoke() })
    }
}
