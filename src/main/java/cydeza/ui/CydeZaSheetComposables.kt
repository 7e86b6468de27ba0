/*
 * Provides the composable pieces of a card-selection sheet: a centered bold title, a confirmation
 * image, and an "add card" row that pairs text with a tinted plus icon. Each piece is private and
 * is reachable only through a lambda property typed for the scope it needs, `LazyItemScope` or
 * `RowScope`. Because the properties are built once on the object, callers such as
 * `LazyItemsBuilder` pass the same lambda instance on every composition.
 */
package cydeza.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppTheme
import app.theme.ColorPalette
import br.com.jalravo.ftz.R

object CydeZaSheetComposables {

    /**
     * `LazyItemsBuilder` adds this as the first item of the kind-0 card list, ahead of the card
     * rows.
     */
    val selectCardTitleLambda: @Composable LazyItemScope.() -> Unit = {
        selectCardTitle()
    }

    /**
     * Must be used as a Row's content, because `addCardRow` needs `RowScope` to apply `weight` to
     * its text.
     */
    val addCardRowLambda: @Composable RowScope.() -> Unit = {
        addCardRow()
    }

    val confirmationImageLambda: @Composable LazyItemScope.() -> Unit = {
        confirmationImage()
    }


    @Composable
    private fun LazyItemScope.selectCardTitle() {
        // The 30dp bottom padding keeps the title apart from the card rows placed after it in the
        // same list.
        Text(
            text = "Selecione o cartão de crédito:",
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 30.dp),
            color = AppTheme.colors.r(),
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
            lineHeight = 24.sp,
        )
    }

    @Composable
    private fun LazyItemScope.confirmationImage() {
        // The image fills the width at a fixed 230dp height; `Fit` scales it inside that box
        // without cropping, and the clip rounds the box corners.
        Image(
            painter = painterResource(R.drawable.activation_auto_plan_confirmation),
            contentDescription = null,
            modifier = Modifier
                .clip(RoundedCornerShape(20.dp))
                .height(230.dp)
                .fillMaxWidth(),
            contentScale = ContentScale.Fit
        )
    }

    @Composable
    private fun RowScope.addCardRow() {
        // `weight(1f)` gives the text all the width the icon leaves over, which pushes the icon to
        // the row's end.
        Text(
            text = "Adicionar cartão",
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = 0.dp, vertical = 5.dp),
            color = AppTheme.colors.r(),
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Start,
            lineHeight = 26.sp,
        )
        // `SrcIn` tinting keeps the icon's shape but paints its opaque pixels in the palette
        // colour.
        Image(
            painter = painterResource(R.drawable.ic_plus),
            contentDescription = null,
            modifier = Modifier
                .padding(start = 10.dp)
                .size(20.dp),
            alignment = Alignment.BottomEnd,
            contentScale = ContentScale.FillWidth,
            colorFilter = ColorFilter.tint(ColorPalette.paletteV0, BlendMode.SrcIn),
        )
    }
}
