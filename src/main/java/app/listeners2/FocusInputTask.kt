/*
 * A runnable that either gives the amount field keyboard focus or leaves the balance-value screen;
 * it has no timing of its own, so whoever posts it decides when it runs.
 */
package app.listeners2

import android.content.Context
import android.view.inputmethod.InputMethodManager
import br.com.dormerix.zonaazul.activity.BalanceValueActivity

// variant 0 focuses the value input and opens the keyboard, any other variant closes the screen
class FocusInputTask(val activity: BalanceValueActivity, val variant: Int) : Runnable {
    override fun run() {
        when (variant) {
            0 -> {
                activity.binding.amountInput.requestFocus()
                val editText = activity.binding.amountInput
                val inputMethodManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                // Focus is requested first so the keyboard attaches to this field. SHOW_IMPLICIT
                // is a request the system may decline.
                inputMethodManager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
            }
            else -> {
                activity.finish()
                activity.animateFadeIn()
            }
        }
    }
}
