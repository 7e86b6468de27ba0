/*
 * Shows the "LABS" submenu as a pull-to-refresh list with a toolbar, and opens an input dialog for
 * the item the user picks. ComposableScreenContent creates the dialog flag and the input text as
 * remembered state and passes both down through the theme, Scaffold and list layers. Each row's
 * SubMenuLabsCallback gets both states and its own entry, and the dialog appears whenever the flag
 * is true. The dialog's OK result goes to a DispatchLambda that also holds the flag. Refreshing
 * only toggles the activity-level isRefreshing state on and off again after two seconds.
 */
@file:OptIn(androidx.compose.material.ExperimentalMaterialApi::class)

package br.com.dormerix.zonaazul.activity

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import app.compose.ui.ToolBar
import app.listeners2.BaseActivity
import app.listeners2.InputDialogView
import app.listeners2.SubMenuLabsCallback
import app.compose.ui.DispatchLambda
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import components.SubMenuItem
import app.theme.AppTheme
import app.theme.ColorPalette
import br.com.dormerix.zonaazul.model.SubMenu
import br.com.dormerix.zonaazul.model.SubMenuRepo
import br.com.jalravo.ftz.R

/**
 * Developer screen that lists the labs submenu and lets the user enter a value (a URL, form id or
 * screen name) that the chosen item opens.
 */
class SubMenuLabsActivity : BaseActivity() {

    /**
     * This state is owned by the activity rather than remembered, so it outlives recompositions
     * and is read both by the refresh state and by the indicator.
     */
    val isRefreshing = mutableStateOf(false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A null repository result becomes an empty list, which renders no rows.
        val menuItems = SubMenuRepo.getList("LABS")

        setContent {
            ComposableScreenContent(menuItems.orEmpty())
        }
    }

    @Composable
    private fun ComposableScreenContent(
        menuItems: List<SubMenu>
    ) {
        // These are remembered only across recompositions. A configuration change that recreates
        // the activity resets the dialog to closed and the input to an empty string.
        val showInputDialog = remember { mutableStateOf(false) }
        val inputValue = remember { mutableStateOf("") }
        // The refresh reloads nothing. It sets the flag and posts a reset to the main looper 2000
        // ms later, so the indicator spins for about two seconds.
        val pullRefreshState = rememberPullRefreshState(
            refreshing = isRefreshing.value,
            onRefresh = {
                isRefreshing.value = true
                Handler(Looper.getMainLooper()).postDelayed({
                    isRefreshing.value = false
                }, 2000)
            }
        )
        MaterialTheme(
            content = {
                themeContent(
                    showInputDialog = showInputDialog,
                    inputValue = inputValue,
                    pullRefreshState = pullRefreshState,
                    menuItems = menuItems
                )
            }
        )
    }

    @Composable
    private fun themeContent(
        showInputDialog: MutableState<Boolean>,
        inputValue: MutableState<String>,
        pullRefreshState: PullRefreshState,
        menuItems: List<SubMenu>,
    ) {
        Scaffold(
            topBar = { toolbarContent() },
            backgroundColor = colorResource(id = R.color.default_background),
            contentWindowInsets = WindowInsets.navigationBars,
            content = { values ->
                listContent(
                    pullRefreshState = pullRefreshState,
                    menuItems = menuItems,
                    showInputDialog = showInputDialog,
                    inputValue = inputValue,
                    values = values
                )
            }
        )
    }

    @Composable
    private fun toolbarContent() {
        ToolBar(
            title = getString(R.string.labs_title),
            onBackClick = {
                onBackPressedDispatcher.onBackPressed()
            }
        )
    }

    @Composable
    private fun listContent(
        pullRefreshState: PullRefreshState,
        menuItems: List<SubMenu>,
        showInputDialog: MutableState<Boolean>,
        inputValue: MutableState<String>,
        values: PaddingValues
    ) {
        // The Scaffold's inset padding comes before pullRefresh, so the drag gesture is detected
        // only inside the padded area that holds the list.
        val modifier = Modifier
            .fillMaxSize()
            .padding(values)
            .pullRefresh(pullRefreshState)
        Box(modifier = modifier) {
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                content = {
                    CompListLabs(
                        menuItems = menuItems,
                        showInputDialog = showInputDialog,
                        inputValue = inputValue
                    )
                }
            )
            // The indicator is declared after the LazyColumn inside the Box, so it draws on top of
            // the rows. Its background is the theme's primary color at half alpha.
            PullRefreshIndicator(
                refreshing = isRefreshing.value,
                state = pullRefreshState,
                modifier = Modifier.align(Alignment.TopCenter),
                backgroundColor = AppTheme.getColors().primary.copy(.5f),
                contentColor = ColorPalette.contentColor
            )
            // The dialog is part of the composition only while the flag is true. The row callback
            // and the DispatchLambda both hold the flag, so either of them can open or close it.
            if (showInputDialog.value) {
                val value = inputValue.value
                // The default is chosen by the current input key. For example, "CLUBE" gives
                // "dashboard", "TERMS" appends the terms page path to the webview_url string
                // resource, and any unknown key gets the fallback URL.
                val defaultValue = with(inputValue.value) {
                    when (this) {
                        "TYPEFORM" -> "FORM_ID"
                        "PUSH" -> "https://redirect.dev.example/deep-link/https://app.example/home?uid=[uid]"
                        "TERMS" -> "${this@SubMenuLabsActivity.getString(R.string.webview_url)}/termos-de-uso.html?showConsents=true"
                        "CLUBE" -> "dashboard"
                        else -> "https://google.com"
                    }
                }
                // The dialog starts with the key itself as its text, and the default is offered
                // only as a hint.
                // The OK result (type, text) opens the item's screen or action and closes the dialog.
                InputDialogView(
                    typeParam = value,
                    fieldLabelParam = defaultValue,
                    onPress = DispatchLambda(6, this@SubMenuLabsActivity, showInputDialog) as (String, String) -> Unit
                )
            }
        }
    }

    /**
     * The suppression covers casting the non-null String state to the nullable type that
     * SubMenuLabsCallback expects, which is the same object under both types.
     */
    @Suppress("UNCHECKED_CAST")
    private fun LazyListScope.CompListLabs(
        menuItems: List<SubMenu>,
        showInputDialog: MutableState<Boolean>,
        inputValue: MutableState<String>
    ) {
        // Each row gets its own callback built around its entry, and all rows share the same
        // dialog flag and input state.
        items(menuItems) { subMenu ->
            SubMenuItem(subMenu = subMenu, onClick = SubMenuLabsCallback(inputValue as MutableState<String?>, showInputDialog, subMenu, this@SubMenuLabsActivity))
        }
    }

    override fun onBackPressed() {
        // As on the help screen, finish runs before the exit transition so the custom animation
        // replaces the default one.
        super.onBackPressed()
        finish()
        applyExitTransition()
    }

    companion object {
        const val MENU_LABS_VERSION = 0
    }
}
