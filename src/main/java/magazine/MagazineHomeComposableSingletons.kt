/*
 * Holds the small fixed pieces of the magazine home screen: spacers and a divider for lazy rows
 * and grids, the logo toolbar, and a sample feed card. Pieces for lazy lists extend LazyItemScope
 * and grid pieces extend LazyGridItemScope, so each can only be called inside an item block of the
 * matching kind. The function forms suit direct calls inside an item. The stored lambdas suit APIs
 * that take composable content as a value, and because they live in an object, the same instance
 * is handed over on every recomposition.
 */
package magazine

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import br.com.dormerix.zonaazul.model.MagazineCategory
import br.com.dormerix.zonaazul.model.MagazineEditorial
import br.com.dormerix.zonaazul.model.MagazineFeed
import br.com.jalravo.ftz.R
import app.compose.ui.ToolBarImage
import app.theme.AppTheme
import app.theme.ColorPalette

/**
 * Each piece exists both as a scoped extension function and as a stored lambda, and the two forms
 * draw the same thing.
 */
object MagazineHomeComposableSingletons
{
    // The trailing and leading spacers are the same 10dp horizontal gap; only their names say
    // where in a row each one goes.
    @Composable
    fun LazyItemScope.trailingSpacerItem()
    {
        Spacer(Modifier.width(10f.dp))
    }

    @Composable
    fun LazyItemScope.leadingSpacerItem()
    {
        Spacer(Modifier.width(10f.dp))
    }

    @Composable
    fun LazyGridItemScope.gridPaddingItem()
    {
        // Gives 40dp of vertical padding to one grid item, not to the whole grid.
        Spacer(Modifier.height(40f.dp))
    }

    // Built once when the object initialises, so every use passes the same lambda instance and
    // Compose sees an unchanged parameter.
    val leadingSpacerLambda: @Composable ((LazyItemScope.() -> Unit)) =
        {
            Spacer(Modifier.width(10f.dp))
        }

    // Lambda form of gridPaddingItem: a 40dp-high gap inside one grid cell.
    val gridPaddingLambda: @Composable (LazyGridItemScope.() -> Unit) =
        {
            Spacer(Modifier.height(40f.dp))
        }

    // Lambda form of trailingSpacerItem, drawing the same 10dp gap.
    val trailingSpacerLambda: @Composable (LazyItemScope.() -> Unit) =
        {
            Spacer(Modifier.width(10f.dp))
        }

    // Unlike the article divider it has no horizontal inset and no gap below, so it spans the full
    // cell width.
    val gridDividerLambda: @Composable (LazyGridItemScope.() -> Unit) =
        {
            Spacer(
                Modifier
                    .fillMaxWidth()
                    .height(2f.dp)
                    .background(AppTheme.colors.divider)
            )
        }

    @Composable
    fun toolbarItem()
    {
        // Empty handlers leave the logo and back arrow inactive here.
        ToolBarImage(
            R.drawable.quatro_rodas_logo,
            backgroundColor = ColorPalette.logoTintColor,
            onAction2 = {},
            onNavigate = {}
        )
    }

    // Same logo toolbar as toolbarItem, kept as a value for slots that take composable content.
    val toolbarLambda: @Composable (() -> Unit) =
        {
            ToolBarImage(
                R.drawable.quatro_rodas_logo,
                backgroundColor = ColorPalette.logoTintColor,
                onAction2 = {},
                onNavigate = {}
            )
        }

    @Composable
    fun feedPreviewItem(paddingValues: PaddingValues)
    {
        // Fixed sample data for previews; positional arguments depend on the MagazineFeed
        // constructor order.
        val feed = MagazineFeed(
            "REGULAR",
            "",
            "O que esperar do Rally dos Sertões 2023?",
            "Author name",
            "2023-08-08T04:00:48",
            arrayListOf(MagazineCategory("Notícias", "noticias")),
            "",
            MagazineEditorial("Quatro Rodas", "https://cdn.example/inbox/editorias/4rodas@3x.png"),
            false,
            0
        )

        // paddingValues is not used, so the caller's padding never reaches this layout.
        ArticleFeed(Modifier, feed)
    }

    // Builds the same sample MagazineFeed as feedPreviewItem anew on every composition and draws
    // it with ArticleFeed.
    val feedPreviewLambda: @Composable ((PaddingValues) -> Unit) =
        { paddingValues ->
            val feed = MagazineFeed(
                "REGULAR",
                "",
                "O que esperar do Rally dos Sertões 2023?",
                "Author name",
                "2023-08-08T04:00:48",
                arrayListOf(MagazineCategory("Notícias", "noticias")),
                "",
                MagazineEditorial("Quatro Rodas", "https://cdn.example/inbox/editorias/4rodas@3x.png"),
                false,
                0
            )

            ArticleFeed(Modifier, feed)
        }

    // Function form of gridDividerLambda: a 2dp bar across the full cell width in the theme's
    // divider colour.
    @Composable
    fun LazyGridItemScope.gridDividerItem()
    {
        Spacer(
            Modifier
                .fillMaxWidth()
                .height(2f.dp)
                .background(AppTheme.colors.divider)
        )
    }
}
