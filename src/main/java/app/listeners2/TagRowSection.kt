/*
 * Defines reusable row content that shows a bold "Whatsapp" label followed by an icon, for use in
 * a Row-scoped slot. The label's size is adjusted to fit, and the icon has a fixed width.
 */
package app.listeners2

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import br.com.jalravo.ftz.R
import app.compose.ui.FontSizeRange
import app.compose.ui.TextAutoResize

abstract class TagRowSection {
    companion object {
        /**
         * The lambda has a RowScope receiver, so it can only be called inside a Row's content; it
         * nests its own Row with 5 dp of horizontal padding.
         */
        val whatsappButton: @Composable RowScope.() -> Unit = {
            Row(modifier = Modifier.padding(
                start = 5.dp, end = 5.dp),
                horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically)
            {
                // The text gets a 12 to 18 sp size range and a single line, with an ellipsis on
                // overflow.
                TextAutoResize(
                    text = "Whatsapp",
                    fontSizeRange = FontSizeRange(min = 12.sp, max = 18.sp),
                    overflow = TextOverflow.Ellipsis,
                    fontWeight = FontWeight.Bold,
                    maxLines = 1,
                    style = MaterialTheme.typography.body1

                )
                Spacer(Modifier.width(6.dp))
                // The icon is 24 dp wide, its height follows the image and it is cropped to fit;
                // the null content description marks it as decorative for accessibility.
                Image(painter = painterResource(R.drawable.whatsapp_button_icon), contentDescription = null, modifier = Modifier
                    .width(24.dp)
                    .wrapContentHeight()
                    .wrapContentSize(unbounded = false), contentScale = ContentScale.Crop)

            }
        }
    }
}
