/*
 * Serves as both the pill list's click listener and the window-insets listener. Clicks do nothing.
 * On every insets pass the footer's bottom margin is set to the keyboard height while the keyboard
 * is visible, and to the navigation bar height otherwise.
 */
package app.fuel.ui

import android.view.View
import android.view.ViewGroup
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import app.listeners.ItemClickListener
import br.com.dormerix.zonaazul.activity.fuel.control.FuelControlRegisterActivity

/**
 * FuelControlRegisterActivity's answered-steps pills and its content insets: the confirm footer
 * sits above the keyboard while it shows, otherwise above the navigation bar.
 */
class FuelControlRegisterCallbacks(private val activity: FuelControlRegisterActivity) : ItemClickListener, OnApplyWindowInsetsListener {
    /** The pills only show the answers given so far; going back a step is the back button's job. */
    override fun onItemClick(view: View, item: Any?, position: Int) {}

    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val imeVisible = insets.isVisible(WindowInsetsCompat.Type.ime())
        // Example: a visible keyboard 800 px tall gives a margin of 800; once it is hidden, a 48
        // px navigation bar gives 48.
        val bottom = insets.getInsets(if (imeVisible) WindowInsetsCompat.Type.ime() else WindowInsetsCompat.Type.navigationBars()).bottom
        val footer = activity.binding.footer
        val params = footer.layoutParams as ViewGroup.MarginLayoutParams
        params.bottomMargin = bottom
        footer.layoutParams = params
        // The insets are returned unconsumed, so they still reach the views below this one.
        return insets
    }
}
