/*
 * Routes callbacks from several listener interfaces to whichever screen target holds. Each
 * callback tests kind and casts target only for the kind it serves, so for every other kind the
 * call does nothing.
 */
package booking.ui

import app.sheet.BankSlipAddressSheet
import app.ui.components.OpinionScalePresenter
import app.ui.components.RetryDialogListener
import app.ui.components.StatementCallbacks
import br.com.dormerix.zonaazul.activity.booking.BookingSearchLocalActivity

/**
 * Listener shared by several screens (R8 merged them into one class): target is the screen or view it
 * acts for and kind picks which. Kind 22 is ValtaNexOpinionScaleActivity's opinion-scale listener; the
 * scale's click handling (ActionClickListener2 kind 20) reads the screen back from target. Kind 5 is
 * BankSlipAddressSheet's network error card: retry repeats the zip code lookup. Kind 0 is
 * BookingSearchLocalActivity's search bar listener.
 */
class MultiTypeDispatcher(@JvmField val target: Any?, @JvmField val kind: Int) : OpinionScalePresenter, RetryDialogListener,
    StatementCallbacks {
    /**
     * dismiss does nothing for any kind.
     */
    override fun dismiss() {}

    override fun retry() {
        // The cast runs only for kind 5, so a target of another type under another kind never
        // fails here.
        if (kind == 5) (target as BankSlipAddressSheet).requestZipCodeLookup()
    }

    // Kind 0: BookingSearchLocalActivity's search bar. The typed text filters (or searches) the
    // places, the clear icon shows them all again with the keyboard up, and done hides the keyboard.
    override fun setSearchText(query: String?) {
        if (kind == 0) (target as BookingSearchLocalActivity).filterResults(query)
    }

    override fun focusInput() {
        if (kind != 0) return
        val activity = target as BookingSearchLocalActivity
        // Passing null clears the filter before the keyboard is shown for the search field.
        activity.filterResults(null)
        activity.showKeyboard(activity.binding.searchBar.inputText)
    }

    override fun hideKeyboard() {
        if (kind == 0) (target as BookingSearchLocalActivity).hideKeyboard()
    }
}
