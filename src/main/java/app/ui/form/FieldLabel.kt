/*
 * Shows a row with an optional remote icon and an optional title, as a form entry with no input.
 * The constructor values back the BaseField overrides: label returns key and hint returns hint8.
 * During composition the title is also written to the inherited placeholder, after
 * BaseField.Content has run.
 */
package app.ui.form

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppTheme
import app.theme.ColorPalette
import coil.compose.rememberAsyncImagePainter

class FieldLabel(
    override val key: String,
    val hint8: String,
    val title: String?,
    val iconUrl: String?,
) : BaseField() {
    override val label: String
        get() = key
    override val hint: String
        get() = hint8

    @Composable
    override fun Content() {
        super.Content()

        // This is written on every composition, so a null title also sets placeholder to null.
        placeholder = title

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(bottom = 10.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            // The icon and its spacer appear only together; with a null iconUrl the title starts
            // at the row's left edge.
            if (iconUrl != null) {
                Box(
                    contentAlignment = Alignment.Center
                ) {
                    // Coil loads the URL asynchronously. The image has a fixed size of 65 dp, is
                    // clipped to 10 dp rounded corners over the palette background, and is scaled
                    // to fit without cropping.
                    Image(
                        painter = rememberAsyncImagePainter(iconUrl),
                        contentDescription = "icon",
                        modifier = Modifier
                            .size(65.dp)
                            .clip(RoundedCornerShape(10.dp))
                            .background(ColorPalette.paletteT0),
                        contentScale = ContentScale.Fit,
                        alignment = Alignment.Center,
                    )
                }
                Spacer(Modifier.width(15.dp))
            }

            if (title != null) {
                // A weight of 1 gives the text all the width left after the icon and spacer, so
                // long titles wrap instead of running past the row. If both title and iconUrl are
                // null, the row is empty but still adds its 10 dp bottom padding.
                Text(
                    text = title,
                    modifier = Modifier.weight(1.0f),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Normal,
                    color = AppTheme.instance.getColors().getTextColor(),
                    textAlign = TextAlign.Start
                )
            }
        }
    }
}
