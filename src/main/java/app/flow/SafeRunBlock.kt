package app.flow

import br.com.dormerix.zonaazul.model.TagPortabilityBody
import kotlinx.coroutines.flow.update
import api.ApiFailure
import api.ApiSuccess
import tag.TagError
import tag.TagIdle
import tag.TagLoading
import tag.TagPortabilitySucceeded
import tag.TagReplaceViewModel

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
        val viewModel = sets as TagReplaceViewModel
        val events = viewModel.events
        val uiState = viewModel.uiState
        viewModel.setStatus(TagLoading)
        val repository = viewModel.repository
        val result = repository?.requestPortability(elseTag as Long?, thenCond as TagPortabilityBody?)
        when (result) {
            is ApiSuccess -> {
                // Status returns to TagIdle before TagPortabilitySucceeded is emitted.
                uiState.update { it.copy(status = TagIdle) }
                events.emit(TagPortabilitySucceeded)
                return
            }
            is ApiFailure -> {
                val error = result.error
                events.emit(TagError(error, error?.message ?: "Unknown error occurred"))
            }
            null -> return
        }
        uiState.update { it.copy(status = TagIdle) }
    }
}
