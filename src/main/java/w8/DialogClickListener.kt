/*
 * Any action other than 0 counts as cancel. The dialog's own intent is returned as the result
 * data, so its extras reach the caller either way.
 */
package w8

import android.app.Activity
import android.view.View
import br.com.dormerix.zonaazul.activity.dialog.RechargeZalreLorDialog

/** RechargeZalreLorDialog's buttons: confirm (0) answers RESULT_OK, cancel (1) RESULT_CANCELED; both close it. */
class DialogClickListener(private val dialog: RechargeZalreLorDialog, private val action: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        dialog.setResult(if (action == 0) Activity.RESULT_OK else Activity.RESULT_CANCELED, dialog.intent)
        dialog.finish()
    }
}
