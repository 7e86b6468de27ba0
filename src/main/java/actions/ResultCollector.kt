/*
 * Loads a value from the PointerHandlers source and stores it into the shared reference cell.
 */
package actions

import concurrency.LaunchScope
import kotlin.jvm.internal.Ref

class ResultCollector(
    private val target: Ref.ObjectRef<Any?>,
    private val source: PointerHandlers
) : suspend (LaunchScope) -> Unit {
    override suspend fun invoke(scope: LaunchScope) {
        target.element = source.load()
    }
}
