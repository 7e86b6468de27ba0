/*
 * Shows a list of Balance entries in a full-screen LazyColumn on the item background colour and
 * reports a tapped entry through onChange. BalanceListLayout wraps the list with the overscroll
 * effect turned off. balanceListContent builds the rows through BalanceListBuilder. PreviewList
 * renders the same content, empty, in dark mode inside a MaterialTheme scaffold.
 */
@file:JvmName("BalanceListScreen")

package app.listeners2

import android.annotation.SuppressLint
import android.content.res.Configuration
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.LocalOverscrollConfiguration
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.tooling.preview.Preview
import br.com.dormerix.zonaazul.model.Balance
import br.com.jalravo.ftz.R

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun BalanceListLayout(onBack: () -> Unit, onChange: (Balance) -> Unit, list: List<Balance>) {
    // Providing null for LocalOverscrollConfiguration turns off the overscroll effect for
    // everything composed inside this block.
    CompositionLocalProvider(LocalOverscrollConfiguration provides null) {
        balanceListContent(list, onChange)
    }
}

@Composable
private fun balanceListContent(list: List<Balance>, onChange: (Balance) -> Unit) {
    // BalanceListBuilder hands its callback an untyped item, so it is cast back to Balance before
    // it reaches onChange.
    LazyColumn(
        modifier = Modifier
            .background(colorResource(R.color.default_background_item))
            .fillMaxSize(),
        content = BalanceListBuilder(items = list, kind = 0, content = { onChange(it as Balance) })
    )
}

@Composable
@Preview(name = "Dark Mode", uiMode = Configuration.UI_MODE_NIGHT_YES, showBackground = true)
@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
fun PreviewList() {
    MaterialTheme {
        Scaffold {
            // The preview passes an empty list and a no-op callback, so it shows only the
            // background.
            balanceListContent(emptyList()) {}
        }
    }
}
