/*
 * Collects flow values and, depending on kind, either manages a text field's focus and keyboard or
 * deserialises content through Ktor and re-emits the result. The four untyped fields must hold the
 * types that each kind casts them to, or the casts throw.
 */
package app.compose.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.SoftwareKeyboardController
import io.ktor.serialization.ContentConverter
import io.ktor.util.reflect.TypeInfo
import io.ktor.utils.io.ByteReadChannel
import java.nio.charset.Charset
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

// Kind 0 reacts to focus changes; any other kind converts the content and forwards it downstream.
class FocusCollector(
    val target: Any?,
    val controller: Any?,
    val visibleState: Any?,
    val textState: Any?,
    val kind: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (kind == 0) {
            handleFocusChange(value as Boolean?)
            return
        }
        val result = (value as ContentConverter).deserialize(
            controller as Charset,
            visibleState as TypeInfo,
            textState as ByteReadChannel,
        )
        (target as FlowCollector<Any?>).emit(result)
    }

    /**
     * Null counts as unfocused. On focus it waits 100 ms before requesting focus; otherwise it
     * hides the keyboard if there is one, then after 300 ms hides the field and clears its text.
     */
    suspend fun handleFocusChange(focused: Boolean?) {
        if (focused == true) {
            delay(100L)
            (target as FocusRequester).requestFocus()
        } else {
            (controller as SoftwareKeyboardController?)?.hide()
            delay(300L)
            (visibleState as MutableState<Boolean>).value = false
            (textState as MutableState<String>).value = ""
        }
    }
}
