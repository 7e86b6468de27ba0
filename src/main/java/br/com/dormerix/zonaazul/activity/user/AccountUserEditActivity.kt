/*
 * Lets the logged-in user edit their personal data in a Compose form backed by
 * AccountFormViewModel, and offers password reset, logout and account deletion from an options
 * sheet. onCreate loads the user, removes "+55" from the phone number, fills the view model and
 * sets the content before building the bottom sheets. The save button builds a User from the form
 * fields, wraps it in a ProfileHelper and posts it on the EventBus. The @Subscribe onEvent
 * overloads handle the results: each one clears isLoading, then shows an alert, shows a success
 * dialog whose dismissal finishes the screen, or, on HTTP 426, opens OTP validation with request
 * code 600. The Compose states isLoading, showDialog and dialogType are shared between these
 * handlers and the composables, which redraw when they change.
 */
package br.com.dormerix.zonaazul.activity.user

import app.account.form.AccountFormViewModel
import app.account.form.AccountUserViewState
import app.account.form.SignupScreen
import accounts.UpdateUserTask
import app.vehicle.ui.AlertDialogCustom
import app.analytics.AnalyticsTracker
import android.content.Intent
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import app.listeners2.BaseActivity
import app.listeners2.DispatchRunnable
import br.com.dormerix.zonaazul.model.KeyValue
import br.com.dormerix.zonaazul.model.User
import br.com.jalravo.ftz.R
import app.ui.components.ComboSelectorView
import app.compose.ui.LoadingViewCompose
import app.compose.ui.NewFormButton
import app.compose.ui.KeyboardState
import app.compose.ui.ToolBar
import app.compose.ui.keyboardAsState
import app.dispatch.DialogFactory
import app.events.AccountDeleteFailure
import app.events.ProfileUpdateFailure
import app.events.EmptyEvent
import app.events.LogoutRequest
import app.events.MessageResponse
import app.events.PairHolder
import app.events.PasswordResetRequest
import app.events.ProfileHelper
import app.events.RefreshFailure
import app.events.AccountDeletedEvent
import org.greenrobot.eventbus.EventBus
import app.events.ProfileUpdatedEvent
import app.otp.FormEditUser
import analytics.ListenerSetup
import app.cache.VehicleRepository
import app.sheet.CancelSlideConfirmSheet
import app.util2.ValidationUtils
import com.google.android.material.snackbar.Snackbar
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale

class AccountUserEditActivity : BaseActivity() {

    /**
     * The property would otherwise compile to a getter named getViewModel(), which clashes on the
     * JVM with the explicit function below. Renaming it to viewModelValue lets both exist.
     */
    @get:JvmName("viewModelValue")
    private val viewModel by viewModels<AccountFormViewModel>()

    fun getViewModel(): AccountFormViewModel {
        return viewModel
    }

    /**
     * Reassigned on every composition of onCreateScreen, so reading it before the first
     * composition throws UninitializedPropertyAccessException. The save button reads
     * isSubmitEnabled from it.
     */
    lateinit var viewState: State<AccountUserViewState>
    /**
     * Captured during composition, so it is null until the first composition. It is used to hide
     * the keyboard before saving and before the OTP screen opens.
     */
    var softwareKeyboardController: SoftwareKeyboardController? = null

    lateinit var comboAccountOptionsBottomSheet: ComboSelectorView
    lateinit var inputBottomSheet: CancelSlideConfirmSheet
    /**
     * Replaced on each save click and holds the last request that was posted.
     */
    lateinit var profileHelper: ProfileHelper
    lateinit var profileRepository: PairHolder
    lateinit var profileUpdateRequest: EmptyEvent

    /**
     * Set to true when a save or a password reset starts. Every onEvent handler sets it back to
     * false, and LoadingViewCompose observes it.
     */
    val isLoading = mutableStateOf(false)
    val showDialog = mutableStateOf(false)
    /**
     * onCreateScreen only draws a dialog for "PASSWORD" and "LOGOUT". Any other value, or null,
     * draws nothing even when showDialog is true.
     */
    val dialogType = mutableStateOf<String?>(null)

    /**
     * The email as it was before any edit. It is taken in onCreate and passed to UpdateUserTask
     * after a successful save.
     */
    var originalEmail: String? = null

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // 600 is the request code used to launch OTP validation in the 426 branch. Any result
        // code, including a cancel, closes this screen with the slide animation. Other codes go to
        // super.
        if (requestCode == 600) {
            finish()
            animateSlideFromLeft()
            return
        }

        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The !! throws if no screen name is returned, before anything else is set up.
        logTag = AnalyticsTracker.getScreenName(null, R.string.screen_register_personal_edit, this)!!

        // Busca o usuário atual
        val user = VehicleRepository.getUser()
        // Assigned before the null check, so currentUser holds null when nobody is logged in and
        // the screen then closes.
        currentUser = user

        // Verifica se o usuário está logado
        if (user == null) {
            finish()
            return
        }

        // Atualiza o ViewModel com os dados do usuário incluindo a formatação do telefone
        user.phoneNumber = user.phoneNumber?.replace("+55", "")
        getViewModel().updateFromUser(user)
        originalEmail = currentUser?.email

        // setContent runs before the sheets below are created. The composables only touch
        // comboAccountOptionsBottomSheet inside a click lambda, so it is initialized by the time a
        // click can happen.
        setContent { onCreateScreen() }

        // Coleção de opções da conta do usuário
        val profileOptions = ArrayList<KeyValue>()
        // The keys "PASSWORD" and "LOGOUT" match the dialogType cases in onCreateScreen. "DELETE"
        // has no case there.
        profileOptions.add(KeyValue("PASSWORD", getString(R.string.profile_reset_password_dialog_title)))
        profileOptions.add(KeyValue("LOGOUT", getString(R.string.profile_options_logout_title)))
        profileOptions.add(KeyValue("DELETE", getString(R.string.profile_options_delete_account_title)))

        // Inicialização do ComboSelectorView para as opções de conta
        comboAccountOptionsBottomSheet = ComboSelectorView(this).apply {
            // The options sheet lists the three keys added above; choosing one opens the matching
            // dialog in the composable, or the slide-confirm sheet for DELETE.
            setupList(null, R.layout.item_account_option, 151, profileOptions)
        }
        // The !! throws if the listener ever receives a null item.
        comboAccountOptionsBottomSheet.setItemEventListener { _, item ->
            DispatchRunnable(20, item!!, this).run()
        }

        // Inicialização da BottomSheet de confirmação
        inputBottomSheet = CancelSlideConfirmSheet(this).apply {
            setListener(ListenerSetup(this@AccountUserEditActivity))
        }

        // Gerencia o pressionar do botão de voltar
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                // The toolbar back arrow also goes through onBackPressedDispatcher, so both paths
                // finish with the same slide-from-left animation.
                override fun handleOnBackPressed() {
                    finish()
                    animateSlideFromLeft()
                }
            }
        )
    }

    override fun onResume() {
        super.onResume()
        // Tracks the screen on every resume, including a return from another activity.
        AnalyticsTracker.getInstance(this)
            .trackScreen(this, logTag)
    }

    @org.greenrobot.eventbus.Subscribe // Callback chamado quando a atualização do usuário falha
    fun onEvent(event: ProfileUpdateFailure) {
        isLoading.value = false

        val response = event.response
        // A null response means no HTTP status is available, so the generic request error is
        // shown.
        if (response == null) {
            ValidationUtils.showRequestError(this, event, 1, logTag)
            return
        }

        when (response.code()) {
            400 -> {
                val error = event.message ?: getString(R.string.error_message_user_validate_empty)
                ValidationUtils.showErrorAlert(1, this, error, logTag)
            }

            412 -> {
                ValidationUtils.showErrorAlert(1, this, "E-mail já existe na base de dados.", logTag)
            }

            // 426 sends the user to OTP validation. The phone is passed only when it has at least
            // 10 digits. For example, "(11) 98765-4321" has 11 digits and is passed as typed, with
            // only "+55" removed. Otherwise the extra is null.
            426 -> {
                val phone = getViewModel().getPersonalInfoFields().getValue("phoneNumber") as String?
                val phoneClean = if (phone != null && Regex("[^0-9]").replace(phone, "").length >= 10) {
                    phone.replace("+55", "")
                } else {
                    null
                }

                softwareKeyboardController?.hide()
                Intent(this, OTPValidateCodeActivity::class.java).apply {
                    putExtra("phoneNumber", phoneClean)
                    putExtra("OTP_USER", currentUser)
                    putExtra("OTP_USER_VERIFY", true)
                    // Request code 600 is what onActivityResult checks to close this screen
                    // afterwards.
                    startActivityForResult(this, 600)
                }

                animateSlideFromRight()
            }

            else -> ValidationUtils.showRequestError(this, event, 1, logTag)
        }
    }

    @org.greenrobot.eventbus.Subscribe // Callback chamado quando os dados do usuário são salvos com sucesso
    fun onEvent(event: ProfileUpdatedEvent) {
        isLoading.value = false

        // After a successful save, UpdateUserTask runs with the original email as its argument and
        // accountStore as its listener.
        val updateTask = UpdateUserTask()
        updateTask.user = event.user
        updateTask.listener = accountStore
        updateTask.execute(originalEmail)

        val dialog = DialogFactory.create(this, null)
        dialog.showMessage(null, getString(R.string.profile_save_confirmation_text), 300L, "SUCCESS")
        // The screen finishes only when the success dialog is dismissed.
        dialog.setOnDismissListener { finish() }
    }

    @org.greenrobot.eventbus.Subscribe // Confirmação do envio da redefinição de senha
    fun onEvent(event: MessageResponse) {
        isLoading.value = false
        val message = getString(R.string.profile_reset_password_confirmation_message)
        Snackbar.make(window.decorView.rootView, message, Snackbar.LENGTH_LONG).show()
    }

    @org.greenrobot.eventbus.Subscribe
    fun onEvent(event: RefreshFailure) {
        isLoading.value = false

        val response = event.response
        // A 403 gets a fixed "access denied" alert asking the user to turn off a VPN or restart
        // the connection. Every other failure, including a null response, falls through to the
        // generic error.
        if (response != null && response.code() == 403) {
            val dialogTitle = "Acesso negado."
            val dialogMessage =
                "Certifique-se de desligar qualquer VPN que esteja ativa no momento ou reinicie a sua conexão com a internet."

            ValidationUtils.showSimpleAlert(this, dialogTitle, dialogMessage, 1, logTag)
            return
        }

        ValidationUtils.showRequestError(this, event, 1, logTag)
    }

    @org.greenrobot.eventbus.Subscribe // Callback chamado quando a conta do usuário é excluida com sucesso
    fun onEvent(event: AccountDeletedEvent) {
        isLoading.value = false

        val dialog = DialogFactory.create(this, null)
        dialog.showMessage(null, getString(R.string.profile_delete_account_confirmation_text), 300L, "SUCCESS")
        dialog.setOnDismissListener { finish() }
    }

    @org.greenrobot.eventbus.Subscribe
    fun onEvent(event: AccountDeleteFailure) {
        isLoading.value = false
        ValidationUtils.showRequestError(this, event, 1, logTag)
    }

    @Composable
    private fun onCreateScreen() {
        softwareKeyboardController = LocalSoftwareKeyboardController.current

        // Estado do teclado e tamanho medido do botão de salvar
        val keyboardStateObserver = keyboardAsState()
        val buttonSizeState = remember { mutableStateOf(IntSize.Zero) }

        // Atualiza o ViewState com as informações do ViewModel
        viewState = getViewModel().state.collectAsState()

        // Atualiza a tela do ViewModel
        getViewModel().goToStep(SignupScreen.EditInfo)

        if (showDialog.value) {
            when (dialogType.value) {
                "PASSWORD" -> {
                    val dialogTitle = stringResource(R.string.profile_reset_password_dialog_title)
                    val userEmail = currentUser?.email.orEmpty()
                    val dialogText = stringResource(R.string.profile_reset_password_dialog_text, userEmail)
                    // Confirming closes the dialog, shows loading and posts a reset request for
                    // the current email. isLoading stays true until an onEvent handler clears it.
                    AlertDialogCustom(
                        title = dialogTitle,
                        message = dialogText,
                        onConfirm = {
                            showDialog.value = false
                            isLoading.value = true
                            EventBus.getDefault().post(PasswordResetRequest(null, currentUser?.email))
                        },
                        onDismiss = { showDialog.value = false }
                    )
                }

                "LOGOUT" -> {
                    // Because this call is part of composing this branch, it repeats on every
                    // recomposition while the logout dialog is open.
                    AnalyticsTracker.getInstance(this)
                        .trackScreen(this, AnalyticsTracker.getScreenName(null, R.string.screen_logout, this))

                    val dialogTitle = stringResource(R.string.profile_logout_dialog_title)

                    AlertDialogCustom(
                        title = dialogTitle,
                        onConfirm = { showDialog.value = false; EventBus.getDefault().post(LogoutRequest()) },
                        onDismiss = { showDialog.value = false }
                    )
                }
            }
        }

        // Configuração do Scaffold, que é o contêiner principal do layout
        Scaffold(
            topBar = { onCreateToolbar() },
            backgroundColor = Color.Transparent,
            content = { innerPadding ->
                onCreateBody(
                    keyboardStateObserver,
                    buttonSizeState,
                    innerPadding
                )
            }
        )
    }

    @Composable
    private fun onCreateToolbar() {
        // Configuração da Toolbar
        val title = stringResource(R.string.profile_navigation_title)
        // The "DOTS" end icon opens the account options sheet built in onCreate.
        ToolBar(
            title = title,
            onBackClick = { onBackPressedDispatcher.onBackPressed() },
            iconEnd = "DOTS",
            onEndClick = { comboAccountOptionsBottomSheet.showOn(this, null) }
        )
    }

    @Composable
    private fun onCreateBody(
        keyboardStateObserver: State<KeyboardState>,
        buttonSizeState: MutableState<IntSize>,
        innerPadding: PaddingValues
    ) {
        // Recuo da barra de navegação, dispensado quando o teclado está aberto
        val bottomPadding = if (keyboardStateObserver.value == KeyboardState.Opened) {
            0.dp
        } else {
            WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding()
        }

        val modifier = Modifier
            .fillMaxSize()
            .padding(innerPadding)
            .padding(bottom = bottomPadding)
            .imePadding() // Garante que o layout não seja obscurecido pelo teclado
            .clipToBounds()

        // Contêiner principal com alinhamento no topo
        Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
            Column(
                modifier = Modifier.padding(horizontal = 20.dp),
                verticalArrangement = Arrangement.Top
            ) {
                // Formulário principal
                FormEditUser(
                    getViewModel(),
                    buttonSizeState.value.height
                )

                // Espaço reservado para que o botão fixo no rodapé não cubra o formulário
                val density = LocalDensity.current
                // The measured height is in pixels and is converted to dp. For example, 144 px at
                // density 3 gives 48 dp, so the spacer is 108 dp tall. On the first composition
                // the height is 0 and the spacer is 60 dp until onSizeChanged reports the real
                // size and triggers a recomposition.
                val buttonHeight = with(density) { buttonSizeState.value.height.toDp() }
                Spacer(modifier = Modifier
                    .fillMaxWidth()
                    .then(Modifier.size(50.dp, 60.dp + buttonHeight)))
            }

            // Botão de salvar alinhado ao rodapé
            NewFormButton(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .onSizeChanged { buttonSizeState.value = it },
                text = "SALVAR",
                backgroundColor = R.color.brand_color,
                isKeyboardOpen = if (keyboardStateObserver.value == KeyboardState.Opened) true else LocalInspectionMode.current,
                enabled = viewState.value.isSubmitEnabled,
            ) {
                // Shows loading and hides the keyboard before reading the form. All fields are
                // read from a single getPersonalInfoFields() snapshot.
                isLoading.value = true
                softwareKeyboardController?.hide()
                val form = getViewModel().getPersonalInfoFields()
                profileHelper = ProfileHelper().apply {
                    user = User().apply {
                        name = form.getValue("name") as String?
                        email = form.getValue("email") as String?
                        (form.getValue("phoneNumber") as String?)?.let { phoneNumber ->
                            val soNumbers = phoneNumber.replace("[^0-9]".toRegex(), "")
                            // The phone is set only when it has at least 10 digits. It is stored
                            // exactly as typed, formatting included. Otherwise phoneNumber keeps
                            // the User default.
                            if (soNumbers.length >= 10) {
                                this.phoneNumber = phoneNumber
                            }
                        }
                        // The raw input is checked with isValidDate against dd/MM/yyyy. If that
                        // check fails, birthdate is never assigned.
                        var date = form.getValue("birthdate") as String?
                        if (ValidationUtils.isValidDate(date, SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()))) {
                            try {
                                // Typed digits become dd/MM/yyyy before parsing
                                if (!date.isNullOrEmpty() && date.length >= 8) {
                                    if (date.contains("+55")) {
                                        date = date.replace("+55", "")
                                    }
                                    // Typed digits are split into day, month and year. For
                                    // example, "25121990" becomes "25/12/1990".
                                    date = "${date.substring(0, 2)}/${date.substring(2, 4)}/${date.substring(4)}"
                                }
                                var formatted: String? = null
                                if (date != null) {
                                    val format: DateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
                                    try {
                                        val parsed: Date = format.parse(date)
                                        // Converts to the yyyy-MM-dd form that is sent. For
                                        // example, "25/12/1990" becomes "1990-12-25". On a
                                        // ParseException, formatted stays null and birthdate is
                                        // set to null.
                                        formatted = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(parsed)
                                    } catch (e: ParseException) {
                                        e.printStackTrace()
                                    }
                                }
                                birthdate = formatted
                            } catch (ex: Exception) {
                                // Any other exception, such as from substring, skips the
                                // assignment, so birthdate keeps its default.
                                ex.printStackTrace()
                            }
                        }
                    }
                }
                // The helper is kept on the screen and posted on the event bus for the update.
                EventBus.getDefault().post(profileHelper)
            }
        }

        // Indicador de carregamento
        LoadingViewCompose(isLoading)
    }
}
