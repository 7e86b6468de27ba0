/*
 * Renders a detail screen for one BusinessCard. A scrollable list shows the card's name, address,
 * hours and one row per DeviceSummary, and a translucent panel pinned over the bottom of the list
 * shows the distance and an action button. The panel writes its measured size into the shared
 * state sizeHeight, and the list reads it to size a trailing spacer so its last row can scroll
 * clear of the panel. Every card field is optional: a null field simply adds no item or row.
 * SelreVikDeviceDetailItem draws one device row, and the preview function feeds it sample data.
 */
package app.listeners2

import android.annotation.SuppressLint
import android.content.res.Configuration
import androidx.compose.foundation.LocalOverscrollFactory
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import br.com.dormerix.zonaazul.model.BusinessCard
import br.com.dormerix.zonaazul.model.DeviceSummary
import br.com.jalravo.ftz.R
import coil.compose.AsyncImage
import app.theme.AppTheme
import app.util2.CurrencyFormatter

/**
 * Preview with sample data; passing a non-null callback makes the panel show its button and the
 * navigation-bar spacer below it.
 */
@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Composable
@Preview(name = "Light Mode", uiMode = Configuration.UI_MODE_NIGHT_NO, showBackground = true)
fun ElectricRechargingPointsDetailPreview() {
    val items = mutableListOf<DeviceSummary>()
    items.add(DeviceSummary("1", "7,4 kW", 5, "Type 22", "Mennekes", ""))
    items.add(DeviceSummary("1", "7,4 kW", 3, "Type 2", "Mennekes", ""))

    // The hours string holds line breaks, so the centred hours Text renders as several lines.
    val card = BusinessCard(
        formattedAddress = "Rua Exemplo, 100 - Centro, Cidade Exemplo - XX",
        distance = 1.1f,
        name = "Hotel Exemplo",
        businessHours = "Seg à Sex das 7:00 às 20h\nSab das 7:00 às 13h\nFeriados das 12 às 20h",
        devicesSummary = items
    )

    ElectricRechargingPointsDetail(modifier = Modifier, card = card, function = { })
}

/**
 * With card null, the list holds only the trailing spacer and the panel only its 20dp spacer; with
 * function null, neither the button nor the bottom inset spacer is drawn.
 */
@Composable
fun ElectricRechargingPointsDetail(
    modifier: Modifier = Modifier,
    card: BusinessCard? = null,
    function: (() -> Unit)? = null,
) {
    // Measured size of the bottom panel, used to keep the list's last item above it
    val sizeHeight = remember { mutableStateOf(IntSize.Zero) }

    // Providing null for the overscroll factory removes the overscroll effect from the list inside
    // this block.
    CompositionLocalProvider(LocalOverscrollFactory provides null) {
        // Box stacks its children, and the panel is declared after the list, so it draws on top of
        // the list's lower part.
        Box(modifier = Modifier.fillMaxSize()) {
            LazyColumn(
                modifier = modifier
                    .background(colorResource(id = R.color.default_background))
                    .fillMaxSize()
                    .padding(start = 20.dp, end = 20.dp, bottom = 20.dp)
            ) {
                // Each optional field is wrapped in let outside item, so a null field adds no lazy
                // item at all; its 20dp gap lives inside the item and disappears with it.
                card?.name?.let { title ->
                    item {
                        Text(
                            modifier = Modifier.fillMaxWidth(),
                            text = title,
                            color = colorResource(id = R.color.textColorPrimary),
                            fontSize = 21.sp,
                            fontWeight = FontWeight.Bold,
                            textAlign = TextAlign.Center
                        )
                        Spacer(modifier = Modifier.height(20.dp))
                    }
                }

                card?.formattedAddress?.let { address ->
                    item {
                        Text(
                            modifier = Modifier.fillMaxWidth(),
                            text = address,
                            color = colorResource(id = R.color.textColorSecondary),
                            fontSize = 16.sp,
                            textAlign = TextAlign.Center
                        )
                        Spacer(modifier = Modifier.height(20.dp))
                    }
                }

                card?.businessHours?.let { hours ->
                    item {
                        Text(
                            modifier = Modifier.fillMaxWidth(),
                            text = hours,
                            color = colorResource(id = R.color.textColorSecondary),
                            fontSize = 16.sp,
                            textAlign = TextAlign.Center
                        )
                        Spacer(modifier = Modifier.height(20.dp))
                    }
                }

                // One lazy item per device, each followed by a 10dp gap; a null or empty list adds
                // nothing.
                card?.devicesSummary?.forEach { device ->
                    item {
                        SelreVikDeviceDetailItem(summary = device)
                        Spacer(modifier = Modifier.height(10.dp))
                    }
                }

                // Leaves room for the bottom panel drawn over the list
                item {
                    // The panel height arrives in pixels and is turned into dp through the current
                    // density, e.g. 300 px at density 2.0 gives a 150dp spacer. On first
                    // composition sizeHeight is still IntSize.Zero, so the spacer is 0 high until
                    // the panel has been measured and the state write recomposes this item.
                    val density = LocalDensity.current
                    Spacer(
                        modifier = Modifier.then(
                            Modifier.size(
                                width = 1.dp,
                                height = with(density) { sizeHeight.value.height.toDp() }
                            )
                        )
                    )
                }
            }

            // onSizeChanged runs after each layout in which the panel's size changed and stores it
            // in sizeHeight; this is the only writer of that state, and the list's trailing spacer
            // is its only reader.
            Column(
                modifier = modifier
                    .onSizeChanged { sizeHeight.value = it }
                    .align(Alignment.BottomCenter)
                    .background(colorResource(id = R.color.default_background_90_percent)),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {

                // Distance is shown only when the card has one.
                card?.distance?.let {
                    Row(
                        modifier = Modifier.fillMaxWidth()
                            .padding(start = 20.dp, top = 30.dp, end = 20.dp, bottom = 10.dp),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.Top
                    ) {
                        // The formatted distance and the fixed suffix are separate Text calls so
                        // they can use two accent colours; the Row centres them as one line.
                        Text(
                            modifier = Modifier.wrapContentSize(),
                            text = CurrencyFormatter.formatDistance(length = it),
                            color = AppTheme.colors.accent(),
                            fontSize = 21.sp,
                            fontWeight = FontWeight.Bold,
                            textAlign = TextAlign.Center
                        )

                        Text(
                            modifier = Modifier.wrapContentSize(),
                            text = " de distância",
                            color = AppTheme.colors.accentSecondary(),
                            fontSize = 21.sp,
                            fontWeight = FontWeight.Bold,
                            textAlign = TextAlign.Center
                        )
                    }
                }

                // This 20dp gap is always present, even when neither the distance row nor the
                // button is drawn.
                Spacer(modifier = Modifier.height(20.dp))

                // Inside let, it is the non-null callback, and onClick invokes it.
                function?.let {
                    // Fixed 55dp height with 20dp side padding, fully rounded by the 30dp corner
                    // radius; the disabled colour is the pressed colour at 20% alpha composited
                    // over the theme background, which yields an opaque tint.
                    Button(
                        modifier = Modifier.fillMaxWidth().height(height = 55.dp)
                            .padding(start = 20.dp, end = 20.dp),
                        elevation = ButtonDefaults.elevation(
                            defaultElevation = 8.dp,
                            disabledElevation = 2.dp,
                        ),
                        shape = RoundedCornerShape(30.dp),
                        colors = ButtonDefaults.buttonColors(
                            backgroundColor = colorResource(id = R.color.brand_color),
                            contentColor = Color.White,
                            disabledBackgroundColor = colorResource(id = R.color.lightBluePressed)
                                .copy(alpha = 0.2f)
                                .compositeOver(MaterialTheme.colors.background)
                        ),
                        onClick = { it() }
                    ) {
                        Text(
                            text = "",
                            color = Color.White
                        )
                    }

                    // Height is the system navigation bar inset plus 30dp, e.g. a 48dp bar gives
                    // 78dp, so the button sits above the system bar; it exists only together with
                    // the button.
                    Spacer(
                        modifier = Modifier.height(
                            WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding() + 30.dp
                        )
                    )
                }
            }
        }
    }
}

/**
 * Draws one device as a card row 84dp high with 16dp rounded corners. From left to right it holds
 * an optional icon, a column with title and subtitle that takes the leftover width, a column sized
 * to its content with description and quantity, and a 20dp end gap. A null summary leaves an empty
 * card.
 */
@Composable
fun SelreVikDeviceDetailItem(
    modifier: Modifier = Modifier,
    summary: DeviceSummary? = null,
) {

    // The caller's modifier comes first, so anything it sets applies before the fixed width,
    // height and background added here.
    val mModifier = modifier
        .fillMaxWidth()
        .height(height = 84.dp)
        .background(color = AppTheme.colors.cardBackground(), shape = RoundedCornerShape(16.dp))

    Row(
        modifier = mModifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
        content = {

            val url = summary?.imageUrl
            url?.let {
                // Both 15dp spacers belong to the icon; with a null imageUrl the text column
                // starts right at the card's left edge with no gap.
                Spacer(modifier = Modifier.width(width = 15.dp))

                // Coil loads the image from the URL. The SrcIn tint keeps only the image's opaque
                // shape and paints it in the accent colour.
                AsyncImage(
                    modifier = Modifier.size(size = 40.dp),
                    model = url,
                    contentDescription = null,
                    alignment = Alignment.Center,
                    contentScale = ContentScale.Fit,
                    colorFilter = ColorFilter.tint(
                        color = AppTheme.colors.accent(),
                        BlendMode.SrcIn
                    )
                )

                Spacer(modifier = Modifier.width(width = 15.dp))
            }

            Column(
                modifier = Modifier.weight(weight = 1f),
                content = {

                    summary?.title?.let {
                        // The enclosing column has weight 1f, so it takes all width left after the
                        // icon and the right-hand column, and fillMaxWidth makes each text fill
                        // that share.
                        Text(
                            modifier = Modifier.fillMaxWidth(),
                            text = it,
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Bold,
                            color = colorResource(id = R.color.textColorPrimary),
                        )
                    }

                    summary?.subtitle?.let {
                        // Subtitle sits directly under the title in smaller, secondary-coloured
                        // text; either line may be missing.
                        Text(
                            modifier = Modifier.fillMaxWidth(),
                            text = it,
                            fontSize = 14.sp,
                            color = colorResource(id = R.color.textColorSecondary)
                        )
                    }
                }
            )

            Column(
                modifier = Modifier.wrapContentWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
                content = {

                    summary?.description?.let {
                        // The right-hand column wraps to its widest text, and its children are
                        // centred horizontally, so the description and count line up on a shared
                        // centre.
                        Text(
                            modifier = Modifier.wrapContentWidth(),
                            text = it,
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Bold,
                            color = AppTheme.colors.accent(),
                        )
                    }

                    summary?.quantity?.let {
                        // The plural word is used only when the count is above 1; 1, 0 and
                        // negative counts get the singular, e.g. 5 gives "5 disponíveis" and 1
                        // gives "1 disponível".
                        val k = if (it.toInt() > 1) "disponíveis" else "disponível"
                        Text(
                            modifier = Modifier.wrapContentWidth(),
                            text = "${it.toInt()} $k",
                            fontSize = 14.sp, fontWeight = FontWeight.Bold,
                            color = AppTheme.colors.highlight()
                        )
                    }
                }
            )

            Spacer(modifier = Modifier.width(width = 20.dp))
        }
    )
}
