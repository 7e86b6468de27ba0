/*
 * Supplies shared composable lambdas. One is a small loading spinner for animated-visibility
 * content. The other is a preview that fills a two-column staggered grid with sample Dashboard
 * cards. The preview builds its sample entries with positional Dashboard constructor calls, then
 * sends each one to a tag card or a general item card according to its type string.
 */
package app.compose.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.staggeredgrid.LazyVerticalStaggeredGrid
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridCells
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import br.com.dormerix.zonaazul.model.Dashboard
import br.com.dormerix.zonaazul.model.ThemeColor

object DashboardComposableSingletons {

  /**
   * AnimatedVisibilityScope is the receiver, so this lambda fits where AnimatedVisibility content
   * is expected. It draws LoadingCircularCompose in a 30 dp box.
   */
  val loadingContent: @Composable AnimatedVisibilityScope.() -> Unit = {
    LoadingCircularCompose(Modifier.size(30.dp), 3.dp)
  }

  /**
   * The Dashboard calls are positional and of different lengths, so each argument's meaning
   * follows the Dashboard parameter order, and the shorter calls rely on defaults for the rest.
   * The maintenance entry is listed twice, so the grid shows seven cards, two of them identical.
   */
  val dashboardPreviewContent: @Composable () -> Unit = {
    val themeColor = ThemeColor(
      "#09b6f3",
      "#09b6f3"
    )
    val zonaAzul = Dashboard(
      "ZONA_AZUL",
      "ZONA AZUL",
      "Saldo: 81 CADs",
      null,
      null,
      null,
      null,
      null,
      null,
      null,
      themeColor,
      "DARK",
      "JETPACK",
      "EXTERNAL",
      "example-app://ipva"
    )
    val maintenance = Dashboard(
      "abcd",
      "REVISÃO",
      "Manutenção",
      null,
      null,
      "https://static.example/tax/uf/pr@3x.png",
      null,
      null,
      null,
      null,
      null,
      null,
      "OUTLINED_COMPACT",
      "EXTERNAL",
      "example-app://ipva",
      null,
      null,
      null,
      0.5F
    )
    val marketValue = Dashboard(
      "abcd",
      "VALOR",
      "de mercado",
      null,
      null,
      "https://static.example/tax/uf/pr@3x.png",
      null,
      null,
      null,
      null,
      null,
      null,
      "OUTLINED_COMPACT",
      "EXTERNAL",
      "example-app://ipva",
      null,
      null,
      null,
      0.5F
    )
    val ipva = Dashboard(
      "abcd",
      "IPVA - SP",
      "Vencimento 17/01",
      null,
      null,
      "https://static.example/tax/uf/pr@3x.png",
      null,
      null,
      null,
      null,
      null,
      null,
      "LARGE",
      "EXTERNAL",
      "example-app://ipva",
      null,
      null,
      null,
      0.5F
    )
    val dashboards = listOf<Dashboard>(
      zonaAzul,
      maintenance,
      marketValue,
      Dashboard(
        "TAG",
        "TAG PLUS",
        "pedido realizado",
        null,
        null,
        "https://static.example/tag/dashboard/veloe@3x.png",
        null,
        "SHIPPED",
        null,
        null,
        null,
        null,
        "LARGE_TAG"
      ),
      ipva,
      maintenance,
      Dashboard(
        "TRAFFIC_RESTRICTION",
        "RODÍZIO",
        "de veículos",
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        "COMPACT",
        null,
        null,
        null,
        "REGULAR"
      )
    )
    LazyVerticalStaggeredGrid(
      columns = StaggeredGridCells.Fixed(2),
      modifier = Modifier,
      contentPadding = PaddingValues(start = 20.dp, end = 20.dp, bottom = 20.dp),
      verticalItemSpacing = 16.dp,
      horizontalArrangement = Arrangement.spacedBy(16.dp)
    ) {
      // Each dashboard becomes one grid item with no key, so items are identified only by their
      // position in the list.
      dashboards.forEach { dashboard ->
        when (dashboard.type) {
          "TAG" -> item {
            // Only entries whose type is exactly "TAG" get the tag card. Its click lambda is
            // empty, so tapping does nothing in the preview.
            DashboardComposeTag(Modifier.fillMaxWidth(), dashboard, { })
          }

          "TRAFFIC_RESTRICTION", "ZONA_AZUL" -> item {
            // This branch makes the same call as the else branch, so TRAFFIC_RESTRICTION and
            // ZONA_AZUL render like every other non-TAG entry.
            DashboardComposeItem(Modifier.fillMaxWidth(), dashboard, { })
          }

          else -> item {
            // Every remaining type lands here, for example the OUTLINED_COMPACT maintenance card
            // and the LARGE IPVA card.
            DashboardComposeItem(Modifier.fillMaxWidth(), dashboard, { })
          }
        }
      }
    }
  }
}
