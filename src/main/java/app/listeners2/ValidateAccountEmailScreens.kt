/*
 * Builds an email-validation prompt: a tinted padlock icon, then optional text and email from a
 * TrustedDeviceSheet, with a full-width button pinned to the bottom. A null sheet or a null field
 * just leaves that text out, and the button label falls back to a string resource. A preview wraps
 * the screen in a Scaffold with a toolbar and sample data, rendered in light and dark modes. The
 * JvmName annotation sets the class name Java callers see for these top-level functions.
 */
@file:JvmName("ValidateAccountEmailScreens")

package app.listeners2

import android.annotation.SuppressLint
import android.content.res.Configuration.UI_MODE_NIGHT_NO
import android.content.res.Configuration.UI_MODE_NIGHT_YES
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose.ui.RoundButton
import app.compose.ui.ToolBar
import app.theme.AppTheme
import app.theme.ColorPalette
import br.com.dormerix.zonaazul.model.TrustedDeviceSheet
import br.com.jalravo.ftz.R

/**
 * Renders the prompt for an optional sheet; when onClick is null the button still shows but a tap
 * does nothing.
 */
@Composable
fun ValidateAccountEmail(
    modifier: Modifier = Modifier,
    sheet: TrustedDeviceSheet?,
    onClick: (() -> Unit)? = null
) {
    // The Box lets the column be centred while the button is aligned to the bottom edge
    // independently of it.
    Box(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier
                .align(Alignment.Center)
                .padding(20.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Because fillMaxWidth comes first, the later size keeps the full width and only fixes
            // the height at 48dp, so the icon is drawn centred in a full-width row even though the
            // column aligns children to the start. SrcIn tinting paints colorStated over the
            // icon's shape.
            Image(
                painter = painterResource(id = R.drawable.ic_padlock_validate),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .size(48.dp),
                colorFilter = ColorFilter.tint(
                    color = AppTheme.colors.colorStated,
                    blendMode = BlendMode.SrcIn
                )
            )

            Spacer(modifier = Modifier.height(20.dp))

            // Shown only when both the sheet and its text are non-null; the 10dp bottom padding
            // separates it from the email line.
            sheet?.text?.let {
                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = 10.dp),
                    text = it,
                    color = AppTheme.colors.colorStatee,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Normal,
                    textAlign = TextAlign.Center
                )
            }

            // The email is bold and larger than the text above, and takes its colour from
            // ColorPalette rather than AppTheme.colors.
            sheet?.email?.let {
                Text(
                    modifier = Modifier
                        .fillMaxWidth(),
                    text = it,
                    color = ColorPalette.paletteV0,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center
                )
            }
        }

        // Falls back to the global continue label when the sheet is null or has no actionLabel.
        val actionLabel = sheet?.actionLabel
            ?: stringResource(id = R.string.global_continue_button_title)

        // The bottom padding adds the navigation-bar inset to 20dp so the button clears the system
        // bar; for example, a 48dp bar gives 68dp.
        RoundButton(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.BottomCenter)
                .padding(
                    start = 20.dp,
                    top = 20.dp,
                    end = 20.dp,
                    bottom = WindowInsets
                        .navigationBars
                        .asPaddingValues()
                        .calculateBottomPadding() + 20.dp
                ),
            text = actionLabel,
            type = "BRAND",
            size = "LARGE",
            elevation = 5.dp,
            onClick = { onClick?.invoke() }
        )
    }
}

@Composable
@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Preview(name = "Light Mode", showBackground = true, uiMode = UI_MODE_NIGHT_NO)
@Preview(name = "Dark Mode", showBackground = true, uiMode = UI_MODE_NIGHT_YES)
fun ValidateAccountEmailPreview() {
    // Sample sheet with every field filled, so the preview shows all optional parts.
    val sheet = TrustedDeviceSheet(
        title = "Validar a conta",
        text = "Por segurança, acesse o seu email e clique no link para validar o seu aparelho.",
        email = "usuario••••••@example.com",
        actionLabel = "OK, já fiz isso!"
    )

    MaterialTheme {
        // The content lambda ignores the padding the Scaffold passes in, which is why the lint
        // warning is suppressed. The toolbar title falls back to a literal when the sheet has no
        // title.
        Scaffold(
            contentWindowInsets = WindowInsets.navigationBars,
            backgroundColor = Color.Transparent,
            topBar = {
                ToolBar(
                    title = sheet.title ?: "Validar a conta",
                    onBackClick = {},
                    iconEnd = "HELP",
                    onEndClick = {}
                )
            },
            content = {
                ValidateAccountEmail(
                    sheet = sheet
                )
            }
        )
    }
}
