/*
 * Holds state only: nothing here loads or pages, so the activity must set loading around each
 * request and advance page itself. mutableStatement is public, so writers emit through it while
 * readers collect statement.
 */
package viewmodel

import androidx.lifecycle.ViewModel
import br.com.dormerix.zonaazul.model.parking.access.ParkingAccessStatement
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * State of the parking-access statement: the rows of the pages loaded so far, the last page asked for and
 * whether a page is loading. ParkingAccessStatementActivity fills it from the statement replies.
 */
class ParkingAccessStatementState : ViewModel() {
    val mutableStatement = MutableStateFlow<ParkingAccessStatement?>(null)
    val statement: StateFlow<ParkingAccessStatement?> = mutableStatement.asStateFlow()
    var loading = false
    var page = 0
}
