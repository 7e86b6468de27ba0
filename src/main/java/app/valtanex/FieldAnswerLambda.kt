/*
 * Moves the shared typeform state on by answering the current field if it is required or has a
 * non-empty answer with required false, and skipping it otherwise.
 */
package app.valtanex

import app.util2.TypeformState
import br.com.jalravo.typeform.Answer
import br.com.jalravo.typeform.Field
import kotlinx.coroutines.CoroutineScope

class FieldAnswerLambda(
    val field: Field,
    val answer: Answer?,
    val required: Boolean
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        if (field.required == true || field.validations?.required == true || (answer != null && answer.raw != "" && !required)) {
            // A required field with a null answer leaves the current field unchanged.
            if (answer != null) {
                TypeformState.currentField = TypeformState.typeform.value?.answerCurrentField(answer)
            }
        } else {
            TypeformState.currentField = TypeformState.typeform.value?.skip()
        }
    }
}
