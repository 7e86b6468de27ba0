package br.com.jalravo.typeform

import config.EngineConfig
import engine.ClientEngine
import engineimpl.DefaultClientEngine
import engineimpl.EngineOption

internal class Platform {
	companion object {
        // Created once and shared by every caller
        val defaultPlatformEngine : ClientEngine = DefaultClientEngine(
            EngineConfig('\u0000', 4).apply {
                option = EngineOption.DEFAULT
                maxCount = 10
            }
        )
	}
}
