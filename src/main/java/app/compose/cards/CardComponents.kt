/*
 * Provides two card building blocks. CardInfo is a rounded, padded container whose click handling
 * and trailing icon are decided from its parameters. StatusTag is a small coloured label read from
 * a Tag. Both draw with AppTheme or fixed colours, and StatusTag turns the tag's colour string
 * into a Color through parseColorOrTransparent.
 */
package app.compose.cards

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppTheme
import app.ui.modifier.conditionalClickable
import app.ui.modifier.parseColorOrTransparent
import br.com.dormerix.zonaazul.model.parking.monthly.Tag
import br.com.jalravo.ftz.R

/**
 * Rounded card holding a column of content. It takes clicks only when [function] is given; an
 * arrow is drawn at [gravityArrow] when [isOpenArrow] is set or an explicit [resIcon] is given.
 */
@Composable
fun CardInfo(
    modifier: Modifier = Modifier,
    isOpenArrow: Boolean = false,
    function: Function0<*>? = null,
    paddingArrow: Dp = 0.dp,
    @DrawableRes resIcon: Int? = null,
    gravityArrow: Alignment = Alignment.CenterEnd,
    background: Color = AppTheme.colors.card,
    content: @Composable ColumnScope.() -> Unit
) {
    // resIcon takes precedence over isOpenArrow. A resIcon with isOpenArrow false still draws that
    // icon, and with neither set, arrow is null and nothing is drawn.
    val arrow = resIcon ?: if (isOpenArrow) R.drawable.ic_arrow_page_right else null
    // Clip comes before background, so the fill follows the 20dp corners. Clickable comes before
    // padding, so the whole card, padding included, takes taps, and only when function is
    // non-null.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(20.dp))
            .background(background)
            .conditionalClickable(function != null) { function?.invoke() }
            .padding(20.dp)
    ) {
        // paddingArrow reserves end space only when an arrow is drawn. With no arrow, the column
        // uses the full inner width even if paddingArrow is set.
        Column(
            modifier = Modifier.fillMaxWidth().padding(end = if (arrow != null) paddingArrow else 0.dp),
            content = content
        )
        if (arrow != null) {
            // The icon is overlaid inside the Box at gravityArrow rather than placed beside the
            // column, and it is tinted with the secondary text colour.
            Image(
                modifier = Modifier.size(24.dp).align(gravityArrow),
                painter = painterResource(arrow),
                colorFilter = ColorFilter.tint(AppTheme.colors.textSecondary),
                contentDescription = null
            )
        }
    }
}

/** A small rounded label with the tag's title on the tag's colour (a hex string). */
@Composable
fun StatusTag(modifier: Modifier = Modifier, tag: Tag) {
    // A null title shows empty text. Clip precedes background so the colour fill is rounded, and
    // the text colour is always white whatever the tag colour.
    Text(
        modifier = modifier
            .clip(RoundedCornerShape(8.dp))
            .background(Color.parseColorOrTransparent(tag.color))
            .padding(horizontal = 8.dp, vertical = 2.dp),
        text = tag.title.orEmpty(),
        color = Color.White,
        fontSize = 12.sp,
        fontWeight = FontWeight.SemiBold
    )
}
