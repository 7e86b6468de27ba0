/*
 * Supplies two ViewState values for previews. Each is built positionally from a cache state and a
 * FuelingTab, with the remaining six arguments left null, and the loading case is yielded first.
 */
package app.codec

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import app.cache.ContentState
import app.cache.LoadingState
import app.fueling.FuelingTab
import app.fueling.ViewState

/** Preview states of the fueling screens: the code tab while loading, and the status tab with content. */
class FuelingStatePreviewProvider : PreviewParameterProvider<ViewState> {
    override val values: Sequence<ViewState> = sequenceOf(
        ViewState(LoadingState, FuelingTab.Code, null, null, null, null, null, null),
        ViewState(ContentState, FuelingTab.Status, null, null, null, null, null, null),
    )
}
