/*
 * Keeps the quote form's screen stack across configuration changes; an empty stack means the first
 * screen.
 */
package app.form

import androidx.lifecycle.ViewModel

/**
 * Survives configuration changes of the insurer quote form: [stack] holds one entry per form screen advanced past
 * the first, so its size is the current screen's index.
 */
class InsurerQuoteFormViewModel : ViewModel() {
    val stack: MutableList<String> = ArrayList()
}
