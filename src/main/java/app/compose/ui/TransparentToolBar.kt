/*
 * Draws a transparent, shadowless top app bar with a white title, a back button and an optional
 * close or overflow action, for screens whose content shows through behind it. Like ToolBarImage,
 * its file annotations place it in the shared ComponentsKt JVM class. A null title still renders
 * an empty Text, so the bar keeps the same layout with or without one. The bar holds no state, and
 * both callbacks run only on click.
 */
@file:JvmName("ComponentsKt")
@file:JvmMultifileClass

package app.compose.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.ContentAlpha
import androidx.compose.material.IconButton
import androidx.compose.material.Icon
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Top bar drawn over content: transparent background, no elevation, white text and icons. The
 * navigation button is always shown. The action button is shown only when onAction is non-null.
 */
@Composable
fun TransparentToolBar(
    title: String? = null,
    onNavigate: () -> Unit,
    actionKind: String? = "CLOSE",
    onAction: (() -> Unit)? = null
) {
    // statusBarsPadding insets the bar below the status bar, so it can sit at the top of an
    // edge-to-edge screen.
    TopAppBar(
        title = { Text(title ?: "", color = Color.White, fontSize = 20.sp, fontWeight = FontWeight.Medium, textAlign = TextAlign.Center) },
        modifier = Modifier.background(Color.Transparent).fillMaxWidth().statusBarsPadding(),
        navigationIcon = {
            IconButton(onClick = { onNavigate() }) {
                // Passes the plain Icons.Filled.ArrowBack rather than the AutoMirrored arrow that
                // ToolBarImage uses, with white as the colour and null as the last argument.
                backButtonIcon(Icons.Filled.ArrowBack, Color.White, null)
            }
        },
        actions = {
            if (onAction != null) {
                // Medium alpha dims the action icon relative to the navigation button.
                CompositionLocalProvider(LocalContentAlpha provides ContentAlpha.medium) {
                    // The if above smart-casts onAction to non-null, so the wrapping lambda can
                    // call it directly.
                    IconButton(onClick = { onAction() }) {
                        // actionKind "DOTS" shows the overflow icon. Any other value, including
                        // null and the default "CLOSE", shows the close icon.
                        Icon(
                            imageVector = if (actionKind == "DOTS") Icons.Filled.MoreVert else Icons.Filled.Close,
                            contentDescription = "button",
                            tint = Color.White
                        )
                    }
                }
            }
        },
        backgroundColor = Color.Transparent,
        contentColor = Color.White,
        elevation = 0.dp
    )
}
