package actions

import concurrency.BookingDashboardScreens
import concurrency.ChallengeCallback
import coroutines.CoroutineLauncher
import concurrency.LaunchScope
import kotlin.coroutines.ContinuationInterceptor
import app.flow.SafeRunBlock

/**
 * Launches [block] undispatched on the scope's interceptor and blocks the current thread
 * until its result is available, waiting again whenever the wait is interrupted.
 */
class RunBlockingLambda(
    val block: suspend (LaunchScope) -> Any?
) : suspend (LaunchScope) -> Any? {
    /**
     * Blocks the calling thread, so it must not be awaited from a thread the interceptor needs in
     * order to finish the block.
     */
    override suspend fun invoke(scope: LaunchScope): Any? {
        val interceptor = scope.coroutineContext[ContinuationInterceptor]!!
        val result = CoroutineLauncher.newDeferred()
        // UNDISPATCHED starts the block on the current thread right away, before the wait loop
        // begins.
        CoroutineLauncher.launch(
            ChallengeCallback.instance,
            interceptor,
            BookingDashboardScreens.UNDISPATCHED,
            SafeRunBlock(result, block, null)
        )
        while (!result.isDone()) {
            try {
                // An interrupt only restarts the wait; the interrupt status is lost and the loop
                // keeps going until the result completes.
                return CoroutineLauncher.runBlocking(interceptor, AwaitResultLambda(result, null, 0))
            } catch (e: InterruptedException) {
            }
        }
        return result.completedValue()
    }
}
