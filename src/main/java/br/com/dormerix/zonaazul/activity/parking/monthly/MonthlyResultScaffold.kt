@file:JvmName("MonthlyResultScaffold")

package br.com.dormerix.zonaazul.activity.parking.monthly

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.compose.ui.ToolBar
import app.theme.AppTheme

/**
 * The scaffold and toolbar of the monthly plan's result screens, which are Java activities: Java
 * can't call Scaffold and ToolBar themselves (their colour parameters give them mangled JVM names).
 * The background is the theme's, or transparent when [transparent].
 */
@Composable
fun ResultScaffold(transparent: Boolean, topBar: @Composable () -> Unit, content: @Composable (PaddingValues) -> Unit) {
    Scaffold(
        topBar = topBar,
        backgroundColor = if (transparent) Color.Transparent else AppTheme.colors.background,
        content = content
    )
}

@Composable
fun ResultToolBar(title: String?, onBackClick: () -> Unit, iconEnd: String?, onEndClick: (() -> Unit)?) {
    ToolBar(title = title, onBackClick = onBackClick, iconEnd = iconEnd, onEndClick = onEndClick)
}
