/*
 * Shows a business card's parking-space boards as a scrollable, height-capped list inside a
 * classic Android view. A spinner appears under the list while loading, and a bar below it
 * collapses or expands the list past its first two entries. Callers push data through setCard and
 * setLoading, which write the two public state holders. Content reads those holders, so each write
 * triggers recomposition. The expand/collapse flag lives only inside the composition and is
 * toggled by the bar's click handler.
 */
package br.com.dormerix.zonaazul.view.compose

import android.content.Context
import android.util.AttributeSet
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import br.com.jalravo.ftz.R
import br.com.dormerix.zonaazul.model.BusinessCard
import br.com.dormerix.zonaazul.model.ParkingSpaceBoard
import app.theme.ColorPalette
import app.selrevik.ui.ParkingPlaceItem

class ParkingPlacesView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null, defStyleAttr: Int = DEFAULT_CODE
) : AbstractComposeView(context, attrs, defStyleAttr) {

    /**
     * Null means there is no card or the card has no board; Content treats null like an empty
     * list, so no rows are drawn and the toggle arrow stays hidden.
     */
    val places = mutableStateOf<List<ParkingSpaceBoard>?>(null)
    /**
     * While true, a rotating loading image is drawn between the list and the toggle bar.
     */
    val loading = mutableStateOf(false)

    // The map screens' parking board (ClusterMapActivity's binding): the selected place's spaces.
    fun setCard(card: BusinessCard?) { places.value = card?.getParkingSpaceBoard() }

    /**
     * Independent of places, so it can be called before or after setCard without affecting the
     * list.
     */
    fun setLoading(on: Boolean) { loading.value = on }

    companion object {
        /**
         * Passed as defStyleAttr when callers give none; zero applies no default style attribute.
         */
        const val DEFAULT_CODE = 0
    }

    @Composable
    override fun Content() {
        // Screen height in dp, used below to cap the list at a quarter of the screen.
        val screenHeight = LocalConfiguration.current.screenHeightDp.dp
        // 1 means every row is shown and 0 means only the first two. Starting at 1 makes the list
        // open fully expanded, and remember keeps the value across recompositions.
        val showExtraItems = remember { mutableIntStateOf(1) }
        // Read during composition, so the click handler and the arrow both use the count from the
        // latest recomposition.
        val dataSize = places.value?.size ?: 0

        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top
        ) {
            // The list grows with its content up to screenHeight / 4 (an 800 dp tall screen gives
            // at most 200 dp) and then scrolls; animateContentSize animates height changes such as
            // collapsing. When collapsed, items from index 2 on still occupy list slots but emit
            // no content.
            LazyColumn(
                modifier = Modifier
                    .fillMaxWidth()
                    .animateContentSize()
                    .heightIn(min = 0.dp, max = screenHeight / 4),
                horizontalAlignment = Alignment.CenterHorizontally,
                content = {
                    itemsIndexed(places.value.orEmpty()) { index, item ->
                        if (index < 2 || showExtraItems.intValue == 1) ParkingPlaceItem(board = item)
                    }
                }
            )


            // The infinite transition is only created while loading is true, so the rotation stops
            // once loading goes false.
            if (loading.value) {
                val infiniteTransition = rememberInfiniteTransition(label = "")
                // The angle runs linearly from 0 to 360 every 600 ms and restarts, giving one full
                // turn per cycle.
                val angle by infiniteTransition.animateFloat(
                    0f,
                    360f,
                    animationSpec = infiniteRepeatable(
                        tween(
                            durationMillis = 600,
                            delayMillis = 0,
                            easing = LinearEasing
                        )
                    ), label = ""
                )

                Spacer(modifier = Modifier.height(20.dp))
                Image(
                    painter = painterResource(id = R.drawable.bullet_loading),
                    contentDescription = null, modifier = Modifier
                        .width(22.dp)
                        .height(22.dp)
                        .rotate(angle)
                )
            }

            // Fixed 40 dp bar; tapping anywhere on it toggles showExtraItems, but only when there
            // are more than two boards.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(40.dp)
                    .background(colorResource(id = R.color.background_item_business_card))
                    .clickable {
                        // With two or fewer boards every row is already drawn in both states, so
                        // tapping does nothing.
                        if (dataSize > 2) {
                            // Flips between 1 and 0: with five boards, 1 draws rows 0 to 4 and 0
                            // draws only rows 0 and 1.
                            showExtraItems.intValue = if (showExtraItems.intValue == 0) 1 else 0
                        }
                    },
                verticalAlignment = Alignment.CenterVertically
            ) {

                // Both dividers take weight 1, so they split the space left by the arrow equally
                // and keep it centred.
                Divider(
                    modifier = Modifier
                        .weight(1f)
                        .height(2.dp)
                        .background(ColorPalette.dividerColor)
                        .align(alignment = Alignment.CenterVertically)
                )

                if (dataSize > 2){
                    // The arrow is rotated 180° while expanded and unrotated while collapsed, and
                    // is shown under the same more-than-two condition that enables the toggle.
                    Image(
                        painter = painterResource(id = R.drawable.combo_arrow_down),
                        contentDescription = "icon",
                        modifier = Modifier
                            .wrapContentSize()
                            .padding(horizontal = 20.dp)
                            .rotate(if (showExtraItems.intValue == 1) 180f else 0f),
                        alignment = Alignment.Center,
                        contentScale = ContentScale.Fit
                    )
                }

                Divider(
                    modifier = Modifier
                        .weight(1f)
                        .height(2.dp)
                        .background(ColorPalette.dividerColor)
                        .align(alignment = Alignment.CenterVertically)
                )
            }
        }
    }
}
