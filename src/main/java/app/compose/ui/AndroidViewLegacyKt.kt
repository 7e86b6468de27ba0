package app.compose.ui

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.viewinterop.AndroidView

import app.theme.AppTheme
import br.com.dormerix.zonaazul.model.Vehicle

@Composable
fun VehicleBottomSheet(
    onDismiss: (() -> Unit?)? = null,
    onDateSelected: ((Long) -> Unit?)? = null,
    onVehicleSelected: ((Vehicle) -> Unit?)? = null
) {
    // Legacy views are not rendered in inspection mode (previews)
    if (LocalInspectionMode.current) return

    // Reading the state here subscribes this composable to it, so a change recomposes and a new
    // update lambda is remembered for the new value.
    val isSheetVisible = BottomSheetState.isSheetVisible.value

    AndroidView(
        modifier = Modifier.wrapContentSize(),
        factory = remember(onDismiss, onVehicleSelected, onDateSelected) {
            VehicleBottomSheetViewFactory(onDismiss, onVehicleSelected, onDateSelected)
        },
        update = remember(isSheetVisible) {
            VehicleBottomSheetViewUpdate(
                isSheetVisible
            )
        }
    )
}

@Composable
fun SlideConfirmView(
    modifier: Modifier = Modifier,
    title: String? = null,
    subtitle: String? = null,
    tag: String = "DEFAULT",
    onConfirm: (() -> Unit?)? = null,
) {
    AndroidView(
        modifier = modifier,
        factory = remember(tag, title, subtitle, onConfirm) {
            SlideConfirmViewFactory(tag, title, subtitle, onConfirm)
        },
        update = remember { SlideConfirmViewUpdate() }
    )
}

@Composable
fun HighlightText(
    modifier: Modifier = Modifier,
    text: String,
    textAlign: TextAlign = TextAlign.Center,
    color: Color = AppTheme.colors.highlightText,
    textSize: Float = 16f,
    lines: Int = 0,
) {
    AndroidView(
        modifier = modifier,
        factory = remember(textAlign, textSize, lines, color) {
            HighlightTextViewFactory(textAlign, textSize, lines, color)
        },
        update = remember(text) { HighlightTextViewUpdate(text) }
    )
}

@Composable
fun LoadingView() {
    // Legacy views are not rendered in inspection mode (previews)
    if (LocalInspectionMode.current) return

    AndroidView(
        modifier = Modifier.fillMaxSize(),
        factory = remember { LoadingViewFactory() },
        update = remember { LoadingViewUpdate() }
    )
}
