/*
 * Wraps legacy Android views for use in Compose through AndroidView. Each factory builds and
 * configures the view once from its parameters. Each update lambda runs when the view is composed
 * and again on recomposition. VehicleBottomSheet reads the shared BottomSheetState.isSheetVisible
 * flag, so setting that flag elsewhere shows or hides the sheet. HighlightText re-applies all of
 * its settings in update, so later parameter changes reach the TextView.
 */
package app.compose.ui

import android.content.Context
import android.text.Html
import android.util.TypedValue
import android.view.Gravity
import android.widget.TextView
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.viewinterop.AndroidView

import app.theme.AppTheme
import app.ui.components.LongPressListener
import app.ui.components.VehicleCallbacks
import br.com.dormerix.zonaazul.view.SelectVehicleBottomSheet
import br.com.dormerix.zonaazul.model.Vehicle

@Composable
fun VehicleBottomSheet(
    onDismiss: (() -> Unit?)? = null,
    onDateSelected: ((Long) -> Unit?)? = null,
    onVehicleSelected: ((Vehicle) -> Unit?)? = null
) {
    // Legacy views are not rendered in inspection mode (previews)
    if (LocalInspectionMode.current) return

    // Reading the state value here subscribes this composable, so toggling the flag recomposes it
    // and reruns update with the new value.
    val isSheetVisible = BottomSheetState.isSheetVisible.value

    AndroidView(
        modifier = Modifier.wrapContentSize(),
        factory = remember(onDismiss, onVehicleSelected, onDateSelected) {
            { context: Context ->
                SelectVehicleBottomSheet(context).apply {
                    // The legacy sheet reports a chosen vehicle and its cancel; it reports no date.
                    eventListener = object : VehicleCallbacks {
                        // Id selections are ignored, and only a full Vehicle is forwarded.
                        override fun onSelectId(id: Long?) {}

                        override fun onSelectVehicle(vehicle: Vehicle?) {
                            // A null vehicle is dropped, so the caller's callback only ever gets a
                            // non-null Vehicle.
                            if (vehicle != null) onVehicleSelected?.invoke(vehicle)
                        }

                        override fun onCancel() {
                            onDismiss?.invoke()
                        }

                        // Clearing the selection has no effect on the Compose side.
                        override fun onClear() {}
                    }
                }
            }
        },
        update = remember(isSheetVisible) {
            { sheet: SelectVehicleBottomSheet -> if (isSheetVisible) sheet.show() else sheet.hide() }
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
            { context: Context ->
                br.com.dormerix.zonaazul.view.SlideConfirmView(context).apply {
                    // The tag is handed to the view as a style key and defaults to "DEFAULT".
                    setStyle(tag)
                    setButtonLabel(title)
                    setMessage(subtitle)
                    // The confirm callback is wrapped as a LongPressListener, and the view decides
                    // when the confirm gesture is complete.
                    setConfirmListener(LongPressListener { onConfirm?.invoke() })
                }
            }
        },
        update = remember { { _: br.com.dormerix.zonaazul.view.SlideConfirmView -> } }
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
            { context: Context ->
                TextView(context).apply {
                    // COMPLEX_UNIT_SP, as Compose's sp; the current typeface keeps its family
                    // and takes the given style flags.
                    setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize)
                    // With the default lines of 0, no style flag is added to the typeface.
                    setTypeface(typeface, lines)
                    // Any other alignment, such as Justify, falls back to START.
                    gravity = when (textAlign) {
                        TextAlign.Center -> Gravity.CENTER
                        TextAlign.End -> Gravity.END
                        else -> Gravity.START
                    }
                    setTextColor(color.toArgb())
                }
            }
        },
        update = remember(text, textAlign, textSize, lines, color) {
            { textView: TextView ->
                textView.text = Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY)
                // Text is set only here and parsed as HTML in legacy mode, so markup such as bold
                // tags is rendered rather than shown.
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize)
                textView.setTypeface(textView.typeface, lines)
                textView.gravity = when (textAlign) {
                    TextAlign.Center -> Gravity.CENTER
                    TextAlign.End -> Gravity.END
                    else -> Gravity.START
                }
                // Compose Color is converted to a packed ARGB int because TextView takes an int
                // color.
                textView.setTextColor(color.toArgb())
            }
        }
    )
}

@Composable
fun LoadingView() {
    // Legacy views are not rendered in inspection mode (previews)
    if (LocalInspectionMode.current) return

    // The loading view fills its parent and is shown again on every update pass.
    AndroidView(
        modifier = Modifier.fillMaxSize(),
        factory = remember { { context: Context -> br.com.dormerix.zonaazul.view.LoadingView(context) } },
        update = remember { { view: br.com.dormerix.zonaazul.view.LoadingView -> view.show() } }
    )
}
