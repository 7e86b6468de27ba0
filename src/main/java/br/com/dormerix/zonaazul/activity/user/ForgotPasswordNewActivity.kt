/*
 * Shows a password-recovery screen built with Compose. On creation it reads two string extras from
 * the launching intent and hands them to the view model, then shows either the recovery form or a
 * success message depending on the view model's state flow. A coroutine tied to the activity
 * lifecycle collects the view model's events, stores any dialog payload and raises the dialog flag
 * that the composition reads. A loading overlay follows the state's loading variant, back presses
 * and the toolbar arrow finish the activity, and analytics record one event at creation and a
 * screen view on every resume.
 */
package br.com.dormerix.zonaazul.activity.user

import app.account.form.ForgotPasswordViewModel
import app.analytics.AnalyticsTracker
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.lifecycle.lifecycleScope
import app.listeners2.BaseUserActivity
import br.com.jalravo.ftz.R
import app.compose.ui.LoadingViewCompose
import app.compose.ui.KeyboardState
import app.compose.ui.ToolBar
import app.compose.ui.keyboardAsState
import events.ErrorEvent
import forgotpassword.ForgotPasswordDialog
import app.forgotpassword.ForgotPasswordDialogData
import forgotpassword.ForgotPasswordForm
import forgotpassword.SuccessMessageContent
import kotlinx.coroutines.launch
import app.cache.LoadingState
import app.theme.AppTheme

class ForgotPasswordNewActivity :
    BaseUserActivity(),
    ErrorEvent {

    val viewModel: ForgotPasswordViewModel by viewModels()

    /**
     * Mirrors whether the view model state is a LoadingState; it is written during composition and
     * passed as a state object to the loading overlay.
     */
    private val isLoading = mutableStateOf<Boolean>(false)
    /**
     * Raised by the event collector and lowered on dismissal; being Compose state, a change made
     * from the coroutine still recomposes the content.
     */
    val showDialog = mutableStateOf<Boolean>(false)
    /**
     * Payload for the dialog, where null means nothing to show; the dialog body renders only when
     * this is non-null, even if showDialog is true.
     */
    private val dialogState = mutableStateOf<ForgotPasswordDialogData?>(null)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // screenName is set here because onResume passes it to screen tracking after onCreate.
        screenName = AnalyticsTracker.getScreenName(null, R.string.screen_forgot_password, this)

        // Inicializar o ViewModel com os parâmetros
        val document = intent.getStringExtra("DOCUMENT_EXTRA")
        val user = intent.getStringExtra("EMAIL_EXTRA")
        // Either extra is null when the launcher omits it, and the nulls are passed on unchanged.
        viewModel.updateForm(document, user)

        setContent {
            // A new state from the view model recomposes the screen, so the title and the body
            // switch together.
            val state by viewModel.state.collectAsState()
            val controller = LocalSoftwareKeyboardController.current
            val panelState by keyboardAsState()

            // Starts at IntSize.Zero; its height feeds both the form and the bottom spacer.
            var position by remember { mutableStateOf(IntSize.Zero) }

            AppTheme {
                Scaffold(
                    topBar = {
                        ToolBar(
                            when {
                                // The title uses the same flag as the body, so the success view
                                // replaces both.
                                state.showSuccessMessage -> state.successTitle
                                else -> stringResource(R.string.login_forgot_password_navigation_title)
                            },
                            onBackClick = { finish() },
                            iconEnd = "HELP",
                            onEndClick = { },
                        )
                    },
                    containerColor = Color.Transparent,
                ) { paddingValues ->
                    // The navigation bar inset is only applied while the keyboard is closed
                    val bottomNavigationPadding =
                        when (panelState) {
                            KeyboardState.Opened -> Dp(0f)
                            else -> WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding()
                        }

                    // The padding is applied in order: scaffold insets, then the navigation bar
                    // gap, then the keyboard. clipToBounds stops children drawing outside the
                    // reduced box.
                    Box(
                        Modifier
                            .fillMaxSize()
                            .padding(paddingValues)
                            .padding(bottom = bottomNavigationPadding)
                            .imePadding()
                            .clipToBounds(),
                        contentAlignment = Alignment.TopStart,
                    ) {
                        Column(
                            modifier = Modifier.padding(horizontal = 20.dp),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start,
                        ) {
                            when {
                                state.showSuccessMessage ->
                                    SuccessMessageContent(state.successMessage)

                                else -> {
                                    // The form works on the view model directly. onChangeEmail
                                    // hides the software keyboard, and the safe call covers a null
                                    // controller.
                                    ForgotPasswordForm(
                                        viewModel = viewModel,
                                        keyboardHeight = position.height,
                                        onSubmit = { },
                                        onChangeEmail = { controller?.hide() },
                                    )
                                }
                            }

                            val spaceHeight = 50.dp
                            // The spacer is 50dp wide and 60dp tall plus the position height
                            // converted from pixels. For example, 300 px at density 2 gives 60 +
                            // 150 = 210dp.
                            Spacer(
                                Modifier.fillMaxWidth().then(
                                    Modifier.size(
                                        spaceHeight,
                                        60.dp + with(LocalDensity.current) { position.height.toDp() },
                                    ),
                                ),
                            )
                        }
                    }
                    // This assignment reruns on each recomposition of this scope, so the overlay
                    // follows state changes without a separate effect.
                    isLoading.value = state.state is LoadingState
                    LoadingViewCompose(isLoading)

                    if (showDialog.value) {
                        // Dismissing from outside clears only the flag and keeps the last payload,
                        // while the dialog's own onDismiss clears both.
                        Dialog(onDismissRequest = { showDialog.value = false }) {
                            dialogState.value?.let { dialogState ->
                                ForgotPasswordDialog(
                                    dialogData = dialogState,
                                    onDismiss = {
                                        this@ForgotPasswordNewActivity.dialogState.value = null
                                        showDialog.value = false
                                    },
                                    onConfirm = { },
                                )
                            }
                        }
                    }
                }
            }
        }

        lifecycleScope.launch {
            viewModel.events.collect { data ->
                dialogState.value = data as? ForgotPasswordDialogData
                showDialog.value = dialogState.value != null
            }
        }

        // The callback is enabled from the start and bound to this activity's lifecycle, so system
        // back behaves like the toolbar arrow.
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    finish()
                }
            },
        )
        // Logged once per onCreate, so recreating the activity logs it again.
        AnalyticsTracker.getInstance(this).logSimpleEvent("Forgot password")
    }

    override fun onResume() {
        super.onResume()
        // Runs each time the activity returns to the foreground, using the name resolved in
        // onCreate.
        AnalyticsTracker.getInstance(this).trackScreen(this, screenName)
    }
}
