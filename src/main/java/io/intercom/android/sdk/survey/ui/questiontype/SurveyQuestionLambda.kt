/*
 * Dispatches one callback object to a different behaviour depending on kind. It can forward an
 * Answer to k or b along with the state and callback, fill a lazy staggered grid with ten items,
 * or record a Boolean or focus flag. questionState and onAnswer are shared by every branch. In the
 * Boolean and focus branches the state is written first, so onAnswer runs only after questionState
 * holds the new value.
 */
package io.intercom.android.sdk.survey.ui.questiontype

import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridItemScope
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.focus.FocusState
import app.insurer.ui.StaggeredGridItemLambda
import app.ui.modifier.GridItemExtensions
import io.intercom.android.sdk.survey.ui.models.Answer

class SurveyQuestionLambda : Function1<Any?, Any?> {
    val kind: Int
    val questionState: MutableState<Any?>
    val onAnswer: Function1<Any?, Any?>?

    constructor(questionState: MutableState<Any?>, onAnswer: Function1<Any?, Any?>?) {
        this.kind = 2
        this.questionState = questionState
        this.onAnswer = onAnswer
    }

    /**
     * Takes onAnswer first, the reverse of the two-argument form, so callers must watch the
     * argument order.
     */
    constructor(onAnswer: Function1<Any?, Any?>?, questionState: MutableState<Any?>, kind: Int) {
        this.kind = kind
        this.onAnswer = onAnswer
        this.questionState = questionState
    }

    // kind selects which of the merged lambda bodies runs
    override fun invoke(p1: Any?): Any? {
        return when (this.kind) {
            0 -> {
                // Each branch casts p1 to the type it expects; passing another type fails at the
                // cast with a ClassCastException.
                val answer = p1 as Answer
                k(this.onAnswer, this.questionState, answer)
            }
            1 -> {
                val it = p1 as Answer
                b(this.onAnswer, this.questionState, it)
            }
            2 -> {
                val scope = p1 as LazyStaggeredGridScope
                // Indices run 1 through 10. Items 1 to 9 are added with their own index as key,
                // and index 10 alone goes through addFullLineItem with a null key.
                for (index in 1 until 11) {
                    val autoFocus = this.questionState
                    val onValueChange = this.onAnswer
                    if (index == 10) {
                        GridItemExtensions.addFullLineItem(scope, null, composableLambdaInstance(240558323, true, StaggeredGridItemLambda(index, 0, autoFocus, onValueChange)), 3)
                    } else {
                        scope.item(
                            key = index,
                            content = composableLambdaInstance(1614672448, true, StaggeredGridItemLambda(index, 1, autoFocus, onValueChange)) as @Composable LazyStaggeredGridItemScope.() -> Unit
                        )
                    }
                }
                return Unit
            }
            3 -> {
                val it = p1 as Boolean
                this.questionState.value = it
                // When onAnswer is null the safe call skips it, but questionState has already been
                // updated.
                this.onAnswer?.invoke(this.questionState.value as Boolean)
                return Unit
            }
            4 -> {
                val focusState = p1 as FocusState
                val isFocused = focusState.isFocused
                this.questionState.value = isFocused
                this.onAnswer?.invoke(focusState.isFocused)
                return Unit
            }
            else -> {
                // Any kind outside 0 to 4 lands here and behaves exactly as kind 4: it stores the
                // focus flag, then reports it.
                val focusState = p1 as FocusState
                val isFocused = focusState.isFocused
                this.questionState.value = isFocused
                this.onAnswer?.invoke(focusState.isFocused)
                return Unit
            }
        }
    }
}
