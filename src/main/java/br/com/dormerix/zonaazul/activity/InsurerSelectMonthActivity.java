/*
 * Screen that shows a grid of months for the chosen insurer and returns the insurer to the caller.
 * onCreate reads the vehicle and insurer from the intent and builds the tracking handle from the
 * insurer name. It picks 2 or 3 grid columns from the screen width in dp, then fills the adapter
 * with one numbered Month per name in MonthsProvider.months. Both onContinue and onBackPressed put
 * the insurer on this activity's intent and finish with RESULT_OK. InsurerListActivity's code-126
 * branch therefore forwards the result and closes in either case.
 */
package br.com.dormerix.zonaazul.activity;

import bindings.InsurerSelectMonthBinding;

import analytics.AnalyticsScreen;

import listeners.MonthSelectListener;

import decorations.MonthSpacingDecoration;

import providers.MonthsProvider;

import base.InsurerAdapter;
import base.InsurerBaseActivity;
import base.MonthClickAction;

import tracking.TrackingManager;

import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import br.com.dormerix.zonaazul.model.Month;
import br.com.dormerix.zonaazul.utils.PrefsUtils;

import java.util.ArrayList;

import store.VehicleStore;

public class InsurerSelectMonthActivity extends InsurerBaseActivity {
    public InsurerSelectMonthBinding binding;
    
    @Override
    public final void onContinue() {
        binding.loadingView.hide();

        getIntent().putExtra("insurer", insurer);
        // Returns this activity's own intent, carrying the insurer, as the OK result.
        setResult(RESULT_OK, getIntent());
        finish();
        dismissLoading();
    }

    @Override
    public final void onRequestFailed() {
        binding.loadingView.hide();
    }

    @Override
    public final void onBackPressed() {
        getIntent().putExtra("insurer", insurer);
        // Back also reports RESULT_OK, so the caller handles it the same way as a confirm.
        setResult(RESULT_OK, getIntent());
        finish();
        goBack();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        binding = DataBindingUtil.setContentView(this, 2131558500);
        carValuationFlow = getIntent().getBooleanExtra("carValuationFlow", false);

        Toolbar toolbar = binding.toolbarLayout.toolbar;
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().m(true);
        }
        binding.toolbarLayout.title.setText(2131952247);

        vehicle = getIntent().getParcelableExtra("VEHICLE_EXTRA");
        // May be null. The tracking name then becomes the empty string.
        insurer = getIntent().getParcelableExtra("insurer");
        
        journeyVersion = PrefsUtils.getPreferences(this, "PREFS_UTILS").getString("INSURANCE_JOURNEY_VERSION", null);
        trackingParams.put("journey_version", journeyVersion == null ? "" : journeyVersion);

        final String name = insurer != null ? insurer.getName() : null;
        // Lowercases and turns each single space into a hyphen. For example, "Example Insurer"
        // becomes "example-insurer", and two spaces in a row give two hyphens.
        final String insurerName = name != null ? name.toLowerCase().replaceAll(" ", "-") : "";
        trackingHandle = TrackingManager.buildScreenName(insurerName, 2131953258, this);

        // Falls back to VehicleStore's session only when none is set, then tags it with the
        // "INSURANCE" category.
        if (this.session == null) this.session = VehicleStore.getSession();
        AnalyticsScreen.setCategory(this.session, "INSURANCE");

        InsurerAdapter adapter = new InsurerAdapter(this, this, new int[]{0});
        float columns;
        // densityDpi is an int widened to float, so the division below is floating point.
        final float dpi = Resources.getSystem().getDisplayMetrics().densityDpi;

        // screen width in dp
        columns = (PrefsUtils.getScreenSize(this).x / (dpi / DisplayMetrics.DENSITY_DEFAULT));

        // Width in pixels divided by (dpi / 160). 1080 px at 420 dpi gives about 411 dp and 3
        // columns. 600 px at 320 dpi gives exactly 300 dp, which is not above 300, so 2 columns.
        int columnsCount = columns > 300 ? 3 : 2;

        GridLayoutManager layoutManager = new GridLayoutManager(this, columnsCount);
        binding.monthList.setLayoutManager(layoutManager);

        // The int cast truncates the pixel values. The decoration gets 5 dp vertical and
        // horizontal spacing, 0, and 10 dp at the bottom.
        final int verticalSpace = (int) PrefsUtils.dpToPx(5.0F);
        final int horizontalSpace = (int) PrefsUtils.dpToPx(5.0F);
        final int bottomSpace = (int) PrefsUtils.dpToPx(10.0F);
        binding.monthList.addItemDecoration(new MonthSpacingDecoration(verticalSpace, horizontalSpace, 0, bottomSpace, true));

        binding.monthList.setAdapter(adapter);
    
        final ArrayList<String> months = MonthsProvider.months;
    
        ArrayList<Month> monthItems = new ArrayList<>();
        // Numbering starts at 1 in MonthsProvider order, so the first name gets 1 and the twelfth
        // gets 12.
        Integer index = 1;
        for (String monthName : months) {
            // Each month is created with false as its third argument.
            monthItems.add(new Month(index, monthName, false));
            index++;
        }

        adapter.addItems(monthItems);
        // The listener gets the same adapter that holds the months.
        adapter.itemClickListener = new MonthSelectListener(this, adapter, false, 12);
        binding.confirmButton.setOnClickListener(new MonthClickAction(this, 8));
    }

    @Override
    public final void onResume() {
        super.onResume();
    
        TrackingManager trackingManager = TrackingManager.getInstance(this);
        // Tracks by handle only, using the insurer-specific name built in onCreate. trackingParams
        // are not passed.
        trackingManager.trackScreen(this, trackingHandle);
    }
}
