/*
 * Holds a single app-wide form session, so every screen reads and writes the same values. The
 * MutableState fields are Compose state, so composables that read them redraw when they change.
 * currentField and formId are plain fields, so changing only them redraws nothing. @JvmField
 * exposes each field as a static field to Java screens.
 */
package app.util2

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.valtanex.FieldAnswerLambda
import br.com.jalravo.typeform.Answer
import br.com.jalravo.typeform.Field
import br.com.jalravo.typeform.Typeform
import kotlinx.coroutines.coroutineScope

/**
 * The form session shared by the form screens (ValtaNexWelcomeActivity and the BaseValtaNexActivity
 * field screens): the loaded form, its current field and the screens' loading/completed flags.
 */
object TypeformState {

    @JvmField
    val typeform: MutableState<Typeform?> = mutableStateOf(null)

    @JvmField
    var currentField: Field? = null

    @JvmField
    var formId: String? = null

    @JvmField
    val isLoading: MutableState<Boolean> = mutableStateOf(false)

    @JvmField
    val isCompleted: MutableState<Boolean> = mutableStateOf(false)

    @JvmField
    val buttonVisible: MutableState<Boolean> = mutableStateOf(false)

    /** The form's title, used in the screen names the form screens log. */
    val formName: String?
        get() = typeform.value?.form?.title

    /** Answers (or skips) the field and moves currentField on. */
    suspend fun saveAnswer(field: Field, answer: Answer?, skipped: Boolean) = coroutineScope {
        // coroutineScope returns only after every coroutine started in this scope has finished, so
        // the caller resumes once the answer step is complete.
        FieldAnswerLambda(field, answer, skipped).invoke(this)
    }
}
