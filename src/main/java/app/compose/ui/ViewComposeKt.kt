/*
 * Draws a balance header: a wallet icon with a title and an eye button, followed by the amount
 * text and an arrow. BalanceHeaderView embeds BalanceView and gives it all the width left over.
 * Both read BalanceRepo.showValue.value while composing, and that flag picks the masked or shown
 * text and the eye icon. The eye button's click handler is empty, so nothing in this code changes
 * the flag. The preview renders an empty Surface inside MainTheme in both light and dark UI modes.
 */
package app.compose.ui

import android.content.res.Configuration
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import app.theme.MainTheme
import br.com.dormerix.zonaazul.model.BalanceRepo
import br.com.jalravo.ftz.R

@Composable
fun BalanceHeaderView() {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(55.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight comes from RowScope, so this modifier can only be built inside the Row lambda. It
        // gives BalanceView whatever width remains after the amount text and the arrow are
        // measured, which pushes those two to the right end.
        val fillMaxHeight = Modifier
            .weight(1F)
            .padding(start = 18.dp)
        BalanceView(modifier = fillMaxHeight)
        // When showValue is true it shows the fixed string "R$ 0,00". Otherwise it shows five
        // asterisks. No amount is read from BalanceRepo here.
        Text(if (BalanceRepo.showValue.value) "R$ 0,00" else "*****",
            color = colorResource(id = R.color.textColorPrimary))
        // ContentScale.None draws the arrow at its natural size inside the 14 dp-high box. The
        // SrcIn tint recolours only the arrow's opaque pixels with the primary text colour.
        Image(
            painter = painterResource(id = R.drawable.ic_arrow_right_stroke_white),
            contentDescription = "arrow icon",
            modifier = Modifier
                .wrapContentWidth()
                .height(14.dp)
                .padding(start = 20.dp, end = 20.dp),
            contentScale = ContentScale.None,
            colorFilter = ColorFilter.tint(colorResource(R.color.textColorPrimary), blendMode = BlendMode.SrcIn)
        )
    }
}

/**
 * Lays out a 55 dp row of wallet icon, title and eye button. The caller's modifier is applied
 * before the fixed height.
 */
@Composable
fun BalanceView(modifier: Modifier = Modifier) {
    Row(
        modifier = modifier.then(
            Modifier.height(55.dp)
        ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(id = R.drawable.ic_balance_wallet),
            contentDescription = "balance icon",
            modifier = Modifier
                .wrapContentSize()
                .align(Alignment.CenterVertically)
                .padding(end = 15.dp),
            contentScale = ContentScale.FillBounds,
            colorFilter =  ColorFilter.tint(colorResource(R.color.textColorPrimary), blendMode = BlendMode.SrcIn)
        )
        // The weight makes the title fill the space between the icon and the eye button, which
        // keeps the button at the row's end.
        Text(
            text = stringResource(id = R.string.home_balance_title),
            color = colorResource(R.color.textColorPrimary),
            modifier = Modifier.weight(1.0f)
        )
        // onClick is empty, so tapping the eye does not toggle visibility.
        IconButton(
            onClick = { },
            content = {
                // An open eye while BalanceRepo shows the value, a closed eye while it is masked.
                Icon(
                    painterResource(if (BalanceRepo.showValue.value) R.drawable.ic_balance_eye_open else R.drawable.ic_balance_eye_close),
                    "show/hide icon",
                    tint = colorResource(R.color.textColorPrimary)
                )
            }
        )
    }
}


/**
 * Each Preview annotation renders a separate copy, one with night mode off and one with it on.
 */
@Preview(name = "Light Mode", showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_NO)
@Preview(name = "Dark Mode", showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
fun ViewComposePreview() {
    MainTheme {
        // The Surface has no content, so each preview shows only the theme's background.
        Surface {
        }
    }
}
