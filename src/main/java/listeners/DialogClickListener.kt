/*
 * Each button gets its own listener, fixed to its option number. The dialog's own intent, with
 * that option added, is set as the result before finish.
 */
package listeners

import android.app.Activity
import android.view.View
import br.com.dormerix.zonaazul.activity.dialog.InsurerDialog

/** InsurerDialog's buttons: the tapped one (0, 1 or 2) goes back to the caller as "option" and the dialog closes. */
class DialogClickListener(private val dialog: InsurerDialog, private val option: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        dialog.setResult(Activity.RESULT_OK, dialog.intent.putExtra("option", option))
        dialog.finish()
    }
}
