/*
 * Holds ready-made composable lambdas for the monthly parking checkout screens as properties of
 * one object, so they can be passed around as values. Three scaffold lambdas each pair a toolbar
 * lambda as the top bar with a content lambda that receives the scaffold's PaddingValues. The card
 * content nests the vehicles section inside it. Every lambda reads the sibling properties it names
 * only when it is invoked, so declaration order does not change which value is used. The remaining
 * lambdas take a LazyItemScope or RowScope argument, for use as list items or button content.
 */
package parking.monthly.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.compose.ui.FontSizeRange
import app.compose.ui.TextAutoResize
import app.compose.ui.ToolBar
import app.compose.ui.VehicleRaw
import app.theme.AppTheme
import app.compose.cards.CardInfo

import br.com.dormerix.zonaazul.model.Vehicle
import br.com.jalravo.ftz.R

object ParkingMonthlyCheckoutComposables {

    /**
     * The transparent background lets whatever is drawn behind the scaffold show through. The
     * status sheet is the whole body, with no list or card around it.
     */
    val scaffoldLambda: @Composable () -> Unit = {
        Scaffold(
            topBar = titleToolbarLambda,
            backgroundColor = Color.Transparent,
            content = genericStatusSheetLambda,
        )
    }

    val titleToolbarLambda: @Composable () -> Unit = {
        ToolBar(
            title = stringResource(R.string.zul_parking_monthly_title),
            onBackClick = {},
            iconEnd = "HELP",
            onEndClick = {},
        )
    }

    /**
     * Title, subtitle and button text are fixed literals here rather than string resources, so the
     * 2-day wait in the subtitle stays the same whatever the real state is.
     */
    val genericStatusSheetLambda: @Composable (PaddingValues) -> Unit = { paddingValues ->
        GenericStatusBottomSheet(
            title = "Edição ainda não disponível",
            subtitle = "Como você editou seus veículos recentemente, a próxima edição estará disponível em 2 dia(s)",
            buttonText = "Ok, entendi",
        )
    }

    val scaffoldWithPaymentLambda: @Composable () -> Unit = {
        Scaffold(
            topBar = helpToolbarLambda,
            backgroundColor = Color.Transparent,
            content = paymentErrorSheetLambda,
        )
    }

    val helpToolbarLambda: @Composable () -> Unit = {
        ToolBar(
            title = stringResource(R.string.zul_parking_monthly_plan_and_payment),
            onBackClick = {},
            iconEnd = "HELP",
            onEndClick = {},
        )
    }

    /**
     * Follows the same pattern as the status sheet, but this sheet takes a message and a primary
     * action, and the primary action does nothing.
     */
    val paymentErrorSheetLambda: @Composable (PaddingValues) -> Unit = { paddingValues ->
        PaymentErrorBottomSheet(
            title = "Oops! Algo não saiu como planejado",
            message = "Estamos enfrentando um problema. Por favor, tente novamente. Se algum valor foi debitado, ele será estornado automaticamente.",
            onPrimary = {},
        )
    }

    /**
     * No type is written, so it is inferred from the composable lambda as a () -> Unit composable,
     * which matches the other scaffold properties.
     */
    val scaffoldWithCardLambda = @Composable {
        Scaffold(
            topBar = plainToolbarLambda,
            backgroundColor = Color.Transparent,
            content = cardInfoLambda
        )
    }

    /**
     * Uses the same title resource as titleToolbarLambda; only the property name differs.
     */
    val plainToolbarLambda: @Composable () -> Unit = {
        ToolBar(
            title = stringResource(R.string.zul_parking_monthly_title),
            onBackClick = {},
            iconEnd = "HELP",
            onEndClick = {},
        )
    }

    /**
     * CardInfo gets its trailing content from vehiclesSectionLambda, and its arrow is aligned to
     * the top end corner.
     */
    val cardInfoLambda: @Composable (PaddingValues) -> Unit = { paddingValues ->
        CardInfo(
            function = {},
            gravityArrow = Alignment.TopEnd,
        ) { vehiclesSectionLambda() }
    }

    /**
     * Shows the heading, then one VehicleRaw for a default-constructed Vehicle, so the row shows
     * whatever Vehicle() defaults to rather than user data.
     */
    val vehiclesSectionLambda: @Composable () -> Unit = {
        // Title "Veículos"
        Text(
            "Veículos",
            modifier = Modifier,
            color = AppTheme.instance.colors.textColor(),
            fontSize = 14.sp,
            textAlign = TextAlign.Start
        )
        VehicleRaw(
            vehicle = Vehicle()
        )
    }

    /**
     * Adds a fixed 20 dp vertical gap as a list item. The scope arrives as an ordinary argument,
     * not a receiver, so callers pass it explicitly.
     */
    val lazyItemLambda: @Composable (LazyItemScope) -> Unit = {
        Spacer(modifier = Modifier.height(20.dp))
    }

    /**
     * The text is centered across the full width and followed by its own 16 dp spacer, so the next
     * item starts below it without a separate gap item.
     */
    val confirmTextLambda: @Composable (LazyItemScope) -> Unit = {
        Text(
            text = "Confira antes de prosseguir:",
            color = AppTheme.instance.colors.textColor(),
            fontSize = 14.sp,
            fontWeight = FontWeight.Normal,
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center
        )
        Spacer(modifier = Modifier.height(16.dp))
    }

    /**
     * TextAutoResize is given a font size range of 12 to 18 sp. One line with ellipsis keeps the
     * label from wrapping, and 20 dp side padding keeps it off the button edges.
     */
    val continueButtonLambda: @Composable (RowScope) -> Unit = {
        TextAutoResize(
            text = "Continuar",
            fontSizeRange = FontSizeRange(12.sp, 18.sp),
            modifier = Modifier.padding(start = 20.dp, end = 20.dp),
            fontWeight = FontWeight.Bold,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            style = MaterialTheme.typography.body1
        )
    }

    /**
     * Uses a fixed 16 sp bold label, unlike the continue label, which is given a size range.
     */
    val okButtonLambda: @Composable (RowScope) -> Unit = {
        Text(
            text = "Ok, entendi",
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
        )
    }
}
