/*
 * Hosts the HeaderTaxes composable inside a classic View hierarchy. Content reads submenu, so
 * assigning submenu.value redraws the header. Each click builds an ImageClickLambda from this view
 * and 5, then invokes it.
 */
package br.com.dormerix.zonaazul.view.compose

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.AbstractComposeView
import app.selrevik.ui.HeaderTaxes
import app.dashboard.ImageClickLambda
import br.com.dormerix.zonaazul.model.SubmenuDashboard

/**
 * Header of the vehicle taxes dashboard: draws the submenu banner the host assigns; a click reaches the screen
 * through [listener].
 */
class HeaderTaxesDashboard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbstractComposeView(context, attrs, defStyleAttr) {

    /**
     * Untyped holder exposed read-only as listener; setListener is its only writer.
     */
    private var listenerRef: Any? = null
    val listener: Any? get() = listenerRef

    fun setListener(listener: Any?) {
        listenerRef = listener
    }

    /**
     * Starts as null, and that null is passed on to HeaderTaxes until the host assigns a value.
     */
    val submenu: MutableState<SubmenuDashboard?> = mutableStateOf(null)

    @Composable
    override fun Content() {
        HeaderTaxes(dashboard = submenu.value, onClick = { ImageClickLambda(this, 5).invoke() })
    }
}
