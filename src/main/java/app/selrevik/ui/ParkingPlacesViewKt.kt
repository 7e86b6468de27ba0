/*
 * Renders one parking-board row in Jetpack Compose: a bold title, an optional description and a
 * badge counting available places, plus light and dark previews wrapped in AppTheme.
 */
package app.selrevik.ui

import android.content.res.Configuration.UI_MODE_NIGHT_NO
import android.content.res.Configuration.UI_MODE_NIGHT_YES

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import br.com.dormerix.zonaazul.model.ParkingSpaceBoard
import br.com.jalravo.ftz.R

import app.theme.AppTheme

import app.compose.ui.BannerStyle
import app.compose.ui.CounterBadge

/**
 * A null board still renders. The title is empty, the description is skipped and the badge shows
 * 0.
 */
@Composable
fun ParkingPlaceItem(board: ParkingSpaceBoard?) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // weight(1f) gives the title whatever width the description and badge leave, which keeps
        // those two at the row's end.
        Text(
            text = board?.title ?: "",
            Modifier.weight(1f),
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
            color = colorResource(id = R.color.textColorPrimary)
        )

        board?.description?.let {
            Text(
                text = it,
                Modifier
                    .wrapContentWidth()
                    .padding(end = 20.dp),
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold,
                color = colorResource(id = R.color.textColorPrimary)
            )
        }

        // available goes through toInt(). A null board or a null available count falls back to 0.
        val availableCount = board?.available?.toInt() ?: 0
        CounterBadge(
            count = availableCount,
            style = BannerStyle.Counter
        )
    }
}

/**
 * Each Preview renders its own sample, with night mode off and then on, using a board with 100 of
 * 100 places available.
 */
@Preview(name = "Light Mode", showBackground = true, uiMode = UI_MODE_NIGHT_NO)
@Preview(name = "Dark Mode", showBackground = true, uiMode = UI_MODE_NIGHT_YES)
@Composable
fun ParkingPlaceItemPreview() {
    AppTheme {
        ParkingPlaceItem(
            board = ParkingSpaceBoard(
                available = 100,
                title = "Boxa 1",
                description = "De 1 a 100",
                iconUrl = null,
                total = 100
            )
        )
    }
}
