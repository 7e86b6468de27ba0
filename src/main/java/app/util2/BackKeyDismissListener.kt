/*
 * Returning false for every other key leaves those keys to the dialog. For back, both the key-down
 * and key-up events are consumed.
 */
package app.util2

import android.content.DialogInterface
import android.view.KeyEvent

/** Keeps a non-cancelable dialog open: the back key is consumed. */
class BackKeyDismissListener : DialogInterface.OnKeyListener {
    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean = keyCode == KeyEvent.KEYCODE_BACK
}
