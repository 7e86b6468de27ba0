// Stand-in for Microsoft Clarity (com.microsoft.clarity:clarity), a session-recording analytics
// service: nothing is recorded or sent. It keeps the configuration, the custom user id and the
// current screen name the app reports.
package com.microsoft.clarity

import android.content.Context

object Clarity {
    private var config: ClarityConfig? = null
    private var customUserId: String? = null
    private var currentScreenName: String? = null

    @JvmStatic
    fun initialize(context: Context, config: ClarityConfig): Boolean {
        this.config = config
        // Always true, and the context is ignored.
        return true
    }

    @JvmStatic
    fun setCustomUserId(customUserId: String): Boolean {
        this.customUserId = customUserId
        return true
    }

    /** False until initialize has been called, as nothing can be recorded before. */
    @JvmStatic
    fun setCurrentScreenName(screenName: String?): Boolean {
        if (config == null) return false
        currentScreenName = screenName
        return true
    }
}
