/*
 * Adds one of two fixed item sequences to a lazy list, chosen by sectionHeaderPadding. With 0 it
 * adds a spacer, three LazyItemContentLambda items with indexes 2, 3 and 4, a deferred item, and a
 * final e6_2 call with 6. Any other value adds the welcome title, a LazyItemContentLambda with
 * index 5, a pair item with index 1, a clickable item, and a final e6_2 call with 7.
 * sectionHeaderBorderWidth is typed Any and cast differently in each branch, so the caller must
 * pass the type that branch expects.
 */
package app.otp

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.e6_2
import androidx.compose.runtime.State

import java.text.SimpleDateFormat

import app.account.form.AccountFormViewModel
import app.tag.ui.DeferredItemContent
import kotlinx.coroutines.CoroutineScope

internal class SectionsContentBuilder(
    private val sectionHeaderHeight: Float,
    private val sectionHeaderContentPadding: List<String>,
    private val sectionHeaderTextColor: CoroutineScope,
    private val sectionHeaderTextSize: LazyListState,
    private val sectionHeaderTextStyle: AccountFormViewModel,
    private val sectionHeaderBackgroundColor: Float,
    private val sectionHeaderBorderColor: State<String>,
    private val sectionHeaderBorderWidth: Any,
    private val sectionHeaderCornerRadius: Int,
    private val sectionHeaderPadding: Int
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // Negative values also take the else branch; only exactly 0 selects the first sequence.
        when (sectionHeaderPadding) {
            // The whole also chain is this branch's expression, so all five items of the sequence
            // are added together, in order.
            0 ->
                scope.item(
                    content = AccountUserViewComposables.secondSpacerLambda
                ).also {
                    // These three calls differ only in their trailing index; FormContentBuilder
                    // uses 0 and 1 for the same lambda, and the other branch uses 5.
                    scope.item(
                        content = LazyItemContentLambda(
                            sectionHeaderHeight,
                            sectionHeaderContentPadding,
                            sectionHeaderTextColor,
                            sectionHeaderTextSize,
                            sectionHeaderTextStyle,
                            sectionHeaderBackgroundColor,
                            sectionHeaderBorderColor,
                            2
                        )
                    )
                }.also {
                    scope.item(
                        content = LazyItemContentLambda(
                            sectionHeaderHeight,
                            sectionHeaderContentPadding,
                            sectionHeaderTextColor,
                            sectionHeaderTextSize,
                            sectionHeaderTextStyle,
                            sectionHeaderBackgroundColor,
                            sectionHeaderBorderColor,
                            3
                        )
                    )
                }.also {
                    scope.item(
                        content = LazyItemContentLambda(
                            sectionHeaderHeight,
                            sectionHeaderContentPadding,
                            sectionHeaderTextColor,
                            sectionHeaderTextSize,
                            sectionHeaderTextStyle,
                            sectionHeaderBackgroundColor,
                            sectionHeaderBorderColor,
                            4
                        )
                    )
                }.also {
                    // Six-argument form of DeferredItemContent, unlike the five-argument call in
                    // ListContentBuilder. The cast throws ClassCastException during invoke when
                    // sectionHeaderBorderWidth is not a SimpleDateFormat.
                    scope.item(
                        content = DeferredItemContent(
                            sectionHeaderHeight,
                            1,
                            sectionHeaderBorderColor,
                            sectionHeaderContentPadding,
                            sectionHeaderBorderWidth as SimpleDateFormat,
                            sectionHeaderTextStyle
                        )
                    )
                }.also {
                    // sectionHeaderCornerRadius is passed with 6 here and with 7 at the end of the
                    // other branch.
                    scope.item(
                        content = e6_2(
                            sectionHeaderCornerRadius,
                            6
                        )
                    )
                }

            else ->
                scope.item(
                    content = AccountUserViewComposables.welcomeTitleLambda
                ).also {
                    scope.item(
                        content = LazyItemContentLambda(
                            sectionHeaderHeight,
                            sectionHeaderContentPadding,
                            sectionHeaderTextColor,
                            sectionHeaderTextSize,
                            sectionHeaderTextStyle,
                            sectionHeaderBackgroundColor,
                            sectionHeaderBorderColor,
                            5
                        )
                    )
                }.also {
                    // Same pair item as in FormContentBuilder, but with index 1 instead of 0 and
                    // the border color state in place of the background one.
                    scope.item(
                        content = LazyItemContentPairLambda(
                            sectionHeaderHeight,
                            sectionHeaderContentPadding,
                            sectionHeaderTextStyle,
                            sectionHeaderBorderColor,
                            1
                        )
                    )
                }.also {
                    // In this branch sectionHeaderBorderWidth must be a zero-argument function;
                    // otherwise the cast throws ClassCastException during invoke.
                    scope.item(
                        content = ClickableLazyItemLambda(
                            0,
                            sectionHeaderBackgroundColor,
                            sectionHeaderBorderWidth as () -> Unit
                        )
                    )
                }.also {
                    scope.item(
                        content = e6_2(
                            sectionHeaderCornerRadius,
                            7
                        )
                    )
                }
        }
    }
}
