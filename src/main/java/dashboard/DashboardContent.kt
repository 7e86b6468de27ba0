/*
 * Builds the dashboard screen's Compose pieces as companion composables of an abstract activity
 * base. scaffoldBody joins a top bar from topBarBody, a pull-to-refresh content area from
 * contentBody and an offers button from fabContent into one Scaffold. Screen state comes in as
 * MutableState or State objects owned by the caller, so button clicks and layout callbacks write
 * straight back into them and trigger recomposition there. Actions that need the activity, such as
 * opening the drawer or notifications, reach it only through a nullable DashboardContent argument.
 */
package dashboard

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material3.Button
import androidx.compose.material3.DrawerState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FabPosition
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.FloatingActionButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import br.com.jalravo.ftz.R

import loading.LoadingIndicator

import app.listeners2.BaseActivity

import app.compose.ui.ToolBar

import dashboard2.SelectVehicleUI
import br.com.dormerix.zonaazul.model.Vehicle

import app.theme.AccentColor as Accent
import app.theme.AppTheme as Theme

abstract class DashboardContent : BaseActivity() {

    companion object {
        const val UNSET = 0

        /**
         * Public entry for the top bar alone. It passes a null dashboard, so the menu and
         * notification handlers reach no activity and do nothing when tapped.
         */
        @Composable
        fun topBarContent(drawerState: DrawerState, badgeState: MutableState<Boolean>) {
            topBarBody(null, drawerState, badgeState)
        }

        /**
         * Public entry for the offers button that forwards unchanged to fabBody. scaffoldBody also
         * goes through here, so both paths render the same button.
         */
        @Composable
        fun fabContent(showFab: Boolean, hideFab: MutableState<Boolean>, showModalOffers: MutableState<Boolean>) {
            fabBody(showFab, hideFab, showModalOffers)
        }

        @Composable
        private fun rootBody(dashboard: DashboardContent, loaded: Boolean, vehicles: List<Vehicle>) {
            isSystemInDarkTheme()
        }

        /**
         * The top bar gets the real dashboard, so its menu and notification taps work. The content
         * area gets null and the padding values the Scaffold computes for its bars.
         */
        @OptIn(ExperimentalMaterialApi::class, ExperimentalMaterial3Api::class)
        @Composable
        private fun scaffoldBody(
            dashboard: DashboardContent,
            drawerState: DrawerState,
            badgeState: MutableState<Boolean>,
            showFab: Boolean,
            hideFab: MutableState<Boolean>,
            showModalOffers: MutableState<Boolean>,
            pullRefreshState: PullRefreshState,
            dashboardState: State<Any?>,
            loading: Boolean,
            rushZone: Boolean,
            sheetState: SheetState,
            vehicles: List<Vehicle>,
        ) {
            Scaffold(
                topBar = { topBarBody(dashboard, drawerState, badgeState) },
                content = { values ->
                    contentBody(pullRefreshState, null, dashboardState, loading, rushZone, sheetState, vehicles, values)
                },
                floatingActionButton = { fabContent(showFab, hideFab, showModalOffers) },
                floatingActionButtonPosition = FabPosition.End,
                containerColor = Theme.colors.background
            )
        }

        @OptIn(ExperimentalMaterialApi::class, ExperimentalMaterial3Api::class)
        @Composable
        private fun contentBody(
            pullRefreshState: PullRefreshState,
            dashboard: DashboardContent?,
            dashboardState: State<Any?>,
            loading: Boolean,
            rushZone: Boolean,
            sheetState: SheetState,
            vehicles: List<Vehicle>,
            contentPadding: PaddingValues,
        ) {
            // The pull-to-refresh modifier sends drag gestures to the caller's PullRefreshState.
            // The caller decides when a refresh starts and ends.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .pullRefresh(pullRefreshState)
            ) {
                // The non-null assertion throws NullPointerException during composition if the
                // state holds null. The caller must set a value before this content is first
                // shown.
                dashboardState.value!!
                LoadingIndicator()
            }
        }

        /**
         * Picks one bottom-sheet body by sheetType. VEHICLE lists the given vehicles through
         * SelectVehicleUI, and CUSTOM shows a single button with an add icon.
         */
        @OptIn(ExperimentalMaterial3Api::class)
        @Composable
        private fun ColumnScope.sheetBody(
            sheetType: SheetType,
            vehicles: List<Vehicle>,
            dashboard: DashboardContent?,
            sheetState: SheetState,
        ) {
            when (sheetType) {
                SheetType.VEHICLE -> SelectVehicleUI(vehicles) { }
                SheetType.CUSTOM -> Button(onClick = { }) {
                    Icon(Icons.Default.Add, contentDescription = null)
                }
            }
        }

        /**
         * Both click handlers use safe calls on dashboard. When it is null, as with topBarContent,
         * tapping the menu or the notification action has no effect, and the drawer state goes
         * unused.
         */
        @Composable
        private fun topBarBody(
            dashboard: DashboardContent?,
            drawerState: DrawerState,
            badgeState: MutableState<Boolean>,
        ) {
            Column {
                // The title comes from the app name string resource, and the background is the
                // theme background at 90 percent opacity.
                ToolBar(
                    title = stringResource(R.string.app_name),
                    backgroundColor = Theme.colors.background.copy(alpha = .9f),
                    navigationIcon = Icons.Default.Menu,
                    onNavigationClick = { dashboard?.openDrawer(drawerState) },
                    notificationBadgeColor = if (!badgeState.value) null else 0,
                    actionText = "NOTIFICATION",
                    onActionClick = { dashboard?.openNotifications() },
                    actionIcon = 0,
                    onActionIconClick = { },
                )
            }
        }

        @Composable
        private fun fabBody(showFab: Boolean, hideFab: MutableState<Boolean>, showModalOffers: MutableState<Boolean>) {
            // The button is composed only while showFab is true. After each layout pass hideFab is
            // rewritten: true when the measured width is 0 pixels, false for any positive width
            // such as 120.
            if (showFab) FloatingActionButton(
                modifier = Modifier.onGloballyPositioned {
                    hideFab.value = it.size.width == 0
                },
                shape = CircleShape,
                elevation = FloatingActionButtonDefaults.elevation(defaultElevation = 8.dp),
                containerColor = Accent,
                contentColor = Color.White,
                onClick = { hideFab.value = false; showModalOffers.value = true }
            ) {
                // The label text comes first and the white motorcycle icon sits after it, both
                // centered vertically in the row.
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(stringResource(R.string.modal_offers_toolbar_fab))
                    Icon(
                        painter = painterResource(R.drawable.ic_motorcycle_react),
                        contentDescription = null,
                        tint = Color.White
                    )
                }
            }
        }
    }
}
