/*
 * Feeds Compose previews of the tag dashboard; the preview tooling renders the annotated
 * composable once per value, so both states appear side by side.
 */
package app.cache

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import br.com.dormerix.zonaazul.model.ZalreLorDashboard

/** Preview data of the tag dashboard: a missing tag and an active one. */
class TagDashboardPreviewProvider : PreviewParameterProvider<ZalreLorDashboard?> {
    override val values: Sequence<ZalreLorDashboard?> = sequenceOf(
        ZalreLorDashboard(tagStatus = "MISSING"),
        ZalreLorDashboard(balance = 50f, tagStatus = "ACTIVE"),
    )
}
