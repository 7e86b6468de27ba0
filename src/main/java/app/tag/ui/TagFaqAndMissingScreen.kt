/*
 * Renders the screen shown when the user has no tag, plus the expandable question-and-answer row
 * it uses for each FAQ. TagMissingScreen stacks a scrolling LazyColumn of header, price, FAQ and
 * spacer items, with a translucent button bar overlaid at the bottom. The bar reports its measured
 * size into a MutableState that the last list item reads, so the list always ends with room to
 * scroll past the bar. Both buttons report back through the same optional onRequestTag and are
 * told apart by the string they pass. These functions share the TagUiKt Java facade with the other
 * files that use that JvmName.
 */
@file:JvmName("TagUiKt")
@file:JvmMultifileClass

package app.tag.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.core.tween
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.compose.ui.RoundButton
import app.theme.AppTheme
import app.ui.modifier.selectableClick
import br.com.dormerix.zonaazul.model.Faq
import br.com.dormerix.zonaazul.model.FaqConfig
import br.com.jalravo.ftz.R

/**
 * Each row owns its own open flag, so expanding one FAQ never closes another; a null question or
 * answer shows as empty text.
 */
@Deprecated("")
@Composable
fun TagFaqItem(
    faq: Faq,
    questionColor: Color = AppTheme.colors.textPrimary(),
    answerColor: Color = AppTheme.colors.textSecondary(),
) {
    // Saveable so an expanded answer stays open across configuration changes.
    val openState = rememberSaveable { mutableStateOf(false) }

    // define a tween
    val animationSpec = tween<IntSize>(300)
    val animationFadeSpec = tween<Float>(300)
    val animationFadeSpecAlpha = tween<Float>(300)

    // animatedVisibility transitions
    val enterAnimate = remember {
        // Expanding from, and shrinking towards, the top keeps the question row fixed while the
        // answer slides below it; size and fade share the 300 ms duration so both finish together.
        expandVertically(animationSpec = animationSpec, expandFrom = Alignment.Top) +
            fadeIn(animationSpec = animationFadeSpec)
    }
    val exitAnimate = remember {
        shrinkVertically(animationSpec = animationSpec, shrinkTowards = Alignment.Top) +
            fadeOut(animationSpec = animationFadeSpecAlpha)
    }

    Column {
        // The whole row is the tap target, so tapping anywhere toggles the answer.
        Row(
            modifier = Modifier
                .selectableClick { openState.value = !openState.value }
                .padding(horizontal = 20.dp, vertical = 16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                modifier = Modifier
                    .weight(1f)
                    .padding(end = 10.dp),
                text = faq.question.orEmpty(),
                fontSize = 14.sp,
                fontWeight = FontWeight.SemiBold,
                color = questionColor,
                lineHeight = 20.sp,
            )
            // The arrow turns 180 degrees while the answer is open; the rotation switches at once,
            // while the answer below animates over 300 ms.
            Image(
                painter = painterResource(id = R.drawable.search_arrow_down),
                modifier = Modifier
                    .width(15.dp)
                    .rotate(if (openState.value) 180f else 0f),
                alignment = Alignment.BottomEnd,
                contentScale = ContentScale.FillWidth,
                contentDescription = null,
            )
        }

        AnimatedVisibility(
            visible = openState.value,
            enter = enterAnimate,
            exit = exitAnimate,
        ) {
            // The answer is composed only while it is visible or animating out, so a closed item
            // takes no height beyond its question row.
            Text(
                modifier = Modifier
                    .padding(horizontal = 20.dp)
                    .padding(bottom = 20.dp),
                text = faq.answer.orEmpty(),
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal,
                color = answerColor,
                lineHeight = 24.sp,
            )
        }
    }
}

/**
 * With a null config, the header and price items fall back to their fixed parts and the FAQ list
 * item is left out. With a null onRequestTag, both buttons do nothing when tapped.
 */
@Composable
fun TagMissingScreen(
    config: FaqConfig?,
    onRequestTag: ((String) -> Unit)? = null,
) {
    // Holds the bottom bar size reported by onSizeChanged; plain remember, so it is remeasured
    // rather than restored after recreation.
    val bottomBarHeight = remember { mutableStateOf(IntSize.Zero) }
    // Same colour fading to zero alpha, so the radial glow blends into the solid background
    // painted beneath it.
    val bgGradient = listOf(
        Color(0xFF09B6F3),
        Color(0x0009B6F3L),
    )

    // clip comes first, so both the solid colour and the gradient above it are cut to the rounded
    // top corners. The gradient's centre and radius are in pixels, so the glow lands in a
    // different place relative to the content on screens of other density or width.
    Box(
        modifier = Modifier
            .clip(RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp))
            .background(Color(0xFF00278C))
            .background(
                brush = Brush.radialGradient(
                    colors = bgGradient,
                    center = Offset(
                        x = 900f,
                        y = 200f,
                    ),
                    radius = 1000f,
                ),
            ),
        contentAlignment = Alignment.TopStart,
    ) {
        // The list ends with a spacer as tall as the overlay's measured height, so its last items
        // can scroll clear of the button bar drawn on top; the height is zero until the first size
        // change, then updates and recomposes the list.
        LazyColumn {
            // Each item passes its own LazyItemScope as an explicit argument, since the helpers
            // take it as a parameter rather than as a receiver.
            item { missingHeaderItem(config, this) }
            item { missingPriceItem(config, this) }
            // The FAQ item is added only when both config and its faqs are non-null, so the list
            // has either four items or three.
            config?.faqs?.let { faqs -> item { missingFaqListItem(faqs, this) } }
            item { missingStateSpacerItem(bottomBarHeight, this) }
        }

        // Declared after the LazyColumn so it is drawn over the list, aligned to the bottom of the
        // Box, with a translucent background so list content shows through.
        Column(
            modifier = Modifier
                .background(
                    Color(0xFF00278C).copy(alpha = 0.8f),
                    RoundedCornerShape(topStart = 100.dp, topEnd = 100.dp),
                )
                .align(Alignment.BottomCenter)
                .onSizeChanged { bottomBarHeight.value = it },
        ) {
            // Both buttons call onRequestTag, this one with "primary" and the back button with
            // "secondary", so the receiver has to tell them apart by that string.
            RoundButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 20.dp, end = 20.dp, bottom = 15.dp),
                enabled = true,
                text = "Solicitar tag",
                type = "BRAND",
                size = "EXTRA_LARGE",
                onClick = { onRequestTag?.invoke("primary") },
            )

            // The bottom padding adds the navigation bar inset to 10dp, for example 10dp + 48dp =
            // 58dp, so the button clears the system bar. Because this padding is inside the
            // measured Column, the list's end spacer grows with it too.
            TextButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp)
                    .padding(bottom = 10.dp + WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding()),
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = Color.Transparent,
                    contentColor = Color.White,
                    disabledBackgroundColor = Color.Transparent,
                    disabledContentColor = AppTheme.colors.textSecondary(),
                ),
                onClick = { onRequestTag?.invoke("secondary") },
                content = { Text(text = "Voltar") },
            )
        }
    }
}
