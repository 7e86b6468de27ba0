/*
 * Edits one stored vehicle on a Compose screen and returns the saved or removed result to the
 * caller. onCreate works out which vehicle to show, seeds VehicleFormViewModel with it, builds the
 * UI and posts the first request. The UI is a scrolling form with a header, two tabs, a bottom bar
 * and a modal bottom sheet. Field taps and the save, remove and tag-cancel actions post request
 * objects on the default EventBus and keep each one in a field. Each @Subscribe handler acts only
 * when its event's request equals the kept object, then turns off the loading overlay and fills a
 * list, opens a sheet, shows an error or finishes. The scope and sheet state are set inside
 * setContent, so sheet-opening code needs the first composition to have run.
 */
package br.com.dormerix.zonaazul.activity.vehicle

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Log
import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import br.com.dormerix.zonaazul.activity.RegisterUnknownModelActivity
import br.com.dormerix.zonaazul.activity.VehicleSearchModelActivity
import br.com.dormerix.zonaazul.model.Vehicle
import br.com.dormerix.zonaazul.model.VehicleBrand
import br.com.jalravo.ftz.R
import coil.compose.rememberAsyncImagePainter
import app.events.ApiRejectEvent
import app.events.CancelTagBody
import app.events.DebitErrorEvent
import app.events.CancelTagFailure
import app.events.TagCanceled
import br.com.dormerix.zonaazul.model.CancelTagRequest
import app.events.TypesFailureEvent as RequestFailureEvent
import app.events.SearchFailure
import app.events.SearchResultsLoaded
import app.events.VehicleModelYearsEvent
import app.events.VehicleBodyEvent
import app.events.VehicleTypeListEvent
import app.events.TypesRequestEvent
import app.events.ParkingContext as VehicleFuelsRequest
import app.events.VehicleListEvent
import app.events.VehicleRemoveRequest
import app.events.VehicleRemovedEvent
import app.events.VehicleUpdateFailure as VehicleUpdateFailureEvent
import app.events.VehicleUpdatedEvent
import app.events.VehicleVersionsFailure
import app.events.VehicleModelYearsRequest as VehicleYearsRequest
import app.events.VersionsRequestEvent
import app.analytics.AnalyticsTracker
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.update
import app.theme.AppTheme
import app.compose.ui.BrazilStates
import app.compose.ui.HtmlText
import app.compose.ui.KeyboardState as Keyboard
import app.compose.ui.LoadingViewCompose
import app.compose.ui.RoundButton
import app.compose.ui.ScreenWithModalBottomSheet
import app.compose.ui.ToolBar
import app.compose.ui.keyboardAsState
import app.util2.AppUtils
import app.util2.ValidationUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import app.listeners2.BaseActivity
import booking.ui.CommonUtils
import app.auth.otp.BackPressedCallback
import app.vehicle.edit.VehicleFieldKind
import app.vehicle.edit.VehicleTab
import app.cache.VehicleRepository
import app.vehicle.ui.AlertDialogCustom
import app.vehicle.ui.BottomSheetCancelTag
import app.vehicle.ui.BottomSheetSelectVehicleFuel
import app.vehicle.ui.BottomSheetSelectVehicleState
import app.vehicle.ui.BottomSheetSelectVehicleVersion
import app.vehicle.ui.BottomSheetSelectVehicleYear
import app.vehicle.ui.BottomSheetVehicleType
import app.vehicle.ui.FileTabs
import app.vehicle.ui.FormRegisterEditVehicleDetail
import app.vehicle.ui.FormRegisterEditVehicleModel
import app.vehicle.ui.VehiclePlateField
import app.vehicle.viewmodel.VehicleFormState
import app.vehicle.viewmodel.VehicleFormViewModel
import app.vehicle.viewmodel.PlateField
import app.vehicle.viewmodel.StateField
import app.vehicle.viewmodel.TypeField
import app.vehicle.viewmodel.VersionField
import app.vehicle.viewmodel.YearField
import br.com.dormerix.zonaazul.model.FuelType
import br.com.dormerix.zonaazul.model.VehicleType
import br.com.dormerix.zonaazul.model.VehicleVersion

/**
 * Keeps each flow's outgoing request in its own field and shares Compose state holders between the
 * composables and the event handlers, which write them from outside composition.
 */
class VehicleEditRegisterActivity : BaseActivity() {

    /**
     * Each field keeps the last request posted for one flow. vehicleRequest is the types load from
     * onCreate, brandRequest the versions, modelRequest the years, fuelRequest the fuels,
     * updateRequest the save, removeRequest the removal and refreshRequest the tag cancellation.
     */
    var vehicleRequest: TypesRequestEvent? = null
    var brandRequest: VersionsRequestEvent? = null
    var modelRequest: VehicleYearsRequest? = null
    var fuelRequest: VehicleFuelsRequest? = null
    var updateRequest: VehicleBodyEvent? = null
    var removeRequest: VehicleRemoveRequest? = null
    var refreshRequest: CancelTagBody? = null

    /**
     * Drives LoadingViewCompose. It is set true right before each post and false in that request's
     * reply handlers. The TagCanceled handler leaves it on, because removeVehicle sets it again
     * when it posts the retry.
     */
    private val loadingState = mutableStateOf(false)

    /**
     * Assigned inside setContent. Showing a sheet before the first composition would hit an
     * uninitialized lateinit and throw.
     */
    lateinit var modalBottomSheetState: ModalBottomSheetState

    /**
     * Option lists for the year, version and fuel sheets, where null means not loaded yet. Each is
     * replaced whenever its reply arrives. The years list is also cleared when the model search
     * returns, so the next year tap fetches years for the new model.
     */
    private val yearsListState = mutableStateOf<List<Int>?>(null)
    private val versionListState = mutableStateOf<List<VehicleVersion>?>(null)
    private val fuelListState = mutableStateOf<List<FuelType?>?>(null)
    /**
     * When set, its modelId and brandId take precedence over the form vehicle's ids in the years
     * and versions requests.
     */
    private val vehicleBrandState = mutableStateOf<VehicleBrand?>(null)

    /**
     * The vehicle resolved in onCreate, whose id the save request targets. The form's own vehicle
     * may be replaced by the model search, while this one is not.
     */
    private val vehicleState = mutableStateOf<Vehicle?>(null)
    /**
     * The vehicle passed to removeVehicle, kept so the removal reply can derive the plate-based
     * directory to delete.
     */
    private val vehicleRemoveState = mutableStateOf<Vehicle?>(null)

    /**
     * Comes from rememberCoroutineScope in setContent and is used to call the suspending show() of
     * the sheet from handlers and click callbacks.
     */
    lateinit var scope: CoroutineScope

    /**
     * Selects what renderBottomSheet draws, and null draws nothing. Every path that opens the
     * sheet sets this first, so the sheet appears with the right content.
     */
    private val sheetContentType = mutableStateOf<VehicleFieldKind?>(null)

    private val vehicleFormViewModel: VehicleFormViewModel by viewModels()

    /**
     * Reads the current snapshot on each access without subscribing, which is fine for handlers.
     * The composables use collectAsState instead so they recompose on change.
     */
    private val vehicleFormState: VehicleFormState
        get() = vehicleFormViewModel.uiState.value

    /**
     * Taken from LocalSoftwareKeyboardController during composition. It stays null until then and
     * may be null on devices without a controller, hence the safe calls.
     */
    var keyboard: SoftwareKeyboardController? = null

    /**
     * Registered as a property initializer so the registration exists before the activity starts.
     * The callback handles both targets launched by openModelSearch.
     */
    private val intentLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == RESULT_OK) {
                // Clears the years so a year tap after picking a new model requests that model's
                // years instead of reopening the old list.
                yearsListState.value = null
                // Feeds the vehicle returned under VEHICLE_EXTRA into the form. When the result
                // has no such extra, the call receives null.
                VehicleFormViewModel.updateFromVehicle(
                    vehicleFormViewModel, result.data?.getParcelableExtra("VEHICLE_EXTRA"), null, 2
                )
            }
        }

    /**
     * Resolves the vehicle in a fixed order, then seeds the form, builds the UI and posts the
     * types request. Closes the screen when no vehicle can be found.
     */
    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        // The !! throws if the tracker returns null, so a screen name is required for the screen
        // to open.
        logTag =
            AnalyticsTracker.getScreenName(null, R.string.screen_vehicles_detail, this)!!

        // First source: a Vehicle parcelable inside the BUNDLE_VEHICLE_EXTRA bundle. The bundle's
        // class loader is set to Vehicle's so the parcelable can be unmarshalled.
        var vehicle = intent.getBundleExtra("BUNDLE_VEHICLE_EXTRA")?.let { bundle ->
            bundle.classLoader = Vehicle::class.java.classLoader
            // API 33 and later use the typed getParcelable. Older versions fall back to the
            // untyped call, which is deprecated from API 33 on.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelable("VEHICLE_EXTRA", Vehicle::class.java)
            } else {
                bundle.getParcelable<Vehicle>("VEHICLE_EXTRA")
            }
        }

        // Second source: VEHICLE_EXTRA directly on the intent, read with the same version split.
        if (vehicle == null) {
            vehicle = intent?.let { extras ->
                extras.setExtrasClassLoader(Vehicle::class.java.classLoader)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    extras.getParcelableExtra("VEHICLE_EXTRA", Vehicle::class.java)
                } else {
                    extras.getParcelableExtra<Vehicle>("VEHICLE_EXTRA")
                }
            }

            // Falls back to the selected vehicle here only when no positive id was passed. With an
            // id, the repository lookup below gets the first chance.
            if (vehicle == null && intent.getLongExtra("VEHICLE_ID_EXTRA", 0L) <= 0L) {
                vehicle = VehicleRepository.getSelectedVehicle(this)
            }
        }

        vehicleState.value = vehicle

        val vehicleId = intent.getLongExtra(
            "VEHICLE_ID_EXTRA", 0L
        )

        // The id lookup runs only when no extra produced a vehicle. An id of
        // 0, which is the default for a missing extra, skips it.
        if (vehicleState.value == null && vehicleId > 0) {

            // Looks the id up by the field name "id" and keeps the current null when nothing
            // matches.
            VehicleRepository.findVehicleByField(
                vehicleId, "id"
            )?.let { vehicleState.value = it }
        }

        // Final fallback. For example, an intent carrying only VEHICLE_ID_EXTRA=7 with no stored
        // match skips the fallback at 204, finds nothing at 219 and lands here.
        if (vehicleState.value == null) {
            vehicleState.value = VehicleRepository.getSelectedVehicle(this)
        }

        // With no vehicle from any source, the screen closes before any UI or request is created.
        if (vehicleState.value == null) {
            finish()
            closeScreen()
            return
        }

        // Stores the resolved vehicle's id as the selected one before editing starts.
        AppUtils.putPrefLong(this, "VEHICLE_SELECTED_ID", vehicleState.value?.id)

        // Seeds the form with the resolved vehicle. The types list is applied later by the
        // VehicleTypeListEvent handler.
        VehicleFormViewModel.updateFromVehicle(vehicleFormViewModel, vehicleState.value, null, 2)

        // Passes fetchRemoteConfigListener as the completion callback, with false as the first
        // argument.
        AppUtils.fetchRemoteConfig(
            false,
            this::fetchRemoteConfigListener
        )

        // The lateinit scope, sheet state and keyboard are assigned on each composition of this
        // lambda. rememberCoroutineScope and rememberModalBottomSheetState return the same
        // instances across recompositions.
        setContent {

            scope = rememberCoroutineScope()

            modalBottomSheetState = rememberModalBottomSheetState(
                ModalBottomSheetValue.Hidden,
                skipHalfExpanded = true
            )

            keyboard = LocalSoftwareKeyboardController.current

            renderScreen()
        }

        // Posted after setContent, so scope and sheet state can already exist when the reply
        // arrives. VehicleTypeListEvent answers with the types, and RequestFailureEvent shows an
        // error whose dismissal goes back.
        loadingState.value = true

        vehicleRequest = TypesRequestEvent()

        EventBus.getDefault().post(vehicleRequest)
    }

    /**
     * Collects the form state and keeps UI-only state across recompositions: the selected tab, the
     * delete dialog flag, the bottom bar size and the list scroll. It then lays out the dialog,
     * toolbar, sheet and body.
     */
    @Composable
    private fun renderScreen() {

        val state by vehicleFormViewModel.uiState.collectAsState()

        val keyboardSize by keyboardAsState()

        // While the soft keyboard is open, the navigation bar inset is dropped from the bottom
        // bar, since the keyboard already covers that area.
        val keyboardBottomPadding = if (keyboardSize == Keyboard.Opened) {
            0.dp
        } else {
            WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding()
        }

        // Measured size of the overlaid bottom bar, in pixels. It is passed to the tab forms as
        // bottomPadding so their last fields can scroll above the bar.
        val safeContentSize = remember { mutableStateOf(IntSize.Zero) }

        val tabIndex =
            remember { mutableStateOf(VehicleTab.ModelInfo) }

        val showRemoveVehicle = remember { mutableStateOf(false) }

        val listState = rememberLazyListState()

        // The dialog text includes the form vehicle's plate, or an empty string when there is
        // none. Confirming closes the dialog and removes the form's vehicle. Dismissing only
        // closes it.
        if (showRemoveVehicle.value) {
            AlertDialogCustom(
                stringResource(R.string.vehicles_detail_delete_vehicle_button_title),
                stringResource(
                    R.string.vehicles_detail_delete_vehicle_dialog_text,
                    state.vehicle?.registrationPlate ?: ""
                ),
                onConfirm = {
                    showRemoveVehicle.value = false
                    state.vehicle?.let(this::removeVehicle)
                },
                onDismiss = { showRemoveVehicle.value = false }
            )
        }

        // The sheet and body lambdas capture the current state value, so each reads the state of
        // this composition.
        ScreenWithModalBottomSheet(
            modalBottomSheetState,
            Color.Transparent,
            false,
            topBarContent = { this@VehicleEditRegisterActivity.renderToolbar() },
            sheetContent = {
                val capturedState = state

                renderBottomSheet(
                    capturedState = capturedState
                )
            },
            scaffoldContent = {

                val capturedState = state

                renderScaffoldContent(
                    listState = listState,
                    capturedState = capturedState,
                    keyboardBottomPadding = keyboardBottomPadding,
                    tabIndex = tabIndex,
                    safeContentSize = safeContentSize,
                    showRemoveVehicle = showRemoveVehicle
                )
            }
        )

        // Registered with the activity as lifecycle owner, so the callback is removed when the
        // activity is destroyed.
        this.onBackPressedDispatcher.addCallback(
            this,
            BackPressedCallback(this, 4)
        )
    }

    /**
     * Stacks three children in one Box: the scrolling form, the bottom bar aligned to the bottom
     * over it, and the loading overlay. Later children draw on top, so the overlay covers
     * everything.
     */
    @Composable
    private fun renderScaffoldContent(
        listState: LazyListState,
        capturedState: VehicleFormState,
        keyboardBottomPadding: Dp,
        tabIndex: MutableState<VehicleTab>,
        safeContentSize: MutableState<IntSize>,
        showRemoveVehicle: MutableState<Boolean>
    ) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .clipToBounds()
                .background(AppTheme.colors.background),
            contentAlignment = Alignment.TopStart
        ) {

            // The header, the tabs and the tab content are separate items in one list, so the
            // header scrolls away together with the form.
            LazyColumn(
                modifier = Modifier,
                state = listState,
                content = {

                    item {

                        val capturedStateChild = capturedState
                        val listStateChild = listState

                        renderVehicleHeader(
                            capturedState = capturedStateChild,
                            listState = listStateChild
                        )

                    }

                    item {

                        val tabIndexChild = tabIndex

                        // Selecting a tab writes tabIndex, which is the target state of the
                        // AnimatedContent in the third item.
                        FileTabs(
                            modifier = Modifier
                                .background(AppTheme.colors.surface),
                            selected = tabIndexChild.value,
                            onSelect = {
                                tabIndexChild.value = it
                            }
                        )

                    }

                    item {

                        val tabIndexChild = tabIndex
                        val listStateChild = listState
                        val safeContentSizeChild = safeContentSize

                        renderFileTabsContainer(
                            tabIndex = tabIndexChild,
                            listState = listStateChild,
                            safeContentSize = safeContentSizeChild
                        )

                    }
                }
            )

            // The bar overlays the list instead of taking layout space. onSizeChanged comes before
            // padding and background, so the reported height includes the keyboard or navigation
            // padding. For example, a 95 px row plus a 48 px inset reports 143 px.
            Box(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .background(
                        AppTheme.colors.background.copy(alpha = .9f)
                    )
                    .onSizeChanged {
                        // Writing the size triggers recomposition of the tab content that reads it
                        // as bottom padding.
                        safeContentSize.value = it
                    }
                    .padding(
                        bottom = keyboardBottomPadding
                    )
            ) {

                Row(
                    modifier = Modifier.padding(
                        start = 20.dp, top = 20.dp, end = 20.dp, bottom = 30.dp
                    ),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {

                    // The delete link only raises the dialog flag. Removal starts only after the
                    // dialog is confirmed.
                    HtmlText(
                        modifier = Modifier
                            .weight(1f)
                            .height(45.dp)
                            .clickable {
                                showRemoveVehicle.value = true
                            },
                        text = stringResource(R.string.vehicles_detail_delete_vehicle_button_link),
                        textAlign = TextAlign.Center,
                        fontSize = 16.sp,
                        maxLines = 1,
                        color = AppTheme.colors.danger
                    )

                    Spacer(
                        modifier = Modifier.width(20.dp)
                    )

                    // Save is enabled only while the form state reports isValid. A tap hides the
                    // keyboard and posts the update.
                    RoundButton(
                        modifier = Modifier.weight(1f),
                        enabled = capturedState.isValid,
                        text = stringResource(R.string.global_save),
                        type = "BRAND",
                        size = "LARGE",
                        onClick = this@VehicleEditRegisterActivity::submitVehicleForm
                    )
                }
            }

            // LoadingViewCompose takes the holder itself and reads its value there, so handlers
            // can toggle it from outside composition.
            LoadingViewCompose(
                state = loadingState
            )
        }
    }

    /**
     * Shows the form vehicle's image, using the placeholder both while loading and on error, above
     * the plate field. Plate edits go back through updateField with PlateField.
     */
    @Composable
    private fun renderVehicleHeader(
        capturedState: VehicleFormState,
        listState: LazyListState
    ) {

        val painter = rememberAsyncImagePainter(
            model = capturedState.vehicle?.imageUrl,
            placeholder = painterResource(id = R.drawable.vehicle_placeholder),
            error = painterResource(id = R.drawable.vehicle_placeholder)
        )

        Image(
            painter = painter,
            contentDescription = null,
            modifier = Modifier
                .height(160.dp)
                .fillMaxWidth()
                .background(AppTheme.colors.surface),
            alignment = Alignment.Center,
            contentScale = ContentScale.Fit
        )

        VehiclePlateField(
            modifier = Modifier
                .background(color = AppTheme.colors.surface)
                .padding(
                    start = 20.dp,
                    end = 20.dp,
                    bottom = 50.dp
                ),
            value = capturedState.form.plate,
            onValueChange = {
                vehicleFormViewModel.updateField(it, PlateField)
            }
        )
    }

    @Composable
    private fun renderFileTabsContainer(
        tabIndex: MutableState<VehicleTab>,
        listState: LazyListState,
        safeContentSize: MutableState<IntSize>
    ) {

        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(AppTheme.colors.background)
        ) {

            // Both transitions are None, so switching tabs replaces the content at once with no
            // animation.
            AnimatedContent(
                targetState = tabIndex.value,
                transitionSpec = {
                    ContentTransform(
                        targetContentEnter = EnterTransition.None,
                        initialContentExit = ExitTransition.None,
                        targetContentZIndex = 0f
                    )
                },
                label = "tab_content_animation"
            ) { targetTab ->

                renderTabContent(
                    tab = targetTab,
                    listState = listState,
                    safeContentSize = safeContentSize
                )
            }
        }
    }


    @Composable
    private fun renderTabContent(
        tab: VehicleTab,
        listState: LazyListState,
        safeContentSize: MutableState<IntSize>
    ) {

        // Both tab forms get the view model itself to read and write fields, and they report taps
        // on picker fields through onSelectForm.
        when (tab) {
            VehicleTab.ModelInfo -> {
                FormRegisterEditVehicleModel(
                    form = vehicleFormViewModel,
                    bottomPadding = safeContentSize.value.height,
                    onSelectForm = { onSelectForm(it) }
                )
            }

            VehicleTab.Details -> {
                FormRegisterEditVehicleDetail(
                    form = vehicleFormViewModel,
                    bottomPadding = safeContentSize.value.height,
                    onSelectForm = { onSelectForm(it) }
                )
            }
        }
    }

    @Composable
    private fun renderToolbar() {
        ToolBar(
            title = stringResource(R.string.vehicles_detail_navigation_title),
            onBackClick = { onBackPressedDispatcher.onBackPressed() }
        )
    }

    @Composable
    private fun renderBottomSheet(
        capturedState: VehicleFormState
    ) {

        // Logs the current sheet kind each time the sheet content composes.
        Log.d("BOTTOMSHEET>>", "onCreate: " + sheetContentType.value?.value)

        when (sheetContentType.value) {
            // An empty form year preselects 0, meaning nothing. "2015" preselects 2015. A
            // non-empty year that is not a number would make parseInt throw. The picked Int is
            // stored back as text.
            VehicleFieldKind.YEAR -> BottomSheetSelectVehicleYear(
                selectedYear = capturedState.form.year.let { year ->
                    if (year.isNotEmpty())
                        Integer.parseInt(year)
                    else
                        0
                },
                years = yearsListState.value,
                onSelect = {
                    vehicleFormViewModel.updateField(it.toString(), YearField)
                }
            )

            // An empty form version preselects "0". The picked version's version string is stored,
            // or an empty string when it has none.
            VehicleFieldKind.VERSION -> BottomSheetSelectVehicleVersion(
                selectedVersion = capturedState.form.version.let { version ->
                    version.ifEmpty { "0" }
                },
                versions = versionListState.value,
                onSelect = {
                    vehicleFormViewModel.updateField(it.version ?: "", VersionField)
                }
            )

            // The states come from the fixed BrazilStates list, so this sheet needs no request.
            VehicleFieldKind.UF -> BottomSheetSelectVehicleState(
                selectedState = capturedState.form.state,
                states = BrazilStates.states,
                onSelect = {
                    vehicleFormViewModel.updateField(it, StateField)
                }
            )

            // updateField has no fuel-type field (VehicleFormFields): the picked types go into the form directly.
            VehicleFieldKind.FUEL -> BottomSheetSelectVehicleFuel(
                selectedFuels = capturedState.form.fuelTypes,
                fuelTypes = fuelListState.value,
                onSave = { fuels ->
                    vehicleFormViewModel.state.update { it.copy(form = it.form.copy(fuelTypes = fuels)) }
                }
            )

            // The types are read from the form state's brands list, which the types reply filled.
            VehicleFieldKind.TYPE -> BottomSheetVehicleType(
                vehicleTypes = capturedState.brands as List<VehicleType>?,
                selectedType = capturedState.form.type,
                onSelect = {
                    vehicleFormViewModel.updateField(it.vehicleType ?: "", TypeField)
                }
            )

            // Confirming posts the tag cancellation for the form vehicle's plate. The TagCanceled
            // reply retries the removal, and CancelTagFailure shows an error.
            VehicleFieldKind.CANCEL_TAG -> BottomSheetCancelTag(
                vehicle = capturedState.vehicle,
                onConfirm = {
                    capturedState.vehicle?.let { vehicle ->
                        loadingState.value = true
                        refreshRequest = CancelTagBody(CancelTagRequest().apply { registrationPlate = vehicle.registrationPlate })
                        EventBus.getDefault().post(refreshRequest)
                    }
                }
            )

            else -> {

            }
        }
    }

    private fun fetchRemoteConfigListener() {

    }

    /**
     * Opens the model picker. With edit false, the query is the brand and model joined by a space,
     * for example "A" and "B" give "A B", and both null give " ". With edit true, the query is
     * empty. A vehicle whose versionId is "unknown" goes to the unknown-model registration screen
     * when not editing, and every other case goes to the model search. The request code travels
     * only as an extra, because the launcher's callback handles both screens.
     */
    fun openModelSearch(edit: Boolean) {

        val brand = VehicleBrand(
            vehicleFormViewModel.uiState.value.vehicle?.brand,
            vehicleFormViewModel.uiState.value.vehicle?.model
        )
        val model = if (edit) "" else
            (vehicleFormViewModel.uiState.value.vehicle?.brand ?: "") + " " +
                (vehicleFormViewModel.uiState.value.vehicle?.model ?: "")

        val targetClass = if (vehicleFormViewModel.uiState.value.vehicle?.versionId == "unknown" && !edit)
            RegisterUnknownModelActivity::class.java
        else
            VehicleSearchModelActivity::class.java

        val intent = Intent(this, targetClass)

        if (vehicleFormViewModel.uiState.value.vehicle?.versionId == "unknown" && !edit) {
            intent
                .putExtra("VEHICLE_EDIT_UNKNOWN", true)
                .putExtra(
                    "VEHICLE_UNKNOWN", vehicleFormViewModel.uiState.value.vehicle
                        ?.model
                )
                .putExtra(
                    "VEHICLE_BRAND_EXTRA", brand
                )
                .putExtra(
                    "REQUEST_CODE", 224
                )
        } else {
            intent
                .putExtra(
                    "SEARCH_VEHICLE_MODEL", true
                )
                .putExtra(
                    "MODEL_QUERY", model
                )
                .putExtra(
                    "EDIT_VEHICLE_EXTRA", true
                )
                .putExtra(
                    "REQUEST_CODE", 221
                )
        }

        // Both targets receive the form's current vehicle, and the launcher callback reads the
        // chosen one back from the same key.
        intent.putExtra(
            "VEHICLE_EXTRA", vehicleFormViewModel.uiState.value.vehicle
        )

        intentLauncher.launch(intent)

        animateSlideFromTop()
    }

    /** Saves the edited vehicle (VehicleBodyEvent with the form's body); VehicleUpdatedEvent answers it. */
    fun submitVehicleForm() {
        keyboard?.hide()
        loadingState.value = true
        // The id comes from vehicleState, the vehicle resolved in onCreate, so a model change in
        // the form still updates that record.
        updateRequest = VehicleBodyEvent(vehicleState.value?.id, vehicleFormViewModel.toVehicleBody())
        EventBus.getDefault().post(updateRequest)
    }

    /** A tap on a form field: the model search, a picker sheet, or the request that loads the picker's options. */
    private fun onSelectForm(field: VehicleFieldKind) {
        keyboard?.hide()
        when (field) {
            VehicleFieldKind.MODEL -> openModelSearch(false)
            // Types come with the request posted in onCreate, and states are a fixed list, so both
            // sheets open without a request.
            VehicleFieldKind.TYPE, VehicleFieldKind.UF -> {
                sheetContentType.value = field
                scope.launch { modalBottomSheetState.show() }
            }
            VehicleFieldKind.YEAR -> showYearOptions()
            VehicleFieldKind.VERSION -> {
                // The picked brand takes precedence over the stored vehicle for both ids.
                val modelId = vehicleBrandState.value?.modelId ?: vehicleFormState.vehicle?.modelId
                val brandId = vehicleBrandState.value?.brandId ?: vehicleFormState.vehicle?.brandId
                val version = vehicleFormState.vehicle?.version
                // A loaded list is reused only when the vehicle already has a version. Otherwise a
                // request goes out with the form year, where an empty or non-numeric year becomes
                // null. Without both ids, the model search opens instead.
                if (!version.isNullOrEmpty() && !versionListState.value.isNullOrEmpty()) {
                    sheetContentType.value = VehicleFieldKind.VERSION
                    scope.launch { modalBottomSheetState.show() }
                } else if (brandId != null && modelId != null) {
                    loadingState.value = true
                    brandRequest = VersionsRequestEvent(brandId, modelId, vehicleFormState.form.year.toIntOrNull())
                    EventBus.getDefault().post(brandRequest)
                } else {
                    openModelSearch(false)
                }
            }
            // Fuels are requested again on every tap, and the reply opens the sheet.
            VehicleFieldKind.FUEL -> {
                loadingState.value = true
                fuelRequest = VehicleFuelsRequest()
                EventBus.getDefault().post(fuelRequest)
            }
            else -> {}
        }
    }

    /** The year picker: opens at once when the years are loaded, else asks for them (their reply opens it). */
    fun showYearOptions() {
        val vehicleModelId = vehicleBrandState.value?.modelId ?: vehicleFormViewModel.uiState.value.vehicle
            ?.modelId

        val vehicleBrandId = vehicleBrandState.value?.brandId ?: vehicleFormViewModel.uiState.value.vehicle
            ?.brandId

        // When a years list is already loaded, saving only reopens the year sheet and sends no new
        // request. The years request below is sent only while no list is held for the current model.
        if (yearsListState.value?.isNotEmpty() == true) {

            sheetContentType.value = VehicleFieldKind.YEAR

            scope.launch { modalBottomSheetState.show() }

            return
        }

        // With both ids known, the years are requested. VehicleModelYearsEvent stores them and
        // opens the sheet, and DebitErrorEvent reports the failure.
        if (vehicleBrandId != null && vehicleModelId != null) {

            loadingState.value = true

            modelRequest = VehicleYearsRequest(vehicleBrandId, vehicleModelId)

            EventBus.getDefault().post(modelRequest)
            return
        }

        // Without a brand and model id there is nothing to ask years for, so the user is sent to
        // pick a model.
        openModelSearch(false)
    }

    /**
     * Posts the removal for a vehicle with an id. A null id returns before the loading state or
     * the stored vehicle change.
     */
    fun removeVehicle(
        vehicle: Vehicle
    ) {
        val vehicleId = vehicle.id ?: return
        vehicleRemoveState.value = vehicle

        loadingState.value = true

        removeRequest = VehicleRemoveRequest(vehicleId)

        EventBus.getDefault().post(removeRequest)
    }

    @Subscribe
    fun onEvent(event: VehicleUpdatedEvent) {

        val vehicle = event.vehicle

        // Every subscriber compares request with the request object this screen posted, by
        // equality. Events answering requests from other screens or earlier instances are ignored
        // this way.
        if (event.request == updateRequest) {

            loadingState.value = false

            var vehicleId = vehicleState.value?.id

            // A reply whose vehicle id differs from the edited one replaces vehicleState. The
            // repository's selection is set from the old id, the returned vehicle is saved as
            // selected, and vehicleId then switches to the returned id. When the ids match, the
            // repository updates the stored record and vehicleState takes what updateVehicle
            // returns.
            if (vehicleId != vehicle.id) {

                vehicleState.value = vehicle

                VehicleRepository.selectVehicle(
                    this,
                    vehicleId
                )

                VehicleRepository.saveSelectedVehicle(this, vehicleState.value)

                vehicleId = vehicleState.value?.id

            } else {

                vehicleState.value = VehicleRepository.updateVehicle(
                    vehicleId,
                    vehicle
                )
            }

            // In the first branch this stores the returned vehicle's id, and in the second the
            // unchanged id.
            AppUtils.putPrefLong(this, "VEHICLE_SELECTED_ID", vehicleId)

            val bundle = Bundle().apply {
                putString("NOTIFICATION_TYPE", "vehicleUpdated")
            }

            // The result is the launching intent itself, with VEHICLE_EXTRA overwritten by the
            // saved vehicle and a bundle whose NOTIFICATION_TYPE is vehicleUpdated.
            intent.putExtra("VEHICLE_EXTRA", vehicleState.value)
            intent.putExtra("NOTIFICATION_MESSAGE_BUNDLE", bundle)

            setResult(RESULT_OK, intent)

            finish()

            closeScreen()
        }
    }

    override fun onResume() {
        super.onResume()

        // Tracks the screen under logTag on every resume, not only on first open.
        AnalyticsTracker.getInstance(this).trackScreen(this, logTag)
    }

    @Subscribe
    fun onEvent(event: RequestFailureEvent) {
        // Failure of the types load from onCreate. The form cannot be completed without the types,
        // so dismissing the error triggers back navigation. If showRequestError returns null, no
        // listener is set.
        if (event.request == vehicleRequest) {

            loadingState.value = false

            ValidationUtils.showRequestError(
                this,
                event,
                1,
                logTag
            )?.setOnDismissListener {
                this@VehicleEditRegisterActivity.onBackPressedDispatcher.onBackPressed()
            }
        }
    }

    @Subscribe
    fun onEvent(event: VehicleModelYearsEvent) {
        // Years reply: the list is stored before the sheet is told to show it, so the sheet opens
        // with the options in place.
        if (event.request == modelRequest) {
            loadingState.value = false

            @Suppress("UNCHECKED_CAST")
            yearsListState.value = event.tickets as List<Int>?

            sheetContentType.value = VehicleFieldKind.YEAR

            scope.launch { modalBottomSheetState.show() }
        }
    }

    @Subscribe
    fun onEvent(event: DebitErrorEvent) {
        // Matched against the years request, so this event is that request's failure path.
        if (event.request == modelRequest) {

            loadingState.value = false

            handleRequestError(event)
        }
    }

    @Subscribe
    fun onEvent(event: VehicleListEvent) {
        // Versions reply, handled like the years: store the list, pick the sheet kind, then show
        // it.
        if (event.request == brandRequest) {

            loadingState.value = false

            @Suppress("UNCHECKED_CAST")
            versionListState.value = event.vehicles as List<VehicleVersion>?

            sheetContentType.value = VehicleFieldKind.VERSION

            scope.launch { modalBottomSheetState.show() }
        }
    }

    @Subscribe
    fun onEvent(event: VehicleVersionsFailure) {
        // Failure of the versions request. The sheet stays closed.
        if (event.request == brandRequest) {

            loadingState.value = false

            handleRequestError(event)
        }
    }

    @Subscribe
    fun onEvent(event: SearchResultsLoaded) {
        // Fuels reply. The list may contain null entries, as its type allows.
        if (event.request == fuelRequest) {

            loadingState.value = false

            @Suppress("UNCHECKED_CAST")
            fuelListState.value = event.results as List<FuelType?>?

            sheetContentType.value = VehicleFieldKind.FUEL

            scope.launch { modalBottomSheetState.show() }
        }
    }

    @Subscribe
    fun onEvent(event: ApiRejectEvent) {
        // Failure of the fuels request.
        if (event.request == fuelRequest) {

            loadingState.value = false

            handleRequestError(event)
        }
    }

    @Subscribe
    fun onEvent(event: VehicleTypeListEvent) {
        // Applies the types list to the form. Passing null for the vehicle leaves the vehicle
        // seeded in onCreate to the view model call.
        if (event.request == vehicleRequest) {

            loadingState.value = false

            VehicleFormViewModel.updateFromVehicle(vehicleFormViewModel, null, event.list, 1)
        }
    }

    @Subscribe
    fun onEvent(event: VehicleUpdateFailureEvent) {
        // A failed save shows the error and keeps the screen open with the form as entered, so the
        // user can retry.
        if (event.request == updateRequest) {

            loadingState.value = false

            ValidationUtils.showRequestError(
                this,
                event,
                1,
                logTag
            )
        }
    }

    @Subscribe
    fun onEvent(event: VehicleRemovedEvent) {
        if (event.request == removeRequest) {

            loadingState.value = false

            var vehiclePlate: String? = null

            // The directory name is the plate with spaces and hyphens removed, for example "ABC
            // 1D-23" becomes "ABC1D23". Without a stored vehicle or plate, nothing is deleted.
            vehicleRemoveState.value?.let { it.registrationPlate?.let { plateNumber ->
                vehiclePlate = plateNumber
                    .replace(" ", "", false)
                    .replace("-", "", false)
            } }

            vehiclePlate?.let {

                // An IOException while deleting is only printed, so the removal result is still
                // delivered.
                try {
                    AppUtils.deleteDirectory(this, it, false)
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }


            val bundle =
                CommonUtils.createStringBundle("NOTIFICATION_TYPE", "vehicleRemoved")

            // Returns whichever vehicle the repository now holds as selected, which may be null,
            // to the caller under VEHICLE_EXTRA.
            val vehicle =
                VehicleRepository.getSelectedVehicle(this)

            intent.putExtra("NOTIFICATION_MESSAGE_BUNDLE", bundle)
            intent.putExtra("VEHICLE_EXTRA", vehicle)

            setResult(RESULT_OK, intent)

            finish()

            closeScreen()
        }
    }

    @Subscribe
    fun onEvent(event: SearchFailure) {
        // Removal failure. The HTTP status decides between the tag-cancel path and a generic
        // error.
        if (event.request == removeRequest) {

            loadingState.value = false

            val response = event.response

            // 412: the vehicle's tag has to be cancelled before it can be removed
            if (response != null && response.code() == 412) {

                // A 412 opens the cancel-tag sheet instead of an error; confirming there posts a
                // CancelTagBody, and its TagCanceled reply retries the removal.
                sheetContentType.value = VehicleFieldKind.CANCEL_TAG

                scope.launch { modalBottomSheetState.show() }

                return
            }

            // Any other status, or no response at all, gets the standard error dialog.
            ValidationUtils.showRequestError(
                this,
                event,
                1,
                logTag
            )
        }
    }

    @Subscribe
    fun onEvent(event: TagCanceled) {

        // Retries the removal with the form's current vehicle. The loading overlay stays on
        // because removeVehicle posts a new request.
        if (event.request == refreshRequest) {

            val vehicle = vehicleFormState.vehicle

            vehicle?.let { removeVehicle(it) }
        }
    }

    @Subscribe
    fun onEvent(event: CancelTagFailure) {

        // A CancelTagFailure that matches the tag cancellation request is handled as its failure.
        // Loading stops here because no retry follows.
        if (event.request == refreshRequest) {

            loadingState.value = false

            ValidationUtils.showRequestError(
                this,
                event,
                1,
                logTag
            )
        }
    }

    /** Leaves the screen with the slide-out animation the app uses when going back. */
    fun closeScreen() {
        // Each caller has already called finish. This adds the slide animation after it.
        finish()
        animateSlideFromLeft()
    }
}
