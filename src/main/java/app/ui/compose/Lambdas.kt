/*
 * As a Kotlin object, these three states are single instances shared by every reader in the
 * process, and each holds null until set, so readers must handle a missing screen or image.
 */
package app.ui.compose

import android.graphics.Bitmap
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import br.com.jalravo.typeform.Screen

/**
 * Shared state of the form's welcome/ending content (ValtaNexContent): the screen shown and its images, once loaded.
 * Compose state, so the content recomposes when the screen or an image is set.
 */
object Lambdas {
    val columnImage: MutableState<Bitmap?> = mutableStateOf(null)
    val backgroundImage: MutableState<Bitmap?> = mutableStateOf(null)
    val screen: MutableState<Screen?> = mutableStateOf(null)
}
