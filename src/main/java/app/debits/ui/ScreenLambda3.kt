/*
 * Runs one of several unrelated callbacks through a single invoke entry point, choosing the body
 * by an integer kind and recovering its inputs by casting three untyped captured values. Kinds 0
 * and 22 add items to a lazy list, 1 flips a checkbox state and may report it, 23 builds a vehicle
 * sheet from a Context, 25 maps a tap to a URL annotation, 26 submits text, and 27 shrinks a font
 * until text fits. Callers must supply captures in the order their kind casts them, or a
 * ClassCastException follows; unlisted kinds just return Unit.
 */
package app.debits.ui

import android.content.Context

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.input.TextInputService

import br.com.dormerix.zonaazul.model.TaxDebitOrder
import br.com.dormerix.zonaazul.model.Vehicle
import br.com.dormerix.zonaazul.model.VehicleTaxes
import br.com.dormerix.zonaazul.model.VehicleTaxesCheckout

import app.analytics.AnalyticsTracker
import app.regularize.ScopedSlotContent
import app.compose.ui.FontSizeRange
import app.ui.components.SelectVehicleLegacySheet
import app.ui.modifier.ParsedHtml

// Shared Function1 implementation; [kind] selects which body runs on the captured values.
class ScreenLambda3 private constructor(
    val kind: Int,
    val firstCapture: Any?,
    val secondCapture: Any?,
    val thirdCapture: Any?,
) : Function1<Any?, Any?> {

    /**
     * Arguments are reordered here: text lands in thirdCapture and second in secondCapture, which
     * is where kind 0 reads its String and order.
     */
    constructor(first: Any?, text: String?, second: Any?, kind: Int) : this(kind, first, second, text)
    /**
     * Keeps the captures in their given order and only moves kind to the front.
     */
    constructor(first: Any?, second: Any?, kind: Int, third: Any?) : this(kind, first, second, third)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(item: Any?): Any? {
        // Every branch returns a value, so callers that expect Unit and callers that expect a
        // result share this one type.
        when (kind) {
            0 -> {
                val w = firstCapture as VehicleTaxesCheckout?
                val debin = secondCapture as TaxDebitOrder?
                val c = thirdCapture as String?
                val item = item as LazyListScope
                item.item {
                    ScreenContentRenderer(w, debin, 0, c).invoke(this, currentComposer, 0)
                }
                return Unit
            }

            1 -> {
                val checked = firstCapture as MutableState<Boolean>
                val tax = secondCapture as VehicleTaxes
                val onChange = thirdCapture as ((Map<String, Any>) -> Unit)?
                checked.value = checked.value.not()
                // With a null action nothing is reported, though the state has already flipped.
                tax.action?.let { action ->
                    val fields = hashMapOf<String, Any>(action to checked.value)

                    // Only toggle-typed taxes call onChange; other value types change the local
                    // state silently.
                    if (tax.valueType == "toggle") {
                        onChange?.invoke(fields)
                    }
                }

                return Unit
            }

            22 -> {
                val showEditVehicleDialog = firstCapture as Function0<*>?
                val laterLabel = secondCapture as Vehicle?
                val onVehicleSelected = thirdCapture as Function0<*>?
                val item = item as LazyListScope

                // Two separate items are emitted in this order, so the vehicle row sits above the
                // slot content.
                item.item {
                    VehicleItemLambda(showEditVehicleDialog, laterLabel, 5).invoke(this, currentComposer, 0)
                }
                item.item {
                    ScopedSlotContent(0, onVehicleSelected).invoke(this, currentComposer, 0)
                }

                return Unit
            }

            23 -> {
                val getString = firstCapture as Function0<*>?
                val onActionClick = secondCapture as Function1<*, *>?
                val onAddToSpaceClickListener = thirdCapture as Function1<*, *>?
                val context = item as Context

                val view = SelectVehicleLegacySheet(context)
                // The listener is set before returning, so the caller gets a view already wired
                // with the three captured callbacks.
                view.eventListener =
                    AnalyticsTracker(
                        getString,
                        onActionClick,
                        onAddToSpaceClickListener,
                        false,
                        19
                    )

                return view
            }

            25 -> {
                val layoutResult = firstCapture as MutableState<TextLayoutResult?>
                val message = secondCapture as ParsedHtml
                val onLinkClicked = thirdCapture as ((String?) -> Unit)?
                val offset = item as Offset
                // Before the first layout the state is still null, and a tap is ignored.
                layoutResult.value?.let {
                    // Turns the pixel position of the tap into a character offset in the laid-out
                    // text.
                    val intOffset = it.getOffsetForPosition(offset)
                    // Equal start and end select annotations covering that one character; only the
                    // first URL annotation counts, and a tap outside any link does nothing.
                    message.annotatedString.getStringAnnotations(
                        tag = "URL",
                        start = intOffset,
                        end = intOffset,
                    ).firstOrNull()?.let { range ->
                        val link = range.item.ifEmpty { null }
                        // An empty URL string arrives here as null, so the callback must accept
                        // null.
                        onLinkClicked?.invoke(link)
                    }
                }

                return Unit
            }

            26 -> {
                val keyboardController = firstCapture as TextInputService?
                val onAction = secondCapture as ((String) -> Unit)
                val text = thirdCapture as MutableState<String>
                val item = item as KeyboardActionScope
                // A null input service skips hiding the keyboard, but the action still runs with
                // the current text.
                keyboardController?.hideSoftwareKeyboard()
                onAction(text.value)

                return Unit
            }

            27 -> {
                val cfg = firstCapture as FontSizeRange
                val finished = secondCapture as MutableState<Boolean>
                val fontSize = thirdCapture as MutableState<Float>
                val item = item as TextLayoutResult

                // Each overflowing layout lowers the size one step; with size 20, step 2 and min
                // 15 it goes 18, then 16, then 14 is clamped to 15 and the search ends.
                if (item.didOverflowHeight && !finished.value) {
                    val nextFontSize = fontSize.value - cfg.step.value
                    if (nextFontSize <= cfg.min.value) {
                        fontSize.value = cfg.min.value
                        finished.value = true
                    } else {
                        fontSize.value = nextFontSize
                    }
                } else {
                    // Text that fits also ends the search, so the font never grows back.
                    finished.value = true
                }

                return Unit
            }

        }
        // The other kinds are of other versions (ScreenLambda3OtherVersion.kt) or library code
        // (ScreenLambda3LibraryCode.kt).
        return Unit
    }
}
