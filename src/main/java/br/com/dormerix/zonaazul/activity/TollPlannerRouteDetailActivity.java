/*
 * Shows the tolls of one chosen route, their summed fare, and whether the vehicle's toll tag
 * balance covers that fare. onCreate reads the addresses and a TollPlanner from the intent, sums
 * the toll fares into totalFare and at once posts a dashboard request for the selected vehicle's
 * plate. The matching EventBus response sets balance and tag status, and updateFareStatus compares
 * the fare with the balance. A recharge result under request 372 replaces the balance and runs the
 * same comparison. On back, the address list goes to the caller in the result intent.
 */
package br.com.dormerix.zonaazul.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.fuel.ui.MultiTypeRecyclerAdapter;
import app.analytics.AnalyticsTracker;
import app.cache.VehicleRepository;
import app.ui.components.ConfirmationDialog;
import databinding.ActivityTollPlannerRouteDetailBinding;
import app.decoration.SpacingItemDecoration;
import app.dispatch.DialogFactory;
import app.events.InvoiceFailure;
import app.events.ZalreLorDashboardEvent;
import app.events.ZalreLorDashboardRequest;
import app.listeners.HeaderItem;
import app.listeners.ItemAdapter;
import app.tasks.ActionRunnable;
import app.listeners2.BaseActivity;
import app.listeners2.TollPlannerRouteDetailClickListener;
import app.util2.AppUtils;
import app.util2.CurrencyFormatter;
import app.util2.DelayedTasks;

import br.com.dormerix.zonaazul.model.AddressSearchResult;
import br.com.dormerix.zonaazul.model.Toll;
import br.com.dormerix.zonaazul.model.TollPlanner;
import br.com.dormerix.zonaazul.model.ZalreLorDashboard;
import br.com.jalravo.ftz.R;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

public class TollPlannerRouteDetailActivity extends BaseActivity {
    public static final int initialIndex = 0;
    public ActivityTollPlannerRouteDetailBinding binding;
    /**
     * Kept so the event handlers can ignore responses to other requests by reference comparison.
     */
    public ZalreLorDashboardRequest balanceRequest;
    public ArrayList addressList;
    public String tagStatus;
    /**
     * Starts at 0 and is only added to in onCreate, so it stays 0 when no planner is passed.
     */
    public float totalFare;
    public float balance;
    public boolean hasTagRole;
    public boolean tagBalanceAvailable;

    /**
     * Without a selected vehicle no request is sent. Otherwise the loader stays visible until a
     * matching ZalreLorDashboardEvent or InvoiceFailure arrives.
     */
    @Override
    public final void onLocationRefreshed(boolean enabled) {
        if (currentVehicle == null) {
            return;
        }

        // Request the toll tag dashboard for the current vehicle
        binding.loadingView.show();
        String plate = currentVehicle.getRegistrationPlate();
        ZalreLorDashboardRequest request = new ZalreLorDashboardRequest();
        request.value = plate;
        balanceRequest = request;
        EventBus.getDefault().post(balanceRequest);
    }

    /**
     * The balance covers the fare when totalFare is at most balance. Example: a fare of 12.50 with
     * a balance of 10.00 gives false; with a balance of 12.50 it gives true.
     */
    public final void updateFareStatus() {
        boolean hasBalance = totalFare <= balance;
        binding.setHasBalance(hasBalance);
        binding.setBalance(balance);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (requestCode == 370 && resultCode == RESULT_OK) {
            // After a successful 370 result, ActionRunnable with code 14 runs after 300 ms.
            DelayedTasks.postDelayed(this, new ActionRunnable(this, 14), 300L, false);
        } else if (requestCode == 372 && resultCode == RESULT_OK) {
            // A missing extra gives a balance of 0. The new balance is formatted into the success
            // message and then compared with the fare again.
            balance = intent.getFloatExtra("balance", 0.0f);
            String content = String.format(getString(R.string.toll_tag_recharge_success_description), CurrencyFormatter.format(Float.valueOf(balance), false));
            int dialogCode = ConfirmationDialog.code;
            DialogFactory.create(this, null).showMessage(getString(R.string.toll_tag_recharge_success_title), content, 300L, "SUCCESS");
            updateFareStatus();
        } else {
            super.onActivityResult(requestCode, resultCode, intent);
        }
    }

    @Override
    public final void onBackPressed() {
        AnalyticsTracker.getInstance(this).trackEvent(logTag, "toll", "start-location | end-location", "back", null, false);
        // A copy of addressList goes back on this screen's own intent with RESULT_CANCELED, so the
        // caller receives the list even on back.
        getIntent().putParcelableArrayListExtra("ADDRESS_LIST", new ArrayList(addressList));
        setResult(RESULT_CANCELED, getIntent());
        finish();
        animateSlideFromLeft();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_toll_planner_route_detail);

        int navigationBarHeight = AppUtils.getNavigationBarHeight(this);
        binding.recyclerView.setPadding(0, 0, 0, navigationBarHeight);
        // The disclaimer gets 105 dp plus the navigation bar height of bottom padding, while the
        // bottom layout gets only the bar height.
        int top = (int) AppUtils.dpToPx(105.0F);
        binding.disclaimerView.setPadding(0, 0, 0, top + navigationBarHeight);
        binding.bottomLayout.setPadding(0, 0, 0, navigationBarHeight);

        setSupportActionBar(binding.toolbarView.getToolbar());
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        binding.toolbarView.setTitle(R.string.toll_planner_detail_title);
        logTag = AnalyticsTracker.getScreenName(null, R.string.screen_toll_route_detail, this);

        // Without the address list the screen closes before any request or binding.
        addressList = getIntent().getParcelableArrayListExtra("addressList");
        if (addressList == null) {
            finish();
            return;
        }

        // The tag role flag from "PREFS_UTILS" defaults to false and later gates
        // tagBalanceAvailable.
        hasTagRole = AppUtils.getPrefs(this, "PREFS_UTILS").getBoolean("ROLE_TAG", false);
        binding.setHasTagRole(hasTagRole);

        // The vehicle has to be set before onLocationRefreshed, which reads it to build the
        // request.
        currentVehicle = VehicleRepository.getSelectedVehicle(this);
        onLocationRefreshed(true);

        binding.setStartCity(((AddressSearchResult) addressList.get(initialIndex)).city);
        // The end city comes from the last entry, so with a single entry start and end are the
        // same.
        binding.setEndCity(((AddressSearchResult) addressList.get(addressList.size() - 1)).city);

        if (addressList.size() > 2) {
            binding.routeDotsImage.setImageDrawable(getDrawable(R.drawable.ic_dots));
        }

        TollPlanner tollPlanner = getIntent().getParcelableExtra("tollPlanner");
        ItemAdapter adapter = new MultiTypeRecyclerAdapter(this, tollPlanner);

        String disclaimer = AppUtils.getRemoteString("disclaimer_toll") + " " + getString(R.string.global_learn_more_link);
        binding.setDisclaimer(disclaimer);

        if (tollPlanner != null) {
            adapter.setItems(tollPlanner.getTolls());
            // Sums each toll's fare. Example: tolls of 5.20 and 7.30 give 12.50.
            for (Toll toll : tollPlanner.getTolls()) {
                totalFare += toll.getFare();
            }
            binding.setTotalFare(totalFare);
        }

        binding.disclaimerView.setOnClickListener(new TollPlannerRouteDetailClickListener(this, initialIndex));
        binding.rechargeButton.setOnClickListener(new TollPlannerRouteDetailClickListener(this, 1));

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.addItemDecoration(new SpacingItemDecoration(0, 0, 0, (int) getResources().getDimension(R.dimen.search_map_item_spacing), true));
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setNestedScrollingEnabled(false);

        // The header shows the first address and the footer the last, both with the step-route
        // layout.
        HeaderItem headerItem = new HeaderItem((AddressSearchResult) addressList.get(0), 1, R.layout.header_footer_step_route, 6);
        adapter.addHeader(headerItem);
        HeaderItem footerItem = new HeaderItem((AddressSearchResult) addressList.get(addressList.size() - 1), 2, R.layout.header_footer_step_route, 6);
        adapter.addFooter(footerItem);
    }

    @org.greenrobot.eventbus.Subscribe
    public void onEvent(ZalreLorDashboardEvent event) {
        if (event.request != balanceRequest) {
            return;
        }

        binding.loadingView.hide();

        ZalreLorDashboard zalreLorDashboard = event.zalreLorDashboard;
        // Tag balance counts as available only with the role and a non-null balance. Tag status
        // and balance fall back to null and 0 when the dashboard or the field is missing, so a
        // missing balance leaves any positive fare uncovered.
        tagBalanceAvailable = hasTagRole && (zalreLorDashboard != null) && (zalreLorDashboard.getBalance() != null);
        tagStatus = ((zalreLorDashboard != null) && (zalreLorDashboard.getTagStatus() != null)) ? zalreLorDashboard.getTagStatus() : null;
        balance = (zalreLorDashboard != null) && (zalreLorDashboard.getBalance() != null) ? zalreLorDashboard.getBalance().floatValue() : 0.0f;
        updateFareStatus();
    }

    @Override
    public final void onResume() {
        super.onResume();
        AnalyticsTracker.getInstance(this).trackScreen(this, logTag);
    }

    @org.greenrobot.eventbus.Subscribe
    public void onEvent(InvoiceFailure event) {
        // Failures are matched against the same balanceRequest, then hide the loader and go to the
        // base error handler.
        if (event.request != balanceRequest) {
            return;
        }

        binding.loadingView.hide();
        handleRequestError(event);
    }
}
