/*
 * Shows a scrollable information card: a lazy list of the detail's title, bullets and footer
 * notes, with a footer button laid over the bottom of the same Box. The button reports its
 * measured size through onSizeChanged into the footerSize state. The list's last item is a spacer
 * whose height is read from that same state, so the final rows can scroll clear of the button. A
 * preview renders the card in light and dark mode with no detail.
 */
package app.insurer

import android.annotation.SuppressLint
import android.content.res.Configuration
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.compose.ui.TextMixedStyle
import app.theme.AppTheme
import br.com.dormerix.zonaazul.model.form.FormPortoMoreInfoDetail

/**
 * Draws a row holding a small dot and a line of text. Because the row aligns to the top, the dot's
 * 8dp top padding sets how far below the row's top edge it sits.
 */
@Composable
fun InsuranceBulletPoint(
   modifier: Modifier = Modifier,
   text: String,
   color: Color = AppTheme.colors.primaryText,
   bulletColor: Color = AppTheme.colors.primaryText,
) = Row(
   modifier = modifier,
   verticalAlignment = Alignment.Top,
   horizontalArrangement = Arrangement.Start
) {

   // Keyed on bulletColor, so the Canvas gets the same draw lambda on each recomposition until the
   // color changes.
   val bulletLambda = remember(
      bulletColor
   ) { { scope: DrawScope -> scope.drawCircle(bulletColor) } }
   // drawCircle with no radius uses half the smaller side and centers the circle, so this 6dp
   // canvas shows a dot with a 3dp radius.
   Canvas(
      modifier = Modifier
         .padding(top = 8.dp, end = 10.dp)
         .size(6.dp),
      onDraw = bulletLambda
   )

   // The highlight size and weight repeat the base ones. The highlight color is fixed to
   // primaryText and does not follow the color parameter.
   TextMixedStyle(
      modifier = Modifier,
      text = text,
      textAlign = TextAlign.Start,
      fontSize = 16.sp,
      fontWeight = FontWeight.Normal,
      color = color,
      highlightFontSize = 16.sp,
      highlightFontWeight = FontWeight.Normal,
      highlightColor = AppTheme.colors.primaryText
   )
}

/**
 * A null detail yields no title, bullets or notes, only the spacer item and the footer button with
 * its fallback label.
 */
@Composable
fun InsuranceQuotePortoCardMoreInfo(
   modifier: Modifier = Modifier,
   detail: FormPortoMoreInfoDetail?,
   onClick: () -> Unit
) {

   // Starts at zero, so the spacer has no height until the footer's first size report.
   val footerSize = remember { mutableStateOf(IntSize.Zero) }

   Box(
      modifier = modifier.fillMaxSize(),
      contentAlignment = Alignment.TopStart
   ) {

      // The list content is remembered per detail. footerSize is read only inside the spacer item,
      // so a new footer size recomposes that item and not the whole list.
      val listItems: LazyListScope.() -> Unit = remember(
         detail
      ) {
         {
            // The detail's title, its bullets and its footer notes, then room for the footer
            detail?.title?.let { title ->
               item {
                  Spacer(modifier = Modifier.height(30.dp))
                  Text(
                     text = title,
                     modifier = Modifier.fillMaxWidth(),
                     color = AppTheme.colors.headingTextColor(),
                     fontSize = 21.sp,
                     fontWeight = FontWeight.Bold,
                     textAlign = TextAlign.Center
                  )
                  Spacer(modifier = Modifier.height(25.dp))
               }
            }
            // orEmpty turns a null detail or a null list into zero items.
            items(detail?.bullets.orEmpty()) { bullet ->
               InsuranceBulletPoint(text = bullet)
               Spacer(modifier = Modifier.height(15.dp))
            }
            // Here the gap comes before each note, while each bullet above is followed by its gap.
            items(detail?.footerNotes.orEmpty()) { note ->
               Spacer(modifier = Modifier.height(15.dp))
               Text(text = note, color = AppTheme.colors.primaryText, fontSize = 12.sp)
            }
            spacerItem(
               state = footerSize
            )
         }
      }

      // The list fills the whole Box, so its lower part lies under the footer button.
      LazyColumn(
         modifier = Modifier
            .fillMaxSize()
            .padding(start = 20.dp, end = 20.dp),
         content = listItems
      )

      // The size lambda is remembered once and writes the footer's size in pixels into footerSize.
      FooterButton(
         modifier = Modifier
            .align(Alignment.BottomCenter)
            .onSizeChanged(remember {
               { size: IntSize -> footerSize.value = size }
            }),
         footerCTAText = detail?.callToAction?.title ?: "CONTINUAR",
         link = {
            // The heading is shown only when the call to action carries a text
            val text = detail?.callToAction?.text
            if (text != null) {
               Column(
                  modifier = Modifier.padding(start = 20.dp, end = 20.dp),
                  horizontalAlignment = Alignment.CenterHorizontally
               ) {
                  Text(
                     text = text,
                     color = AppTheme.colors.primaryText,
                     fontSize = 21.sp,
                     fontWeight = FontWeight.Bold
                  )
                  Spacer(modifier = Modifier.height(30.dp))
               }
            }
         },
         onClick = remember(onClick) { { onClick() } }
      )

   }

}

// Leaves room at the end of the list for the footer button
private fun LazyListScope.spacerItem(
   state: MutableState<IntSize>
) = item {

   // Density converts the pixel height reported by onSizeChanged into dp.
   val density = LocalDensity.current

   Spacer(
      modifier = Modifier.size(
         height = density.run {
            // For example, a footer measured at 180px on a 3.0 density screen gives a 60dp spacer.
            state.value.height.toDp()
         },
         width = 50.dp
      )
   )
}

/**
 * The Scaffold's content padding is not applied, which is why the lint warning is suppressed.
 */
@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Preview("Light Mode", showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_NO)
@Preview("Dark Mode", showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
fun InsuranceQuotePortoCardMoreInfoPreview() {
   // With a null detail, both previews show only the footer button with its fallback label.
   AppTheme(
      content = {
         Scaffold {
            InsuranceQuotePortoCardMoreInfo(
               detail = null,
               onClick = {}
            )
         }
      }
   )
}
