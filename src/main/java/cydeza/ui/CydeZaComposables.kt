/*
 * Reusable Compose pieces for a vehicle-selection and automatic-plan screen: intro text, a plan
 * image, an "add another vehicle" link, a bottom inset spacer and a pencil edit icon. Each is
 * exposed as a lambda value typed with a receiver scope: LazyItemScope for list items, RowScope
 * for row content, and no receiver for the icon. That lets it be handed to slots expecting that
 * kind of content lambda. Every lambda only forwards to a private composable, which holds the
 * layout and styling. No state is shared, and colors are read from AppTheme at composition time.
 */
package cydeza.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.compose.ui.HtmlText
import app.compose.util.ComposeHelpers
import app.theme.AppTheme

import br.com.jalravo.ftz.R

object CydeZaComposables {
    /**
     * The LazyItemScope receiver means this can only be invoked from a lazy list item, although
     * the body never uses the receiver.
     */
    val selectVehiclesTextLambda: @Composable LazyItemScope.() -> Unit = @Composable {
        selectVehiclesText()
    }

    @Composable
    private fun selectVehiclesText() {
        Text(
            text = "Selecione os veículos que irão utilizar a Zona Azul Automática:",
            modifier = Modifier.padding(vertical = 20.dp),
            color = AppTheme.colors.bodyText,
            fontSize = 16.sp,
            fontWeight = FontWeight.Normal,
            textAlign = TextAlign.Center,
            lineHeight = 24.sp
        )
    }

    val planDetailImageLambda: @Composable LazyItemScope.() -> Unit = @Composable {
        planDetailImage()
    }

    @Composable
    private fun planDetailImage() {
        // The null contentDescription makes the image decorative for accessibility. Clip is
        // outermost, so the rounded corners follow the final full-width, 233dp-tall bounds.
        // ContentScale.Fit keeps the aspect ratio, so the picture may leave empty bands inside
        // that box.
        Image(
            painter = painterResource(R.drawable.activation_auto_plan_detail),
            contentDescription = null,
            modifier = Modifier.clip(RoundedCornerShape(20.dp)).height(233.dp).fillMaxWidth(),
            alignment = Alignment.Center,
            contentScale = ContentScale.Fit
        )
    }

    val addAnotherVehicleLambda: @Composable RowScope.() -> Unit = @Composable {
        addAnotherVehicle()
    }

    @Composable
    private fun addAnotherVehicle() {
        // The underline comes from the <u> tag in the string passed to HtmlText rather than from a
        // text style. maxLines = 1 keeps the link on one line.
        HtmlText(
            modifier = Modifier.padding(vertical = 10.dp),
            text = "<u>Cadastrar outro veículo</u>",
            textAlign = TextAlign.Center,
            fontSize = 16.sp,
            lineHeight = 24.sp,
            maxLines = 1,
            color = AppTheme.colors.linkText,
        )
    }

    val bottomInsetSpacerLambda: @Composable LazyItemScope.() -> Unit = @Composable {
        bottomInsetSpacer()
    }

    @Composable
    private fun bottomInsetSpacer() {
        // The Spacer has no size of its own, so its height is just the bottom padding, which
        // equals the navigation bar inset from ComposeHelpers. That keeps the last list content
        // above the system navigation bar.
        Spacer(
            Modifier.padding(bottom = ComposeHelpers.getNavigationBarBottomPadding(WindowInsets))
        )
    }

    val pencilEditIconLambda: @Composable () -> Unit = @Composable {
        pencilEditIcon()
    }

    @Composable
    private fun pencilEditIcon() {
        // Unlike the plan image, this icon carries a spoken label. It is drawn at a fixed 24dp
        // regardless of the caller's layout.
        Image(
            painter = painterResource(R.drawable.pencil_edit_simple),
            contentDescription = "pencil edit",
            alignment = Alignment.BottomEnd,
            modifier = Modifier.size(24.dp),
            contentScale = ContentScale.Fit
        )
    }
}
