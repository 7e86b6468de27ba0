@file:JvmName("ScaffoldBridge")

package br.com.dormerix.zonaazul.activity.insurer

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import app.theme.AppTheme

/**
 * Material3's Scaffold for the Java Compose screens of the insurer FAQs (ConsortiumFaqActivity, MibeLioFaqActivity):
 * its JVM name is mangled (Scaffold-TvnljyQ), which Java can't call. Top bar over the content, on the theme background.
 */
@Composable
fun Material3Scaffold(topBar: @Composable () -> Unit, content: @Composable (PaddingValues) -> Unit) {
    Scaffold(topBar = topBar, containerColor = AppTheme.colors.background, content = content)
}
