/*
 * Handles one toll statement screen action, chosen by the index fixed at construction. Index 0
 * collapses an expanded combo selector, or otherwise closes the screen with a slide-from-left
 * animation. Index 1 triggers back navigation, and any other index shows the combo selector for
 * the activity's vehicle.
 */
package app.tag

import br.com.dormerix.zonaazul.activity.tag.ZalreLorStatementActivity

internal class TollStatementAction(
    private val activity: ZalreLorStatementActivity,
    private val index: Int
) : Function0<Unit> {

    override fun invoke() {
        when (index) {
            0 -> {
                val comboSelectorView = activity.comboSelectorView
                if (comboSelectorView.expanded) {
                    comboSelectorView.animateIn(true)
                } else {
                    activity.finish()
                    activity.animateSlideFromLeft()
                }
            }
            1 -> {
                ZalreLorStatementActivity.ZERO
                activity.onBackPressedDispatcher.onBackPressed()
            }
            else -> activity.comboSelectorView.showOn(activity, activity.vehicle)
        }
    }
}
