/*
 * Shows the user's balance as a list of groups, refreshed each time the screen starts. onStart
 * shows the loading view and posts a new BalanceRequestToken on the EventBus. The success and
 * failure handlers act only on events whose request is that same token object, so replies to any
 * earlier token are dropped. A child activity that returns result code 5 closes this screen and
 * passes its result data up to the caller.
 */
package br.com.dormerix.zonaazul.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import br.com.dormerix.zonaazul.model.OrderFundsAvailable;
import br.com.dormerix.zonaazul.model.Vehicle;
import br.com.jalravo.ftz.R;

import app.listeners.BalanceGroupAdapter;

import app.decoration.SpacingItemDecoration;

import app.events.FundsAvailableFailure;
import app.events.BalanceRequestToken;
import app.events.FundsEvent;

import app.analytics.AnalyticsTracker;

import java.util.ArrayList;
import java.util.List;

import app.util2.ValidationUtils;
import app.util2.DelayedTasks;

import app.listeners2.TaskRunnable;
import app.listeners2.BaseActivity;
import app.listeners2.ActionDispatcher;
import app.listeners2.UserBalanceClickListener;

import app.binding.UserBalanceBinding;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
public class UserBalanceActivity extends BaseActivity {

    public static final int INITIAL_CODE = 0;

    public UserBalanceBinding binding;

    public BalanceGroupAdapter balanceAdapter;

    /**
     * Set to true on every start and after every child result, whatever branch runs.
     */
    public boolean needsRefresh;

    /**
     * Identity key for the pending balance request. Each onStart replaces it, so a reply to an
     * older request fails the == test in both handlers and is ignored.
     */
    public BalanceRequestToken refresh;

    /**
     * Latest payload from a matching FundsEvent; null when the event carried none.
     */
    public OrderFundsAvailable fundsAvailable;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The binding must exist before any step below, since all view access goes through it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_user_balance);

        logTag = AnalyticsTracker.getScreenName(null, R.string.screen_user_balance, this);

        setSupportActionBar(binding.toolbar.getToolbar());

        if(getSupportActionBar()!=null)
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        binding.toolbar.setTitle(R.string.payment_balance_title);

        // The adapter is built once; each successful reply replaces its whole item list through
        // setItems.
        balanceAdapter = new BalanceGroupAdapter(this, R.layout.item_user_balance_group, 252, null);
        binding.recyclerView.setAdapter(balanceAdapter);

        // The list_item_spacing dimension is truncated to whole pixels when passed to the
        // decoration.
        SpacingItemDecoration spacingItemDecoration =  new SpacingItemDecoration(0, 0, 0, (int) getResources().getDimension(R.dimen.list_item_spacing), true);

        binding.recyclerView.addItemDecoration(spacingItemDecoration);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));

        binding.button.setOnClickListener(new UserBalanceClickListener(this, 0));
        binding.toolbar.getHelpButton().setOnClickListener(new UserBalanceClickListener(this, 1));

        binding.swipeRefresh.setColorSchemeColors(getColor(R.color.colorAccent));
        binding.swipeRefresh.setOnRefreshListener(new ActionDispatcher(this, 1));

    }

    @Subscribe
    public void onEvent(FundsEvent fundsEvent) {

        // Reference comparison: only the event answering the current token is handled.
        if(fundsEvent.request==refresh){

            binding.loadingView.hide();

            // The spinner and loading view stop even when the payload turns out to be null.
            binding.swipeRefresh.setRefreshing(false);

            fundsAvailable = fundsEvent.fundsAvailable;

            if(fundsAvailable!=null){

                // Funds come first as a single extra row, then one row per vehicle. For example, 2
                // funds and 3 vehicles give 4 rows: one Vehicle that carries both funds, then the
                // 3 vehicles.
                List<Vehicle> balanceList = new ArrayList<>();

                if(fundsAvailable.getFunds()!=null&&fundsAvailable.getFunds().size()>0){

                    Vehicle orderLogs = new Vehicle();
                    orderLogs.setFunds(fundsAvailable.getFunds());
                    orderLogs.setType("");

                    balanceList.add(orderLogs);

                }

                if(fundsAvailable.getVehicles()!=null && fundsAvailable.getVehicles().size()>0){
                    balanceList.addAll(fundsAvailable.getVehicles());
                }

                // When both lists are null or empty, an empty list is set, clearing any earlier
                // rows.
                balanceAdapter.setItems(balanceList);

            }

            // Scheduled after every matching reply, including one with a null payload, with a 1000
            // ms delay.
            DelayedTasks.postDelayed(this, new TaskRunnable(this, 5), 1000L, false);

        }
    }

    @Subscribe
    public void onEvent(FundsAvailableFailure requestError) {

        // Same token identity check as the success handler.
        if(requestError.request==refresh){

            binding.loadingView.hide();

            SwipeRefreshLayout swipeRefresh = binding.swipeRefresh;

            // A failure during pull-to-refresh is flagged on the event before the spinner stops
            if(swipeRefresh.isRefreshing()){
                requestError.refreshing = true;
            }

            swipeRefresh.setRefreshing(false);

            // Runs after the refreshing flag is set, so the error display sees whether
            // pull-to-refresh was active.
            ValidationUtils.showRequestError(this, requestError, 1, logTag);

        }

    }

    @Override
    public final void onStart() {
        super.onStart();
        AnalyticsTracker.getInstance(this).trackScreen(this, logTag);

        needsRefresh = true;

        binding.loadingView.show();

        // A new token is created before posting, so replies to the previous request no longer
        // match.
        refresh = new BalanceRequestToken();

        EventBus.getDefault().post(refresh);

    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Result code 5 from any child hides the content, forwards the child's data as this
        // screen's result and closes it.
        if(resultCode==5){

            binding.container.setVisibility(View.GONE);

            setResult(5, data);

            finish();

        }else{

            switch (requestCode){

                // Request 232 with RESULT_OK is consumed here. Any other result for 232 falls
                // through to default and reaches super.
                case 232:

                    if (resultCode == RESULT_OK) {
                        break;
                    }

                default:
                    super.onActivityResult(requestCode, resultCode, data);
                    break;

            }

        }

        // Reached on every path, including the one that finishes.
        needsRefresh = true;

    }
}
