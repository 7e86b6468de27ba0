@file:JvmName("ServicesDetailContent")

package br.com.dormerix.zonaazul.activity.insurer.assistance

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.compose.ui.ScreenWithModalBottomSheet
import app.compose.ui.ToolBar
import app.insurer.ThunkAction
import app.insurer.ui.ServicesDetailScreen
import app.theme.AppTheme
import br.com.dormerix.zonaazul.model.insurance.assistance.HiredAssistanceServices
import br.com.jalravo.ftz.R

/**
 * ServicesDetailActivity's screen: the toolbar (the assistance title, back = ThunkAction kind 1) over the
 * hired services. Kotlin, because the screen scaffold's JVM name is mangled and Java can't call it.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ServicesDetailContent(title: String?, activity: ServicesDetailActivity, services: HiredAssistanceServices?) {
    ScreenWithModalBottomSheet(
        rememberModalBottomSheetState(ModalBottomSheetValue.Hidden, skipHalfExpanded = true),
        AppTheme.colors.background,
        isScaffold = false,
        topBarContent = {
            ToolBar(title = title ?: stringResource(R.string.insurer_landing_title), onBackClick = { ThunkAction(activity, 1).invoke() })
        },
        sheetContent = {},
        scaffoldContent = { services?.let { ServicesDetailScreen(it) } }
    )
}
