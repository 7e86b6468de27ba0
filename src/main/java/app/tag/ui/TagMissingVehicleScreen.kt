/*
 * Shows a page for when no vehicle is available: a tappable header card for the optional vehicle,
 * then a rounded panel that fills the remaining height. The panel's scrolling column stacks two
 * headings around an image, then an HTML description and a full-width tap target. The screen keeps
 * no state beyond the scroll position, and all content comes from parameters, resources or a
 * remote string. Both callbacks are nullable and called with safe calls, so a null one makes its
 * tap do nothing, and the defaults let the previews render it bare. JvmName with JvmMultifileClass
 * merges the file's top-level functions into one facade class, TagUiKt, shared with sibling files.
 */
@file:JvmName("TagUiKt")
@file:JvmMultifileClass

package app.tag.ui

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
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose.ui.HeaderVehicle
import app.compose.ui.HtmlText
import app.theme.AppTheme
import app.theme.ColorPalette
import app.ui.modifier.selectableClick
import app.util2.AppUtils
import br.com.dormerix.zonaazul.model.Vehicle
import br.com.jalravo.ftz.R

// Screen shown when no vehicle is available for the tag.
@Preview(showBackground = true, name = "Light Mode", uiMode = Configuration.UI_MODE_NIGHT_NO)
@Preview(showBackground = true, name = "Dark Mode", uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable fun TagMissingVehicleScreen(
    selectedVehicle: Vehicle? = null,
    onHeaderClick: (() -> Unit)? = null,
    onVehicleRegistrationClick: (() -> Unit)? = null
) {
    // The Column has no modifier, so it measures the spacers and header first and then gives the
    // panel only the height left under them. That is why the panel's fillMaxSize ends at the
    // bottom of the screen instead of taking a full screen height of its own.
    Column {

        // Fixed 20.dp gaps above and below the header match its horizontal padding and corner
        // radius.
        Spacer(modifier = Modifier.height(20.dp))

        // Padding is applied before and after the rounded background: the outer 20.dp insets the
        // card from the screen edges, the inner 20.dp insets the content inside it. The click
        // modifier comes last, so the tap area is the inner content region.
        HeaderVehicle(modifier = Modifier
            .padding(horizontal = 20.dp)
            .background(AppTheme.colors.headerBackground, RoundedCornerShape(20.dp))
            .padding(20.dp)
            .selectableClick(onClick = { onHeaderClick?.invoke() }),
            vehicle = selectedVehicle,
)

        Spacer(modifier = Modifier.height(20.dp))

        // The solid panel colour is painted first and the radial gradient over it; swapping the
        // two background calls would hide the gradient. The gradient fades from opaque to fully
        // transparent of the same hue, centred at pixel offset (900, 200) with a 1000 px radius,
        // so it scales with pixels, not dp.
        Box(modifier = Modifier
            .fillMaxSize()
            .clip(RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp))
            .background(ColorPalette.panelBackground)
            .background(
                Brush.radialGradient(
                    colors = listOf(
                        Color(0xFF09B6F3),
                        Color(0x0009B6F3L)
                    ),
                    center = Offset(900f, 200f), // Center of the radial gradient
                    radius = 1000f // Radius of the radial gradient
                )
            )) {
            // Only this inner column scrolls, while the clip, solid colour and gradient belong to
            // the enclosing Box, so the text and image move over a fixed backdrop.
            // rememberScrollState keeps the scroll offset across recompositions of this screen.
            Column(modifier = Modifier.verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start) {

                // fillMaxWidth comes before the padding, so TextAlign.Center centres the heading
                // across the panel inside the 20.dp side insets. The 40.dp bottom padding is the
                // gap above the image.
                Text(
                    modifier = Modifier.fillMaxWidth().padding(start = 20.dp, top = 20.dp, end = 20.dp, bottom = 40.dp),
                    text = stringResource(id = R.string.toll_tag_dashboard_motorcycle),
                    fontWeight = FontWeight.Bold, fontSize = 24.sp,
                    textAlign = TextAlign.Center,
                    lineHeight = 32.sp,
                    color = Color.White
                )

                // A null contentDescription leaves the image out of accessibility services. Its
                // box is the full width by 105.dp, and ContentScale.Fit scales the drawable to fit
                // inside that box without cropping while keeping its aspect ratio, so on a wide
                // screen the 105.dp height is what bounds it.
                Image(painter = painterResource(id = R.drawable.ic_tag_dashboard),
                    contentDescription = null,
                    modifier = Modifier.height(105.dp).fillMaxWidth(),
                    contentScale = ContentScale.Fit
                )

                // Here the padding comes before fillMaxWidth, so the width filled is what remains
                // inside the 20.dp side insets. The 40.dp top gap matches the first heading's
                // 40.dp bottom gap, spacing the image evenly between the two headings.
                Text(
                    modifier = Modifier.padding(start = 20.dp, end = 20.dp, top = 40.dp, bottom = 15.dp).fillMaxWidth(),
                    text = stringResource(id = R.string.toll_tag_dashboard_has_car),
                    fontWeight = FontWeight.Bold, fontSize = 18.sp,
                    textAlign = TextAlign.Center,
                    lineHeight = 26.sp,
                    color = Color.White
                )

                // Previews read the bundled string resource, while a running app shows the remote
                // string keyed "tag_request_highlight"; a change to the remote key does not affect
                // previews. The positional 0 is passed in the slot that follows lineHeight in
                // HtmlText's signature, so reordering those named arguments changes what it binds
                // to.
                HtmlText(
                    modifier = Modifier.padding(start = 20.dp, end = 20.dp, bottom = 16.dp),
                    text = if (LocalInspectionMode.current) stringResource(id = R.string.toll_tag_dashboard_description) else AppUtils.getRemoteString("tag_request_highlight"),
                    textAlign = TextAlign.Center,
                    fontSize = 15.sp,
                    lineHeight = 23.sp,
                    0,
                    color = Color.White
                )

                // The button renders no label; only its transparent, full-width area forwards the
                // tap to the registration callback.
                TextButton(onClick = {
                    onVehicleRegistrationClick?.invoke()
                },
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp),
                    colors = ButtonDefaults.buttonColors(
                        backgroundColor = Color.Transparent,
                        contentColor = Color.White,
                        disabledContentColor = AppTheme.colors.disabledContent,
                        disabledBackgroundColor = Color.Transparent
                    )) {}

                // Weight inside a vertically scrolling column gets no bounded height to fill, so
                // this spacer takes no extra space.
                Spacer(modifier = Modifier.weight(1f))

                // Bottom spacer equal to the navigation bar inset, so the last content scrolls
                // clear of the system bar instead of sitting under it; the value tracks the
                // device's actual inset rather than a fixed height.
                Spacer(modifier = Modifier.height(WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding()))
            }
        }
    }
}
