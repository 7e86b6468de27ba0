/*
 * Builds a new OkHttpClient with OkHttp's default settings on each call; DEFAULT_INSTANCE is one
 * shared factory.
 */
package app.network

import kotlin.jvm.internal.Lambda
import okhttp3.OkHttpClient

class DefaultClientFactory(arity: Int) : Lambda<OkHttpClient>(arity),
	Function0<OkHttpClient> {
	override fun invoke(): OkHttpClient {
		return OkHttpClient.Builder()
			.build()
	}

	companion object {
		@JvmField
		val DEFAULT_INSTANCE = DefaultClientFactory(0)
	}
}
