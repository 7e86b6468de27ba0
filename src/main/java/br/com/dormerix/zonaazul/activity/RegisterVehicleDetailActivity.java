/*
 * Edits an existing vehicle. The vehicle comes from the launching intent, then from the store,
 * then from the current selection, and is bound to the layout. The user can change its name,
 * state, a masked numeric document field, model, year, version and fuel types. A model chosen in
 * another activity returns through onActivityResult. Year and version lists, the save and the
 * removal are all requested by posting request objects on the EventBus, and each @Subscribe
 * handler acts only when the event's request is the same instance last stored in the matching
 * field. Successful save or removal returns RESULT_OK with the vehicle and a notification bundle,
 * then finishes.
 */
package br.com.dormerix.zonaazul.activity;

import app.util2.ValidationUtils;

import E5.ActivityBinding;

import app.listeners2.BaseActivity;
import R4.DelayedAction;
import R4.FieldReceiver;
import validation.InputValidator;
import R4.GridUtils;
import R4.LayoutListener;
import R4.OnClickAction;
import R4.PickerAdapter;
import R4.SelectionListener;
import R4.ViewClickListener;
import R4.AnimationEndListener;

import tracking.TrackingManager;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.databinding.DataBindingUtil;

import br.com.jalravo.ftz.R;
import br.com.dormerix.zonaazul.model.FuelType;
import br.com.dormerix.zonaazul.model.Vehicle;
import br.com.dormerix.zonaazul.model.VehicleBody;
import br.com.dormerix.zonaazul.model.VehicleBrand;
import br.com.dormerix.zonaazul.model.VehicleVersion;
import br.com.dormerix.zonaazul.utils.AlertUtils;
import br.com.dormerix.zonaazul.utils.DelayUtils;
import br.com.dormerix.zonaazul.utils.PrefsUtils;
import br.com.dormerix.zonaazul.utils.ResourceStrings;
import br.com.dormerix.zonaazul.view.FormMaskedInputView;
import br.com.dormerix.zonaazul.view.bottomsheet.CancelTagBottomSheet;
import br.com.dormerix.zonaazul.view.bottomsheet.FuelTypeBottomSheet;

import g2.ColorResources;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import s8.VehicleStore;
import s8.SessionStore;

import t5.YearsResponseEvent;
import t5.VersionsResponseEvent;
import t5.YearsErrorEvent;
import t5.VersionsErrorEvent;
import t5.VehicleRemovedEvent;
import t5.VehicleUpdatedEvent;
import t5.TagRemovalEvent;
import t5.TagRemovalErrorEvent;
import t5.RemovalTag;
import t5.RemoveErrorEvent;
import t5.RemoveRequest;
import t5.UpdateErrorEvent;
import t5.UpdateRequest;
import t5.YearsRequest;
import t5.InfoRequest;

import K5.DebouncedClickListener;
import C9.AppTracker;
import M7.AccessibilityUtils;
import Q4.MonthsProvider;

public class RegisterVehicleDetailActivity extends BaseActivity {

    public static final int ZERO_CODE = 0;

    public ActivityBinding binding;
    /**
     * Current state choice. It starts from the vehicle in onCreate and, if still null, from the
     * session user in onStart. It is sent as the state in the VehicleBody.
     */
    public String state;
    /**
     * List that state is matched against to decide whether cpfInput is shown; while it is null the
     * field stays hidden.
     */
    public List<String> states;
    public FormMaskedInputView nameInput;
    public FormMaskedInputView cpfInput;
    public Vehicle vehicle;
    public PickerAdapter yearAdapter;
    /**
     * Year sent with the INFO request and written back to the vehicle after a model change. It is
     * cleared when the new model's year list does not contain the vehicle's year.
     */
    public Integer year;
    /**
     * Years offered by the year picker; a non-empty list lets chooseYear open the picker without
     * posting a request.
     */
    public List<Integer> years;
    public PickerAdapter versionAdapter;
    public List<VehicleVersion> versions;
    public VehicleVersion selectedVersion;
    public VehicleBrand selectedBrand;
    /**
     * Either "YEARS" or "INFO". It tells requestPending which request to build, so it must be set
     * before that call; while it is null, requestPending returns at once.
     */
    public String pendingRequestType;
    /**
     * The last posted request of each kind. Handlers compare incoming events against these fields
     * by identity, so responses to older requests are dropped.
     */
    public YearsRequest yearsRequest;
    public InfoRequest infoRequest;
    public EditText stateText;
    public PickerAdapter stateAdapter;
    public UpdateRequest updateRequest;
    public RemoveRequest removeRequest;
    public Vehicle removedVehicle;
    /**
     * Request identity matched by the two tag removal handlers.
     */
    public RemovalTag removalTag;
    public CancelTagBottomSheet cancelTagBottomSheet;
    public FuelTypeBottomSheet fuelTypeBottomSheet;

    /**
     * Set when the user asked for a picker before its data had arrived. The response handler then
     * opens that picker once and clears the flag.
     */
    public boolean awaitingVersions;
    public boolean awaitingYears;
    /**
     * True while the year/version picker panel is open; onBackPressed uses it to slide the panel
     * away instead of finishing.
     */
    public boolean inDetailStep;

    /**
     * One FieldReceiver shared by both input fields.
     */
    public final FieldReceiver receiver = new FieldReceiver(this, 7);

    /**
     * If no vehicle can be found, the method finishes and returns before any view is wired, so the
     * rest of the method can rely on vehicle being non-null.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.register_vehicle_detail_activity);
        trackingScreen = TrackingManager.createScreenName(null, R.string.tracking_screen_my_vehicle_detail,this);

        setSupportActionBar(binding.toolbarLayout.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().m(true);
        }

        transitionEnabled = true;

        long vehicleId;

        // Lookup order: parcelable extra, then the store by a positive id extra, then the stored
        // selection. Example: a null extra with id 42 calls VehicleStore.findById(42, "id"); if
        // that also yields null, getSelected is tried.
        vehicle = getIntent().getParcelableExtra("VEHICLE_EXTRA");
        vehicleId = getIntent().getLongExtra("VEHICLE_ID_EXTRA", 0);

        if (vehicle == null && vehicleId > 0) {
            Vehicle vehicleFromStore = VehicleStore.findById(vehicleId, "id");
            if (vehicleFromStore != null) {
                vehicle = vehicleFromStore;
            }
        }

        if (vehicle == null) {
            vehicle = VehicleStore.getSelected(this);
        }

        if (vehicle == null) {
            finish();
            applyTransition();
            return;
        }

        // Records this vehicle's id under the selected-vehicle preference key.
        PrefsUtils.saveLong(this, vehicle.getId(), "VEHICLE_SELECTED_ID");

        state = vehicle.getState();

        binding.setVehicle(vehicle);

        // year stays null for a vehicle without one, and that null is what an INFO request would
        // then carry.
        if (vehicle.getYear() != null) {
            year = vehicle.getYear();
        }

        // The version row shows only for vehicles that already have a version id; a later versions
        // response can change this.
        binding.versionContainer.setVisibility(vehicle.getVersionId() != null ? View.VISIBLE : View.GONE);

        ResourceStrings.observeFlag(false, new SelectionListener(this, 6));

        nameInput = binding.nameInput;
        nameInput.setReceiver(receiver);
        nameInput.setKeyboardSubmitListener(new SelectionListener(this, 1));
        nameInput.setValidator(new InputValidator(8));

        // Year and version pickers share the single pickerList, and animateSection swaps which
        // adapter it shows.
        yearAdapter = new PickerAdapter(this, this, new int[]{0}, 0);
        yearAdapter.listener = new SelectionListener(this, 3);

        versionAdapter = new PickerAdapter(this, this, new int[]{0}, 1);
        versionAdapter.listener = new SelectionListener(this, 4);

        GridUtils.setup(binding.pickerList, 1);

        binding.scrollView.setOnTouchListener(new AppTracker(this, 4));

        stateText = binding.stateText;

        stateAdapter = new PickerAdapter(this, this);
        stateAdapter.listener = new SelectionListener(this, 5);

        binding.stateButton.setOnClickListener(new ViewClickListener(this, 0));
        binding.stateListPanel.setOnClickListener(new OnClickAction(1));
        binding.stateList.setAdapter(stateAdapter);

        GridUtils.setup(binding.stateList, 1);
        // The state list is filled from MonthsProvider.all.
        stateAdapter.setItems(MonthsProvider.all);
        binding.modelButton.setOnClickListener(new ViewClickListener(this, 1));
        binding.yearButton.setOnClickListener(new ViewClickListener(this, 2));
        binding.versionButton.setOnClickListener(new ViewClickListener(this, 3));
        binding.fuelTypeButton.setOnClickListener(new ViewClickListener(this, 4));
        binding.pickerBackground.setOnClickListener(new ViewClickListener(this, 5));

        cpfInput = binding.cpfInput;
        // Hidden until updateStateFieldVisibility finds the chosen state in states.
        cpfInput.setVisibility(View.GONE);
        // Autofill exists only from API 26 (O), hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            AccessibilityUtils.disableAutofill(cpfInput.getEditText());
        }
        // Accepts digits only and formats them into the ###.###.###-### pattern.
        cpfInput.setDigits("0123456789");
        cpfInput.setMask("###.###.###-###");
        cpfInput.setReceiver(receiver);
        cpfInput.setValidator(new InputValidator(9));

        binding.saveButton.setOnClickListener(new DebouncedClickListener(new ViewClickListener(this, 6)));
        binding.removeButton.setOnClickListener(new DebouncedClickListener(new ViewClickListener(this, 7)));
        binding.infoButton.setOnClickListener(new ViewClickListener(this, 8));
        cancelTagBottomSheet = binding.cancelTagBottomSheet;
        cancelTagBottomSheet.setListener(new SelectionListener(this, 0));
        fuelTypeBottomSheet = binding.fuelTypeBottomSheet;
        fuelTypeBottomSheet.setListener(new SelectionListener(this, 2));

        binding.contentLayout.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutListener(this, 11));
    }

    /**
     * The session user's state is used only when the vehicle had none. selectState then also
     * writes it into the vehicle and revalidates.
     */
    @Override
    public final void onStart() {
        super.onStart();

        if (state == null) {
            state = SessionStore.getUser() != null ? SessionStore.getUser().getState(): null;
            if (state != null && !state.isEmpty()) selectState(state);
        }

        TrackingManager.getInstance(this).trackScreen(this, trackingScreen);
    }

    /**
     * Opens (isBackAction false) or closes the shared picker panel. On open, stepType picks
     * adapter and title: "VEHICLE_YEAR", compared without case, selects years and anything else
     * selects versions. On close stepType is never read, which is why onBackPressed can pass null.
     */
    public final void animateSection(String stepType, boolean isBackAction) {
        this.inDetailStep = !isBackAction;

        if (inDetailStep) {
            binding.pickerBackground.setVisibility(View.VISIBLE);

            binding.pickerOverlay.setVisibility(View.VISIBLE);
            boolean yearStep = stepType.equalsIgnoreCase("VEHICLE_YEAR");

            if (yearStep) {
                binding.pickerList.setAdapter(yearAdapter);
            } else {
                binding.pickerList.setAdapter(versionAdapter);
            }

            binding.pickerTitle.setText(getString(yearStep ? R.string.register_vehicle_step_year_header : R.string.register_vehicle_step_version_header));
        }

        // The panel moves by its own height: opening goes from 1 (fully below) to 0, closing from
        // 0 to 1, over 300 ms.
        int startY = isBackAction ? 0 : 1;
        float end = isBackAction ? 1 : 0;
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, startY, Animation.RELATIVE_TO_SELF, end);
        animation.setDuration(300L);
        animation.setInterpolator(new DecelerateInterpolator(1.5f));
        animation.setAnimationListener(new AnimationEndListener(this, isBackAction, 1));
        binding.pickerPanel.startAnimation(animation);

        // The overlay fades from 0 to 1 on open and from 1 to 0 on close, over the same 300 ms,
        // after any running overlay animation is cleared.
        binding.pickerOverlay.clearAnimation();
        float fromAlpha = inDetailStep ? 0 : 1;
        float toAlpha = inDetailStep ? 1 : 0;
        Animation alpha = new AlphaAnimation(fromAlpha, toAlpha);
        alpha.setDuration(300L);
        alpha.setInterpolator(new LinearInterpolator());
        binding.pickerOverlay.startAnimation(alpha);
    }

    /**
     * Hides cpfInput, then shows it only when state equals an entry of states; a null state or
     * list leaves it hidden. Example: state "SP" with states ["RJ","SP"] logs "RJ", then stops at
     * "SP" with the field visible.
     */
    public final void updateStateFieldVisibility() {
        cpfInput.setVisibility(View.GONE);
        if (state == null || states == null) {return;}
        for (String item : states) {
            if (state.equals(item)) {
                cpfInput.setVisibility(View.VISIBLE);
                break;
            }
            Log.i("JSON>>", "STATE: " + item);
        }
    }

    /**
     * Dismisses the soft keyboard through the root view's window token and takes focus away from
     * the name field.
     */
    public final void hideKeyboard() {
        ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(binding.getRoot().getWindowToken(), 0);
        nameInput.clearFocus();
        nameInput.clearChildFocus(binding.nameInput.getInputLayout());
    }

    /**
     * A vehicle whose version id is "unknown" goes to RegisterUnknownModelActivity (request 224)
     * unless the caller passes true. Otherwise VehicleSearchModelActivity opens with request 221.
     * Both paths end with clearPendingState.
     */
    public final void openModelSearch(boolean selectingDifferentFromCurrent) {
        if (vehicle != null && vehicle.getVersionId() != null && vehicle.getVersionId().equals("unknown") && !selectingDifferentFromCurrent) {
            Intent intent = new Intent(this, RegisterUnknownModelActivity.class);
            intent.putExtra("VEHICLE_EDIT_UNKNOWN", true);
            intent.putExtra("VEHICLE_EXTRA", vehicle);
            intent.putExtra("VEHICLE_UNKNOWN", vehicle.getModel());
            intent.putExtra("VEHICLE_BRAND_EXTRA", new VehicleBrand(vehicle.getBrand(), vehicle.getModel()));
            startActivityForResult(intent, 224);
            clearPendingState();
            return;
        }

        Intent intent = new Intent(this, VehicleSearchModelActivity.class);
        intent.putExtra("SEARCH_VEHICLE_MODEL", true);
        String model = vehicle != null && vehicle.getModel() != null ? vehicle.getModel() : "";
        String brand = vehicle != null && vehicle.getBrand() != null ? vehicle.getBrand() + " " : "";
        // The query is prefilled as brand, a space, then model. Brand B and model M give "B M";
        // with no brand it is just M; when choosing a different model it is empty.
        intent.putExtra("MODEL_QUERY", selectingDifferentFromCurrent ? "" : brand + model);
        intent.putExtra("EDIT_VEHICLE_EXTRA", true);
        intent.putExtra("VEHICLE_EXTRA", vehicle);
        startActivityForResult(intent, 221);
        clearPendingState();
    }

    /**
     * Opens the version picker at once when the vehicle has a version and versions are loaded.
     * Otherwise it sets awaitingVersions and posts an INFO request, or sends the user to model
     * search when a brand or model id is missing.
     */
    public final void chooseVersion() {
        hideKeyboard();

        if (vehicle.getVersion() != null && versions != null && versions.size() > 0) {
            binding.versionContainer.setVisibility(View.VISIBLE);
            awaitingVersions = false;
            animateSection("VEHICLE_VERSION", false);
            return;
        }

        awaitingVersions = true;

        // A brand picked in model search takes precedence over the ids stored on the vehicle.
        String brandId = selectedBrand != null ? selectedBrand.getBrandId() : vehicle.getBrandId();
        String modelId = selectedBrand != null ? selectedBrand.getModelId() : vehicle.getModelId();

        if (brandId != null && modelId != null) {
            pendingRequestType = "INFO";
            requestPending(true);
        } else {
            openModelSearch(false);
        }
    }

    /**
     * Validation runs with alerts first; nothing is posted if it fails or if vehicle is null.
     */
    public final void submitVehicle() {
        boolean isValid = validateFields(true);

        if (!isValid) {return;}

        if (vehicle == null) {return;}

        hideKeyboard();
        binding.loadingView.show();

        // Empty name or document text is sent as null rather than as an empty string.
        final String name = !nameInput.getText().isEmpty() ? nameInput.getText() : null;
        final String cpf = !cpfInput.getText().isEmpty() ? cpfInput.getText() : null;

        VehicleBody body = new VehicleBody(name, state, cpf,
                vehicle.getYear(), vehicle.getBrand(), vehicle.getBrandId(),
                vehicle.getModel(), vehicle.getModelId(),
                vehicle.getVersion(), vehicle.getVersionId(),
                vehicle.getType(), vehicle.getRegistrationPlate()
        );

        // Fuel types are flattened to their type strings; when the vehicle has none, the body's
        // fuel types are left unset.
        if (vehicle.getFuelTypes() != null) {
            ArrayList<String> fuelTypes = new ArrayList<>();
            for (FuelType fuelType : vehicle.getFuelTypes()) {fuelTypes.add(fuelType.getType());}
            body.setFuelTypes(fuelTypes);
        }

        // Without a vehicle id the update cannot be addressed, so an error alert is shown and the
        // loading view hidden.
        if (vehicle.getId() == null) {
            ValidationUtils.showAlert(this, null, "Ocorreu um erro e a transa\u00e7\u00e3o foi interrompida. Tentar novamente.",0, null, trackingScreen, null);
            binding.loadingView.hide();
            return;
        }

        // Kept in updateRequest so that only the response to this request is handled.
        updateRequest = new UpdateRequest(vehicle.getId(), body);
        EventBus.getDefault().post(updateRequest);
    }

    /**
     * Applies a state choice to the field, the vehicle and the label. It then colors the container
     * light, closes the state list, revalidates without alerts and decides cpfInput visibility.
     */
    public final void selectState(String selectedState) {
        state = selectedState;

        if (vehicle != null) vehicle.setState(state);

        stateText.setText(state);

        binding.stateContainer.setBackgroundColor(ColorResources.getColor(this, R.color.light));

        stateAdapter.notifyDataSetChanged();
        binding.stateListPanel.setVisibility(View.GONE);
        validateFields(false);
        updateStateFieldVisibility();
    }

    /**
     * Counts up to two errors: a non-empty name failing isValidName, and a visible, non-empty
     * document field whose valid flag is false. Example: both failing give 2 and the
     * multiple-errors message; only the document failing gives the generic message. It returns
     * true only with zero errors, and alerts appear only when highlightErrors is true.
     */
    public final boolean validateFields(boolean highlightErrors) {
        String vehicleName = nameInput.getText();
        boolean vehicleNameOk = vehicleName.isEmpty() || AlertUtils.isValidName(vehicleName);

        int errors = (vehicleNameOk ? 0 : 1);
        errors += (cpfInput.getVisibility() == View.GONE || cpfInput.getText().isEmpty() || cpfInput.valid ? 0 : 1);

        if (highlightErrors && errors > 0) {
            String errorMessage = errors > 1
                    ? getString(R.string.register_vehicle_multiple_errors)
                    : (!vehicleNameOk ? getString(R.string.custom_vehicle_name) : getString(R.string.register_vehicle_generic_error));
            ValidationUtils.showAlert(this, null, errorMessage,0, null, trackingScreen, null);
        }

        return errors == 0;
    }

    /**
     * Back closes the innermost layer first: the cancel-tag sheet, then the fuel-type sheet, then
     * the picker panel. Only when none is open does the activity finish.
     */
    @Override
    public final void onBackPressed() {
        if (cancelTagBottomSheet != null && cancelTagBottomSheet.isOpen()) {
            cancelTagBottomSheet.close();
        } else if (fuelTypeBottomSheet != null && fuelTypeBottomSheet.isOpen()) {
            fuelTypeBottomSheet.close();
        } else if (inDetailStep) {
            animateSection(null, true);
        } else {
            finish();
            applyTransition();
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request 221 returns the brand and model chosen in search.
        if (requestCode == 221 && resultCode == RESULT_OK) {
            selectedBrand = data.getParcelableExtra("VEHICLE_BRAND_EXTRA");
            if (selectedBrand != null) {
                // Switching to a different model clears year and version, which belonged to the
                // old model.
                boolean modelChanged = vehicle.getModel() != null && !selectedBrand.getModel().equals(vehicle.getModel());
                if (modelChanged) {
                    vehicle.setYear(null);
                    vehicle.setVersion(null);
                    vehicle.setVersionId(null);
                }
                // The image URL is read from the brand's image map using the size key from
                // PrefsUtils.
                vehicle.setImageUrl((String) selectedBrand.getImage().get(PrefsUtils.getImageSizeKey()));
                vehicle.setBrand(selectedBrand.getBrand());
                vehicle.setModel(selectedBrand.getModel());
                vehicle.setModelId(selectedBrand.getModelId());
                vehicle.setBrandId(selectedBrand.getBrandId());
                if (vehicle.getYear() == null || vehicle.getYear() < 0) {year = null;}

                // Rebuilds years from the new model and keeps year only if the vehicle's year
                // appears in it. A year missing from the list leaves both the year field and the
                // vehicle's year null. The loop variable shadows the year field, and the field is
                // touched only after the loop.
                years = new ArrayList<>();
                boolean yearStillValid = false;
                for (int year : selectedBrand.getYears()) {
                    years.add(year);
                    if (Integer.valueOf(year).equals(vehicle.getYear())) {yearStillValid = true;}
                }
                if (!yearStillValid) {year = null;}

                vehicle.setYear(year);
                yearAdapter.setItems(years);
                binding.yearContainer.setVisibility(View.VISIBLE);
                DelayUtils.postDelayed(this, new DelayedAction(this, 0), 1000L, false);
            }
            
            binding.setVehicle(vehicle);
        } else if (requestCode == 222 && resultCode == RESULT_OK) {
            // A 222 result removes the current vehicle.
            removeVehicle(vehicle);
        } else if (requestCode == 212 && resultCode == RESULT_OK) {
            // A 212 result replaces the vehicle with the one returned.
            vehicle = data.getParcelableExtra("VEHICLE_EXTRA");
            binding.setVehicle(vehicle);
        } else if (requestCode == 224 && resultCode == RESULT_OK) {
            // A 224 result, from the unknown-model edit, takes the returned vehicle, then opens
            // the regular model search with an empty query.
            vehicle = data.getParcelableExtra("VEHICLE_EXTRA");
            binding.setVehicle(vehicle);
            openModelSearch(true);
        } else {
            // Any other code, or a result that is not RESULT_OK, goes to the base class.
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Builds the request named by pendingRequestType, using selectedBrand's ids when present and
     * the vehicle's otherwise. The request is stored so only its own response is handled.
     */
    @Override
    public final void requestPending(boolean isRetry) {
        if (pendingRequestType == null) {return;}
        binding.loadingView.show();
        String brandId = selectedBrand != null ? selectedBrand.getBrandId() : vehicle.getBrandId();
        String modelId = selectedBrand != null ? selectedBrand.getModelId() : vehicle.getModelId();
        if (pendingRequestType.equals("YEARS")) {
            yearsRequest = new YearsRequest(brandId, modelId);
            EventBus.getDefault().post(yearsRequest);
        } else if (pendingRequestType.equals("INFO")) {
            // INFO carries the current year, which may be null.
            infoRequest = new InfoRequest(brandId, modelId, year);
            EventBus.getDefault().post(infoRequest);
        }
    }

    /**
     * Shows cached years at once. Otherwise both vehicle ids are required (it returns silently if
     * either is missing); it then sets awaitingYears and posts a YEARS request.
     */
    public final void chooseYear() {
        hideKeyboard();

        if (years != null && years.size() > 0) {
            awaitingYears = false;
            animateSection("VEHICLE_YEAR", false);
            return;
        }

        if (vehicle.getBrandId() == null || vehicle.getModelId() == null) {return;}

        awaitingYears = true;
        year = vehicle.getYear();

        // The vehicle ids were checked above, so openModelSearch is reached only when
        // selectedBrand is set and lacks an id.
        String brandId = selectedBrand != null ? selectedBrand.getBrandId() : vehicle.getBrandId();
        String modelId = selectedBrand != null ? selectedBrand.getModelId() : vehicle.getModelId();

        if (brandId != null && modelId != null) {
            pendingRequestType = "YEARS";
            requestPending(true);
        } else {
            openModelSearch(false);
        }
    }

    /**
     * Remembers the vehicle so the removal handler can read its plate once the response arrives.
     */
    public final void removeVehicle(Vehicle vehicle) {
        binding.loadingView.show();
        removedVehicle = vehicle;
        removeRequest = new RemoveRequest(vehicle.getId());
        EventBus.getDefault().post(removeRequest);
    }

    /**
     * Ignores responses to anything but the latest yearsRequest; the picker opens only if the user
     * was waiting for it.
     */
    @Subscribe
    public void onEvent(YearsResponseEvent event) {
        if (event.request != yearsRequest) {return;}
        binding.loadingView.hide();
        years = event.years;
        if (years != null) {yearAdapter.setItems(years);}
        if (awaitingYears) {
            animateSection("VEHICLE_YEAR", false);
            awaitingYears = false;
        }
    }

    @Subscribe
    public void onEvent(YearsErrorEvent event) {
        if (event.request != yearsRequest) {return;}
        binding.loadingView.hide();
        showError(event);
    }

    /**
     * An empty or null versions list hides the version row and returns early, so the adapter keeps
     * its previous items.
     */
    @Subscribe
    public void onEvent(VersionsResponseEvent event) {
        if (event.request != infoRequest) {return;}

        binding.loadingView.hide();

        versions = event.versions;
        boolean hasVersions = versions != null && versions.size() > 0;
        binding.versionContainer.setVisibility(hasVersions ? View.VISIBLE : View.GONE);
        
        if (!hasVersions) return;

        versionAdapter.setItems(versions);

        if (awaitingVersions) {
            animateSection("VEHICLE_VERSION", false);
            awaitingVersions = false;
        }
    }

    @Subscribe
    public void onEvent(VersionsErrorEvent event) {
        if (event.request != infoRequest) {return;}
        binding.loadingView.hide();
        showError(event);
    }

    /**
     * selectedId is a primitive long, so the comparison below is numeric. A different returned id
     * replaces the stored entry: the old one is removed and the new one saved. A matching id
     * updates the entry in place. Either way the final id becomes the selected one, and the
     * vehicle is returned with a vehicleUpdated bundle.
     */
    @Subscribe
    public void onEvent(VehicleUpdatedEvent event) {
        if (event.request != updateRequest) {return;}
        binding.loadingView.hide();
        long selectedId = vehicle.getId();
        if (selectedId != event.vehicle.getId()) {
            vehicle = event.vehicle;
            VehicleStore.remove(this, selectedId);
            VehicleStore.save(this, vehicle);
            selectedId = vehicle.getId();
        } else {
            vehicle = VehicleStore.update(selectedId, event.vehicle);
        }
        PrefsUtils.saveLong(this, selectedId, "VEHICLE_SELECTED_ID");
        Bundle messageBundle = new Bundle();
        messageBundle.putString("NOTIFICATION_TYPE", "vehicleUpdated");
        getIntent().putExtra("VEHICLE_EXTRA", vehicle);
        getIntent().putExtra("NOTIFICATION_MESSAGE_BUNDLE", messageBundle);
        setResult(RESULT_OK, getIntent());
        finish();
        applyTransition();
    }

    @Subscribe
    public void onEvent(UpdateErrorEvent event) {
        if (event.request != updateRequest) {return;}
        binding.loadingView.hide();
        ValidationUtils.showRequestError(this, event, 1, trackingScreen);
    }

    /**
     * The plate is stripped of spaces and hyphens ("ABC-1234" becomes "ABC1234") before removing
     * its stored entries. The result then carries whatever vehicle the store now reports as
     * selected, plus a vehicleRemoved bundle.
     */
    @Subscribe
    public void onEvent(VehicleRemovedEvent event) {
        if (event.request != removeRequest) {return;}
        binding.loadingView.hide();
        String plate = removedVehicle != null && removedVehicle.getRegistrationPlate() != null
                ? removedVehicle.getRegistrationPlate().replace(" ", "").replace("-", "")
                : null;
        if (plate != null) {
            try {
                // keeps the checked IOException catch valid
                if (false) {
                    throw (IOException) null;
                }
                PrefsUtils.removeByPlate(this, plate, false);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        Bundle messageBundle = GridUtils.createBundle("NOTIFICATION_TYPE", "vehicleRemoved");
        getIntent().putExtra("NOTIFICATION_MESSAGE_BUNDLE", messageBundle);
        Vehicle selectedVehicle = VehicleStore.getSelected(this);
        getIntent().putExtra("VEHICLE_EXTRA", selectedVehicle);
        setResult(RESULT_OK, getIntent());
        finish();
        applyTransition();
    }

    /**
     * HTTP 412 on removal opens the cancel-tag sheet for this vehicle. Any other failure, or a
     * missing response, shows the generic request error.
     */
    @Subscribe
    public void onEvent(RemoveErrorEvent event) {
        if (event.request != removeRequest) {return;}
        binding.loadingView.hide();
        if (event.response != null && event.response.rawResponse.code() == 412) {
            cancelTagBottomSheet.setVehicle(vehicle);
            cancelTagBottomSheet.open();
        } else {ValidationUtils.showRequestError(this, event, 1, trackingScreen);}
    }

    /**
     * Once the tag is removed, removal of the vehicle is posted again.
     */
    @Subscribe
    public void onEvent(TagRemovalEvent event) {
        if (event.request != removalTag) {return;}
        removeVehicle(vehicle);
    }

    /**
     * A tag removal failure hides the loading view and shows the request error; no vehicle removal
     * is retried.
     */
    @Subscribe
    public void onEvent(TagRemovalErrorEvent event) {
        if (event.request != removalTag) {return;}
        binding.loadingView.hide();
        ValidationUtils.showRequestError(this, event, 1, trackingScreen);
    }
}
