/*
 * Routes a single callback argument by the index fixed at construction, mostly casting it to the
 * type that index expects and storing it in the shared state. Size-reporting indexes delegate to
 * ComposeHelpers, image loading events flip a Boolean, and the draw index reads that Boolean to
 * decide whether to draw. Index 14 fills a lazy list and index 24 validates an email. An argument
 * of the wrong type throws ClassCastException.
 */
package app.tag

import androidx.compose.runtime.MutableState
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.unit.IntSize
import app.compose.util.ComposeHelpers
import app.debits.ui.LazyItemRenderer
import app.listeners2.FaqComposables
import app.util2.ValidationUtils
import coil.compose.AsyncImagePainter.State.Success as CollapseEvent
import coil.compose.AsyncImagePainter.State.Loading as ExpandEvent
import br.com.dormerix.zonaazul.activity.tag.TagCheckoutActivity

internal class TagCheckoutCallback(
    private val state: MutableState<Any?>,
    private val index: Int
) : Function1<Any?, Any?> {

    override fun invoke(input: Any?): Any? {
        // Indexes not listed, such as 1, 2, 12, 13, 15 and 19 to 23, fall to the else branch and
        // are handled like index 0.
        when (index) {
            0 -> {
                TagCheckoutActivity.requestCode
                ComposeHelpers.storeIntSize(input as IntSize, state)
            }
            3 -> state.value = input as TextLayoutResult
            4 -> state.value = input as Boolean
            // The event itself is not used: only its type is checked, and its arrival sets the
            // flag to true.
            5, 7 -> {
                input as ExpandEvent
                state.value = true
            }
            6, 8 -> {
                input as CollapseEvent
                state.value = false
            }
            // These indexes reject null, while 17 and 18 below also store null.
            9, 11, 16, 25 -> state.value = input as String
            17, 18 -> state.value = input as String?
            10 -> {
                val scope = input as ContentDrawScope
                if (state.value as Boolean) {
                    scope.drawContent()
                }
            }
            14 -> {
                val scope = input as LazyListScope
                scope.item(content = FaqComposables.firstItem)
                scope.item(content = FaqComposables.secondItem)
                scope.item(content = FaqComposables.thirdItem)
                scope.item(content = FaqComposables.fourthItem)
                scope.item(content = FaqComposables.fifthItem)
                scope.item(content = LazyItemRenderer(state, 19))
            }
            24 -> {
                state.value = ValidationUtils.isValidEmail(input as String)
                // The only branch that returns its result instead of Unit, so callers receive the
                // email check's outcome directly.
                return state.value as Boolean
            }
            else -> ComposeHelpers.storeIntSize(input as IntSize, state)
        }
        return Unit
    }
}
