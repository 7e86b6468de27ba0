/*
 * Holds prebuilt composable lambdas for a placeholder text, a close icon and a sample form, each
 * reading its colors from AppTheme.instance when it composes, so a theme change applies on the
 * next composition.
 */
package app.compose.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppTheme
import br.com.jalravo.ftz.R

internal object DevelopmentComposables {

    /**
     * Ellipsis with maxLines = 1 cuts a long hint to one line instead of wrapping it inside the
     * field.
     */
    val placeholderTextLambda: @Composable () -> Unit = {
        Text(
            text = "Digite...",
            color = AppTheme.instance.colors.hintText(),
            fontSize = 18.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }

    val closeIconLambda: @Composable () -> Unit = {
        Icon(
            Icons.Default.Close,
            contentDescription = "Close Button",
            tint = AppTheme.instance.colors.iconTint()
        )
    }

    /**
     * Every callback here is an empty lambda kept by remember, so the same instance is passed on
     * each recomposition and the form reacts to no input.
     */
    val loginFormLambda: @Composable () -> Unit = {
        Column {
            BasicComposeTextField(
                modifier = Modifier.padding(bottom = 5.dp),
                20f,
                placeholderImportantTextView = "E-mail",
                maxLength = 140,
                freeIcon = R.drawable.ic_user,
                onClickRightIconCall = remember { {} }
            )
            // Differs from the first field only in its hint and the isSecure and
            // showPasswordToggle flags.
            BasicComposeTextField(
                modifier = Modifier.padding(bottom = 5.dp),
                20f,
                placeholderImportantTextView = "Senha",
                maxLength = 140,
                isSecure = true,
                freeIcon = R.drawable.ic_user,
                onClickRightIconCall = remember { {} },
                showPasswordToggle = true
            )
            CustomSearchBar(
                onDismiss = remember { {} },
            )
            // backgroundColor takes a color resource id, not a Color, and isLoading is fixed at
            // false.
            NewFormButton(
                text = "CONTINUAR",
                onClick = remember { {} },
                backgroundColor = R.color.success,
                isLoading = false,
                modifier = Modifier
            )
        }
    }
}
