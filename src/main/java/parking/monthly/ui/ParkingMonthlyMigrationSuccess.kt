/*
 * Renders a centered success screen: an illustration, a bold title and a highlighted instruction
 * sit in an inner column, with a full-width button and a bottom spacer below them. Tapping the
 * button forwards to the optional onClick callback. A dark-mode preview wraps the screen in the
 * app theme inside a Scaffold.
 */
package parking.monthly.ui

import android.annotation.SuppressLint
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose.ui.HtmlText
import app.compose.ui.RoundButton
import app.theme.AppTheme
import br.com.jalravo.ftz.R

@Composable
fun ParkingMonthlyMigrationSuccess(
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = null,
) {
    Column(
        modifier = modifier.fillMaxSize().padding(20.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ) {
        // weight(1f) gives this inner column all height left over after the button and bottom
        // spacer, so its content centers in that space while the button stays at the bottom.
        Column(
            modifier = Modifier.weight(1f),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center
        ) {
            Image(
                painter = painterResource(id = R.drawable.ic_car_migration_success),
                contentDescription = "Migration Success",
                modifier = Modifier
                    .width(320.dp)
                    .height(230.dp)
            )
            Spacer(modifier = Modifier.height(40.dp))
            Text(
                text = "Digitalização concluída!",
                color = AppTheme.colors.titleText(),
                fontSize = 24.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center
            )
            Spacer(modifier = Modifier.height(16.dp))
            // The highlight tags mark the span of this string that goes to HtmlText together with
            // highlightStyle "HIGHLIGHT"; the rest of the text uses the body color.
            val text = "Acesse o estacionamento <highlight>  aproximando o QR Code do cartão de acesso no leitor </highlight>  junto à cancela."
            HtmlText(
                modifier = Modifier,
                text = text,
                textAlign = TextAlign.Center,
                fontSize = 16.sp,
                maxLines = 0,
                color = AppTheme.colors.bodyText(),
                highlightStyle = "HIGHLIGHT"
            )
        }
        // onClick is nullable and invoked with a safe call, so with the default null a tap does
        // nothing.
        RoundButton(
            modifier = Modifier.fillMaxWidth(),
            text = "Ver cartão de acesso",
            type = "BRAND_SECONDARY",
            size = "LARGE",
            elevation = 0.dp,
            onClick = { onClick?.invoke() }
        )
        // The height equals the bottom inset of the navigation bars, which lifts the button above
        // the system navigation bar instead of drawing it behind.
        Spacer(modifier = Modifier.height(WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding()))
    }
}

@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Preview(
    name = "Dark Mode",
    showBackground = true,
    uiMode = android.content.res.Configuration.UI_MODE_NIGHT_YES
)
@Composable
fun ParkingMonthlyMigrationSuccessPreview() {
    AppTheme {
        // Scaffold's content padding is applied through the modifier, and no onClick is passed, so
        // the preview's button does nothing.
        Scaffold { padding ->
            ParkingMonthlyMigrationSuccess(Modifier.padding(padding))
        }
    }
}
