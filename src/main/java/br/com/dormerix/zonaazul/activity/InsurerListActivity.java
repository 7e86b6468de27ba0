/*
 * Screen that lists insurers for a vehicle and hands the chosen insurer on to the month picker.
 * onCreate reads the vehicle, flags and search query from the intent, wires the views, then posts
 * an InsurersRequest on the default EventBus with the loading view shown. Each @Subscribe handler
 * compares the event's request with the stored request object and ignores any other, so replies to
 * other requests are dropped. onContinue launches InsurerSelectMonthActivity with code 126, and
 * its OK result is passed back as this screen's result. A code-128 OK result posts a
 * VehicleRequest for the stored plate, and a created vehicle leads to loadInsurers(true).
 */
package br.com.dormerix.zonaazul.activity;

import app.util2.ValidationUtils;

import callbacks.ActionCallback;

import bindings.InsurerListBinding;

import adapters.InsurerRowItem;

import base.GridUtils;
import base.InsurerAdapter;
import base.InsurerBaseActivity;
import base.InsurerClickListener;
import base.OnClickAction;

import tracking.TrackingManager;

import search.OnSearchListener;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.databinding.DataBindingUtil;

import br.com.dormerix.zonaazul.utils.DelayUtils;
import br.com.dormerix.zonaazul.utils.PrefsUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.List;

import store.VehicleStore;

import events.InsurersErrorEvent;
import events.InsurersLoadedEvent;
import events.InsurersRequest;
import events.VehicleCreatedEvent;
import app.events.VehicleErrorEvent;
import events.VehicleRequest;

public class InsurerListActivity extends InsurerBaseActivity {
    public static final int DEFAULT_POSITION = 0;
    public InsurerListBinding binding;
    /**
     * Read from the "edit" extra; when true, onEvent(InsurersLoadedEvent) puts one extra row ahead
     * of the insurers.
     */
    public boolean editMode;
    public InsurerAdapter adapter;
    /**
     * Raw list taken from the last matching InsurersLoadedEvent.
     */
    public List insurers;
    /**
     * Kept so the insurer handlers can match replies by reference (!=) instead of by content.
     */
    public InsurersRequest insurersRequest;
    /**
     * Only set in the code-128 branch; the vehicle handlers match against it by reference.
     */
    public VehicleRequest vehicleRequest;

    @Override
    public final void onContinue() {
        binding.loadingView.hide();

        // Also writes the chosen insurer into this activity's own intent, so later reads of
        // getIntent() see it.
        getIntent().putExtra("insurer", insurer);

        Intent intent = new Intent(this, InsurerSelectMonthActivity.class);
        intent.putExtra("insurer", insurer);
        intent.putExtra("carValuationFlow", carValuationFlow);
        intent.putExtra("VEHICLE_EXTRA", vehicle);
        // Code 126 is the one onActivityResult forwards as this screen's own result.
        startActivityForResult(intent, 126);
        dismissLoading();
    }

    @Override
    public final void onRequestFailed() {
        binding.loadingView.hide();
    }

    public final void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(binding.getRoot().getWindowToken(), 0);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 126 is the result of InsurerSelectMonthActivity
        if (requestCode == 126 && resultCode == RESULT_OK) {
            // Passes the month screen's data intent through unchanged. finish() does not stop this
            // method, so onFlowComplete still runs afterwards.
            setResult(RESULT_OK, data);
            finish();
            onFlowComplete();
        } else if (requestCode == 128 && resultCode == RESULT_OK) {
            // The vehicle can still be null here if neither the intent nor VehicleStore had one in
            // onCreate.
            if (vehicle == null) {
                vehicle = VehicleStore.getVehicle(this);
            }

            String registrationPlate = vehicle != null ? vehicle.getRegistrationPlate() : null;

            // With no plate, no request is posted and the loading view is never shown.
            if (registrationPlate != null) {
                binding.loadingView.show();

                vehicleRequest = new VehicleRequest(registrationPlate);
                // The reply arrives in onEvent(VehicleCreatedEvent) or onEvent(VehicleErrorEvent).
                EventBus.getDefault().post(vehicleRequest);
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public final void onBackPressed() {
        hideKeyboard();

        // The keyboard hide is requested first. ActionCallback with code 28 then runs 300 ms
        // later.
        DelayUtils.runDelayed(this, new ActionCallback(this, 28), 300L, false);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, 2131558493);
        backEnabled = true;

        carValuationFlow = getIntent().getBooleanExtra("carValuationFlow", false);
        editMode = getIntent().getBooleanExtra("edit", false);
        // Intent extra first, then VehicleStore as a fallback. The vehicle may stay null.
        vehicle = getIntent().getParcelableExtra("VEHICLE_EXTRA");
        if (vehicle == null) {
            vehicle = VehicleStore.getVehicle(this);
        }

        binding.setVehicle(vehicle);

        journeyVersion = PrefsUtils.getPreferences(this, "PREFS_UTILS").getString("INSURANCE_JOURNEY_VERSION", null);
        // The key is always present and holds an empty string when no journey version is stored.
        trackingParams.put("journey_version", journeyVersion == null ? "" : journeyVersion);

        trackingHandle = TrackingManager.buildScreenName(null, 2131953257, this);

        final String insurerQuery = getIntent().getStringExtra("INSURER_QUERY");
        // Prefills the search field when the caller passed a query.
        if (insurerQuery != null) {
            binding.searchField.getInputText().setText(insurerQuery);
        }

        binding.backButton.setOnClickListener(new OnClickAction(this, 0));
        binding.searchButton.setOnClickListener(new OnClickAction(this, 1));

        binding.searchField.setListener(new OnSearchListener(this, 17));

        // Items are added only in onEvent(InsurersLoadedEvent). Until then the list stays empty.
        adapter = new InsurerAdapter(this, this, new int[]{0});
        GridUtils.setupRecycler(binding.insurerList, 1);
        binding.insurerList.setAdapter(adapter);
        adapter.itemClickListener = new InsurerClickListener(this);
        adapter.secondaryClickListener = new InsurerClickListener(this);

        // The loading view is shown before posting. Only the loaded or error handler for this
        // request hides it.
        binding.loadingView.show();
        insurersRequest = new InsurersRequest();
        EventBus.getDefault().post(insurersRequest);
    }

    @Subscribe
    public void onEvent(InsurersLoadedEvent event) {
        // Any reply to another InsurersRequest instance returns here and changes nothing.
        if (event.request != insurersRequest) return;

        binding.loadingView.hide();

        insurers = event.insurers;
        // Clearing first keeps a repeated load from appending a second copy of the list.
        adapter.clearItems();
        if (editMode) {
            // Added before addItems, so in edit mode this row is always first.
            adapter.addItem(new InsurerRowItem(getString(2131952241), 1, 2131558766, 31, 2131362036));
        }
        adapter.addItems(insurers);
    }

    @Override
    public final void onResume() {
        super.onResume();

        TrackingManager trackingManager = TrackingManager.getInstance(this);
        trackingManager.trackScreenWithParams(this, trackingHandle, trackingParams);
    }

    public void showKeyboard(View view) {
        // The keyboard is shown only if the view actually took focus. SHOW_IMPLICIT marks the
        // request as not user-forced.
        if (view.requestFocus()) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    @Subscribe
    public void onEvent(InsurersErrorEvent event) {
        if (event.request != insurersRequest) return;

        binding.loadingView.hide();
        // Hides the loading view before handing the error to ValidationUtils with the screen's
        // tracking handle.
        ValidationUtils.showRequestError(this, event, 1, this.trackingHandle);
    }

    @Subscribe
    public void onEvent(VehicleCreatedEvent event) {
        if (event.request != vehicleRequest) return;

        // The loading view shown in the code-128 branch is not hidden here.
        loadInsurers(true);
    }

    @Subscribe
    public void onEvent(VehicleErrorEvent event) {
        if (event.request != vehicleRequest) return;

        binding.loadingView.hide();
        ValidationUtils.showRequestError(this, event, 1, this.trackingHandle);
    }
}
