/*
 * Shows the toll options for a route computed on TollPlannerActivity. onCreate reads the dashboard
 * bundle, the address list and the toll planner results from the intent, shows the first and last
 * city, and fills the list with the results. It closes at once when the address list is absent. A
 * list returned under request code 101 replaces addressList.
 */
package br.com.dormerix.zonaazul.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.fuel.ui.MultiTypeRecyclerAdapter;
import app.analytics.AnalyticsTracker;
import databinding.ActivityTollPlannerRouteBinding;
import app.decoration.SpacingItemDecoration;
import app.dispatch3.ButtonClickListener;
import app.listeners.ItemAdapter;
import app.listeners2.BaseActivity;
import app.listeners2.ListenerAction;
import app.util2.AppUtils;

import br.com.dormerix.zonaazul.model.AddressSearchResult;
import br.com.dormerix.zonaazul.model.ZalreLorDashboard;
import br.com.jalravo.ftz.R;

import java.util.ArrayList;

public class TollPlannerRouteActivity extends BaseActivity {
    public ActivityTollPlannerRouteBinding binding;
    public ArrayList addressList;
    public ZalreLorDashboard zalreLorDashboard;

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (requestCode == 101) {
            if (intent != null) {
                // The result code is not tested, so a list sent back with RESULT_CANCELED, as
                // TollPlannerRouteDetailActivity's back handler does, is still taken. An intent
                // without the extra sets the field to null.
                addressList = intent.getParcelableArrayListExtra("ADDRESS_LIST");
            }
        } else {
            super.onActivityResult(requestCode, resultCode, intent);
        }
    }

    @Override
    public final void onBackPressed() {
        finish();
        animateSlideFromLeft();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_toll_planner_route);

        int navigationBarHeight = AppUtils.getNavigationBarHeight(this);
        binding.recyclerView.setPadding(0, 0, 0, navigationBarHeight);
        // The disclaimer gets 25 dp of bottom padding beyond the navigation bar height.
        binding.disclaimerView.setPadding(0, 0, 0, navigationBarHeight + (int) AppUtils.dpToPx(25.0F));

        setSupportActionBar(binding.toolbarView.getToolbar());
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        binding.toolbarView.setTitle(R.string.toll_navigation_title);

        Bundle extras = getIntent().getBundleExtra("bundleExtra");
        if (extras != null) {
            // Same class-loader and API 33 handling as the planner screen, so the dashboard can be
            // unparcelled.
            extras.setClassLoader(ZalreLorDashboard.class.getClassLoader());
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
                zalreLorDashboard = extras.getParcelable("zalreLorDashboard", ZalreLorDashboard.class);
            } else {
                zalreLorDashboard = extras.getParcelable("zalreLorDashboard");
            }
        }
        addressList = getIntent().getParcelableArrayListExtra("addressList");

        // Without an address list there is nothing to show, so the screen closes before any
        // binding.
        if (addressList == null) {
            finish();
            return;
        }

        String source = ((AddressSearchResult) addressList.get(0)).city;

        // The end city defaults to the start city and is replaced by the last entry's city when
        // that entry exists and is not null. Example: with [A, B, C], size is 2 and the end city
        // is C's; with only [A], size is 0 and both cities are A's.
        String end;
        end = source;

        int size = addressList.size() - 1;
        if (size > 0 && addressList.get(size) != null) {
            end = ((AddressSearchResult) addressList.get(size)).city;
        }

        binding.setStartCity(source);
        binding.setEndCity(end);
        AnalyticsTracker.getInstance(this).trackEvent(AnalyticsTracker.getScreenName(null, R.string.screen_toll_routes, this), "toll", "start-location | end-location",
                source + " | " + end);

        // More than two stops switch the route image to the dots drawable.
        if (addressList.size() > 2) {
            binding.routeDotsImage.setImageDrawable(getDrawable(R.drawable.ic_dots));
        }

        ItemAdapter adapter = new MultiTypeRecyclerAdapter(this, this);
        // ListenerAction with code 0 handles taps on result rows.
        adapter.contentClickListener = new ListenerAction(this, 0);

        binding.disclaimerView.setOnClickListener(new ButtonClickListener(this, 5));
        // The disclaimer is the remotely configured string followed by the learn-more link text.
        String disclaimer = AppUtils.getRemoteString("disclaimer_toll") + " " + getString(R.string.global_learn_more_link);
        binding.setDisclaimer(disclaimer);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.addItemDecoration(new SpacingItemDecoration(0, 0,
                0, (int) getResources().getDimension(R.dimen.search_map_item_spacing), true));
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setNestedScrollingEnabled(false);

        // The results come from the "tollPlanners" extra set by TollPlannerActivity.
        ArrayList tollPlanners = getIntent().getParcelableArrayListExtra("tollPlanners");
        adapter.setItems(tollPlanners);

        // Logs the number of route stops as the event value, for example "3" for an origin and two
        // destinations.
        if (addressList != null && addressList.size() > 0) {
            String result = Integer.toString(addressList.size());
            AnalyticsTracker.getInstance(this).trackEvent(AnalyticsTracker.getScreenName(null, R.string.screen_toll_routes, this), "toll", "view", result);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        AnalyticsTracker.getInstance(this).trackScreen(this, AnalyticsTracker.getScreenName(null, R.string.screen_toll_routes, this));
    }
}
