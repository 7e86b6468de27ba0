/*
 * Lays out the side drawer: a greeting, a tappable profile row, a top group of menu items and a
 * bottom group pushed to the end by weighted spacers. The item lists are built from fixed entries
 * on each composition, with a badge, a Referral item and some header texts added only when a
 * configuration is passed. Each entry is drawn by MainItemDrawerMenu and reports its id string
 * through onItemSelected, while the profile row reports through onHeaderClick. loadingView is a
 * separate full-screen overlay that blocks taps while a loader spins.
 */
@file:JvmName("ComponentsKt")
@file:JvmMultifileClass

package app.compose.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.interaction.MutableInteractionSource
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
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppTheme
import app.theme.ColorPalette
import br.com.jalravo.ftz.R

/**
 * configuration is only tested for null; none of its contents are read. The item lists below are
 * rebuilt on every composition.
 */
@Composable
fun MainDrawerMenu(
        configuration: DrawerConfiguration? = null,
        onHeaderClick: () -> Unit,
        onItemSelected: (String) -> Unit
                  )
{
    // badge and promoTag both depend only on whether configuration is null; with a null
    // configuration Help gets no badge and the promo-only texts and Referral item are hidden.
    val badge = if(configuration != null) 5 else null
    val promoTag = if(configuration != null) "Promoção" else null

    // Declared mutable because Buy is inserted and Referral appended after creation.
    val topOptions: MutableList<MenuItemDrawer> = mutableListOf(
        MenuItemDrawer(DrawerMenuItem.Vehicles.value, R.drawable.ic_menu_vehicles, R.string.menu_vehicles_title),
        MenuItemDrawer(DrawerMenuItem.History.value, R.drawable.ic_menu_history, R.string.menu_history_title ),
        MenuItemDrawer(DrawerMenuItem.Payment.value, R.drawable.ic_menu_payment, R.string.menu_payment_title),
    )

    // Inserting at index 1 puts Buy between Vehicles and History, so the top order is Vehicles,
    // Buy, History, Payment, then Referral when present.
    topOptions.add(1, MenuItemDrawer(DrawerMenuItem.Buy.value, R.drawable.ic_menu_buy_cads, R.string.menu_order_product_title))

    if(promoTag != null) {
        // Referral passes 0 as its title resource and supplies promoTag as the label, so it only
        // appears when configuration is non-null.
        topOptions.add(MenuItemDrawer(DrawerMenuItem.Referral.value, R.drawable.ic_menu_referral, 0, promoTag ))
    }

    val middleOptions: MutableList<MenuItemDrawer> = mutableListOf()

    // Help, Evaluate and Terms form the bottom group; only Help carries the badge, which is null
    // without a configuration.
    val bottomOptions: MutableList<MenuItemDrawer> = mutableListOf(
        MenuItemDrawer(DrawerMenuItem.Help.value, R.drawable.ic_menu_help, R.string.menu_help, badge = badge),
        MenuItemDrawer(DrawerMenuItem.Evaluate.value, R.drawable.ic_menu_heart, R.string.menu_evaluate_title),
        MenuItemDrawer(DrawerMenuItem.Terms.value, R.drawable.ic_menu_terms, R.string.menu_terms)
    )


    // Bottom padding equal to the navigation bar inset keeps the last item and spacer above the
    // system bar.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(ColorPalette.drawerBackground)
            .padding(bottom = WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding())
        , verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        Spacer(modifier = Modifier.height(30.dp))

        // The greeting takes all spare width through weight(1f), pushing the small text to the
        // row's end; Alignment.Bottom lines up the bottom edges of the 16 sp and 10 sp texts.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 30.dp, end = 20.dp),
            verticalAlignment = Alignment.Bottom,
        ) {

            Text(
                modifier = Modifier.weight(1f),
                text = stringResource(id = R.string.menu_hello),
                color = Color(0xFF8D8D8D),
                fontWeight = FontWeight.Normal,
                fontSize = 16.sp,
            )

            if(promoTag != null) {
                Text(
                    text = "v10",
                    color = Color(0xFF8D8D8D),
                    fontWeight = FontWeight.Normal,
                    fontSize = 10.sp,
                )
            }
        }

        Spacer(modifier = Modifier.height(3.dp))

        // Because clickable comes after padding, taps in the 30 dp start and 20 dp end padding do
        // not reach onHeaderClick; the rest of the row does, including the image and the gap.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 30.dp, end = 20.dp)
                .clickable(onClick = onHeaderClick),
            verticalAlignment = Alignment.CenterVertically,
        ) {

            Image(
                painter = painterResource(id = R.drawable.ic_user_placeholder),
                contentDescription = "",
                modifier = Modifier
                    .size(26.dp)
                    .clip(CircleShape)
            )

            Spacer(modifier = Modifier.width(10.dp))

            // Without a configuration only the image shows in this row, and the row stays
            // clickable.
            if(promoTag != null) {
                Text(
                    text = "Android X",
                    color = Color(0xFFFFFFFF),
                    fontWeight = FontWeight.Bold,
                    fontSize = 25.sp,
                )
            }
        }

        Spacer(modifier = Modifier.height(30.dp))

        // Each click reports the item's id key, not its position, so reordering the lists does not
        // change what callers receive.
        topOptions.forEach{ MainItemDrawerMenu(it, ColorPalette.drawerItemColor, onClick = { onItemSelected(it.id) })}

        // The two weighted spacers split the free height equally, pushing the bottom group to the
        // end of the column; middleOptions is empty, so both spacers sit together between the top
        // and bottom groups.
        Spacer(modifier = Modifier.weight(1f))

        // Middle items use MainItemDrawerMenu's default colours and size, unlike the two other
        // groups.
        middleOptions.forEach{ MainItemDrawerMenu(it) { onItemSelected(it.id) }}

        Spacer(modifier = Modifier.weight(1f))

        // Bottom items use gray text and icon at 15.sp, set apart from the top group's
        // drawerItemColor.
        bottomOptions.forEach{ MainItemDrawerMenu(it, Color.Gray, 15.sp, Color.Gray, onClick = { onItemSelected(it.id) })}

        Spacer(modifier = Modifier.height(30.dp))
    }
}

/**
 * tint arrives as a Long and is turned into a Color through its ULong form.
 */
@Composable
private fun loadingView(tint: Long, scope: AnimatedVisibilityScope) {
    // Remembered so the same interaction source survives recomposition of the overlay.
    val interactionSource = remember { MutableInteractionSource() }
    // The clickable has an empty handler and no indication, so the overlay takes every tap and
    // keeps touches from reaching the content beneath, with no ripple. The overlay colour is drawn
    // at 80% alpha.
    Box(
        Modifier
            .fillMaxSize()
            .background(AppTheme.colors.overlay.copy(alpha = 0.8f))
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = {}
            ),
        contentAlignment = Alignment.Center
    ) {
        // The loader fills the overlay and keeps its default diameter and background circle.
        LoadingCircularCompose(
            modifier = Modifier,
            color = Color(tint.toULong())
        )
    }
}
