/*
 * Exposes the dashboard as a read-only StateFlow view of a mutable flow, so collectors see each
 * value set on the mutable side. The loading flag and the page counter are plain fields without
 * locking; the screen reads and writes them directly, and the page starts at 0 before any request.
 */
package app.checkout.model

import androidx.lifecycle.ViewModel
import br.com.dormerix.zonaazul.model.ZalreLorDashboard
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * State of the toll tag statement: the dashboard shown (balance, rows of the pages loaded so far), the last page
 * asked for and whether a page is loading. ZalreLorStatementActivity fills it from the statement replies.
 */
class CheckoutViewModel : ViewModel() {
    val mutableState = MutableStateFlow<ZalreLorDashboard?>(null)
    val state: StateFlow<ZalreLorDashboard?> = mutableState.asStateFlow()
    var isLoading = false
    var currentPage = 0
}
