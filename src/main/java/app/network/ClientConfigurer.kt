/*
 * Holds two shared callbacks chosen by opc: code 0 disables redirect following and enables retry
 * on connection failure on an OkHttpClient.Builder, and other codes only cast their argument to
 * OkHttpClient.
 */
package app.network

import kotlin.jvm.internal.Lambda
import okhttp3.OkHttpClient

class ClientConfigurer(arity: Int, @JvmField val opc: Int) : Lambda<Unit>(arity),
	Function1<Any?, Unit> {
	override fun invoke(ft: Any?): Unit = when (opc) {
		0 -> {
			val b = ft as OkHttpClient.Builder
			b.followRedirects(false)
			b.followSslRedirects(false)
			b.retryOnConnectionFailure(true)
			Unit
		}

		else -> {
			ft as OkHttpClient
			Unit
		}
	}

	companion object {
		@JvmField
		val REDIRECT_DISABLER = ClientConfigurer(1, 0)
		@JvmField
		val NOOP_CLIENT_CHECK = ClientConfigurer(1, 1)
	}
}
