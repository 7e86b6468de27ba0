/*
 * Renders a vehicle model's years as a pager with previous and next arrows, and lists each year's
 * versions as tappable cards. InsurerVehicleModelDetail derives the page count and starting page
 * from detail.years. It reads the current year and its versions from the pager's current page, so
 * the arrows, the year label and the list all follow one pager state. Each version card is drawn
 * by ItemVehicleModelDetail, and a tap reports the version together with the displayed year
 * through onVersionClick. A preview composable shows both pieces with sample data.
 */
@file:JvmName("InsurerVehicleModelDetailKt")

package app.insurer

import android.annotation.SuppressLint
import android.content.res.Configuration
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.compose.util.clipRounded
import app.compose.util.modifierRoundedBackground
import app.theme.AppTheme
import br.com.dormerix.zonaazul.model.VehicleModelDetail
import br.com.dormerix.zonaazul.model.VehicleModelVersion
import br.com.dormerix.zonaazul.model.VehicleModelYear
import br.com.jalravo.ftz.R
import kotlinx.coroutines.launch

// Pages through the model years and lists the versions of the selected year
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun InsurerVehicleModelDetail(
    modifier: Modifier = Modifier,
    detail: VehicleModelDetail?,
    payload: String?,
    currentVehicleYear: VehicleModelYear?,
    onVersionClick: ((VehicleModelVersion, Int) -> Unit)? = null,
) {
    // A null detail or null years list leaves years null, which gives zero pages, an empty year
    // label and no version list.
    val years = detail?.years
    val pageCount = years?.size ?: 0

    // Matching is by year value only. When currentVehicleYear is null or absent, indexOfFirst
    // yields -1, and a null years list also gives -1; that -1 is clamped to the first page.
    val initialYear = (years?.indexOfFirst { it.year == currentVehicleYear?.year } ?: -1).coerceAtLeast(0)
    // Example: years 2019, 2020, 2021 with a current year of 2020 give initial page 1. The initial
    // page is only used when the pager state is first created.
    val pagerState = rememberPagerState(initialPage = initialYear, pageCount = { pageCount })

    // Both values come from the pager's current page, so they change whenever a page is settled
    // on. getOrNull returns null rather than throwing when the index is past the list.
    val currentVersions = years?.getOrNull(pagerState.currentPage)?.versions
    val currentYear = years?.getOrNull(pagerState.currentPage)?.year

    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The payload string is shown as the title and falls back to empty text when null.
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.CenterHorizontally)
                .padding(top = 30.dp),
            text = payload ?: "",
            color = AppTheme.colors.onSurface,
            fontSize = 18.sp,
            fontWeight = FontWeight.ExtraBold,
            textAlign = TextAlign.Center,
        )
        // scrollToPage is a suspend function, so the arrow click handlers need a scope tied to
        // this composition to call it.
        val coroutineScope = rememberCoroutineScope()
        Row(
            modifier = Modifier
                .height(80.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Moves back one page only when not already on the first page. At page 0 the click
            // does nothing and the icon is drawn at half opacity.
            IconButton(
                onClick = {
                    if (pagerState.currentPage > 0) {
                        coroutineScope.launch {
                            // scrollToPage jumps straight to the page without an animated scroll.
                            pagerState.scrollToPage(pagerState.currentPage - 1)
                        }
                    }
                },
                content = {
                    Icon(
                        painter = painterResource(id = R.drawable.arrow_back),
                        contentDescription = "previous",
                        modifier = Modifier.alpha(if (pagerState.currentPage > 0) 1f else 0.5f),
                        tint = colorResource(id = R.color.textColorPrimary)
                    )
                },
            )
            // The year Int is turned into text through string interpolation, and an empty string
            // is shown when there is no current year.
            Text(
                modifier = Modifier
                    .wrapContentSize()
                    .padding(start = 30.dp, end = 30.dp),
                text = currentYear?.let { "$it" } ?: "",
                color = AppTheme.colors.onSurface,
                fontSize = 24.sp,
                fontWeight = FontWeight.ExtraBold,
                textAlign = TextAlign.Center,
            )
            // The upper bound is pageCount - 1. With 3 years, page 2 fails 2 < 2, so the click is
            // ignored and the icon is dimmed. With zero pages, 0 < -1 is false, so both arrows
            // stay dimmed.
            IconButton(
                onClick = {
                    if (pagerState.currentPage < pageCount - 1) {
                        coroutineScope.launch {
                            // This reuses the back-arrow drawable, and the rotate(180f) below
                            // makes it point forward.
                            pagerState.scrollToPage(pagerState.currentPage + 1)
                        }
                    }
                },
                content = {
                    Icon(
                        painter = painterResource(id = R.drawable.arrow_back),
                        contentDescription = "next",
                        modifier = Modifier
                            .rotate(180f)
                            .alpha(if (pagerState.currentPage < pageCount - 1) 1f else 0.5f),
                        tint = colorResource(id = R.color.textColorPrimary)
                    )
                },
            )
        }
        // The 20 dp side padding and 20 dp spacing between pages let neighbouring pages show at
        // the edges.
        HorizontalPager(
            state = pagerState,
            contentPadding = PaddingValues(start = 20.dp, end = 20.dp),
            pageSpacing = 20.dp
        ) { page ->
            if (currentVersions != null) {
                // Nothing is drawn on a page whose year has a null versions list.
                LazyColumn(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // A version is only shown when a year is known, because the click callback
                    // must pass a non-null year.
                    items(items = currentVersions) { version ->
                        if (currentYear != null) {
                            // The card passes its possibly null version to this lambda, which
                            // ignores it. It captures the non-null version from items instead.
                            ItemVehicleModelDetail(version) {
                                // The safe call makes a tap a no-op when no onVersionClick was
                                // given.
                                onVersionClick?.invoke(version, currentYear)
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * The two Preview annotations render this composable once in light mode and once in dark mode.
 */
@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Preview(name = "Light Mode", uiMode = Configuration.UI_MODE_NIGHT_NO, showBackground = true)
@Preview(name = "Dark Mode", uiMode = Configuration.UI_MODE_NIGHT_YES, showBackground = true)
@Composable
fun InsurerVehicleModelDetailPreview() {
    val darkTheme = remember { mutableStateOf(true) }

    // With years set to null, the pager shows no pages and an empty year label. Only the title and
    // the dimmed arrows are visible.
    val vehicleModelDetail = VehicleModelDetail(
        id = 1,
        brand = "Ford",
        model = "Ecosport",
        imageUrl = null,
        years = null
    )

    // Null id and fipeVersionCode show that the card needs only name and fuelType to render.
    val vehicleModelVersion = VehicleModelVersion(
        name = "LE Baron 3.0 V6",
        id = null,
        fipeVersionCode = null,
        fullName = "LE Baron 3.0 V6 Gasolina",
        fuelType = "Gasolina"
    )

    app.theme.AppTheme {
        Scaffold(
            topBar = {},
            backgroundColor = Color.Transparent,
            contentWindowInsets = WindowInsets.navigationBars
        ) { innerPadding ->

            Column {
                // No onVersionClick is passed here, so taps in the preview do nothing.
                InsurerVehicleModelDetail(
                    detail = vehicleModelDetail,
                    payload = "Ford Focus",
                    currentVehicleYear = null,
                )

                // This card is placed outside the pager so that a version card is visible even
                // though the sample detail has no years.
                ItemVehicleModelDetail(
                    version = vehicleModelVersion
                )
            }
        }
    }
}

/**
 * Draws one version as a full-width rounded card, with name and fuel type on the left and a tinted
 * arrow on the right.
 */
@Composable
fun ItemVehicleModelDetail(
    version: VehicleModelVersion?,
    onClick: ((VehicleModelVersion?) -> Unit)? = null
) {
    // The card is clipped before its background and click handler are applied, so both stay inside
    // the 20-radius rounded shape. The click passes the version, even when it is null, to onClick
    // when one is given.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .clipRounded(20f)
            .modifierRoundedBackground(
                20f,
                color = AppTheme.colors.surface
            )
            .clickable(onClick = { onClick?.invoke(version) }),
        contentAlignment = Alignment.TopStart
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 20.dp, top = 24.dp, end = 20.dp, bottom = 24.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Giving the text column weight 1 lets it take all the width left over, which pushes
            // the arrow image to the card's end.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // A null version, name or fuel type shows as empty text instead of failing.
                Text(
                    modifier = Modifier.wrapContentSize(),
                    text = version?.name ?: "",
                    color = AppTheme.colors.onSurface,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Left,
                )
                Text(
                    modifier = Modifier.wrapContentSize(),
                    text = version?.fuelType ?: "",
                    color = AppTheme.colors.onSurfaceVariant,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Normal,
                    textAlign = TextAlign.Left,
                )
            }
            // The SrcIn tint repaints the drawable's shape in the brand colour. ContentScale.None
            // keeps the image at its own size within the 14 dp height.
            Image(
                painter = painterResource(id = R.drawable.ic_arrow_right_stroke_white),
                colorFilter = androidx.compose.ui.graphics.ColorFilter.tint(
                    colorResource(id = R.color.brand_color),
                    blendMode = androidx.compose.ui.graphics.BlendMode.SrcIn
                ),
                contentDescription = "arrow",
                modifier = Modifier
                    .wrapContentWidth()
                    .height(14.dp),
                contentScale = ContentScale.None,
            )
        }
    }
}
