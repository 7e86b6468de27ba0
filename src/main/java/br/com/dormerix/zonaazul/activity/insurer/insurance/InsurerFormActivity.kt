/*
 * Runs a four-step Compose form for recording a vehicle's insurance: choose an insurer, pick the
 * due month, set the bonus, then upload a policy image. FormViewModel owns the form data and
 * drives navigation and bottom-sheet content through flows collected in onCreate. A destination
 * listener keeps currentStep in line with the nav graph for the progress bar. The upload is a
 * two-phase EventBus exchange: the picked image is copied to a local file and a VehicleDebitBody
 * is posted, then the matching UploadImageEvent supplies the URL that FileUploadTask sends the
 * file to. Replies are matched to this activity's request by equality.
 */
package br.com.dormerix.zonaazul.activity.insurer.insurance

import app.factory.ViewModelFactory

import app.analytics.AnalyticsTracker
import android.net.Uri
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.activity.compose.setContent
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.ContentType
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import app.listeners2.BaseActivity
import br.com.dormerix.zonaazul.model.SubMenu
import br.com.dormerix.zonaazul.model.VehicleDebitRequest
import br.com.jalravo.ftz.R
import app.compose.ui.BottomSheetTextField
import app.compose.ui.LoadingViewCompose
import app.compose.ui.ProgressBarLabel
import app.compose.ui.ScreenWithModalBottomSheet
import app.compose.ui.ToolBar
import app.events.ApiFailureEvent
import app.events.FileImportFailure
import app.events.DebitRequestHolder
import app.events.FileUploadedEvent
import app.events.UploadImageEvent
import app.events.VehicleDebitBody
import app.form.FormStep
import app.form.FormViewModel
import app.form.CheckoutState as FormViewState
import insurerui.BonusKeyboard
import insurerui.BonusView
import app.insurer.ui.InsurerInsuranceList
import insurerui.MonthKeyboard
import insurerui.PolicyDescriptionView
import insurance.ui.InsuranceMenuItem
import insurersaved.SheetType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.otp.CustomNavHost
import app.nav.ScreenNav
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import app.cache.VehicleRepository
import app.cache.LoadingState as Loading
import app.theme.AppTheme
import app.theme.ColorPalette.Companion.loadingTrackColor as ProgressTrackColor
import app.dispatch.DialogFactory
import upload.FileUploadTask
import app.util2.AppUtils
import app.util2.ValidationUtils
import java.io.File

@OptIn(ExperimentalMaterialApi::class)
class InsurerFormActivity : BaseActivity() {
    /**
     * Assigned from inside setContent, like the three fields below; they hold values remembered by
     * the composition, so nothing may read them before the content has first composed.
     */
    private lateinit var coroutineScope: CoroutineScope
    internal lateinit var modalBottomSheetState: ModalBottomSheetState
    internal lateinit var navController: NavHostController
    internal lateinit var viewState: State<FormViewState>

    /**
     * Tracks which form step is shown; the destination listener updates it, and the progress bar
     * and its label read it.
     */
    private val currentStep = mutableStateOf(FormStep.Insurer)
    val viewModel: FormViewModel by viewModels { ViewModelFactory(this, 21) }

    /**
     * Last request posted to EventBus; UploadImageEvent and ApiFailureEvent are acted on only when
     * their request equals this one, so replies to other requests are ignored.
     */
    var pendingDebitRequest: VehicleDebitBody? = null
    /**
     * Compared with the request of FileUploadedEvent and FileImportFailure in the same way.
     */
    var pendingUpload: DebitRequestHolder? = null

    /**
     * Which sheet the modal bottom sheet renders; null renders nothing. Set by the Bonus step's
     * edit action or by the view model's bottomSheet flow.
     */
    private val bottomSheetContent = mutableStateOf<SheetType?>(null)
    /**
     * Filled by the password sheet when the user confirms the entered text.
     */
    private val pdfPassword = mutableStateOf<String?>(null)
    /**
     * Starts true; hidden once an image is picked, and shown again when the request or the file
     * import fails so the user can pick again.
     */
    val showPolicyDescription = mutableStateOf(true)
    private val subMenus: MutableList<SubMenu> = mutableListOf()
    /**
     * Local path of the copied policy image; null when nothing was picked or the copy returned
     * nothing, which makes the upload handler skip sending.
     */
    private val photoPath = mutableStateOf<String?>(null)
    /**
     * Passed to LoadingViewCompose as State, so showLoading and hideLoading redraw the overlay.
     */
    private val isLoading = mutableStateOf(false)
    /**
     * Extra analytics parameters sent with each screen view in onResume.
     */
    private val journeyParams = HashMap<String, String>()

    /**
     * Registered as a field initializer because registerForActivityResult must be called before
     * the activity is started; PickVisualMedia hands back null when the user cancels.
     */
    val photoPickerLauncher =
        registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
            onPolicyImageSelected(uri)
        }

    override fun showLoading() {
        isLoading.value = true
    }

    override fun hideLoading() {
        isLoading.value = false
    }

    // Asks the API for an upload URL; the picked file is sent once UploadImageEvent arrives.
    fun onPolicyImageSelected(uri: Uri?) {
        // A null uri, as on cancel, leaves photoPath null; the request below is still posted, and
        // the UploadImageEvent handler then only hides the spinner.
        photoPath.value = AppUtils.copyUriToDocument(this, "INSURER_POLICY", uri, "INSURER_POLICY", "", "", true)?.path
        showPolicyDescription.value = false
        // Built from the selected vehicle; each field is null when no vehicle was found in
        // onCreate.
        val debitRequest = VehicleDebitRequest(
            currentVehicle?.registrationPlate,
            currentVehicle?.renavam,
            currentVehicle?.ownersDocument,
            currentVehicle?.state
        )
        showLoading()
        // Stored before posting so the reply handlers can match the reply against it.
        pendingDebitRequest = VehicleDebitBody(debitRequest)
        EventBus.getDefault().post(pendingDebitRequest)
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Filled after setContent returns; the content lambda reads it when it composes, so the
        // nav graph and the progress total come from the four routes added further down.
        val routes: MutableList<ScreenNav> = mutableListOf()
        // A missing preference becomes an empty string, so the journey_version parameter is always
        // present.
        val version = AppUtils.getPrefs(this, "PREFS_UTILS")
            .getString("INSURANCE_JOURNEY_VERSION", null) ?: ""

        journeyParams["journey_version"] = version
        screenName = AnalyticsTracker.getScreenName(null, R.string.screen_insurance_form, this)
        currentVehicle = VehicleRepository.getSelectedVehicle(this)
        intent.getBooleanExtra("forceQuotation", false)
        setContent {
            coroutineScope = rememberCoroutineScope()
            // skipHalfExpanded makes the sheet move straight between hidden and fully expanded.
            modalBottomSheetState = rememberModalBottomSheetState(
                ModalBottomSheetValue.Hidden,
                skipHalfExpanded = true
            )
            navController = rememberNavController()
            viewState = viewModel.uiState.collectAsState()
            // Maps the new route back to its FormStep; a route that matches no step leaves
            // currentStep unchanged.
            navController.addOnDestinationChangedListener { _, destination, _ ->
                FormStep.entries.firstOrNull { it.route() == destination.route }
                    ?.let { currentStep.value = it }
            }
            ScreenWithModalBottomSheet(
                modalBottomSheetState,
                AppTheme.colors.background,
                topBarContent = {
                    Column {
                        // Toolbar back goes through the dispatcher so it reaches the callback
                        // registered below.
                        ToolBar(
                            title = stringResource(R.string.insurer_information_navigation_title),
                            onBackClick = { onBackPressedDispatcher.onBackPressed() },
                            iconEnd = "HELP",
                            onEndClick = { openHelpCenter("INSURER", "INSURANCE") }
                        )
                        // Shows position index() + 1 out of routes.size; with four routes, a step
                        // whose index() is 0 reads as 1 of 4.
                        ProgressBarLabel(
                            Modifier.padding(horizontal = 20.dp),
                            currentStep.value.index() + 1,
                            routes.size,
                            ProgressTrackColor,
                            AppTheme.colors.secondary,
                            currentStep.value.label()
                        )
                    }
                },
                sheetContent = {
                    bottomSheetContent.value?.let { content ->
                        when (content) {
                            // Selecting a bonus updates the view model and then closes the sheet;
                            // show and hide are suspend calls, hence the coroutine scope.
                            SheetType.BONUS -> BonusKeyboard(Modifier, viewState.value.form.bonus) { bonus ->
                                viewModel.onBonusSelected(bonus)
                                coroutineScope.launch { modalBottomSheetState.hide() }
                            }

                            // Confirming stores the entered text in pdfPassword and closes the
                            // sheet; any other SheetType renders nothing.
                            SheetType.PDF_PASSWORD -> BottomSheetTextField(
                                sheetState = modalBottomSheetState,
                                title = stringResource(R.string.insurer_password_dialog_title),
                                subtitle = stringResource(R.string.insurer_password_dialog_description),
                                type = ContentType.Password,
                                placeholder = stringResource(R.string.global_form_password_hint),
                                keyboardType = KeyboardType.Password,
                                singleLine = true,
                                visibleLines = 1,
                                maxLength = 100,
                                buttonText = stringResource(R.string.global_continue_button_title),
                                onValueChange = { password ->
                                    pdfPassword.value = password
                                    coroutineScope.launch { modalBottomSheetState.hide() }
                                }
                            )

                            else -> {}
                        }
                    }
                }
            ) { _ ->
                Box(Modifier.fillMaxSize().clipToBounds()) {
                    // Starts at the insurer list; the graph is built from routes, so a step is
                    // reachable only if it was added there.
                    CustomNavHost(
                        modifier = Modifier.wrapContentSize(),
                        navController = navController,
                        composables = routes,
                        startDestination = FormStep.Insurer.route()
                    )
                }
                // Drawn after the nav host, so it sits over the form while isLoading is true.
                LoadingViewCompose(isLoading)
            }
        }
        // Steps emitted by the view model are navigated to here; collection lasts until the
        // lifecycle scope is cancelled when the activity is destroyed.
        lifecycleScope.launch {
            viewModel.navigation.collect { step ->
                navController.navigate(step.route())
            }
        }
        // Pops one form step per back press; once nothing is left to pop, popBackStack returns
        // false and the activity closes.
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(enabled = true) {
                override fun handleOnBackPressed() {
                    if (!navController.popBackStack()) {
                        finish()
                    }
                }
            })
        // Four menu entries with fixed titles, added in this order.
        subMenus += SubMenu(
            InsuranceMenuItem.NewQuote.value,
            null,
            titleString = "Fazer uma nova cotação"
        )
        subMenus += SubMenu(InsuranceMenuItem.ChangeInsurer.value, null, titleString = "Trocar seguro")
        subMenus += SubMenu(InsuranceMenuItem.DeleteInsurer.value, null, titleString = "Não tenho mais seguro")
        subMenus += SubMenu(InsuranceMenuItem.HelpCenter.value, null, titleString = "Central de Ajuda")
        // Choosing an insurer clears any earlier policy image path before the view model records
        // the choice.
        routes.add(
            ScreenNav(FormStep.Insurer.route(),
                { _ ->
                    InsurerInsuranceList(
                        list = viewState.value.list,
                        loading = viewState.value.state is Loading,
                        onSelected = {
                            photoPath.value = null
                            viewModel.onInsurerSelected(it)
                        }
                    )
                }, null, canBack = true)
        )
        // The highlighted month comes from the form state, so it stays correct across
        // recompositions and when navigating back.
        routes.add(
            ScreenNav(FormStep.DueDate.route(),
                { _ ->
                    MonthKeyboard(
                        selected = viewState.value.form.expirationMonth,
                        showTitle = true,
                        onSelected = { viewModel.onDueMonthSelected(it) }
                    )
                }, null, canBack = true)
        )
        // Continue saves the policy for the vehicle's plate and navigates to the upload step
        // directly rather than through the navigation flow.
        routes.add(
            ScreenNav(FormStep.Bonus.route(),
                { _ ->
                    BonusView(
                        bonus = viewState.value.form.bonus,
                        onEditBonusClicked = {
                            bottomSheetContent.value = SheetType.BONUS
                            coroutineScope.launch { modalBottomSheetState.show() }
                        },
                        onBonusChanged = { viewModel.onBonusSelected(it) },
                        onContinueClicked = {
                            viewModel.savePolicy(currentVehicle?.registrationPlate)
                            navController.navigate(FormStep.Policy.route()) }
                    )
                }, null, canBack = true)
        )
        // Opens the system photo picker limited to images; its result goes to
        // onPolicyImageSelected. Back navigation is marked off for this step.
        routes.add(
            ScreenNav(FormStep.Policy.route(),
                { _ ->
                    PolicyDescriptionView(
                        showDescription = showPolicyDescription.value,
                        onUploadPolicy = {
                            photoPickerLauncher.launch(
                                PickVisualMediaRequest(
                                    ActivityResultContracts.PickVisualMedia.ImageOnly
                                )
                            )
                        }
                    )
                }, null, canBack = false)
        )
        // Results arrive through uiState; the insurer list shows its loading flag while state is
        // Loading.
        viewModel.loadInsurers()
        lifecycleScope.launch {
            // Each emitted value sets the sheet content before expanding the sheet, so it opens
            // already showing the right content.
            viewModel.bottomSheet.collect { content ->
                bottomSheetContent.value = content
                coroutineScope.launch { modalBottomSheetState.show() }
            }
        }
    }

    /**
     * Handles the reply that carries the upload URL for the request posted in
     * onPolicyImageSelected.
     */
    @Suppress("DEPRECATION")
    @Subscribe
    fun onEvent(event: UploadImageEvent) {
        if (event.request == pendingDebitRequest) {
            val body = event.request as VehicleDebitBody?
            val debitRequest: VehicleDebitRequest? = body?.request
            val uploadResponse = event.image
            // result stays null when the response has no URL or no photo path was kept, and then
            // the spinner is hidden below; when a file upload starts, loading stays on until
            // FileUploadedEvent or FileImportFailure arrives.
            val result = uploadResponse?.url?.let { url ->
                photoPath.value?.let { path ->
                    if (File(path).exists()) {
                        // Uploads the copied file at path to the URL from the reply.
                        val task = FileUploadTask(url, null)
                        task.listener = AnalyticsTracker(debitRequest, event, this, false, 21)
                        task.execute(path, "FULL")
                    } else {
                        // A path that no longer exists on disk ends the attempt with a generic
                        // error instead of uploading.
                        hideLoading()
                        ValidationUtils.showGenericError(this, screenName)
                    }
                }
            }
            if (result == null) {
                hideLoading()
            }
        }
    }

    @Subscribe
    fun onEvent(event: ApiFailureEvent) {
        // A failed request restores the policy description so the user can pick an image again.
        if (event.request == pendingDebitRequest) {
            showPolicyDescription.value = true
            hideLoading()
            showError(event)
        }
    }

    @Subscribe
    fun onEvent(event: FileUploadedEvent) {
        if (event.request == pendingUpload) {
            hideLoading()
            // Finishing only on dismiss keeps the success message on screen before the form
            // closes.
            val dialog = DialogFactory.create(this, null)
            dialog.showMessage(null, "Arquivo enviado com sucesso!", 300L, "SUCCESS")
            dialog.setOnDismissListener { finish() }
        }
    }

    @Subscribe
    fun onEvent(event: FileImportFailure) {
        // A failed file import restores the policy description, hides the spinner and reports the
        // error, leaving the user on the upload step.
        if (event.request == pendingUpload) {
            showPolicyDescription.value = true
            hideLoading()
            showError(event)
        }
    }

    override fun onResume() {
        super.onResume()
        // Sent on every resume, including the return from the photo picker, with the journey
        // version read in onCreate.
        AnalyticsTracker.getInstance(this).trackScreenWithParams(this, screenName, journeyParams)
    }
}
