/*
 * Supplies the default Ktor HTTP client engine, backed by OkHttp.
 */
package br.com.jalravo.typeform

import io.ktor.client.engine.HttpClientEngine
import io.ktor.client.engine.okhttp.OkHttpConfig
import io.ktor.client.engine.okhttp.OkHttpEngine

internal class Platform {
	companion object {
        // Created once and shared by every caller
        val defaultPlatformEngine : HttpClientEngine = OkHttpEngine(
            OkHttpConfig().apply {
                // Caps the engine's cache of OkHttp clients at ten entries.
                clientCacheSize = 10
            }
        )
	}
}
