// R8-extracted suspend blocks that R8 merged into app.flow.SafeRunBlock and that nothing creates: blocks of another
// version of the home and tag list scroll readers, the fuel code/home/session screens (fuel.FuelViewModel,
// FuelUiState) and the CydeZa status sheet and tag replacement event collector; this version's screens hold those
// blocks inline or lack the classes they act on. Moved here unchanged; the file stays out of the build.
package app.flow

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.SheetState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import androidx.lifecycle.viewModelScope
import autoactivation.AutoActivationTask
import autoactivation.AutoStatusUiState
import br.com.dormerix.zonaazul.activity.fuel.FuelingCodeActivity
import br.com.dormerix.zonaazul.activity.fuel.FuelingHomeActivity
import br.com.dormerix.zonaazul.activity.parking.onstreet.automatic.CydeZaStatusDetailActivity
import br.com.dormerix.zonaazul.activity.tag.TagReplaceActivity
import br.com.dormerix.zonaazul.model.FuelCodeRequest
import br.com.dormerix.zonaazul.model.FuelSession
import fuel.FuelCodeAccepted
import fuel.FuelError
import fuel.FuelSessionTask
import fuel.FuelSessionUpdated
import fuel.FuelUiState
import fuel.FuelViewModel
import home.HomeListState
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import api.ApiFailure
import api.ApiSuccess
import scroll.ScrollReader
import app.cache.ContentState as Idle
import app.cache.LoadingState as Loading
import tag.TagListState
import tagflow.TagEventCollector
import tasks.FlowAction

/**
 * Suspend blocks grouped in one class; [id] selects the block that runs and
 * [sets], [elseTag] and [thenCond] hold the values it works on.
 */
@Suppress("UNCHECKED_CAST")
class SafeRunBlockOtherVersion(
    var sets: Any?,
    var elseTag: Any?,
    val thenCond: Any?,
    val id: Int
) : suspend (Any?) -> Any? {

    constructor(sets: Any?, thenCond: Any?, id: Int) : this(sets, null, thenCond, id)

    constructor(thenCond: Any?, id: Int) : this(null, null, thenCond, id)

    constructor(viewModel: FuelViewModel, request: FuelCodeRequest) : this(null, viewModel, request, 16)

    /** The form callers use, with the (unused) continuation slot of a suspend lambda before the id. */
    constructor(sets: Any?, elseTag: Any?, thenCond: Any?, completion: Any?, id: Int) : this(sets, elseTag, thenCond, id)

    /**
     * Each id expects its own argument type and its own fields, and the casts below throw
     * ClassCastException on a mismatch. The library blocks (the other ids up to 28) are kept in
     * SafeRunBlockLibraryCode; any id without a branch here runs requestPortability.
     */
    override suspend fun invoke(p1: Any?): Any? {
        return when (id) {
            4 -> collectHomeScroll()
            8 -> hideFuelCodeSheet()
            9 -> hideFuelHomeSheet()
            14 -> hideAutoStatusSheet()
            15 -> updateFuelSession()
            16 -> requestFuelCode()
            18 -> collectTagEvents()
            19 -> collectTagScroll()
            // 28 and any other id
            else -> SafeRunBlock(sets, elseTag, thenCond, id).invoke(p1)
        }
    }

    private suspend fun collectHomeScroll() {
        val listState = sets as LazyListState
        val scrollFlow = snapshotFlow(ScrollReader(listState, 0))
        scrollFlow.collect(FlowAction(elseTag as HomeListState, thenCond as Function1<*, *>, null, 1))
    }

    private suspend fun hideFuelCodeSheet() {
        val activity = sets as FuelingCodeActivity
        activity.sheetState.hide()
        // Waits 300 ms after hide() returns before taking the sheet out of the visible state.
        delay(300L)
        activity.isSheetVisible.value = false
        // Only the exact string "yes" starts the session task; any other value, null included,
        // just hides the sheet.
        if (elseTag == "yes") {
            val viewModel = activity.viewModel
            val session = (thenCond as State<FuelUiState>).value.fuelSession
            val sessionId = session?.id
            viewModel.viewModelScope.launch(block = FuelSessionTask(viewModel, sessionId, null, 0))
        }
    }

    private suspend fun hideFuelHomeSheet() {
        val activity = elseTag as FuelingHomeActivity
        (sets as SheetState).hide()
        delay(300L)
        activity.isSheetVisible.value = false
        val home = (thenCond as State<FuelUiState>).value.fuelingHome
        // Both a null home and a null serviceUnavailable count as false.
        activity.showFuelingHome(null, if (home != null) home.serviceUnavailable == true else false)
    }

    private suspend fun hideAutoStatusSheet() {
        val activity = sets as CydeZaStatusDetailActivity
        activity.sheetState.hide()
        delay(300L)
        activity.isSheetVisible.value = false
        if (elseTag == "confirm") {
            val planDetail = (thenCond as State<AutoStatusUiState>).value.planDetail
            if (planDetail != null) {
                val autoActivationId = planDetail.autoActivationId
                if (autoActivationId != null) {
                    val activationId = autoActivationId.toLong()
                    val viewModel = activity.viewModel
                    viewModel.viewModelScope.launch(block = AutoActivationTask(viewModel, activationId, null, 0))
                }
            }
        }
    }

    private suspend fun updateFuelSession() {
        val viewModel = sets as FuelViewModel
        val events = viewModel.events
        val uiState = viewModel.uiState
        uiState.update { it.copy(status = Loading) }
        val repository = viewModel.repository
        // A null repository returns while status is still Loading.
        val result = repository?.updateFuelSession(elseTag as Long?, thenCond as HashMap<*, *>?)
        when (result) {
            is ApiSuccess -> {
                // Success returns before the final update, so only the failure path resets status
                // to Idle here.
                events.emit(FuelSessionUpdated)
                return
            }
            is ApiFailure -> {
                val error = result.error
                // Falls back to "Unknown error occurred" when the error or its message is null.
                events.emit(FuelError(error, error?.message ?: "Unknown error occurred"))
            }
            null -> return
        }
        uiState.update { it.copy(status = Idle) }
    }

    private suspend fun requestFuelCode() {
        val request = thenCond as FuelCodeRequest
        val viewModel = elseTag as FuelViewModel
        val events = viewModel.events
        val uiState = viewModel.uiState
        // The code is stored together with Loading, so state shows it while the request runs.
        uiState.update { it.copy(status = Loading, code = request.code) }
        val repository = viewModel.repository
        val result = repository?.requestFuelCode(request)
        when (result) {
            is ApiSuccess -> {
                val session = result.data as FuelSession
                // Status and session are set before FuelCodeAccepted is emitted and before the
                // session is handed on.
                uiState.update { it.copy(status = Idle, fuelSession = session) }
                events.emit(FuelCodeAccepted)
                viewModel.handleSession(session)
                return
            }
            is ApiFailure -> {
                val error = result.error
                events.emit(FuelError(error, error?.message ?: "Unknown error occurred"))
            }
            null -> return
        }
        uiState.update { it.copy(status = Idle) }
    }

    /**
     * Returns Nothing: collection ends only by cancellation or an exception.
     */
    private suspend fun collectTagEvents(): Nothing {
        val activity = sets as TagReplaceActivity
        val eventFlow = activity.viewModel.eventFlow
        eventFlow.collect(TagEventCollector(activity, elseTag as String?, 2, thenCond as String?))
    }

    private suspend fun collectTagScroll() {
        val listState = sets as LazyListState
        val scrollFlow = snapshotFlow(ScrollReader(listState, 1))
        scrollFlow.collect(FlowAction(elseTag as TagListState, thenCond as Function1<*, *>, null, 5))
    }

}
