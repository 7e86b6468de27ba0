/*
 * Holds three composable lambdas for the recharge-detail screen, each forwarding to a private
 * composable extension. Two are LazyItemScope items for a lazy list: the detail illustration and
 * the opening-hours heading. The third is RowScope content for the route title. Keeping them as
 * vals lets the screen pass the same lambda instances as item or slot content instead of inline
 * blocks.
 */
package app.listeners2

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import br.com.jalravo.ftz.R

object RechargeDetailsComposables {

    /**
     * The lambda's receiver must match the scope the private extension below is declared on, or
     * the call would not resolve.
     */
    val iconLambda: (@Composable (LazyItemScope.() -> Unit)) = {
        iconContent()
    }

    val openingHoursLambda: (@Composable (LazyItemScope.() -> Unit)) = {
        openingHoursContent()
    }

    val titleLambda: (@Composable (RowScope.() -> Unit)) = {
        titleContent()
    }

    @Composable
    private fun LazyItemScope.iconContent() {
        // Spacers of 30 dp above and 20 dp below set the illustration's gap from the neighbouring
        // list items.
        Spacer(modifier = Modifier.height(30.dp))
        // With full width, wrapped height and ContentScale.Fit, the drawable scales to fit the
        // width, keeps its aspect ratio and stays centred.
        Image(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            painter = painterResource(id = R.drawable.electric_recharge_detail),
            contentDescription = "icon",
            alignment = Alignment.Center,
            contentScale = ContentScale.Fit
        )
        Spacer(modifier = Modifier.height(20.dp))
    }

    @Composable
    private fun LazyItemScope.openingHoursContent() {
        Text(
            modifier                = Modifier.fillMaxWidth(),
            text                    = stringResource(R.string.opening_hours_title),
            color                   = colorResource(id = R.color.textColorPrimary),
            fontSize                = 16.sp,
            fontWeight              = FontWeight.Bold,
            textAlign               = TextAlign.Center
        )
        Spacer(modifier = Modifier.height(4.dp))
    }

    @Composable
    private fun RowScope.titleContent() {
        // The title is upper-cased in code, not in the string resource. Kotlin's uppercase()
        // without a locale applies invariant-locale rules.
        val titleText = stringResource(R.string.trace_route_title).uppercase()
        Text(
            text                    = titleText,
            fontSize                = 18.sp,
            fontWeight              = FontWeight.ExtraBold
        )
    }

}
