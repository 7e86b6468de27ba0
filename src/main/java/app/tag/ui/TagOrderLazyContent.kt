/*
 * Fills a lazy list with four rows in fixed order: header, form, summary and footer. Each row gets
 * only the constructor values it needs.
 */
package app.tag.ui

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import app.checkout.model.TagOrderViewModel

class TagOrderLazyContent(
    val topSpacing: Float,
    val items: List<*>,
    val scope: CoroutineScope,
    val listState: LazyListState,
    val viewModel: TagOrderViewModel,
    val bottomSpacing: Float,
    val summaryState: State<*>,
    val contentPadding: androidx.compose.foundation.layout.PaddingValues,
    val expandedState: MutableState<*>,
) : kotlin.jvm.functions.Function1<androidx.compose.foundation.lazy.LazyListScope, kotlin.Unit> {

    override fun invoke(lazyScope: androidx.compose.foundation.lazy.LazyListScope): kotlin.Unit {
        lazyScope.item {
            TagOrderHeader()
        }
        lazyScope.item {
            // Form and summary share topSpacing, items, viewModel and summaryState; only the form
            // also receives scope, listState and bottomSpacing.
            TagOrderForm(topSpacing, items, scope, listState, viewModel, bottomSpacing, summaryState)
        }
        lazyScope.item {
            TagOrderSummary(topSpacing, items, viewModel, summaryState)
        }
        lazyScope.item {
            // Only the footer receives contentPadding and expandedState.
            TagOrderFooter(contentPadding, expandedState)
        }
    }
}
