/*
 * Shows a swipeable carousel of images with headline texts, plus an optional button that opens a
 * link, all filled from remote config. onCreate shows the loading overlay and starts a remote
 * config fetch. Its callback parses the carousel list and the link into Compose state fields, then
 * clears loading. Reading those fields during composition makes the screen redraw when they
 * change. composeContent builds one pager state from the current list size and shares it between
 * the pager and the page indicator. Each page looks up its item by index in the shared list and
 * slides its text by that page's scroll offset.
 */
package br.com.dormerix.zonaazul.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.activity.compose.setContent
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.LocalOverscrollConfiguration
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Button
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.analytics.AnalyticsTracker
import app.listeners2.BaseActivity
import coil.compose.rememberAsyncImagePainter
import br.com.dormerix.zonaazul.model.Carousel
import br.com.jalravo.ftz.R
import app.compose.ui.HorizonalPagerIndicator
import app.compose.ui.LoadingViewCompose
import app.compose.ui.ToolBar
import app.cache.offsetOf
import app.theme.AppTheme
import app.util2.AppUtils
import app.util2.Refreshable
import app.listeners2.CarouselListTypeToken
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException

class FineAppealCarouselActivity : BaseActivity() {

    /**
     * Stays null until the remote callback parses a list, and composeContent treats null as zero
     * pages.
     */
    private val carousels = mutableStateOf<List<Carousel>?>(null)
    /**
     * While this is null the action button is not composed at all, and the callback turns an empty
     * remote string into null.
     */
    private val actionUrl = mutableStateOf<String?>(null)
    /**
     * The state object itself, not its value, is passed to LoadingViewCompose, so setting value is
     * enough to show or hide the overlay.
     */
    private val loading = mutableStateOf<Boolean>(false)

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The !! makes onCreate throw a NullPointerException if no screen name comes back;
        // onResume reuses logTag for screen tracking.
        logTag = AnalyticsTracker.getScreenName(null, R.string.screen_fine_appeal, this)!!

        setContent {
            composeScaffold()
        }

        // System back only closes the activity, the same as the toolbar's back action.
        onBackPressedDispatcher.addCallback(this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    finish()
                }
            }
        )
        // Set before the fetch so the loading overlay covers the empty pager until the callback
        // fills the state; the callback (run once the fetch succeeds) clears it even when the
        // remote strings are empty.
        loading.value = true
        AppUtils.fetchRemoteConfig(false, Refreshable {
            // The carousel is the remote JSON list "fine_appeal_carousel"; a malformed list is
            // logged and the previous items are kept.
            try {
                carousels.value = Gson().fromJson(AppUtils.getRemoteString("fine_appeal_carousel"), CarouselListTypeToken().type)
            } catch (e: JsonSyntaxException) {
                e.printStackTrace()
            }
            // The same remote fetch also supplies the button link, so the carousel and the button
            // appear together once the callback runs.
            actionUrl.value = AppUtils.getRemoteString("fine_appeal_whatsapp").ifEmpty { null }
            loading.value = false
        })
    }

    /**
     * Tracking runs on every resume, so coming back from a link the button opened logs the screen
     * again.
     */
    public override fun onResume() {
        super.onResume()
        AnalyticsTracker.getInstance(this).trackScreen(this, logTag)
    }
    @Composable
    private fun composeScaffold() {
        Scaffold(
            backgroundColor = AppTheme.colors.background,
            contentWindowInsets = WindowInsets.navigationBars,
            topBar = { composeToolbar() },
            content = { paddingValues -> composeContent(paddingValues) }
        )
    }
    @Composable
    private fun composeToolbar() {
        val title = stringResource(R.string.history_detail_fine_appeal_navigation_title)

        ToolBar(
            title = title,
            onBackClick = { finish() }
        )
    }

    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    private fun composeContent(paddingValues: PaddingValues) {
        // Reading carousels.value here makes this composable recompose when the list arrives, so
        // the pager goes from 0 pages to the list size.
        val itemCount = carousels.value?.size ?: 0
        val pagerState = rememberPagerState(pageCount = { itemCount })
        // The suffix is the key used to choose each item's image variant from its image map, and
        // the !! throws if AppUtils returns null.
        val suffix = AppUtils.getDensitySuffix()!!
        val scope = rememberCoroutineScope()

        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(Modifier.height(20.dp))

            // Horizontal Pager, without overscroll effect
            CompositionLocalProvider(LocalOverscrollConfiguration provides null) {
                composePager(pagerState, suffix)
            }

            // Spacer
            Spacer(Modifier.height(25.dp))

            // Together with the weight 1f spacer below, this splits the leftover height 1:2, so
            // the indicator sits a third of the way down the free space under the pager.
            Spacer(Modifier.weight(0.5f))

            // Page Indicator
            HorizonalPagerIndicator(
                modifier = Modifier.padding(
                    horizontal = 20.dp
                ),
                state = pagerState,
            )

            Spacer(Modifier.weight(1f))
            Spacer(Modifier.height(20.dp))

            // Action Button
            actionUrl.value?.let { url ->
                Box(
                    modifier = Modifier
                        .padding(
                            start = 20.dp,
                            end = 20.dp,
                            top = 20.dp,
                            bottom = 30.dp
                        ),
                    contentAlignment = Alignment.TopStart,
                ) {
                    // The link is opened with ACTION_VIEW on Uri.parse of the remote string,
                    // leaving the choice of app to the system.
                    Button(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(55.dp),
                        shape = RoundedCornerShape(30.dp),
                        colors = ButtonDefaults.buttonColors(
                            backgroundColor = Color(0xFF00A21A),
                            contentColor = Color.White,
                            disabledBackgroundColor = AppTheme.colors.disabled
                        ),
                        elevation = ButtonDefaults.elevation(defaultElevation = 8.dp),
                        onClick = {
                            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                        },
                    ) {
                        // The label reuses the toolbar title string.
                        Text(text = stringResource(R.string.history_detail_fine_appeal_navigation_title))
                    }
                }
            }
        }
        // It is composed after the column inside the scaffold content, so it is drawn over the
        // pager and button while loading is true.
        LoadingViewCompose(loading)


    }

    @Composable
    private fun composePager(pagerState: PagerState, suffix: String) {
        // The 20.dp content padding on both sides, combined with 20.dp page spacing, lets the
        // edges of neighbouring pages show. beyondViewportPageCount = 0 keeps pages that are off
        // screen from being composed ahead of time.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            contentPadding = PaddingValues(
                start = 20.dp,
                end = 20.dp
            ),
            pageSpacing = 20.dp,
            beyondViewportPageCount = 0,
            userScrollEnabled = true,
            reverseLayout = false,
            verticalAlignment = Alignment.Top,
        ) { pageIndex ->
            composePagerPage(pageIndex, pagerState, suffix)
        }
    }

    @Composable
    private fun composePagerPage(pageIndex: Int, pagerState: PagerState, suffix: String) {
        // pageIndex stays below itemCount, which comes from this same list's size, so get does not
        // go out of range. A null list simply gives a null carousel.
        val carousel = carousels.value?.get(pageIndex)
        // The value from offsetOf is multiplied by -100 to give the text's horizontal shift in dp.
        // For example, 0.5 becomes -50.dp and -0.25 becomes 25.dp, which makes the text slide
        // while the image stays fixed.
        val pageOffset = offsetOf(pagerState, pageIndex)

        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {

            // Carousel Image
            Image(
                painter = rememberAsyncImagePainter(carousel?.image?.get(suffix)),
                contentDescription = "image",
                modifier = Modifier
                    .width(320.dp)
                    .height(230.dp),
                contentScale = ContentScale.Fit,
                alignment = Alignment.Center
            )

            // Spacer
            Spacer(Modifier.height(35.dp))

            // Carousel Text
            carousel?.text?.let { text ->
                Text(
                    text = text,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 20.dp)
                        .offset(x = (-pageOffset * 100).dp, y = 0.dp),
                    textAlign = TextAlign.Center,
                    color = AppTheme.colors.text,
                    fontWeight = FontWeight.Bold,
                    fontSize = 24.sp,
                )
            }
        }
    }

}
