/*
 * Dispatches on opc as a bound function reference: code 0 derives a per-call OkHttpClient from a
 * shared client, code 1 passes a Throwable to a FailureHandler receiver, and any other code copies
 * a NetworkStateHolder's states under its lock before walking them. The receiver's type must match
 * opc, or the cast fails.
 */
package app.network

import app.support.MultiStateBuffer
import et.TableRowItemScopeUpdate
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.FunctionReferenceImpl
import okhttp3.Dispatcher
import okhttp3.OkHttpClient
import tv.FailureHandler
import app.debits.coroutines.ContinuationState
import app.debits.coroutines.NetworkStateHolder

class ClientRequestAdapter(
	arity: Int,
	boundReceiver: Any?,
	owner: Class<*>,
	name: String,
	signature: String,
	flags: Int,
	@JvmField val opc: Int
) : FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags),
	Function1<Any?, Any?> {
	override fun invoke(co: Any?): Any? {
		return when (opc) {
			0 -> {
				val co = co as TableRowItemScopeUpdate?
				val buffer: MultiStateBuffer = (this.receiver as ListParcelWriter).buffer
				val newBuilder =
					(ListParcelWriter.sharedClient.value as OkHttpClient).newBuilder()
				// A fresh Dispatcher keeps the derived client's request queue and limits separate
				// from the shared client's.
				newBuilder.dispatcher(Dispatcher())
				(buffer.data as ClientConfigurer).invoke(newBuilder)

				// Long.MAX_VALUE means no timeout, which OkHttp expresses as 0
				var maybe2 = TimeUnit.MILLISECONDS
				// A null co, or a null timeout field, leaves the shared client's timeout
				// unchanged.
				val connect = co?.connectTimeout
				if (connect != null) {
					val arg = connect.toLong()
					newBuilder.connectTimeout(if (arg == Long.MAX_VALUE) 0L else arg, maybe2)
				}
				val delay_ms = co?.readTimeout
				if (delay_ms != null) {
					val a = delay_ms.toLong()
					newBuilder.readTimeout(if (a == Long.MAX_VALUE) 0L else a, maybe2)
					newBuilder.writeTimeout(if (a == Long.MAX_VALUE) 0L else a, maybe2)
				}
				newBuilder.build()
			}
			1 -> {
				val co = co as Throwable
				(this.receiver as FailureHandler).onError(co)
				Unit
			}

			else -> {
				co as Set<*>
				val this_ = this.receiver as NetworkStateHolder
				this_.lock.lock()
				val list = try {
					this_.states.values.toList()
				} finally {
					this_.lock.unlock()
				}
				val iterator = list.iterator()
				if (iterator.hasNext()) {
					iterator.next() as ContinuationState
					throw NullPointerException()
				}
				Unit
			}
		}
	}

}
