package ae

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

// Suspend block that runs l_2.a for [request]; [kind] picks the request type passed on.
class h_2(
    val owner: l_2,
    val request: le.l_2,
    val kind: Int,
) : suspend CoroutineScope.() -> Any? {

    /**
     * Only kind 0 casts the result to le.m; any other kind hands back whatever l_2.a returns,
     * unchecked.
     */
    override suspend fun invoke(scope: CoroutineScope): Any? = when (kind) {
        0 -> suspendCoroutineUninterceptedOrReturn<Any?> { l_2.a(owner, request, 0, it) } as le.m
        else -> suspendCoroutineUninterceptedOrReturn<Any?> { l_2.a(owner, request, 1, it) }
    }
}
