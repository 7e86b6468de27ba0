/*
 * Supplies the semantics block for a layout by passing the receiver and layoutHelper to
 * SemanticsHelper.applySemantics. callCount selects a branch, but every branch, else included,
 * makes that same call, so the result does not depend on callCount.
 */
package app.insurer.views

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import app.compose.layout.QuoteLayoutHelper
import app.compose.layout.SemanticsHelper

class SemanticsLambda(
    private val layoutHelper: QuoteLayoutHelper,
    private val callCount: Int
) : (SemanticsPropertyReceiver) -> Unit {

    override fun invoke(semanticsPropertyReceiver: SemanticsPropertyReceiver) {
        when (callCount) {
            0 -> SemanticsHelper.applySemantics(semanticsPropertyReceiver, layoutHelper)
            1 -> SemanticsHelper.applySemantics(semanticsPropertyReceiver, layoutHelper)
            2 -> SemanticsHelper.applySemantics(semanticsPropertyReceiver, layoutHelper)
            else -> SemanticsHelper.applySemantics(semanticsPropertyReceiver, layoutHelper)
        }
    }

}
