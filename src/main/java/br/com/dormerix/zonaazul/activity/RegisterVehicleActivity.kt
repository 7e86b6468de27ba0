/*
 * Runs the add-vehicle screen, where the user types a plate, picks a vehicle type and can pick a
 * brand and model. The plate is either three letters plus four characters, or one seven-character
 * field when remote config turns on international plates. Work goes over EventBus in
 * request-and-reply pairs: onCreate asks for the vehicle types, and the continue button posts a
 * plate check. The reply to the plate check opens a confirmation screen, and its result (request
 * 211) either stores the vehicle locally when no user is logged in or posts a save request. Each
 * reply handler acts only when the event carries the request object this activity posted and kept
 * in a field.
 */
package br.com.dormerix.zonaazul.activity

import app.util2.ValidationUtils

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.core.app.TaskStackBuilder
import androidx.databinding.DataBindingUtil
import app.listeners2.BaseActivity
import android.view.KeyEvent
import android.view.MotionEvent
import androidx.appcompat.app.AlertDialog
import androidx.core.widget.doAfterTextChanged
import app.cache.ThemeUtils
import app.clicks.ClickListenerWrapper
import app.ui.components.ComboSelectorView
import app.ui.components.DismissListener
import app.ui.components.ItemSelectionListener
import app.ui.modifier.FormatUtils
import app.util2.AppUtils
import app.util2.DeepLinkRouter
import br.com.jalravo.ftz.R
import br.com.dormerix.zonaazul.activity.dialog.VehiclePlateDialog
import br.com.dormerix.zonaazul.model.PublicParkingConfig
import br.com.dormerix.zonaazul.model.User
import br.com.dormerix.zonaazul.model.Vehicle
import br.com.dormerix.zonaazul.model.VehicleBrand
import br.com.dormerix.zonaazul.model.VehiclePlateType
import br.com.dormerix.zonaazul.model.VehicleType
import com.santalu.maskedittext.MaskEditText
import databinding.RegisterVehicleBinding
import app.listeners2.DialogClickListener
import errors.EndpointChangedException
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import filters.AllowedCharactersFilter
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.events.TypesFailureEvent
import app.events.PlateErrorEvent
import app.events.StringPairRequest as PlateRequest
import app.events.StringPairSuccess as PlateRequestEvent
import app.events.FailureWithMessageEvent as SaveErrorEvent
import app.events.VehicleResponse as SaveSuccessEvent
import app.events.VehicleEvent as VehicleSaveRequest
import app.events.VehicleTypeListEvent
import app.events.TypesRequestEvent
import app.cache.VehicleRepository as VehicleStore
import tracking.TrackingManager
import java.util.Locale
import java.util.regex.Pattern

class RegisterVehicleActivity : BaseActivity() {

    /**
     * Set in onCreate; every other method reads it with !!, so none of them may run before
     * onCreate.
     */
    var binding: RegisterVehicleBinding? = null
    var vehicleList: ComboSelectorView? = null

    /**
     * These hold the exact objects posted on EventBus; each onEvent handler compares by identity
     * (===), so replies to other requests are ignored.
     */
    var vehiclesRequest: TypesRequestEvent? = null
    var vehicleRequest: VehicleSaveRequest? = null
    var plateRequest: PlateRequest? = null

    /**
     * Starts as the vehicle passed in for editing. onActivityResult replaces it with a newly built
     * vehicle when that plate is not yet stored, the 409 handler selects it, and it is set to null
     * after any failed save.
     */
    var vehicle: Vehicle? = null
    var brand: VehicleBrand? = null

    var type: VehicleType? = null
    /**
     * Model year; onCreate sets -1 when the extra is missing, and onActivityResult copies it onto
     * the vehicle only when it is positive.
     */
    var year: Int = 0
    var plateType: VehiclePlateType? = null

    /**
     * Filled by the VehicleTypeListEvent reply and null until then, which is why the type selector
     * stays hidden until that reply arrives.
     */
    var types: List<VehicleType>? = null

    var plateStart: MaskEditText? = null
    var plateEnd: MaskEditText? = null
    var international: MaskEditText? = null

    var registerNewUser = false

    var editPlate = false
    /**
     * Read from the international_registration_plate config in onCreate; it picks the single field
     * or the two-part plate in validation, submission and the confirmation reply.
     */
    var internationalPlate: Boolean = false

    /** A tap on the type selector opens the list of the loaded vehicle types. */
    val layoutListener = View.OnTouchListener { _, event ->
        if (event.action == MotionEvent.ACTION_UP) {
            hideKeyboard()
            vehicleList!!.items = types
            vehicleList!!.showOn(this, type)
        }
        // Returning true consumes every touch, so the selector's own touch handling never runs.
        true
    }

    /** A new user goes on to the home screen once a vehicle is registered or skipped. */
    fun continueRegistration() = openMainScreen()

    fun hideKeyboard() {
        val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(binding!!.root.windowToken, 0)
    }

    fun showError(message: String?) {
        val dialog: Dialog = AlertDialog.Builder(this)
            .setMessage(message)
            .setTitle(R.string.tag_dialog_error_title)
            .setPositiveButton(R.string.tag_ok_button, DialogClickListener(this, 6))
            .create()

        // Showing a dialog from a finishing activity, or from one whose window is gone, raises
        // BadTokenException. The check and the catch keep that from crashing, and the catch
        // reports the exception instead.
        if (!isFinishing) {
            try {
                dialog.show()
            } catch (e: WindowManager.BadTokenException) {
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }
    }

    /**
     * Returns whether the plate is complete in the active mode; with showMessage true, a failed
     * check also shows the invalid-plate alert. International mode needs exactly seven uppercase
     * letters or digits, so ABC1234 passes and ABC123 fails. The two-part mode checks only
     * lengths: three in plateStart and four in plateEnd.
     */
    fun validatePlate(showMessage: Boolean): Boolean {
        val plate = if (international!!.text != null) {
            international!!.text.toString()
        } else {
            ""
        }

        var valid = false
        if (internationalPlate) {
            if (plate != null) {
                valid = Pattern.matches("^[A-Z0-9]{7}$", plate)
            }
        } else {
            if (plateStart!!.text != null && plateStart!!.text?.length == 3
                && plateEnd!!.text != null && plateEnd!!.text?.length == 4
            ) {
                valid = true
            }
        }

        if (showMessage && !valid) {
            ValidationUtils.showAlert(this, null, getString(R.string.tag_invalid_plate), 0, null, screenName, null)
        }

        return valid
    }

    /** The model search returns the chosen brand and model (request 221). */
    fun openModelSearch() {
        val intent = Intent(this, VehicleSearchModelActivity::class.java)
        intent.putExtra("SEARCH_VEHICLE_MODEL", true)
        intent.putExtra("REGISTER_NEW_USER_EXTRA", registerNewUser)
        intent.putExtra("ADD_VEHICLE_EXTRA", true)
        intent.putExtra("VEHICLE_EXTRA", vehicle)
        startActivityForResult(intent, 221)
        animateSlideFromRight()
    }

    /** A valid plate is checked with the server; its reply opens the plate confirmation. */
    fun submitPlate() {
        if (!validatePlate(true)) return
        hideKeyboard()
        binding!!.loading.show()
        plateRequest = PlateRequest().apply {
            // The confirmation reply later rebuilds the plate the same way: the raw international
            // text, or both raw parts joined and passed through FormatUtils.formatPlate.
            plate = if (internationalPlate) international!!.rawText else FormatUtils.formatPlate(plateStart!!.rawText + plateEnd!!.rawText)
            // If the types have not arrived, type is null and the request carries no type.
            type = this@RegisterVehicleActivity.type?.vehicleType
        }
        EventBus.getDefault().post(plateRequest)
    }

    /**
     * Request 221 returns from the model search, and 211 from the plate confirmation opened by the
     * plate-check reply; any other result goes to the base class.
     */
    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 221 && resultCode == RESULT_OK) {
            brand = data!!.getParcelableExtra("VEHICLE_BRAND_EXTRA")
            binding!!.setBrand(brand)
            plateEnd!!.clearFocus()
            binding!!.continueButton.requestFocus()
            hideKeyboard()
        } else if (requestCode == 211 && resultCode == RESULT_OK) {
            val plate = data!!.getStringExtra("VEHICLE_PLATE_EXTRA")
            brand = data.getParcelableExtra("VEHICLE_BRAND_EXTRA")
            year = data.getIntExtra("VEHICLE_YEAR_EXTRA", -1)
            val selectedType = data.getParcelableExtra<VehicleType>("VEHICLE_TYPE_EXTRA")

            // Missing values fall back, the type name to CAR and each brand and model field to
            // null, so a Vehicle can be built from the plate alone.
            val typeName = if (selectedType != null) selectedType.vehicleType else "CAR"
            val brandName = if (brand != null) brand!!.brand else null
            val brandId = if (brand != null) brand!!.brandId else null
            val modelName = if (brand != null) brand!!.model else null
            val modelId = if (brand != null) brand!!.modelId else null

            val vehicle = Vehicle(typeName, null, plate, brandName, brandId, modelName, modelId)

            // The -1 default for a missing extra, and also 0, leave the vehicle's year unset.
            if (year > 0) {
                vehicle.year = year
            }

            if (VehicleStore.getUser() == null) {
                // No logged-in user: keep the vehicle locally only
                VehicleStore.saveSelectedVehicle(this, vehicle)
                if (registerNewUser) {
                    continueRegistration()
                } else {
                    // The vehicle goes back to the caller on this activity's own launch intent.
                    intent.putExtra("VEHICLE_EXTRA", vehicle)

                    setResult(RESULT_OK, intent)
                    finish()
                }
            } else {
                // Only a plate not already in the store becomes this.vehicle, which the 409
                // handler later selects. The save request is posted either way, and its reply
                // arrives in the SaveSuccessEvent or SaveErrorEvent handler.
                val vehicleSaved = VehicleStore.findVehicleByPlate(vehicle.registrationPlate)
                if (vehicleSaved == null) {
                    this.vehicle = vehicle
                }

                vehicleRequest = VehicleSaveRequest(vehicle)
                EventBus.getDefault().post(vehicleRequest)
                binding!!.loading.show()
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    public override fun onBackPressed() {
        TrackingManager.getInstance(this).trackEvent(screenName, "add-vehicle", "click", "back", null)
        // An expanded type list takes the back press first and is collapsed with animateIn(true).
        // Only after that does back leave the screen, and a new user is sent on to the home screen
        // instead.
        if (vehicleList != null && vehicleList!!.expanded) {
            vehicleList!!.animateIn(true)
        } else {
            if (registerNewUser) {
                continueRegistration()
            } else {
                super.onBackPressed()
                finish()
                animateSlideFromLeft()
            }
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.register_vehicle)

        setSupportActionBar(binding!!.toolbarLayout.toolbar)
        if (supportActionBar != null) {
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        }

        binding!!.toolbarLayout.description.text = getString(R.string.tag_add_your_vehicle_description)

        this.currentUser = intent.getParcelableExtra<User>("USER_EXTRA")
        this.year = intent.getIntExtra("VEHICLE_YEAR_EXTRA", -1)

        val hasSkipButton = intent.getBooleanExtra("HAS_SKIP_BUTTON_EXTRA", false)
        if (hasSkipButton) {
            // The skip button needs both the extra and a city code other than SSA.
            if (ThemeUtils.cityCode.uppercase(Locale.getDefault()) != "SSA") {
                binding!!.toolbarLayout.skipButton.visibility = View.VISIBLE
            }
        }
        accounts = intent.getParcelableArrayListExtra("ACCOUNT_LIST")
        registerNewUser = intent.getBooleanExtra("REGISTER_NEW_USER_EXTRA", false)

        editPlate = intent.getBooleanExtra("VEHICLE_EDIT_PLATE_EXTRA", false)
        binding!!.setEditPlate(editPlate)

        plateStart = binding!!.plateStartInput
        plateStart!!.setInputType(InputType.TYPE_CLASS_TEXT)

        // The letters field accepts only ASCII letters, at most three, turned to upper case.
        val filtersStart = ArrayList<InputFilter>()
        filtersStart.add(AllowedCharactersFilter("abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ".toCharArray()))
        filtersStart.add(InputFilter.LengthFilter(3))
        filtersStart.add(InputFilter.AllCaps())
        plateStart!!.filters = (filtersStart.toTypedArray())

        plateEnd = binding!!.plateEndInput
        international = binding!!.internationalPlateInput
        international!!.setVisibility(View.GONE)

        // In international mode the two-part layout is hidden, and the single field takes up to
        // seven ASCII letters or digits in upper case.
        internationalPlate = AppUtils.getBooleanConfig("international_registration_plate")
        if (internationalPlate) {
            binding!!.plateLayout.visibility = View.GONE
            international!!.setVisibility(View.VISIBLE)
            international!!.inputType = InputType.TYPE_CLASS_TEXT

            val filters = ArrayList<InputFilter>()
            filters.add(AllowedCharactersFilter("abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789".toCharArray()))
            filters.add(InputFilter.LengthFilter(7))
            filters.add(InputFilter.AllCaps())
            international!!.filters = (filters.toTypedArray())
        }

        // The types reply picks a default only when type is null, so a type restored here is kept.
        // The plate texts come back from the raw texts stored by onSaveInstanceState.
        if (savedInstanceState != null) {
            if (savedInstanceState.containsKey("selectedVehicleType")) {
                type = savedInstanceState.getParcelable("selectedVehicleType")
            }
            if (savedInstanceState.containsKey("selectedPlateType")) {
                plateType = savedInstanceState.getParcelable("selectedPlateType")
            }

            if (savedInstanceState.containsKey("plateStart")) {
                plateStart!!.setText(savedInstanceState.getString("plateStart"))
            }
            if (savedInstanceState.containsKey("plateEnd")) {
                plateEnd!!.setText(savedInstanceState.getString("plateEnd"))
            }
            if (savedInstanceState.containsKey("internationalPlate")) {
                international!!.setText(savedInstanceState.getString("internationalPlate"))
            }
        }
        binding!!.setVehicleType(type)

        // The tracking screen name depends on whether this screen is part of new-user
        // registration.
        val loadType: Int
        if (registerNewUser) {
            loadType = R.string.tag_add_vehicle_new_user_section_load_id
        } else {
            loadType = R.string.tag_add_vehicle_section_load_id
        }
        screenName = TrackingManager.getScreenName(null, loadType, this)

        binding!!.vehicleName.setText(AppUtils.getRemoteString("placeholder_name_vehicle"))

        // The three letters filled move on to the numbers; the four numbers filled close the
        // keyboard. Deleting in an empty number field goes back to the letters.
        plateStart!!.doAfterTextChanged { if (it?.length == 3) plateEnd!!.requestFocus() }
        plateEnd!!.doAfterTextChanged { if (it?.length == 4) hideKeyboard() }
        plateEnd!!.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_DEL && event.action == KeyEvent.ACTION_DOWN && plateEnd!!.text.isNullOrEmpty()) {
                plateStart!!.requestFocus()
                true
            } else false
        }

        // The numbers can be typed only once the three letters are there.
        plateEnd!!.setOnTouchListener { _, _ ->
            if ((plateStart!!.text?.length ?: 0) < 3) {
                plateStart!!.requestFocus()
                true
            } else false
        }

        binding!!.brandButton.setOnClickListener { openModelSearch() }
        binding!!.infoButton.setOnClickListener { openHelpCenter("PUBLIC_PARKING", null) }

        binding!!.continueButton.setOnClickListener(
            ClickListenerWrapper { submitPlate() }
        )

        val plateTypes = ArrayList<VehiclePlateType>()
        plateTypes.add(VehiclePlateType(0, getString(R.string.tag_old_plate_type)))
        plateTypes.add(VehiclePlateType(1, getString(R.string.tag_new_plate_type)))

        vehicle = intent.getParcelableExtra("VEHICLE_EXTRA")

        val useNewPlate: Boolean
        val publicParkingConfig: PublicParkingConfig? = VehicleStore.getPublicParkingConfig()
        val mercosulDefault = publicParkingConfig?.registrationPlateDefaultsToMercosulStandard
        // A value from the public parking config wins; without one, the new plate type is the
        // default only for city code CWB.
        if (mercosulDefault != null) {
            useNewPlate = mercosulDefault
        } else {
            useNewPlate = ThemeUtils.cityCode.uppercase(Locale.getDefault()) == "CWB"
        }

        // 1 when the plate keeps the old "AAA-0000" format
        var index: Int
        if (useNewPlate || vehicle != null) {
            index = if (vehicle == null || !Pattern.matches("[A-Z]{3}\\-[0-9]{4}", vehicle!!.registrationPlate ?: "")) 0 else 1
        } else {
            index = 1
        }

        // The flip turns index into a position in plateTypes. An old-format plate such as ABC-1234
        // gives 1, flipped to 0, the old type. No vehicle with the new default gives 0, flipped to
        // 1, the new type. No vehicle and no new default gives 1, flipped to 0, the old type.
        index = if (index == 1) 0 else 1

        plateType = plateTypes[index]

        if (vehicle != null) {
            if (vehicle!!.registrationPlate != null) {
                // The plate is split at a dash or a space, so ABC-1234 fills ABC and 1234; a plate
                // with neither separator gives one piece, and only plateStart is set.
                val plate = Pattern.compile("[- ]").split(vehicle!!.registrationPlate)
                plateStart!!.setText(plate[0])
                if (plate.size > 1) {
                    plateEnd!!.setText(plate[1])
                }
            }

            // The brand is rebuilt from the vehicle's brand and model names only.
            brand = VehicleBrand(vehicle!!.brand, vehicle!!.model)
            binding!!.setBrand(brand)
        }

        vehicleList = ComboSelectorView(this)
        vehicleList!!.setupList(getString(R.string.tag_vehicle_types_header_title), R.layout.list_view_txt_colored, 290, types)
        // The picked type is shown on the selector.
        vehicleList!!.setItemEventListener(ItemSelectionListener { _, item ->
            type = item as VehicleType?
            binding!!.setVehicleType(type)
        })

        binding!!.typeSelector.setOnTouchListener(layoutListener)
        // The selector stays hidden and loading stays visible until the types reply or its failure
        // arrives.
        binding!!.typeSelector.visibility = View.GONE

        binding!!.loading.show()

        vehiclesRequest = TypesRequestEvent()
        EventBus.getDefault().post(vehiclesRequest)

        validatePlate(false)

        // Skip leaves without saving: a new user goes on to the home screen, and anyone else
        // closes the screen without a result being set.
        binding!!.toolbarLayout.skipButton.setOnClickListener(
            ClickListenerWrapper {
                if (registerNewUser) continueRegistration() else finish()
            }
        )

        TrackingManager.getInstance(this).trackScreen(this, screenName)
    }

    @Subscribe
    fun onEvent(event: VehicleTypeListEvent) {
        if (event.request === vehiclesRequest) {
            binding!!.typeSelector.visibility = View.VISIBLE
            binding!!.loading.hide()

            // The list is kept for layoutListener, which hands it to the selector on each tap.
            types = event.list as List<VehicleType>?

            if (type == null) {
                // The default is the first type, replaced by each item whose vehicleType equals
                // the edited vehicle's type, so the last match wins. This step needs the list to
                // hold at least one item.
                type = types!![0]

                if (vehicle != null) {
                    for (item in types!!) {
                        if (vehicle!!.type == item.vehicleType)
                            this.type = item
                    }
                }
            }
            binding!!.setVehicleType(type)
        }
    }

    public override fun onSaveInstanceState(state: Bundle) {
        state.putParcelable("selectedVehicleType", type)
        state.putParcelable("selectedPlateType", plateType)
        // The raw texts are stored, and onCreate puts them back into the fields.
        state.putString("plateStart", plateStart!!.rawText)
        state.putString("plateEnd", plateEnd!!.rawText)
        state.putString("internationalPlate", international!!.rawText)
        super.onSaveInstanceState(state)
    }

    @Subscribe
    fun onEvent(event: TypesFailureEvent) {
        if (event.request === vehiclesRequest) {
            binding!!.loading.hide()

            // Without the vehicle types nothing can be registered: the screen closes with the alert.
            val dialog = ValidationUtils.showRequestError(this, event, 1, screenName)
            dialog?.setOnDismissListener(DismissListener { finish() })
        }
    }

    @Subscribe(sticky = true)
    fun onEvent(event: SaveSuccessEvent) {
        if (event.request === vehicleRequest) {
            // A sticky subscription also receives a reply posted before the handler was
            // registered; removing the event stops that reply being delivered again.
            EventBus.getDefault().removeStickyEvent(event)

            binding!!.loading.hide()

            val vehicle = event.vehicle
            VehicleStore.saveSelectedVehicle(this, vehicle)

            // The extras are read from the launch intent, and the local intent inside each branch
            // shadows it. The branches lead to the home screen, to home with the product list on
            // top, or back to the caller or the registration flow.
            if (intent.getBooleanExtra("PARKING_WITHOUT_VEHICLE_EXTRA", false)) {
                val intent = DeepLinkRouter.createHomeIntent(this)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK

                // The home screen checks the balance and opens the activation for this vehicle.
                intent.putExtra("CHECK_BALANCE", true)
                intent.putExtra("VEHICLE_EXTRA", vehicle)
                startActivity(intent)
            } else if (intent.getBooleanExtra("BUY_WITHOUT_VEHICLE_EXTRA", false)) {
                // The task stack puts the home screen under the product list, so backing out of
                // the purchase returns home.
                val stackBuilder = TaskStackBuilder.create(this)

                val intent = DeepLinkRouter.createHomeIntent(this)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                stackBuilder.addNextIntent(intent)

                val purchaseIntent = Intent(this, ProductListActivity::class.java)
                purchaseIntent.putExtra("VEHICLE_EXTRA", vehicle)
                purchaseIntent.putExtra("paymentType", "ORDER")
                stackBuilder.addNextIntent(purchaseIntent)
                startActivities(stackBuilder.intents)
            } else {
                if (registerNewUser) {
                    continueRegistration()
                } else {
                    intent.putExtra("VEHICLE_EXTRA", vehicle)
                    setResult(RESULT_OK, intent)
                    finish()
                }
            }
        }
    }

    @Subscribe(sticky = true)
    fun onEvent(event: SaveErrorEvent) {
        if (event.request === vehicleRequest) {
            EventBus.getDefault().removeStickyEvent(event)

            binding!!.loading.hide()

            val response = event.response
            // On a 409, the vehicle kept by onActivityResult, if any, is still selected locally
            // before the server's message is shown.
            if (response != null && response.raw().code == 409) {
                // Conflict: the plate is already registered
                val vehicle = this.vehicle
                if (vehicle != null) {
                    VehicleStore.saveSelectedVehicle(this, vehicle)
                }

                showError(event.message)
            } else {
                val error: Throwable? = event.throwable

                // After an endpoint change, a new user is sent to openAccountUser(false); anyone
                // else returns result code 3 to the caller, with the new endpoint in the endpoint
                // extra.
                if (error is EndpointChangedException) {
                    if (registerNewUser) {
                        openAccountUser(false)
                    } else {
                        intent.putExtra("endpoint", error.endpoint)
                        setResult(3, intent)
                        finish()
                    }
                } else {
                    ValidationUtils.showRequestError(this, event, 1, screenName)
                }
            }
            // Clearing the kept vehicle after every failure means a later conflict cannot select a
            // vehicle from an earlier attempt.
            vehicle = null
        }
    }

    @Subscribe
    fun onEvent(event: PlateRequestEvent) {
        if (event.request === plateRequest) {
            binding!!.loading.hide()

            // The plate is rebuilt from the current fields the same way submitPlate built the
            // plate it checked.
            val rawPlateProvider = international!!.getRawText()
            val rawStartPlate = plateStart!!.getRawText()
            val rawEndPlate = plateEnd!!.getRawText()
            val rawPlate: String

            if (internationalPlate) {
                rawPlate = rawPlateProvider
            } else {
                rawPlate = FormatUtils.formatPlate(rawStartPlate + rawEndPlate)
            }

            val intent = Intent(this, VehiclePlateDialog::class.java)
            intent.putExtra("REGISTER_NEW_USER_EXTRA", registerNewUser)
            intent.putExtra("VEHICLE_PLATE_EXTRA", rawPlate)
            intent.putExtra("ADD_VEHICLE_EXTRA", true)
            intent.putExtra("VEHICLE_BRAND_EXTRA", brand)
            intent.putExtra("VEHICLE_TYPE_EXTRA", type)
            // The year may be -1 when the screen was opened without one; the confirmation's result
            // comes back to onActivityResult as request 211.
            intent.putExtra("VEHICLE_YEAR_EXTRA", year)

            startActivityForResult(intent, 211)
        }
    }

    @Subscribe
    fun onEvent(event: PlateErrorEvent) {
        // The loading shown by submitPlate is hidden and an error alert is shown; the fields keep
        // their text for another try.
        if (event.request === plateRequest) {
            binding!!.loading.hide()
            ValidationUtils.showRequestError(this, event, 1, screenName)
        }
    }
}
