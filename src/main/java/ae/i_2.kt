package ae

import android.graphics.Bitmap
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import le.s_2

// Continuation of l_2.a: keeps the values that live across a suspension and re-enters the call on resume.
class i_2(
    val owner: l_2,
    private val completion: Continuation<Any?>,
) : Continuation<Any?> {
    var loader: l_2? = null
    var ownerValue: s_2? = null
    var request: le.l_2? = null
    var collectorRef: d_2? = null
    var copied: Bitmap? = null
    var holderResult: Any? = null
    var mode: Int = 0

    override val context: CoroutineContext
        get() = completion.context

    /**
     * A failure in the resumed step goes to the caller's continuation, and that path returns
     * early.
     */
    override fun resumeWith(result: Result<Any?>) {
        val outcome = try {
            invokeSuspend(result.getOrThrow())
        } catch (exception: Throwable) {
            completion.resumeWith(Result.failure(exception))
            return
        }
        // A COROUTINE_SUSPENDED result means l_2.a will resume this continuation later, so
        // completion is not resumed yet.
        if (outcome !== COROUTINE_SUSPENDED) {
            completion.resumeWith(Result.success(outcome))
        }
    }

    fun invokeSuspend(result: Any?): Any? {
        // l_2.a reads the resumed value from holderResult, so it is stored before re-entering.
        holderResult = result
        // The sign bit marks a resumed call for l_2.a.
        mode = mode or Int.MIN_VALUE
        // The request passed is null because l_2.a continues from the fields saved here, not from
        // a fresh request.
        return l_2.a(owner, null, 0, this)
    }
}
