/*
 * Shows the saved insurance of the selected vehicle and lets the user view, upload, replace or
 * delete its policy PDF. A Compose screen reads FormViewModel state through viewState, and one
 * modal bottom sheet shows whatever sheetType names. Network work goes out as request objects
 * posted on the default EventBus; each request object is also kept in a key field, and the
 * @Subscribe handlers act only on events whose request equals that key. Policy PDFs are cached per
 * plate under a name built from the insurer id and expiration month. ScreenContent must compose
 * before openMenu or any handler that reads viewState, because those lateinit fields are first
 * assigned there.
 */
package br.com.dormerix.zonaazul.activity.insurer.insurance

import app.factory.ViewModelFactory

import app.analytics.AnalyticsTracker
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.ContentType
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.lifecycle.lifecycleScope
import app.listeners2.BaseActivity
import common.BottomSheetConfirmation
import br.com.dormerix.zonaazul.activity.PDFRendererActivity
import br.com.dormerix.zonaazul.model.SubMenu
import br.com.dormerix.zonaazul.model.VehicleDebitRequest
import br.com.jalravo.ftz.R
import app.cache.VehicleRepository
import app.compose.ui.BottomSheetOptions
import app.compose.ui.BottomSheetTextField
import app.compose.ui.LoadingViewCompose
import app.compose.ui.ScreenWithModalBottomSheet
import app.compose.ui.ToolBar
import app.dispatch.DialogFactory
import app.events.AddressErrorEvent
import app.events.ApiFailureEvent
import app.events.FileImportFailure
import app.events.CardFailure
import app.events.DebitRequestHolder
import app.events.FileUploadedEvent
import app.events.PaymentMethodFailure
import app.events.PolicyDeletedEvent
import app.events.ProgressEvent
import app.events.InsurancePolicyDownloadedEvent
import app.events.StringEvent
import app.events.InsurancePolicyDeleteRequest
import app.events.UploadImageEvent
import app.events.VehicleDebitBody
import app.events.InsurancePolicyDownloadRequest
import app.form.CheckoutState
import app.form.FormViewModel
import insurance.ui.InsuranceOption as OptionsMenu
import insurersaved.SheetType
import insurerui.BonusKeyboard
import insurerui.InsurerSavedView
import insurerui.MonthKeyboard
import java.io.File
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.cache.LoadingState
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import upload.FileUploadTask as UploadFileTask
import app.theme.AppTheme
import app.util2.AppUtils
import app.util2.ValidationUtils

@OptIn(ExperimentalMaterialApi::class)
class InsurerSavedActivity : BaseActivity() {

    // region Events keys
    var pdfEventKey: StringEvent? = null
    /**
     * Set by sendUploadRequest; the UploadImageEvent and ApiFailureEvent handlers compare incoming
     * requests against it.
     */
    var uploadKey: VehicleDebitBody? = null
    /**
     * The FileUploadedEvent and FileImportFailure handlers compare incoming requests against this
     * key.
     */
    var fileKey: DebitRequestHolder? = null
    /**
     * Set by openPolicyDocument when a download is needed; matched by the download-success and
     * API-failure handlers.
     */
    var debitKey: InsurancePolicyDownloadRequest? = null
    /**
     * Matched by the CardFailure and PolicyDeletedEvent handlers.
     */
    var deleteKey: InsurancePolicyDeleteRequest? = null
    //endregion

    private lateinit var composeScope: CoroutineScope

    val viewModel: FormViewModel by viewModels { ViewModelFactory(this, 22) }

    // region ModalBottomSheet
    private lateinit var modalBottomSheetState: ModalBottomSheetState
    /**
     * Chooses the bottom sheet's content; null means no sheet, which hides it and lets back finish
     * the activity.
     */
    val sheetType: MutableState<SheetType?> = mutableStateOf(null)
    //endregion

    private val uploadedFilePath: MutableState<String?> = mutableStateOf(null)
    private val pendingState: MutableState<Any?> = mutableStateOf(null)
    /**
     * Filled once in onCreate; list order is the order shown in the options sheet.
     */
    private val options = arrayListOf<SubMenu>()
    /**
     * Written by onBeforeSocialConnect and hideLoading, and also by every recomposition of
     * SheetScaffold, which overwrites it with the view model's loading state.
     */
    private val loadingState = mutableStateOf(false) // Loading dialog state
    /**
     * Sent with the screen-tracking call on every onResume.
     */
    private val journeyParams = hashMapOf<String, String>()
    /**
     * Assigned during the first composition; event handlers and openPolicyDocument with a URL read
     * it, so reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var viewState: State<CheckoutState>
    /**
     * Passed to viewModel.load both on creation and after a new insurer is picked.
     */
    private var forceQuotation = false
    private var autoOpenPolicyUpload = false

    /**
     * Captured from composition so openPolicyDocument can hide the keyboard before opening the
     * viewer; stays null until the first composition.
     */
    private var keyboardController: SoftwareKeyboardController? = null

    /**
     * Opens the PDF viewer; its result is ignored.
     */
    private val pdfRendererLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
    }

    /** "Change insurer": the saved policy is loaded again once an insurer was picked. */
    val insuranceListLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { res ->
        if (res.resultCode == Activity.RESULT_OK) viewModel.load(currentVehicle?.registrationPlate, forceQuotation)
    }

    /**
     * Only an OK result that carries a URI starts an upload; a cancelled picker does nothing.
     */
    private val filePickerLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { res ->
        res.takeIf { it.resultCode == Activity.RESULT_OK }?.data?.data?.let { uri ->
            sendUploadRequest(uri)
        }
    }

    /** Registration plate without spaces and dashes, used to name the cached policy files. */
    val plateWithoutSeparators: String
        get() = currentVehicle?.registrationPlate?.replace(" ", "")?.replace("-", "") ?: ""

    @Composable
    fun ScreenContent() {
        // These lateinit fields come from composition, so openMenu can only run after the first
        // composition.
        this.composeScope = rememberCoroutineScope()
        this.modalBottomSheetState = rememberModalBottomSheetState(
            initialValue = ModalBottomSheetValue.Hidden,
            skipHalfExpanded = true
        )
        this.keyboardController = LocalSoftwareKeyboardController.current

        // region Update
        viewState = viewModel.uiState.collectAsState()
        // The sheet goes down once it has no content left (an option taken, the confirmation answered, back).
        LaunchedEffect(sheetType.value) { if (sheetType.value == null) modalBottomSheetState.hide() }
        // endregion

        ScreenWithModalBottomSheet(
            modalBottomSheetState,
            AppTheme.colors.background,
            topBarContent = {
                ToolbarContent()
            },
            sheetContent = {
                SheetContent()
            },
            scaffoldContent = {
                SheetScaffold(it)
            }
        )
    }

    @Composable
    private fun ToolbarContent() {
        val title = stringResource(R.string.insurer_company_list_navigation_title)

        // Back goes through the back dispatcher, so the toolbar arrow and the system back share
        // one callback.
        ToolBar(
            title = title,
            onBackClick = { close() },
            iconEnd = "DOTS",
            onEndClick = { openMenu() }
        )
    }

    @Composable
    private fun SheetContent() {
        // Every branch ends by setting sheetType to null, and the LaunchedEffect in ScreenContent
        // then hides the sheet.
        when (sheetType.value) {
            SheetType.OPTIONS -> {
                BottomSheetOptions("O que você deseja fazer?", this.options) { onOptionSelected(it) }
            }
            SheetType.MONTH -> {
                // The keyboard starts on the form's current expiration month; picking a value
                // closes the sheet.
                MonthKeyboard(selected = viewState.value.form.expirationMonth) { sheetType.value = null }
            }
            SheetType.BONUS -> {
                BonusKeyboard(Modifier, viewState.value.form.bonus) { sheetType.value = null }
            }
            SheetType.PDF_PASSWORD -> { PdfPassword() }
            SheetType.DELETE -> {
                // Any answer other than true, including null, is treated as "keep the insurance".
                BottomSheetConfirmation(
                    "Excluir seguro",
                    "Você tem certeza que deseja excluir esse seguro?"
                ) { onDeleteConfirmed(it == true) }
            }
            null -> Unit
        }
    }

    @Composable
    private fun PdfPassword() {
        // Single-line masked password entry with at most 100 characters; submitting only clears
        // the sheet.
        BottomSheetTextField(
            modalBottomSheetState,
            stringResource(R.string.insurer_password_dialog_title),
            stringResource(R.string.insurer_password_dialog_description),
            ContentType.Password,
            stringResource(R.string.global_form_password_hint),
            keyboardType = KeyboardType.Password,
            visualTransformation = true,
            visibleLines = 1,
            maxLength = 100,
            buttonText = stringResource(R.string.global_continue_button_title)
        ) {
            sheetType.value = null
        }
    }

    @Composable
    private fun SheetScaffold(
        padding: PaddingValues
    ) {
        // Without an insurer in the state, only the loading view is drawn.
        viewState.value.insurer?.let { insurer ->
            InsurerSavedView(currentVehicle, insurer) { _, _ ->
                onPolicyClicked()
            }
        }

        loadingState.value = viewState.value.state is LoadingState
        LoadingViewCompose(loadingState)
    }

    private fun close() {
        onBackPressedDispatcher.onBackPressed()
    }

    private fun openMenu() {
        // The content is set before show() so the sheet already has its options when it animates
        // in.
        this.sheetType.value = SheetType.OPTIONS
        composeScope.launch { modalBottomSheetState.show() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Falls back to an empty version when the preference is unset, so the analytics map always
        // has the key.
        val journeyVersion = AppUtils.getPrefs(this, "PREFS_UTILS").getString("INSURANCE_JOURNEY_VERSION", null) ?: ""
        journeyParams["journey_version"] = journeyVersion

        // The !! throws if AnalyticsTracker returns no screen name.
        logTag = AnalyticsTracker.getScreenName(null, R.string.screen_insurance_saved, this)!!
        // May be null; every later use goes through safe calls, and plateWithoutSeparators then
        // yields "".
        currentVehicle = VehicleRepository.getSelectedVehicle(this)

        forceQuotation = intent.getBooleanExtra("forceQuotation", false)
        autoOpenPolicyUpload = intent.getBooleanExtra("autoOpenPolicyUpload", false)

        // region Options
        this.options.add(SubMenu(OptionsMenu.Quote.value, null, titleString = "Fazer uma nova cotação"))
        this.options.add(SubMenu(OptionsMenu.Change.value, null, titleString = "Trocar seguro"))
        this.options.add(SubMenu(OptionsMenu.Delete.value, null, titleString = "Não tenho mais seguro"))
        // Each entry's identifier is compared in onOptionSelected, so a new option needs a
        // matching branch there.
        this.options.add(SubMenu(OptionsMenu.HelpCenter.value, null, titleString = "Central de Ajuda"))
        // endregion

        // region Prepare layout
        setContent {
            this.ScreenContent()
        }

        // openPolicyDocument(null) takes the file-picker branch, which does not read viewState, so
        // it can run before the first composition.
        this.lifecycleScope.launch {
            if (autoOpenPolicyUpload) {
                openPolicyDocument(null)
            }
        }

        // Always enabled, so system back never finishes directly: an open sheet is closed first
        // and a second back finishes.
        this.onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (sheetType.value != null) {
                    sheetType.value = null
                } else {
                    finish()
                }
            }
        })
        // endregion

        viewModel.load(currentVehicle?.registrationPlate, forceQuotation)
    }

    override fun onResume() {
        super.onResume()

        AnalyticsTracker.getInstance(this).trackScreenWithParams(this, logTag, journeyParams)
    }

    override fun onBeforeSocialConnect() {
        // BaseActivity hook, used here as "show loading" before each EventBus request.
        loadingState.value = true
    }

    override fun hideLoading() {
        loadingState.value = false
    }

    @Subscribe
    fun onEvent(event: UploadImageEvent) {
        // Keys are compared with ==, so only the upload started by sendUploadRequest is handled; a
        // response without an image URL just stops loading.
        if (event.request == uploadKey) { // check if key is the same
            val cb = (event.request as? VehicleDebitBody)?.request

            event.image?.url?.let { url ->
                uploadedFilePath.value?.let { file ->
                    if (File(file).exists()) {
                        // Sends the locally copied PDF to the URL returned by the server; if
                        // uploadedFilePath is null, nothing happens here.
                        val task = UploadFileTask(url, null).also {
                            it.listener = AnalyticsTracker(cb, event, this, false, 22)
                        }

                        task.execute(file, "FULL")
                    } else {
                        // The copied file is gone, so the user sees the generic error instead of
                        // an upload attempt.
                        hideLoading()
                        ValidationUtils.showGenericError(this, logTag)
                    }
                }
            } ?: hideLoading()
        }
    }

    @Subscribe
    fun onEvent(event: FileUploadedEvent) {
        if (event.request == fileKey) {
            hideLoading() // Stop loading

            val dialog = DialogFactory.create(this, null)

            dialog.showMessage(null, "Arquivo enviado com sucesso!", 300L, "SUCCESS")

            // The activity finishes only after the success dialog is dismissed.
            dialog.setOnDismissListener { finish() }
        }
    }

    @Subscribe
    fun onEvent(event: ProgressEvent) {
        // pdfEventKey is set by onDeleteConfirmed, so this reports a finished deletion to the
        // caller with RESULT_OK and closes the screen.
        if (event.request == pdfEventKey) { // check if key is the same
            setResult(Activity.RESULT_OK, this.intent)
            this@InsurerSavedActivity.finish() // close activity
            applyExitTransition()
        }
    }

    @Subscribe
    fun onEvent(event: AddressErrorEvent) {
        // An address error for the same deletion request only stops loading and shows the request
        // error; the screen stays open.
        if (event.request == pdfEventKey) {
            // Hide loading
            hideLoading()

            // Add error tracking
            ValidationUtils.showRequestError(this, event, 1, logTag)
        }
    }

    @Subscribe
    fun onEvent(event: FileImportFailure) {
        // The return hands back showError's result, so loading is hidden before the error appears.
        if (event.request == fileKey) { hideLoading(); return showError(event) }
    }

    // region Remove file
    @Subscribe
    fun onEvent(event: CardFailure) {
        // Failure of a deleteKey request: stop loading and show the error, leaving the state
        // unchanged.
        if (event.request == deleteKey) {
            // Hide loading
            hideLoading()

            // Add error tracking
            ValidationUtils.showRequestError(this, event, 1, logTag)
        }
    }

    @Subscribe
    fun onEvent(event: PolicyDeletedEvent) {
        // After the deletion the policy URL is cleared in the state and the plate's cached files
        // are removed.
        if (event.request == deleteKey) {
            hideLoading() // Stop loading

            // region - Update data
            viewModel.mutableState.update { value ->
                value.copy(insurer = value.insurer?.also { it.insurancePolicyUrl = null })
            }
            // endregion

            // Remove cache file
            try {
                // Removes the whole cache directory named by the plate, e.g. plate "ABC-1D23"
                // gives "ABC1D23"; a failure is only printed.
                AppUtils.deleteDirectory(this, plateWithoutSeparators, true)
            } catch (e: IOException) {
                e.printStackTrace()
            }

            // show success message
            DialogFactory.create(this, null).showMessage(null, "Apólice removida", 300L, "SUCCESS")
        }
    }
    // endregion

    //region Insurer policy
    @Subscribe
    fun onEvent(event: InsurancePolicyDownloadedEvent) {
        // Only the download started by openPolicyDocument is handled; the body is stored in the
        // cache and then opened in the viewer.
        val key = event.request

        if (key == debitKey) {
            hideLoading()

            // region - Store the downloaded policy in the cache
            val insurer = viewState.value.insurer
            // Cache name, e.g. insurerId 7 and expirationMonth 3 give "ID7EM3", saved as a .pdf in
            // the plate's folder.
            val insurerId = insurer?.let { "ID${it.insurerId}EM${it.expirationMonth}" }
            val response = event.body

            var file: File? = null

            // Without an insurer or a body nothing is written, file stays null and no viewer
            // opens; loading is already hidden.
            if (insurerId != null && response != null) {
                file = AppUtils.writeStreamToDocument(
                    this,
                    "INSURER_POLICY",
                    response.byteStream(),
                    plateWithoutSeparators,
                    insurerId,
                    ".pdf"
                )
            }
            //endregion

            if (file?.exists() == true) {
                val uri = Uri.fromFile(file)

                val intent = Intent(this@InsurerSavedActivity, PDFRendererActivity::class.java).also {
                    it.putExtra("TITLE_EXTRA", getString(R.string.insurer_policy_title))
                    it.putExtra("hasDelete", true)
                    it.putExtra("imageUri", uri)
                    it.putExtra("VEHICLE_EXTRA", currentVehicle)
                    it.putExtra("REQUEST_CODE", 132)
                }

                // The viewer receives the local file URI, the vehicle, and a flag that allows
                // deletion.
                pdfRendererLauncher.launch(intent)
            }
        }
    }
    //endregion

    /** A failed policy download: shows the error unless a cached copy of the policy exists. */
    private fun onPolicyDownloadFailed(event: ApiFailureEvent) {
        // run is inline, so the return inside it leaves onPolicyDownloadFailed.
        run {
            hideLoading()

            val holder = event.request as? InsurancePolicyDownloadRequest

            // The holder never asks for an online retry, so this branch is never taken
            if (holder != null && false && AppUtils.isNetworkAvailable(this@InsurerSavedActivity)) {
                return showError(event)
            }

            // Only download requests are checked; an error shows when the cached copy is missing,
            // and a cache-path IOException is just printed.
            holder?.let {
                // Verify cache if contains the file
                val insurerId = viewState.value.insurer?.let { "ID${it.insurerId}EM${it.expirationMonth}" }
                insurerId?.let {
                    try {
                        // Get from cache
                        val filePath = AppUtils.buildCacheFilePath(
                            this@InsurerSavedActivity,
                            "INSURER_POLICY",
                            plateWithoutSeparators,
                            insurerId,
                            ".pdf",
                            false
                        )

                        if (!File(filePath).exists()) {
                            showError(event)
                        }
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    @Subscribe
    fun onEvent(event: ApiFailureEvent) {
        // Upload failures always show the error; download failures first look for a cached copy.
        if (event.request == uploadKey) { // check if key is the same
            hideLoading() // Stop loading

            showError(event)
        } else if (event.request == debitKey) {
            onPolicyDownloadFailed(event)
        }
    }

    fun openPolicyDocument(url: String?) {
        // Null or empty URL means there is no policy yet, so the user picks a local PDF to upload.
        if (url.isNullOrEmpty()) {
            val intent = Intent(Intent.ACTION_GET_CONTENT).also {
                it.type = "application/pdf"
                // Limits the picker to documents on the device and asks for read permission on the
                // returned URI.
                it.putExtra(Intent.EXTRA_LOCAL_ONLY, true)
                it.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }

            val chooserIntent = Intent.createChooser(intent, "Selecione o documento")

            filePickerLauncher.launch(chooserIntent)
        } else {
            // region - Look for a cached copy of the policy
            val insurer = viewState.value.insurer

            // Same cache name as the download handler, so a file saved there is found here.
            val insurerId = insurer?.let { "ID${it.insurerId}EM${it.expirationMonth}" }

            var file: File? = null

            // Counts as false when there is no insurer, the path cannot be built, or the file does
            // not exist.
            val hasCachedFile = insurerId?.let {
                try {
                    // Get from cache
                    val filePath = AppUtils.buildCacheFilePath(
                        this,
                        "INSURER_POLICY",
                        plateWithoutSeparators,
                        insurerId,
                        ".pdf",
                        true
                    )

                    file = File(filePath)

                    return@let file?.exists() == true
                } catch (e: IOException) {
                    e.printStackTrace()
                    false
                }
            } ?: false
            //endregion

            if (hasCachedFile || insurer?.insurancePolicyUrl != null) {
                val uri = Uri.fromFile(file)

                val intent = Intent(this@InsurerSavedActivity, PDFRendererActivity::class.java).also {
                    it.putExtra("TITLE_EXTRA", getString(R.string.insurer_policy_title))
                    it.putExtra("hasDelete", true)

                    // A cached copy opens from disk; otherwise the viewer gets the remote URL with
                    // the same prefix and name used for the cache file.
                    if (hasCachedFile) {
                        it.putExtra("imageUri", uri)
                    } else {
                        it.putExtra("infoFileName", insurerId)
                        it.putExtra("prefix", "INSURER_POLICY")
                        it.putExtra("imageUrl", url)
                    }

                    it.putExtra("REQUEST_CODE", 132)
                }

                pdfRendererLauncher.launch(intent)

                // Hides the soft keyboard once the viewer is launched.
                keyboardController?.hide()
            } else {
                // No cache and no URL in the state: request the document, whose result arrives as
                // InsurancePolicyDownloadedEvent or ApiFailureEvent matched by debitKey.
                val request = VehicleDebitRequest(
                    currentVehicle?.registrationPlate,
                    currentVehicle?.renavam,
                    currentVehicle?.ownersDocument,
                    currentVehicle?.state
                )

                onBeforeSocialConnect()

                // The key is stored before posting so a response that arrives at once already
                // matches.
                debitKey = InsurancePolicyDownloadRequest(request)

                EventBus.getDefault().post(debitKey)
            }
        }
    }

    fun sendUploadRequest(path: Uri?) {
        // Copies the picked URI into a local "UPLOAD" PDF under the plate's folder; the path is
        // null if the copy fails.
        uploadedFilePath.value = AppUtils.copyUriToDocument(this, "INSURER_POLICY", path, plateWithoutSeparators, "UPLOAD", ".pdf", true)?.path

        val model = VehicleDebitRequest(
            currentVehicle?.registrationPlate,
            currentVehicle?.renavam,
            currentVehicle?.ownersDocument,
            currentVehicle?.state
        )

        onBeforeSocialConnect()

        // Replaces the previous upload key, so events for an earlier upload no longer match.
        uploadKey = VehicleDebitBody(model)

        EventBus.getDefault().post(uploadKey)
    }

    /**
     * A null or missing policy URL leads to the upload picker instead of the viewer.
     */
    private fun onPolicyClicked() = openPolicyDocument(viewState.value.insurer?.insurancePolicyUrl)

    private fun onDeleteConfirmed(confirmed: Boolean) {
        // Clearing the sheet first hides it for both answers before any request starts.
        this.sheetType.value = null

        if (!confirmed) return

        onBeforeSocialConnect()

        // The deletion result comes back through the ProgressEvent and AddressErrorEvent handlers,
        // which compare against this key.
        pdfEventKey = StringEvent(currentVehicle?.registrationPlate)

        EventBus.getDefault().post(pdfEventKey)
    }

    private fun onOptionSelected(item: SubMenu?) {
        // Only the delete option keeps a sheet open (the confirmation); every other choice closes
        // it.
        this.sheetType.value = if (item?.identifier == OptionsMenu.Delete.value.toString()) SheetType.DELETE else null
        // The other options (as the first commit's menu handler, insurance/ui/SavedMenuLambda kind 0, runs them): a new
        // quote goes back to the dashboard, which opens it (autoOpenNewQuote); "change" picks another insurer.
        when (item?.id) {
            OptionsMenu.Quote.value -> {
                // Reuses the incoming intent as the result, so the caller gets the original extras
                // plus this flag.
                intent.putExtra("autoOpenNewQuote", true)
                setResult(Activity.RESULT_OK, intent)
                finish()
                applyExitTransition()
            }
            OptionsMenu.Change.value -> {
                // When the list returns OK, insuranceListLauncher reloads the saved policy.
                insuranceListLauncher.launch(Intent(this, InsuranceListActivity::class.java).putExtra("REQUEST_CODE", 130))
                applyOpenTransition()
            }
            // Opens the help center with this screen's category and subject.
            OptionsMenu.HelpCenter.value -> openHelpCenter("INSURER", "INSURANCE")
        }
    }
}
