/*
 * Builds one section of a lazy list, and the index fixed at construction picks one of four fixed
 * item sequences. Each sequence adds two FaqItemLambda entries with consecutive variant numbers
 * built from config. It then adds a ListItemContent entry only when config.faq is non-null, and a
 * closing entry bound to the shared state. Indexes 0 to 2 end with a LazyItemRenderer, and every
 * other index falls to the last branch.
 */
package app.faq

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import app.debits.ui.LazyItemRenderer
import app.insurer.views.ItemScopeLambda
import br.com.dormerix.zonaazul.model.FaqConfig
import fuel.ui.ListItemContent

internal class FaqListBuilder(
    private val config: FaqConfig?,
    private val state: MutableState<Any?>,
    private val index: Int
) : Function1<LazyListScope, Unit> {

    override fun invoke(scope: LazyListScope) {
        when (index) {
            0 -> {
                scope.item(content = FaqItemLambda(config, 0))
                scope.item(content = FaqItemLambda(config, 1))
                config?.faq?.let { scope.item(content = ListItemContent(it, 5)) }
                scope.item(content = LazyItemRenderer(state, 14))
            }
            1 -> {
                scope.item(content = FaqItemLambda(config, 2))
                scope.item(content = FaqItemLambda(config, 3))
                config?.faq?.let { scope.item(content = ListItemContent(it, 6)) }
                scope.item(content = LazyItemRenderer(state, 16))
            }
            2 -> {
                scope.item(content = FaqItemLambda(config, 4))
                scope.item(content = FaqItemLambda(config, 5))
                config?.faq?.let { scope.item(content = ListItemContent(it, 7)) }
                scope.item(content = LazyItemRenderer(state, 25))
            }
            else -> {
                scope.item(content = FaqItemLambda(config, 6))
                scope.item(content = FaqItemLambda(config, 7))
                // Unlike the other branches, this one requires config to be non-null; a null
                // config throws a NullPointerException before the FAQ entry and the closing
                // ItemScopeLambda are added.
                config!!.faq?.let { scope.item(content = ListItemContent(it, 13)) }
                scope.item(content = ItemScopeLambda(state, 3))
            }
        }
    }
}
