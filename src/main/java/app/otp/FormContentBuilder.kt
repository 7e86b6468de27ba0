/*
 * Fills a lazy list with the account form items in a fixed order: a leading spacer, an optional
 * register summary, an optional remote text line, then the form content items and a closing
 * padding item. Only the two Boolean flags and the remote string decide which items appear. Every
 * other constructor value is passed unchanged to the item lambdas.
 */
package app.otp

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import app.account.form.AccountFormViewModel
import app.tag.ui.StringItemLambda
import app.util2.AppUtils
import kotlinx.coroutines.CoroutineScope

internal class FormContentBuilder(
    private val formHeaderEnabled: Boolean,
    private val forgotPasswordButtonEnabled: Boolean,
    private val formHeightPercentage: Float,
    private val formTitleText: List<String>,
    private val formTitleTextColor: CoroutineScope,
    private val formTitleTextSize: LazyListState,
    private val formContainer: AccountFormViewModel,
    private val formHeaderVerticalAlignment: Float,
    private val formHeaderBackgroundColor: State<String>,
    private val formHeaderBorderColor: MutableState<String>,
    private val formHeaderBottomPadding: PaddingValues
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // Each also block ignores its receiver, so the chain only sequences the calls and the
        // items appear in exactly this order.
        scope.item(
            content = AccountUserViewComposables.firstSpacerLambda
        ).also {
            // The when has no else branch, so with formHeaderEnabled false nothing is added here
            // and the next block still runs.
            when {
                formHeaderEnabled ->
                    scope.item(
                        content = AccountUserViewComposables.registerSummaryLambda
                    )
            }
        }.also {
            when {
                // The remote string is fetched on every invoke; a null or empty value adds no
                // item.
                forgotPasswordButtonEnabled ->
                    AppUtils.getRemoteString("forgotpassword_newuser")
                        .let { formHeaderText ->
                            if (!formHeaderText.isNullOrEmpty())
                                scope.item(
                                    content = StringItemLambda(
                                        formHeaderText,
                                        7
                                    )
                                )
                        }
            }
        }.also {
            // Identical to the LazyItemContentLambda added two steps later except for the trailing
            // 0 versus 1, which is the only difference between the two items.
            scope.item(
                content = LazyItemContentLambda(
                    formHeightPercentage,
                    formTitleText,
                    formTitleTextColor,
                    formTitleTextSize,
                    formContainer,
                    formHeaderVerticalAlignment,
                    formHeaderBackgroundColor,
                    0
                )
            )
        }.also {
            // Takes the background color state before the vertical alignment, the reverse of the
            // LazyItemContentLambda order, and also receives the mutable border color state.
            scope.item(
                content = LazyListItemContentLambda(
                    formHeightPercentage, formTitleText, formTitleTextColor, formTitleTextSize, formContainer,
                    formHeaderBackgroundColor, formHeaderVerticalAlignment, formHeaderBorderColor, 0
                )
            )
        }.also {
            scope.item(
                content = LazyItemContentLambda(
                    formHeightPercentage,
                    formTitleText,
                    formTitleTextColor,
                    formTitleTextSize,
                    formContainer,
                    formHeaderVerticalAlignment,
                    formHeaderBackgroundColor,
                    1
                )
            )
        }.also {
            scope.item(
                content = LazyItemContentPairLambda(
                    formHeightPercentage,
                    formTitleText,
                    formContainer,
                    formHeaderBackgroundColor,
                    0
                )
            )
        }.also {
            // Added last, so the bottom padding follows every form item; the 0 here differs from
            // the 1 that ListContentBuilder passes to the same item.
            scope.item(
                content = LazyItemPaddingLambda(
                    formHeaderBottomPadding,
                    0
                )
            )
        }
    }
}
