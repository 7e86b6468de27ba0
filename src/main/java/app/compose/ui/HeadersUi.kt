/*
 * Draws a 90 dp tall, full-width header row for a driver licence. The licence image, when one
 * exists, is loaded from its URL on the left, and the licence number sits right-aligned,
 * auto-sized between 15 and 25 sp on one line.
 */
package app.compose.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import br.com.dormerix.zonaazul.model.form.DriverLicense
import br.com.jalravo.ftz.R
import coil.compose.rememberAsyncImagePainter
import app.theme.AppFont

@Composable
fun HeaderDriverLicence(modifier: Modifier = Modifier, license: DriverLicense?) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier
            .fillMaxWidth()
            .height(90.dp)
    ) {
        // With no licence or no image URL, the image is left out and the spacer and text share the
        // whole row. While loading or on a load error, the transparent placeholder is shown, and
        // the padding leaves the picture 85 by 70 dp.
        license?.imageUrl?.let {
            Image(
                painter = rememberAsyncImagePainter(
                    model = it,
                    error = painterResource(id = R.drawable.transparent_placeholder_image),
                    placeholder = painterResource(id = R.drawable.transparent_placeholder_image),
                ),
                contentScale = ContentScale.Fit,
                contentDescription = null,
                alignment = Alignment.Center,
                modifier = Modifier
                    .width(105.dp)
                    .height(90.dp)
                    .padding(start = 20.dp, top = 10.dp, bottom = 10.dp)
            )
        }

        // The spacer and text split the width left after the image 0.1 to 1. For example, in a 400
        // dp row 295 dp remain, giving about 27 dp of gap and 268 dp of text.
        Spacer(modifier = Modifier.weight(0.1f))


        // A null licence or null number shows an empty string.
        TextAutoResize(
            text = license?.number ?: "",
            fontSizeRange = FontSizeRange(15.sp, 25.sp),
            color = colorResource(id = R.color.textColorPrimary),
            fontWeight = FontWeight.Normal,
            fontFamily = AppFont.fontFamily,
            textAlign = TextAlign.End,
            style = MaterialTheme.typography.body1,
            modifier = Modifier
                .weight(1f)
                .padding(end = 20.dp),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }
}
