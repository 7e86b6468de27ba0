/*
 * Listens for a dialog's dismissal and responds by calling dismiss on that same dialog, doing
 * nothing when the dialog is null.
 */
package app.dialogs

import android.content.DialogInterface
import app.listeners2.BaseActivity

/** Kind 2: the phone-state permission dialog was closed without a grant; the screen goes on without it. */
class PhoneStateDismissListener(private val activity: BaseActivity, private val kind: Int) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        dialog?.dismiss()
    }
}
