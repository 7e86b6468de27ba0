/*
 * Adds exactly four items to a lazy list, with no conditions: a content item, a deferred item, a
 * password requirements item and a trailing padding item. Constructor values are forwarded as they
 * are. The itemSpaceAround and activeTab states are each handed to more than one of these items.
 */
package app.otp

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import app.account.form.AccountFormViewModel
import app.tag.ui.DeferredItemContent
import app.util2.PasswordRequirements
import kotlinx.coroutines.CoroutineScope

internal class ListContentBuilder(
    private val listContentPadding: Float,
    private val listItemSpaceBetween: Float,
    private val listItemContentPadding: List<String>,
    private val listItemHeight: CoroutineScope,
    private val listState: LazyListState,
    private val listItemCount: AccountFormViewModel,
    private val itemSpaceAround: State<String>,
    private val activeTab: MutableState<Int>,
    private val isVerticalTab: PasswordRequirements,
    private val enabled: Boolean,
    private val contentPadding: PaddingValues
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        scope.item(
            content = LazyListItemContentLambda(
                listContentPadding, listItemSpaceBetween, listItemContentPadding, listItemHeight, listState,
                listItemCount, itemSpaceAround, activeTab
            )
        )

        scope.item(
            content = DeferredItemContent(
                listItemSpaceBetween,
                listItemContentPadding,
                listItemCount,
                itemSpaceAround,
                activeTab
            )
        )

        // formPasswordRequirementsItem runs during invoke and returns the item content, built from
        // the isVerticalTab requirements object, the enabled flag and the shared itemSpaceAround
        // state.
        scope.item(
            content = formPasswordRequirementsItem(listContentPadding, isVerticalTab, enabled, itemSpaceAround)
        )

        // Uses 1, where FormContentBuilder passes 0 to the same padding item.
        scope.item(
            content = LazyItemPaddingLambda(contentPadding, 1)
        )
    }
}
