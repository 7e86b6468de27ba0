// Library code that R8 merged into app.faq.DispatchLambda (OkHttp DiskLruCache failures, okio forwarding file system,
// coroutine job cancellation, a future's completion, kotlin regex match groups). Moved here unchanged; nothing in the
// app creates these kinds, and the file stays out of the build.
package app.faq

import app.jobs.ScopedJob
import app.tasks.TaskHandle
import app.tasks.TaskHandleImpl
import java.io.IOException
import kotlin.text.`MatcherMatchResult$groups$1`
import kotlinx.coroutines.Job
import okhttp3.internal.cache.DiskLruCache
import okio.ForwardingFileSystem
import okio.Path

/**
 * The id picks both the target type and the argument type, so a mismatched pair fails with
 * ClassCastException on invoke. Ids other than 10 to 13 and 28 throw IllegalArgumentException.
 */
class DispatchLambdaLibraryCode(val target: Any?, val id: Int) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        return when (id) {
            10 -> DiskLruCache.b(target as DiskLruCache, p1 as IOException)

            11 -> {
                val fileSystem = target as ForwardingFileSystem
                val path = p1 as Path
                // The path goes out with the fixed operation name "listRecursively", and what
                // onPathResult returns becomes the lambda's result.
                fileSystem.onPathResult(path, "listRecursively")
            }

            12 -> {
                val scopedJob = target as ScopedJob
                (scopedJob.job as Job).cancel(null)
                // Ids 12 and 13 ignore p1 and return Unit.
                Unit
            }

            13 -> {
                val handle = target as TaskHandle
                (handle as TaskHandleImpl).owner.complete(false, null)
                Unit
            }

            // p1 must be an Int or null, and a null index is passed on unchanged.
            28 -> (target as `MatcherMatchResult$groups$1`).a(p1 as Int?)

            else -> throw IllegalArgumentException()
        }
    }
}
