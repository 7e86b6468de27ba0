/*
 * Shows a dashboard stack as a horizontal pager of images or widgets, with a row of pill-shaped
 * page indicators below it. StackLargeHorizontalPager reads the items and the autoscroll, carousel
 * and color settings from a Dashboard, builds the pager state and picks a composable for each
 * page. When autoscroll is on, it launches runAutoScroll, which writes progress into a shared
 * ProgressHolder and moves the pager on when a cycle ends. That progress flows into
 * StackPageIndicator, which keeps the selected pill scrolled into view and passes the progress to
 * ProgressIndicator. In carousel mode the page count is multiplied, and a modulo maps each virtual
 * page back to an item.
 */
package app.dashboard.stack

import android.content.res.Configuration
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.collectIsDraggedAsState
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import kotlinx.coroutines.delay
import androidx.compose.runtime.State
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import coil.compose.rememberAsyncImagePainter

import br.com.dormerix.zonaazul.model.Dashboard
import br.com.dormerix.zonaazul.model.ThemeColor

import app.theme.AppTheme
import app.util2.AppUtils
import app.ui.modifier.pageTransform
import app.ui.modifier.parseColorOrTransparent

/**
 * Draws one pill whose width animates between the narrow and wide sizes according to
 * indeterminate, which callers set only for the selected page. Track and bar colors come from the
 * dark or light member of each ThemeColor, following the system theme, and fall back to gray and
 * white when no ThemeColor is given.
 */
@Composable
fun ProgressIndicator(
    modifier: Modifier,
    indeterminate: Boolean,
    progress: Float,
    trackColor: ThemeColor? = null,
    progressColor: ThemeColor? = null,
) {

    // Conversão DP
    val minWidth = 8.dp
    val activeWidth = 20.dp

    val isActive = indeterminate
    // The animation restarts each time isActive flips, so while it runs, width holds values
    // between 8dp and 20dp.
    val width by animateDpAsState(
        targetValue = if (isActive) activeWidth else minWidth,
        label = ""
    )

    // The bar shows only after the pill has fully widened and while progress is at most 0.99. At
    // 1.0, the value runAutoScroll reaches just before it changes page, the fill becomes 0, so the
    // finished bar is cleared.
    val showProgress = progress <= 0.99f && width >= activeWidth
    val shouldShowProgress = if (showProgress) progress else 0f

    // Verificar modo escuro / claro
    val isDarkMode = isSystemInDarkTheme()

    // Escolha das cores
    val indicatorBackgroundColor = trackColor?.let { color ->
        if (isDarkMode) color.dark else color.light
    }?.let { color ->
        Color.parseColorOrTransparent(color)
    } ?: Color.Gray

    val indicatorForegroundColor = progressColor?.let { color ->
        if (isDarkMode) color.dark else color.light
    }?.let { color ->
        Color.parseColorOrTransparent(color)
    } ?: Color.White

    // Layout
    Box(
        modifier = modifier
            .padding(5.dp)
            .height(minWidth)
            .width(width)
            .clip(CircleShape)
            .background(indicatorBackgroundColor, CircleShape),
        contentAlignment = Alignment.TopStart
    ) {
        if (!indeterminate) {
            // Nada mostrado se não for indeterminado
        } else {
            // Only the selected pill gets a foreground. fillMaxWidth takes a fraction of the
            // pill's animated width, so a progress of 0.5 on a 20dp pill fills 10dp.
            Box(
                modifier = Modifier
                    .height(minWidth)
                    .fillMaxWidth(shouldShowProgress)
                    .background(indicatorForegroundColor, CircleShape)
            )
        }
    }
}


@Composable
fun StackLargeHorizontalPager(
    dashboard: Dashboard? = null,
    onItemClick: ((Dashboard) -> Unit)? = null,
) {

    // Calculando o aspect ratio da imagem
    val aspectRatio = dashboard?.aspectRatio ?: 0.5f
    // When the dashboard names a config key, the value from AppUtils.getFloatConfig takes
    // precedence; with no key, dashboard.aspectRatio is used, or 0.5 when there is no dashboard.
    val configAspectRatio = dashboard?.aspectRatioKey
    val generatedAspectRatio = configAspectRatio?.let { AppUtils.getFloatConfig(it) }
        ?: aspectRatio

    // A quantidade de items que o pager possui
    val itemCount = dashboard?.stack?.items?.size ?: 0
    // Autoscroll needs at least one item, because runAutoScroll would otherwise animate a pager
    // that has no pages.
    val isAutoScrollEnabled = itemCount > 0 && dashboard?.stack?.autoscroll == true
    val autoscrollInterval = dashboard?.stack?.autoscrollInterval ?: 0

    // Verificando se o scroll vai ser carousel ou não (true / false)
    val isInfiniteScrollEnabled = dashboard?.stack?.scrollType == "CAROUSEL"

    // Calculando a quantidade total de paginas
    val initialPageMultiplier = if (isInfiniteScrollEnabled) 200 else 1
    // Worked example: with 3 items in carousel mode there are 600 pages and the pager starts at
    // 300. Since 300 % 3 = 0, it opens on the first item with about 300 pages of room on each
    // side. The start page is always itemCount * 100, a multiple of itemCount.
    val pageCount = itemCount * initialPageMultiplier

    // Em modo carousel, a página inicial fica no meio do total de páginas; do contrário, começa em 0.
    val initialPageBase = if (isInfiniteScrollEnabled) pageCount / 2 else 0

    // Calculando qual pagina é a atual (indice)
    val pagerState = rememberPagerState(
        initialPage = initialPageBase,
        initialPageOffsetFraction = 0f
    ) { pageCount }
    // The fallback divisor of 1 avoids a modulo by zero when the stack is empty, which yields
    // index 0.
    val currentItemIndex = pagerState.currentPage % (itemCount.takeIf { it > 0 } ?: 1)

    // Progresso atual
    val progressValue = remember { ProgressHolder() }

    if (isAutoScrollEnabled) {
        val isDraggedByUser = pagerState.interactionSource.collectIsDraggedAsState()
        // Keyed on Unit, the effect starts once while this branch stays composed and is not
        // restarted when the interval changes. Leaving the branch cancels it, which is the only
        // way its endless loop stops.
        LaunchedEffect(Unit) {
            progressValue.runAutoScroll(
                isDraggedByUser,
                autoscrollInterval,
                pagerState
            )
        }
    } else {
        // 0.99 is the largest value ProgressIndicator still draws, so without autoscroll the
        // selected pill stays almost full.
        progressValue.setProgress(0.99f)
    }

    // Renderização do layout do Composable (Pager, items, backgrounds etc)
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The whole pager box is the click target. It reports the item at currentItemIndex and
        // does nothing when that index has no item or no callback is set.
        Box(
            modifier = Modifier
                .wrapContentSize()
                .background(AppTheme.colors.background, RoundedCornerShape(20.dp))
                .clip(RoundedCornerShape(20.dp))
                .clickable(onClick = {
                    dashboard?.stack?.items?.getOrNull(currentItemIndex)?.let { onItemClick?.invoke(it) }
                }),
            contentAlignment = Alignment.TopStart
        ) {
            HorizontalPager(
                state = pagerState,
                modifier = Modifier.wrapContentSize(),
                verticalAlignment = Alignment.CenterVertically,
                pageContent = { index ->
                    val actualItem = dashboard?.stack?.items?.getOrNull(index % itemCount)
                    actualItem?.let {
                        // Items without a widget render as images. Widget items are chosen by
                        // style, and any other style leaves that page empty.
                        if (it.widget == null) {
                            StackPageItem(
                                Modifier
                                    .clip(RoundedCornerShape(20.dp))
                                    .pageTransform(pagerState, index),
                                dashboard = it,
                                aspectRatio = generatedAspectRatio
                            )
                        } else {
                            if (it.style == "TAXES_WIDGET_LARGE") {
                                StackPageWidgetItem(
                                    Modifier
                                        .clip(RoundedCornerShape(20.dp))
                                        .pageTransform(pagerState, index),
                                    dashboard = it,
                                    aspectRatio = generatedAspectRatio
                                )
                            } else if (it.style == "INSURER_PREQUOTE_WIDGET_LARGE") {
                                StackPageInsurerWidgetItem(
                                    Modifier
                                        .clip(RoundedCornerShape(20.dp))
                                        .pageTransform(pagerState, index),
                                    dashboard = it,
                                    aspectRatio = generatedAspectRatio
                                )
                            }
                        }
                    }
                }
            )
        }
        Spacer(modifier = Modifier.height(10.dp))
        // The selected pill follows currentItemIndex, so in carousel mode the pill wraps back to
        // the first one after the last item.
        StackPageIndicator(
            modifier = Modifier,
            itemCount = itemCount,
            selectedIndex = currentItemIndex,
            progress = progressValue.progress.floatValue,
            trackColor = dashboard?.stack?.pageIndicatorTintColor,
            progressColor = dashboard?.stack?.currentPageIndicatorTintColor
        )
    }
}

/**
 * The null dashboard gives zero pages and zero pills, so only the standalone half-filled indicator
 * shows any content.
 */
@Preview(name = "Light Mode", showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_NO)
@Preview(name = "Dark Mode", showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
fun StackLargePreview() {
    StackLargeHorizontalPager()
    ProgressIndicator(modifier = Modifier, indeterminate = true, progress = 0.5f)
}

@Composable
fun StackPageIndicator(
    modifier: Modifier,
    itemCount: Int,
    selectedIndex: Int,
    progress: Float,
    trackColor: ThemeColor? = null,
    progressColor: ThemeColor? = null
) {
    val lazyListState = rememberLazyListState()
    // Each change of selectedIndex cancels a running scroll and brings the selected pill into
    // view, which keeps long rows in step with the pager.
    LaunchedEffect(selectedIndex) {
        lazyListState.animateScrollToItem(selectedIndex)
    }
    LazyRow(
        modifier = modifier,
        state = lazyListState,
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
        content = {
            items(itemCount) { index ->
                val isIndexSelected = index == selectedIndex
                // Non-selected pills stay narrow and receive 0, so only one pill shows progress at
                // a time.
                ProgressIndicator(
                    modifier = Modifier,
                    indeterminate = isIndexSelected,
                    progress = if (isIndexSelected) progress else 0f,
                    trackColor = trackColor,
                    progressColor = progressColor
                )
            }
        }
    )
}

@Composable
fun StackPageItem(
    modifier: Modifier = Modifier,
    dashboard: Dashboard? = null,
    aspectRatio: Float? = null
) {
    // The elvis applies to the themed URL chosen here, so imageUrl is used when
    // interfaceStyleImage is absent or the URL chosen for the current theme is null.
    val imageUrl = dashboard?.interfaceStyleImage?.let { style ->
        if (isSystemInDarkTheme()) style.darkUrl else style.lightUrl
    } ?: dashboard?.imageUrl

    // The SrcIn blend keeps the image's alpha shape and paints it with the theme's primary color.
    val colorFilter = if (dashboard?.imageRenderingMode == "TEMPLATE") {
        ColorFilter.tint(AppTheme.colors.primary, BlendMode.SrcIn)
    } else null

    val generatedAspectRatio = aspectRatio ?: 0.5f
    // Compose's aspectRatio is width over height, so the dashboard value is treated as height over
    // width. For example, 0.5 becomes 2.0, and the image is twice as wide as it is tall.
    val inverseAspectRatio = 1 / generatedAspectRatio

    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center
    ) {
        // Exibe o placeholder enquanto a imagem carrega
        val isLoading = remember { mutableStateOf(true) }

        // Only loading and success update the flag. After a failed load it stays true, and the
        // gray placeholder remains.
        Image(
            painter = rememberAsyncImagePainter(
                model = imageUrl,
                onLoading = {
                    isLoading.value = true
                },
                onSuccess = {
                    isLoading.value = false
                }
            ),
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.Transparent, RoundedCornerShape(20.dp))
                .clip(RoundedCornerShape(20.dp))
                .aspectRatio(inverseAspectRatio),
            colorFilter = colorFilter,
            contentScale = ContentScale.Crop
        )

        // The placeholder fills the Box, which is sized by the image, and fades out once loading
        // succeeds.
        AnimatedVisibility(
            visible = isLoading.value,
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.LightGray)
            )
        }
    }
}

/**
 * Autoscroll of the stack: the page indicator's progress fills in [intervalSeconds] and the pager then moves to the
 * next page; while the user drags the pager the progress starts over.
 */
private suspend fun ProgressHolder.runAutoScroll(
    isDraggedByUser: State<Boolean>,
    intervalSeconds: Int,
    pagerState: PagerState,
) {
    val steps = 100
    // Each cycle is split into 100 steps. A 5-second interval gives 50 ms per step, and an
    // interval of 0 or less is raised to 1 second, giving 10 ms per step.
    val stepMillis = intervalSeconds.coerceAtLeast(1) * 1000L / steps
    while (true) {
        var step = 0
        setProgress(0f)
        while (step < steps) {
            delay(stepMillis)
            // Dragging is checked after each delay. While the user holds the pager, the counter
            // keeps resetting to 0, and the bar restarts once the drag ends.
            step = if (isDraggedByUser.value) 0 else step + 1
            setProgress(step / steps.toFloat())
        }
        // After 100 steps the progress is 1.0. The target is relative to the current page, so
        // after a manual swipe the autoscroll continues from wherever the user left the pager.
        pagerState.animateScrollToPage(pagerState.currentPage + 1)
    }
}
