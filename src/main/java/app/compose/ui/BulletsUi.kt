/*
 * Draws two kinds of list row with a tinted check icon: one has the icon leading a line of
 * mixed-style text, the other stacks a label and a value in a column with the icon trailing. Both
 * rows use the same 12 dp vertical padding, 16 dp icon and 10 dp gap, and take their colors from
 * the theme during composition.
 */
package app.compose.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppTheme
import br.com.dormerix.zonaazul.model.LabelValue
import br.com.jalravo.ftz.R

object BulletsUi {
    /**
     * Defaults read the theme when the caller composes. bulletColor only colors the highlighted
     * text, while the icon always uses the theme's icon tint.
     */
    @Composable
    fun CheckBulletText(
        text: String,
        fontSize: TextUnit = 14.sp,
        textColor: Color = AppTheme.colors.bodyText(),
        bulletColor: Color = AppTheme.colors.titleText(),
    ) {
        Row(
            modifier = Modifier.padding(vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            // ContentScale.None draws the drawable at its own size inside the 16 dp box instead of
            // scaling it; SrcIn keeps the drawable's shape and replaces its colors with the tint.
            Image(
                painter = painterResource(R.drawable.check_bullet),
                contentDescription = null,
                modifier = Modifier.size(16.dp),
                contentScale = ContentScale.None,
                colorFilter = ColorFilter.tint(AppTheme.colors.iconTint(), BlendMode.SrcIn),
            )
            Spacer(modifier = Modifier.width(10.dp))
            // Plain parts render at normal weight in textColor, and highlighted parts keep the
            // same size but turn bold and take bulletColor.
            TextMixedStyle(
                modifier = Modifier,
                text = text,
                textAlign = TextAlign.Start,
                fontSize = fontSize,
                fontWeight = FontWeight.Normal,
                color = textColor,
                highlightFontSize = fontSize,
                highlightFontWeight = FontWeight.Bold,
                highlightColor = bulletColor,
            )
        }
    }

    /**
     * Either field may be null, and its line is then skipped; with both null only the icon is
     * drawn.
     */
    @Composable
    fun CheckTextBullet(value: LabelValue) {
        Row(
            modifier = Modifier.padding(vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            // Weight 1 lets the column take all width left after the gap and icon, so the icon
            // stays at the right edge and long text wraps rather than pushing it out.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                value.label?.let {
                    Text(
                        text = it,
                        modifier = Modifier,
                        color = AppTheme.colors.titleText(),
                        fontSize = 14.sp,
                        fontWeight = FontWeight.SemiBold,
                        lineHeight = 20.sp,
                    )
                }
                // The value keeps the label's 14 sp size but uses body color and a taller line
                // height, 24 sp against 20 sp.
                value.value?.let {
                    Text(
                        text = it,
                        modifier = Modifier,
                        color = AppTheme.colors.bodyText(),
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Medium,
                        lineHeight = 24.sp,
                    )
                }
            }
            Spacer(modifier = Modifier.width(10.dp))
            Image(
                painter = painterResource(R.drawable.check_bullet),
                contentDescription = null,
                modifier = Modifier.size(16.dp),
                contentScale = ContentScale.None,
                colorFilter = ColorFilter.tint(AppTheme.colors.iconTint(), BlendMode.SrcIn),
            )
        }
    }
}
