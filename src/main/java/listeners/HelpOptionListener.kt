/*
 * Only an item whose type is FAQ acts, and a null item is skipped. Other options do nothing, and
 * an item that is not a BasicOption throws at the cast.
 */
package listeners

import android.view.View
import app.listeners2.BaseActivity
import app.ui.components.ItemSelectionListener
import br.com.dormerix.zonaazul.model.BasicOption

/** The help combo of the insurer screens: its FAQ option opens the help centre from the current screen. */
class HelpOptionListener(private val activity: BaseActivity, private val kind: Int) : ItemSelectionListener {
    override fun onItemSelected(view: View?, item: br.com.dormerix.zonaazul.model.Comparable?) {
        if ((item as BasicOption?)?.type == "FAQ") activity.openHelpCenter(activity.screenName, null)
    }
}
