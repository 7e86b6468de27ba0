/*
 * Lays out a full-width column, centered horizontally, that holds an optional divider and then the
 * city text from string resources with 16 dp of padding. JvmName pins the Java-facing class to
 * FooterCityViewKt.
 */
@file:JvmName("FooterCityViewKt")

package app.selrevik.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import br.com.jalravo.ftz.R

/** The footer naming the city the app serves, at the bottom of a screen, with an optional divider above it. */
@Composable
fun FooterCityView(modifier: Modifier = Modifier, showDivider: Boolean = true) {
    // The caller's modifier comes first, so fillMaxWidth is applied after whatever it already
    // sets.
    Column(modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
        if (showDivider) HorizontalDivider()
        Text(stringResource(R.string.footer_city_text), Modifier.padding(16.dp))
    }
}
