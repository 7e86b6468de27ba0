/*
 * Supplies previews with a fixed sequence of two dashboards: one with null sections, and one whose
 * only section has a title but no cards, covering the home screen's empty cases.
 */
package app.cache

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import br.com.dormerix.zonaazul.model.dashboard.HomeDashboard
import br.com.dormerix.zonaazul.model.dashboard.Section

/**
 * Sample home dashboards for the previews of the home screen: one with no content and one with an empty section.
 */
class DashboardPreviewProvider : PreviewParameterProvider<HomeDashboard> {
    override val values: Sequence<HomeDashboard> = sequenceOf(
        HomeDashboard(hero = null, sections = null),
        HomeDashboard(hero = null, sections = listOf(Section(cards = emptyList(), title = "Serviços"))),
    )
}
