/*
 * Holds the composable pieces of a balance screen: a spacer item, a centred title-and-subtitle
 * header item, a toolbar, and a Scaffold whose body is BalanceListLayout over
 * BalanceRepo.valueList. Each public lambda field calls a public invoke function, which in turn
 * calls a private composable. This lets the lambdas be passed directly to LazyListScope.item or to
 * Scaffold slots. BalanceListBuilder uses placeholderItem and balanceHeaderItem as the first two
 * entries of its kind-0 list. scaffoldWrapper joins toolbarTitle and scaffoldContent into one
 * screen.
 */
package app.listeners2

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import br.com.dormerix.zonaazul.model.BalanceRepo
import br.com.jalravo.ftz.R
import br.com.dormerix.zonaazul.model.Balance
import app.compose.ui.ToolBar

object BalanceListComposables {
    /**
     * These are stored as fields, so each call site reuses one lambda instance created with the
     * object rather than building a new one on every recomposition.
     */
    val placeholderItem: @Composable LazyItemScope.() -> Unit = { invokePlaceholderItem(this) }

    val balanceHeaderItem: @Composable LazyItemScope.() -> Unit =
            { invokeBalanceHeaderItem(this) }

    val toolbarTitle: @Composable () -> Unit = { invokeToolbarTitle() }

    val scaffoldContent: @Composable (PaddingValues) -> Unit = { contentPadding -> invokeScaffoldContent(contentPadding) }

    val scaffoldWrapper: @Composable () -> Unit = { invokeScaffoldWrapper() }

    @Composable
    @Suppress("UnusedReceiverParameter")
    private fun LazyItemScope.placeholderContent() {
        Spacer(modifier = Modifier.height(15.dp))
    }

    @Composable
    @Suppress("UnusedReceiverParameter")
    private fun LazyItemScope.balanceHeaderContent() {
        Text(text = stringResource(R.string.home_balance_title), modifier = Modifier.wrapContentHeight().fillMaxWidth().padding(start = 20.dp, top = 20.dp, end = 20.dp, bottom = 8.dp), color = colorResource(R.color.textColorPrimary), fontSize = 21.sp, fontWeight = FontWeight.Bold, textAlign = TextAlign.Center)
        // The subtitle resource is used as a format string, and a fixed amount text is substituted
        // through String.format, which formats with the default locale.
        Text(text = String.format(stringResource(R.string.home_public_parking_balance_subtitle), "R$ 50,00"), modifier = Modifier.wrapContentHeight().fillMaxWidth().padding(start = 20.dp, top = 0.dp, end = 20.dp, bottom = 8.dp), color = colorResource(R.color.textColorSecondary), fontSize = 14.sp, textAlign = TextAlign.Center)
    }

    @Composable
    fun invokePlaceholderItem(scope: LazyItemScope) = scope.placeholderContent()

    @Composable
    fun invokeBalanceHeaderItem(scope: LazyItemScope) = scope.balanceHeaderContent()

    @Composable
    private fun toolbarTitleContent() {
        // remember keeps the empty back handler as one instance across recompositions, so ToolBar
        // receives a stable argument.
        ToolBar(title = stringResource(R.string.order_credits_navigation_title), onBackClick = remember { {} })
    }

    @Composable
    fun invokeToolbarTitle() = toolbarTitleContent()

    @Composable
    @Suppress("UnusedParameter")
    private fun scaffoldContentBody(contentPadding: PaddingValues) {
        // Both callbacks are remembered empty lambdas, so the layout gets stable instances that do
        // nothing when invoked.
        BalanceListLayout(remember { {} }, remember { { _: Balance -> } }, BalanceRepo.valueList)
    }

    @Composable
    fun invokeScaffoldContent(contentPadding: PaddingValues) = scaffoldContentBody(contentPadding)

    @Composable
    private fun scaffoldWrapperContent() {
        // Navigation-bar insets become the content window insets, so the padding Scaffold hands to
        // scaffoldContent includes that bar. The transparent background lets whatever lies behind
        // the Scaffold show through.
        Scaffold(contentWindowInsets = WindowInsets.navigationBars, topBar = toolbarTitle, backgroundColor = Color.Transparent, content = scaffoldContent)
    }

    @Composable
    fun invokeScaffoldWrapper() = scaffoldWrapperContent()
}
