/*
 * Registered on a ViewTreeObserver, it runs on every scroll change and recomputes both
 * translations from the list's absolute offset rather than from deltas.
 */
package app.listeners2

import android.view.ViewTreeObserver
import br.com.dormerix.zonaazul.activity.MainPlusActivity

/**
 * Home (MainPlusActivity) list scrolling: the city bar above the list slides up and the bottom
 * bar slides down by as much as the list has scrolled, each at most its own height.
 */
class ScrollChangedListener(
    private val activity: MainPlusActivity,
    private val cityContainerHeight: Int,
    private val bottomBarHeight: Int,
) : ViewTreeObserver.OnScrollChangedListener {

    override fun onScrollChanged() {
        // A null list skips the whole update. With heights 120 and 80 and an offset of 100, the
        // city bar moves to -100 and the bottom bar to 80.
        val offset = activity.recyclerView?.computeVerticalScrollOffset() ?: return
        activity.cityContainer?.translationY = -offset.coerceAtMost(cityContainerHeight).toFloat()
        activity.binding.bottomBar.translationY = offset.coerceAtMost(bottomBarHeight).toFloat()
    }
}
