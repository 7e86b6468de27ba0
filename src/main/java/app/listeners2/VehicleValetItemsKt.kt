/*
 * Two composables for rows of a lazy list draw a parking order's valet title and valet message,
 * both full width, centred and in the theme's primary text colour. Each reads one nullable chain
 * of fields and emits nothing when any link in it is null. @file:JvmName gives Java callers the
 * class name VehicleValetItemsKt.
 */
@file:JvmName("VehicleValetItemsKt")

package app.listeners2

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose.ui.HtmlText
import app.theme.AppTheme
import br.com.dormerix.zonaazul.model.ParkingOrder

/**
 * The valet rows of a parking order's list (ParkingOrderItemContent): the valet's title and its
 * message, drawn as on the valet screen; a missing text leaves its row empty.
 */
@Composable
fun titleItem(order: ParkingOrder?, scope: LazyItemScope) {
    // The title is bold at 29 sp with 10 dp of padding on each side.
    order?.valetInfo?.title?.let {
        Text(
            text = it,
            modifier = Modifier.fillMaxWidth().padding(horizontal = 10.dp),
            fontSize = 29.sp,
            color = AppTheme.colors.textPrimary(),
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center
        )
    }
}

@Composable
fun messageItem(order: ParkingOrder?, scope: LazyItemScope) {
    order?.valetInfo?.message?.let {
        // The message goes to HtmlText rather than Text, with a 10 dp top gap and, unlike the
        // title, no side padding.
        HtmlText(
            modifier = Modifier.fillMaxWidth().padding(top = 10.dp),
            text = it,
            textAlign = TextAlign.Center,
            fontSize = 16.sp,
            fontStyle = android.graphics.Typeface.NORMAL,
            color = AppTheme.colors.textPrimary(),
            highlightStyle = "HIGHLIGHT_BRAND_SECONDARY"
        )
    }
}
