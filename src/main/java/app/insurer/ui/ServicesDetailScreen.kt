/*
 * Renders a hired assistance category as a horizontally padded lazy list: an optional bold
 * centered title, then one bordered, rounded card per service. Each card puts the service title
 * and subtitle side by side in a weighted row, with an optional description below. A null text
 * field is skipped and leaves no space. The preview function renders the screen with sample data
 * in light and dark mode.
 */
package app.insurer.ui

import android.content.res.Configuration.UI_MODE_NIGHT_NO
import android.content.res.Configuration.UI_MODE_NIGHT_YES

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.theme.AppTheme

import br.com.dormerix.zonaazul.model.BasicOption
import br.com.dormerix.zonaazul.model.insurance.assistance.HiredAssistanceServices

/**
 * Centering sets where each item sits in the column; the cards fill the width, so it visibly
 * affects only the title.
 */
@Composable
fun ServicesDetailScreen(serviceCategory: HiredAssistanceServices) {
    // The title, then a card for each service, 12 dp apart.
    LazyColumn(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The header item is always added, even when the title is null, in which case it renders
        // nothing.
        item {
            serviceCategory.title?.let {
                Text(
                    text = it,
                    color = AppTheme.colors.textPrimary(),
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center,
                    lineHeight = 32.sp,
                )
            }
        }
        // A null list becomes empty, so the screen then shows only the title; the index is
        // ignored.
        itemsIndexed(serviceCategory.items.orEmpty()) { _, item ->
            ServiceDetailCard(item)
            // The spacer follows every card, the last one included, which leaves 12 dp below the
            // final card.
            Spacer(modifier = Modifier.height(12.dp))
        }
    }
}

@Composable
fun ServiceDetailCard(item: BasicOption) {
    // The border comes before the padding in the chain, so the 16 dp padding lies inside the 2 dp
    // outline.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .border(
                border = BorderStroke(2.dp, AppTheme.colors.border()),
                shape = RoundedCornerShape(20.dp)
            )
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // With both texts present, the weights split the row 0.9 to 1, so the title gets about
            // 47% of the width and the subtitle about 53%; if only one is present, its weight
            // alone takes the full row.
            item.title?.let {
                Text(
                    text = it,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.SemiBold,
                    color = AppTheme.colors.textPrimary(),
                    lineHeight = 24.sp,
                    modifier = Modifier.weight(.9f)
                )
            }


            item.subtitle?.let {
                // End alignment keeps the subtitle flush right within its share, even when it
                // wraps over several lines.
                Text(
                    text = it,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Medium,
                    color = AppTheme.colors.textSecondary(),
                    textAlign = TextAlign.End,
                    modifier = Modifier.weight(1f)
                )
            }
        }

        item.description?.let {
            // The gap sits inside the let, so a card without a description has no extra 8 dp.
            Spacer(modifier = Modifier.height(8.dp))
            Text(
                text = it,
                fontSize = 14.sp,
                color = AppTheme.colors.textSecondary(),
                lineHeight = 22.sp,
            )
        }
    }
}

/**
 * The two annotations render the same preview once for each night mode setting.
 */
@Preview(name = "Light Mode", showBackground = true, uiMode = UI_MODE_NIGHT_NO)
@Preview(name = "Dark Mode", showBackground = true, uiMode = UI_MODE_NIGHT_YES)
@Composable
fun ServicesDetailScreenPreview() {
    // The sample data includes a longer subtitle with an embedded newline, which shows how the
    // weighted row wraps next to a short title.
    ServicesDetailScreen(
        serviceCategory = HiredAssistanceServices(
            title = "Serviços",
            items = listOf(
                BasicOption(
                    title = "Reboque Leve",
                    subtitle = "100 km raio",
                    description = "2 utilizações por ano",
                ),
                BasicOption(
                    title = "Reboque Utilitário",
                    subtitle = "100 km raio",
                    description = "2 utilizações por ano",
                ),
                BasicOption(
                    title = "Auto Socorro S.O.S",
                    subtitle = "R$ 120,00",
                    description = "2 utilizações por ano",
                ),
                BasicOption(
                    title = "Leva e Traz",
                    subtitle = "aaaaaaaaaaaaaaaaa Reboque- 100km e taxi R$650,00 \n(100km total)",
                    description = "2 utilizaçoes por ano",
                ),
                BasicOption(
                    title = "Pneu",
                    subtitle = "R$ 5.000,00",
                    description = "1 evento por ano",
                ),
            )
        ),
    )
}
