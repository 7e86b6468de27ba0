/*
 * Supplies one lazy-list item body that shows a fixed alert saying the documents were sent and
 * that analysis takes one business day before payment is forwarded.
 */
package app.debits.ui2

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import app.debits.ui.DebitComponents
import app.compose.util.ComposeHelpers

/**
 * Renders only the documents-sent status alert block from the IPVA screen.
 */
object IpvaDocumentsSentComposables {
    /**
     * The horizontal padding comes from ComposeHelpers.spacerDpHeight with 20f, which reads
     * currentComposer directly because this lambda is itself composable.
     */
    val contentLambda: @Composable LazyItemScope.() -> Unit = {
        DebitComponents.DocumentStatusAlert(
            modifier = Modifier.padding(horizontal = ComposeHelpers.spacerDpHeight(20f, Modifier, currentComposer, 6, 20f)),
            title = "Documentos enviados",
            body = "A análise leva 1 dia útil. Após aprovação, encaminharemos para quitação no órgão responsável."
        )
    }
}
