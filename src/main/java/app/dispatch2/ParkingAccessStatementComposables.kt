/*
 * Builds a parking access statement screen: a scaffold whose top bar holds a toolbar and a row
 * with an access count and a buy button, and whose body shows a month header above a statement
 * item. A bottom spacer is also provided for a lazy list. Each piece is kept as a singleton
 * composable lambda made from a factory chosen by an integer, plus a fixed key. ScaffoldContent
 * hands topBarLambda and contentLambda to Scaffold as its top bar and content slots.
 */
package app.dispatch2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose.ui.HtmlText
import app.compose.ui.RoundButton
import app.compose.ui.ToolBar
import app.debits.ui.AltContentLambdaFactory
import app.debits.ui.ComposableLambdaFactory
import app.debits.ui.ConfigSupplier
import app.theme.AppTheme
import app.views.ParkingAccessItemStatement
import app.views.ParkingAccessStickyHeader
import br.com.jalravo.ftz.R

/**
 * The four lambdas are created once with the object and shared by every use of the screen.
 */
object ParkingAccessStatementComposables {

    // list footer item (LazyItemContent)
    @JvmField
    val lazyItemLambda = composableLambdaInstance(
        833885185,
        false,
        ComposableLambdaFactory(7),
    )

    // top bar with toolbar and purchase row (BodyContent)
    @JvmField
    val topBarLambda = composableLambdaInstance(
        1456129215,
        false,
        AltContentLambdaFactory(5),
    )

    // scaffold content (PaddingContent)
    @JvmField
    val contentLambda = composableLambdaInstance(
        285542374,
        false,
        ComposableLambdaFactory(8),
    )

    // whole screen scaffold (ScaffoldContent)
    @JvmField
    val scaffoldLambda = composableLambdaInstance(
        -2001585979,
        false,
        AltContentLambdaFactory(6),
    )

    /**
     * Stacks the toolbar above the count-and-button row, both aligned to the top and start of the
     * column.
     */
    @Composable
    internal fun BodyContent() {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            val toolbarTitle = stringResource(id = R.string.zul_statement)
            // Each supplier is wrapped in remember so the same instance survives recomposition;
            // the back and help actions get separate instances even though both are built with 3.
            val config1 = remember { ConfigSupplier(3) }
            val config2 = remember { ConfigSupplier(3) }
            ToolBar(
                title = toolbarTitle,
                onBackClick = config1,
                iconEnd = "HELP",
                onEndClick = config2,
            )
            // The row only gets vertical padding; the text and the button add their own 20 dp
            // horizontal insets.
            Row(
                modifier = Modifier.padding(
                    horizontal = 0.dp,
                    vertical = 15.dp,
                ),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // weight(1f) gives the text all the width left after the button takes its
                // wrap-content width, and maxLines = 1 keeps the count on one line.
                HtmlText(
                    text = "Você tem 12 acessos",
                    modifier = Modifier
                        .weight(1f)
                        .padding(
                            start = 20.dp,
                            top = 10.dp,
                        ),
                    textAlign = TextAlign.Start,
                    textColorKey = AppTheme.instance.getColors().highlight(),
                    maxLines = 1,
                    textSize = 16.sp,
                    textStyleKey = "HIGHLIGHT",
                )
                // The button's click handler is its own remembered supplier, apart from the two
                // toolbar handlers.
                RoundButton(
                    text = "Comprar",
                    colorStyle = "BRAND_SECONDARY_STROKE",
                    modifier = Modifier
                        .wrapContentWidth()
                        .padding(
                            start = 20.dp,
                            end = 20.dp,
                        ),
                    paddingStyleKey = "MEDIUM",
                    onClick = remember { ConfigSupplier(3) },
                )
            }
        }
    }

    @Composable
    internal fun ScaffoldContent() {
        // The casts need the stored lambda instances to match these slot types, or the call fails
        // at runtime. The transparent background lets whatever is behind the scaffold show
        // through.
        Scaffold(
            contentWindowInsets = WindowInsets.navigationBars,
            topBar = topBarLambda as @Composable () -> Unit,
            backgroundColor = Color.Transparent,
            content = contentLambda as @Composable (PaddingValues) -> Unit,
        )
    }

    @Composable
    internal fun LazyItemContent(scope: LazyItemScope) {
        // The height is the navigation bar inset plus 20 dp, so a 48 dp bar gives a 68 dp spacer.
        // This lets the last list item scroll clear of the bar.
        Spacer(
            modifier = Modifier.height(
                WindowInsets.navigationBars
                    .asPaddingValues()
                    .calculateBottomPadding() + 20.dp,
            ),
        )
    }

    /**
     * Only the top inset is applied here; the bottom and side values in paddingValues are not used
     * by this column.
     */
    @Composable
    internal fun PaddingContent(paddingValues: PaddingValues) {
        // The top of paddingValues is applied, so the content starts below the top bar.
        Column(
            modifier = Modifier.padding(top = paddingValues.calculateTopPadding()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The month header is drawn first and the statement item directly below it, in that
            // fixed order.
            ParkingAccessStickyHeader("Dezembro")
            ParkingAccessItemStatement()
        }
    }
}
