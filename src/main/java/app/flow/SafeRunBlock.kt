package app.flow

import br.com.dormerix.zonaazul.model.TagPortabilityBody
import api.ApiFailure
import api.ApiSuccess
import app.checkout.model.Back as TagPortabilitySucceeded
import app.checkout.model.TagOrderError as TagError
import app.checkout.model.Idle as TagIdle
import app.checkout.model.RequestStarted as TagLoading
import app.checkout.model.TagOrderViewModel

/**
 * Suspend blocks grouped in one class; [id] selects the block that runs and
 * [sets], [elseTag] and [thenCond] hold the values it works on.
 */
@Suppress("UNCHECKED_CAST")
class SafeRunBlock(
    var sets: Any?,
    var elseTag: Any?,
    val thenCond: Any?,
    val id: Int
) : suspend (Any?) -> Any? {

    constructor(sets: Any?, thenCond: Any?, id: Int) : this(sets, null, thenCond, id)

    constructor(thenCond: Any?, id: Int) : this(null, null, thenCond, id)

    /** The form callers use, with the (unused) continuation slot of a suspend lambda before the id. */
    constructor(sets: Any?, elseTag: Any?, thenCond: Any?, completion: Any?, id: Int) : this(sets, elseTag, thenCond, id)

    /**
     * Each id expects its own argument type and its own fields, and the casts below throw
     * ClassCastException on a mismatch. Id 28 (TagActionLambda's portability request) is the only
     * block the app creates; it runs for any id. The library blocks are kept in SafeRunBlockLibraryCode,
     * the blocks nothing creates in SafeRunBlockOtherVersion.
     */
    override suspend fun invoke(p1: Any?): Any? {
        return requestPortability()
    }

    private suspend fun requestPortability() {
        val viewModel = sets as TagOrderViewModel
        val events = viewModel._eventFlow
        viewModel.setScreenState(TagLoading)
        val repository = viewModel.tagRepository
        val result = repository.requestPortability(elseTag as Long?, thenCond as TagPortabilityBody)
        when (result) {
            is ApiSuccess<*> -> {
                // Status returns to TagIdle before TagPortabilitySucceeded is emitted.
                viewModel.setScreenState(TagIdle)
                events.emit(TagPortabilitySucceeded)
                return
            }
            is ApiFailure -> {
                val error = result.error
                events.emit(TagError(error, error?.message ?: "Unknown error occurred"))
            }
        }
        viewModel.setScreenState(TagIdle)
    }
}
