/*
 * Builds the fueling home screen as a Box holding a LazyColumn and a translucent footer drawn over
 * the bottom of the list. The list shows a header with an optional HTML title and a persona image,
 * a card of check bullets, a text button and a trailing spacer. Two measured sizes flow through
 * remembered state. The footer writes footerHeight, which the trailing spacer reads. The header's
 * title writes titleSize, which pushes the persona image down. Both buttons call onAction with an
 * empty string. The footer button changes label, colour and icon when the home has an open session
 * or a pending order.
 */
@file:JvmName("FuelingUiKt")
@file:JvmMultifileClass

package fuel.ui

import android.content.res.Configuration
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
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
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.codec.FuelingHomePreviewProvider
import app.compose.ui.BulletsUi.CheckBulletText
import app.compose.ui.HtmlText
import app.compose.ui.RoundButton
import app.theme.AppTheme
import app.theme.ColorPalette.Companion.DividerColor
import br.com.dormerix.zonaazul.model.FuelingHome
import br.com.jalravo.ftz.R

@Composable
@Preview(
    name = "Light Mode",
    showBackground = true,
    uiMode = Configuration.UI_MODE_NIGHT_NO
)
@Preview(
    name = "Dark Mode",
    showBackground = true,
    uiMode = Configuration.UI_MODE_NIGHT_YES
)
/**
 * home may be null; the title and bullets are then omitted and the footer shows its normal,
 * non-pending state.
 */
fun FuelingHomeScreen(
    @PreviewParameter(FuelingHomePreviewProvider::class) home: FuelingHome?,
    modifier: Modifier = Modifier,
    onAction: ((String) -> Unit)? = null,
) {
    // Written by the footer's onSizeChanged and read by the list's trailing spacer; each change
    // triggers recomposition of that spacer.
    var footerHeight by remember { mutableStateOf(IntSize.Zero) }
    // Kept as a MutableState, not a delegated var, so it can be handed into the header item and
    // written from its onSizeChanged there.
    val titleSize = remember { mutableStateOf(IntSize.Zero) }

    // Box draws its children in declaration order, so the footer column, declared after the
    // LazyColumn, is layered on top of it. align(BottomCenter) pins the footer to the bottom
    // whatever the scroll position. Its background at 80% alpha lets list content show faintly
    // behind it.
    Box(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        // Content
        LazyColumn(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The items appear in the list in the order these calls are made: header, bullets,
            // text button, then the footer spacer.
            fuelingHeaderItem(
                home = home,
                titleSize = titleSize
            )
            fuelingBulletsItem(home = home)
            fuelingActionButtonItem(onAction = onAction)
            // Leaves room for the footer drawn over the list
            item {
                // The footer is drawn over the list, so this spacer matches its measured height
                // (pixels converted to dp) to let the last item scroll fully above it. Before the
                // first measure footerHeight is zero and no space is reserved.
                Spacer(Modifier.height(with(LocalDensity.current) { footerHeight.height.toDp() }))
            }
        }
        // Footer
        Column(
            modifier = Modifier
                .background(AppTheme.colors.background.copy(alpha = 0.8f))
                .align(Alignment.BottomCenter)
                .onSizeChanged { footerHeight = it },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Either an open session or a pending order switches the footer button to the warning
            // state; with a null home both are null and the normal state shows.
            val isPending = home?.sessionId != null || home?.pendingOrder != null
            // For example, a home with a sessionId and no pendingOrder gives "Pagamento pendente",
            // type STATUS_WARNING and the warning icon. A home with both null, or a null home,
            // gives "Abastecer", type BRAND and no icon.
            val buttonText = if (isPending) "Pagamento pendente" else "Abastecer"
            val buttonColor = if (isPending) "STATUS_WARNING" else "BRAND"
            val buttonIcon = if (isPending) R.drawable.ic_pending_warning else null
            // The argument is always an empty string, in both the pending and the normal state. A
            // caller that needs to know which state applies has to read home itself.
            RoundButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 20.dp, top = 20.dp, end = 20.dp),
                enabled = true,
                text = buttonText,
                icon = buttonIcon,
                type = buttonColor,
                size = "EXTRA_LARGE",
                onClick = { onAction?.invoke("") },
            )
            // Bottom space is 20dp plus the navigation bar inset, so the button stays clear of the
            // system bar in edge-to-edge layouts; this height also feeds footerHeight.
            Spacer(Modifier.height(20.dp + WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding()))
        }
    }
}

/**
 * Both children of the header Box start at its top-left corner. The image is padded down by half
 * the measured title height, so it overlaps the lower half of the title. For example, a 200px
 * title at density 2.0 becomes 100dp, which gives a 50dp top padding. Until a title has been
 * measured, titleSize is zero and the image starts at the top.
 */
private fun LazyListScope.fuelingHeaderItem(
    home: FuelingHome?,
    titleSize: MutableState<IntSize>,
) {
    // Fixed keys keep each item's identity stable across recompositions.
    item("header") {
        Box(
            modifier = Modifier
                .padding(start = 20.dp, top = 20.dp, end = 20.dp)
            ,
            contentAlignment = Alignment.TopStart
        ){
            // Content
            home?.info?.title?.let { title ->
                HtmlText(
                    modifier = Modifier
                        .fillMaxWidth()
                        .onSizeChanged { titleSize.value = it },
                    text = title,
                    fontSize = 30.sp,
                    lineHeight = 39.sp,
                    textAlign = TextAlign.Start,
                    color = AppTheme.colors.primaryText,
                )
            }
            val text = painterResource(R.drawable.fueling_home_persona)
            // titleSize.value is read during composition, so a new title size recomposes this
            // image with the new padding. The title is measured after this image is first
            // composed, so on first display the image can appear with zero padding and move down
            // one frame later. FillWidth scales the image to the box width, keeping its aspect
            // ratio.
            Image(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = with(LocalDensity.current) { titleSize.value.height.toDp() } / 2)
                ,
                painter = text,
                contentDescription = null,
                contentScale = ContentScale.FillWidth,
                alignment = Alignment.BottomEnd,
            )

        }
    }
}

/**
 * Draws the card of check bullets from home's info items at 14sp. When home, info or items is
 * null, the card is still drawn. Its inner 20dp padding on every side then leaves an empty
 * 40dp-high rounded strip.
 */
private fun LazyListScope.fuelingBulletsItem(
    home: FuelingHome?
) {
    item("bullets") {
        // Padding is applied before and after the background: the outer 20dp insets the card from
        // the screen edges, the inner 20dp insets the bullets within it. Only the bottom corners
        // are rounded.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp)
                .background(
                    AppTheme.colors.cardBackground,
                    shape = RoundedCornerShape(
                        bottomStart = 20.dp,
                        bottomEnd = 20.dp
                    )
                )
                .padding(20.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            home?.info?.items
                ?.let { items ->
                    items.forEachIndexed { index, item ->
                        CheckBulletText(item, 14.sp)
                        // A divider goes only between bullets, never after the last one; an empty
                        // or null list draws nothing.
                        if (index < items.size -1) {
                            Divider(color = DividerColor, thickness = 1.dp)
                        }
                    }
                }
        }
    }
}

/**
 * Adds a borderless text button that sends the same empty string through onAction as the footer
 * button. Its label is always "Abastecer", whatever the pending state.
 */
private fun LazyListScope.fuelingActionButtonItem(
    onAction: ((String) -> Unit)?,
) {
    item("action") {
        // buttonColors takes its positional arguments in this order: background, content, disabled
        // background and disabled content. The transparent backgrounds leave only the label
        // visible. The Text sets primaryText as its own colour explicitly.
        TextButton(
            onClick = { onAction?.invoke("") },
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp, vertical = 20.dp),
            colors = ButtonDefaults.buttonColors(
                Color.Transparent,
                AppTheme.colors.primaryText,
                Color.Transparent,
                AppTheme.colors.disabledText
            ),
            content = {
                Text(
                    text = "Abastecer",
                    color = AppTheme.colors.primaryText,
                )
            }
        )
    }
}
