/*
 * Defines fixed composable lambdas for a tag-request screen's lazy lists and rows: Portuguese
 * prompts, a promo image, underlined links drawn through HtmlText and a bottom spacer. The lambdas
 * are built once with the object and reused, and each reads AppTheme colors when composed, so the
 * text follows the active theme.
 */
package app.tag.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose.ui.HtmlText
import app.compose.util.ComposeHelpers
import app.theme.AppTheme
import br.com.jalravo.ftz.R

// Shared composable lambdas used as items and buttons of the tag request form.
object TagFormComposables {
    /**
     * Height is the navigation bar bottom padding plus 20.dp, so a 24.dp inset yields a 44.dp
     * spacer that keeps the last item above the system bar.
     */
    val spacerItem: @Composable LazyItemScope.() -> Unit = {
        LocalDensity.current
        Spacer(modifier = Modifier.fillMaxWidth().then(Modifier.size(0.dp, ComposeHelpers.getNavigationBarBottomPadding(WindowInsets.Companion) + 20.dp)))
    }
    /**
     * This prompt uses 18.sp with a 26.sp line height, larger than the 16.sp and 24.sp of the
     * other prompts.
     */
    val addressInfoText: @Composable LazyItemScope.() -> Unit = {
        Text("Informe o endereço de entrega:", modifier = Modifier.fillMaxWidth().padding(top = 20.dp, bottom = 16.dp), color = AppTheme.colors.text, fontSize = 18.sp, fontWeight = FontWeight.Normal, textAlign = TextAlign.Center, lineHeight = 26.sp)
    }
    val selectAddressText: @Composable LazyItemScope.() -> Unit = {
        Text("Selecione o endereço de entrega:", modifier = Modifier.fillMaxWidth().padding(top = 20.dp, bottom = 16.dp), color = AppTheme.colors.text, fontSize = 16.sp, fontWeight = FontWeight.Normal, textAlign = TextAlign.Center, lineHeight = 24.sp)
    }
    val confirmDataText: @Composable LazyItemScope.() -> Unit = {
        Text("Confirme seus dados:", modifier = Modifier.fillMaxWidth().padding(top = 20.dp, bottom = 16.dp), color = AppTheme.colors.text, fontSize = 16.sp, fontWeight = FontWeight.Normal, textAlign = TextAlign.Center, lineHeight = 24.sp)
    }
    /**
     * Fills the width, scales to width and aligns bottom-end, and the null content description
     * marks it as decorative for accessibility.
     */
    val promoImage: @Composable LazyItemScope.() -> Unit = {
        Image(painterResource(R.drawable.tag_request_promo_gfx), null, modifier = Modifier.fillMaxWidth(), Alignment.Companion.BottomEnd, ContentScale.Companion.FillWidth)
    }
    /**
     * Only draws the link text in the link color, and no click handling is attached inside this
     * lambda.
     */
    val addAddressLink: @Composable RowScope.() -> Unit = {
        HtmlText(Modifier.Companion.padding(vertical = 10.dp), "<u>Cadastrar outro endereço</u>", TextAlign.Center, 16.sp, 24.sp, 1, 0, AppTheme.colors.link)
    }
    /**
     * The limit of 4 appears only in this text, and nothing here enforces it.
     */
    val vehicleLimitText: @Composable LazyItemScope.() -> Unit = {
        Text("Você pode escolher até 4 veículos por pedido e cada tag tem um custo para emissão e entrega.", modifier = Modifier.fillMaxWidth().padding(top = 20.dp, bottom = 16.dp), color = AppTheme.colors.text, fontSize = 16.sp, fontWeight = FontWeight.Normal, textAlign = TextAlign.Center, lineHeight = 24.sp)
    }
    /**
     * Same shape as addAddressLink, with vehicle wording.
     */
    val addVehicleLink: @Composable RowScope.() -> Unit = {
        HtmlText(Modifier.Companion.padding(vertical = 10.dp), "<u>Cadastrar outro veículo</u>", TextAlign.Center, 16.sp, 24.sp, 1, 0, AppTheme.colors.link)
    }
}
