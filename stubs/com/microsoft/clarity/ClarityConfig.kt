// Stand-in for Microsoft Clarity's configuration (see Clarity.kt).
package com.microsoft.clarity

data class ClarityConfig(val projectId: String)
