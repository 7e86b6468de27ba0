/*
 * Builds the balance dashboard UI in Compose. bottomSheetContent wraps everything in a modal
 * bottom sheet: the sheet body is the balance help content, and the main content is a transparent
 * Surface holding balanceScreen. balanceScreen delegates to balanceLayout, which hands
 * BalanceLayout two remembered callbacks and BalanceRepo.list. The other functions each emit one
 * small piece: an icon, a warning row, a section title or a 15 dp spacer. Some of them read
 * BalanceRepo state or AppTheme colors while composing, so what they show depends on those values
 * at composition time.
 */
package app.listeners2

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.compose.ui.BottomSheetHelpBalance
import app.compose.ui.SemanticsLambda
import app.theme.AppTheme
import app.theme.ServiceFactory
import br.com.dormerix.zonaazul.model.Balance
import br.com.dormerix.zonaazul.model.BalanceRepo
import br.com.jalravo.ftz.R

import kotlinx.coroutines.CoroutineScope

object BalanceDashboardComposables {

    /**
     * Picks the pending drawable when BalanceRepo.isPending.value is true and the plus drawable
     * otherwise, reading it while composing. Color.Unspecified leaves the drawable's own colors
     * untinted.
     */
    @Composable
    fun visibilityIcon() {
        Icon(
            painter = painterResource(
                id = if (BalanceRepo.isPending.value) R.drawable.ic_balance_pending else R.drawable.ic_balance_plus
            ),
            contentDescription = "show/hide icon",
            tint = Color.Unspecified,
        )
    }

    @Composable
    fun balanceScreen() = balanceLayout()

    /**
     * Shows a warning line made of an icon and fixed bold text in the theme highlight color. The
     * icon's 15 dp end padding spaces it from the text, and the row's 20 dp bottom padding
     * separates it from whatever comes next.
     */
    @Composable
    fun pendingWarningRow(scope: LazyItemScope) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 0.dp, end = 0.dp, top = 5.dp, bottom = 20.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Image(
                painter = painterResource(R.drawable.ic_pending_warning),
                contentDescription = "",
                modifier = Modifier.wrapContentSize().padding(end = 15.dp),
            )
            Text(
                text = "Verifique pagamento pendente",
                modifier = Modifier.wrapContentSize(),
                color = AppTheme.instance.colors.highlight(),
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold,
            )
        }
    }

    /**
     * Shows a full-width title from a string resource, indented 40 dp from the start, with 25 dp
     * of space above and below.
     */
    @Composable
    fun balanceSectionTitle(scope: LazyItemScope) {
        Text(
            modifier = Modifier
                .wrapContentHeight()
                .fillMaxWidth()
                .padding(top = 25.dp, start = 40.dp, end = 0.dp, bottom = 25.dp),
            text = stringResource(R.string.balance_section_title),
            color = AppTheme.instance.colors.title(),
            fontSize = 16.sp,
        )
    }

    /**
     * Both callbacks are created inside remember, so the same instances survive recomposition. The
     * casts give them the function types passed to BalanceLayout: a no-argument action and one
     * that receives a Balance.
     */
    @Composable
    fun balanceLayout() {
        BalanceLayout(remember {
            ServiceFactory(11)
        } as Function0<Unit>, remember {
            SemanticsLambda(13)
        } as Function1<Balance, Unit>, BalanceRepo.list)
    }

    /**
     * The sheet state starts Hidden, so only the dashboard shows until the sheet is opened through
     * that state. The state and the coroutine scope are passed together to the help content
     * because showing and hiding the sheet are suspend calls that need a scope. The sheet has 16
     * dp rounded top corners.
     */
    @Composable
    fun bottomSheetContent() {
        val bottomSheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden)
        val bottomSheetScope = rememberCoroutineScope()
        ModalBottomSheetLayout(
            sheetContent = { bottomSheetHelpContent(bottomSheetScope, bottomSheetState, this) },
            sheetState = bottomSheetState,
            sheetShape = RoundedCornerShape(
                topStart = 16.dp,
                topEnd = 16.dp
            ),
            sheetBackgroundColor = AppTheme.instance.colors.highlight(),
            content = { surfaceContent() }
        )
    }

    /**
     * Receives the sheet's own scope and state from bottomSheetContent, so the help content
     * controls the same sheet that wraps the dashboard.
     */
    @Composable
    fun bottomSheetHelpContent(bottomSheetScope: CoroutineScope, bottomSheetState: ModalBottomSheetState, columnScope: ColumnScope) {
        BottomSheetHelpBalance(bottomSheetScope, bottomSheetState)
    }

    /**
     * The transparent color lets whatever lies behind the sheet layout show through the dashboard.
     */
    @Composable
    fun surfaceContent() {
        Surface(color = Color.Transparent) { balanceScreen() }
    }

    /**
     * Emits a fixed 15 dp vertical gap, identical to spacerItem.
     */
    @Composable
    fun placeholderItem(scope: LazyItemScope) {
        Spacer(
            modifier = Modifier.height(15.dp)
        )
    }

    @Composable
    fun spacerItem(scope: LazyItemScope) {
        Spacer(
            modifier = Modifier.height(15.dp)
        )
    }
}
