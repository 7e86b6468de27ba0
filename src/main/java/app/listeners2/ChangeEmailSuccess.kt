/*
 * Shows a full-screen Compose confirmation after a contact-data change is requested, with the text
 * and button label chosen from the changeType string. The content is a centered column: a check
 * icon, a bold title, a secondary message, and a bottom button. The title always interpolates
 * changeType, while the message and button label depend only on whether changeType equals
 * "celular". The button runs the optional onAction callback, and the preview renders the "e-mail"
 * variant in light and dark mode inside AppTheme.
 */
package app.listeners2

import android.annotation.SuppressLint
import android.content.res.Configuration.UI_MODE_NIGHT_NO
import android.content.res.Configuration.UI_MODE_NIGHT_YES
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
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
import app.compose.ui.RoundButton
import app.theme.AppTheme
import br.com.jalravo.ftz.R

@Composable
fun ChangeEmailSuccess(
    changeType: String,
    onAction: (() -> Unit)? = null
) {
    // For example, changeType "e-mail" produces "Troca de e-mail solicitada!", and any string,
    // even an empty one, is inserted verbatim.
    val title = "Troca de $changeType solicitada!"
    // The match is an exact, case-sensitive comparison with "celular", so every other value,
    // including "e-mail" or "Celular", gets the second message.
    val text = if (changeType == "celular") {
        "Em até 1 dia útil, você receberá um e-mail confirmando a troca."
    } else {
        "Em até 1 dia útil, você receberá um e-mail para confirmar a alteração do cadastro."
    }
    // This uses the same comparison as the message, so the label and the message always switch
    // together for a given changeType.
    val buttonLabel = if (changeType == "celular") {
        "ENTRAR"
    } else {
        "VOLTAR AO INÍCIO"
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Spacer(modifier = Modifier.height(60.dp))

        Image(
            painter = painterResource(R.drawable.ic_check_status_ok_big),
            contentDescription = null
        )

        Spacer(modifier = Modifier.height(30.dp))

        Text(
            modifier = Modifier.fillMaxWidth(),
            text = title,
            textAlign = TextAlign.Center,
            color = AppTheme.colors.textPrimary,
            fontSize = 27.sp,
            fontWeight = FontWeight.Bold
        )

        Spacer(modifier = Modifier.height(15.dp))

        Text(
            modifier = Modifier.fillMaxWidth(),
            text = text,
            textAlign = TextAlign.Center,
            color = AppTheme.colors.textSecondary,
            fontSize = 15.sp,
            fontWeight = FontWeight.Normal
        )

        // Weight 1f takes all leftover height in the fillMaxSize column, which pushes the button
        // and the 40dp spacer to the bottom of the screen.
        Spacer(modifier = Modifier.weight(1f))

        RoundButton(
            type = "BRAND",
            size = "LARGE",
            text = buttonLabel,
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 20.dp, end = 20.dp),
            onClick = { onAction?.invoke() }
        )

        Spacer(modifier = Modifier.height(40.dp))
    }
}

@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Preview(name = "Light Mode", showBackground = true, uiMode = UI_MODE_NIGHT_NO)
@Preview(name = "Dark Mode", showBackground = true, uiMode = UI_MODE_NIGHT_YES)
@Composable
fun ChangeEmailSuccessPreview() {
    AppTheme {
        // Because "e-mail" is not "celular", the preview shows the re-confirmation message and
        // "VOLTAR AO INÍCIO".
        ChangeEmailSuccess(changeType = "e-mail",)
    }
}
