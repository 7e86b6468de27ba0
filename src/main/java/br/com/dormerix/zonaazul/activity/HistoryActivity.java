/*
 * Shows the user's history as a paged list grouped under month headers, with a type filter and
 * monthly receipt requests. Each page request and each receipt request is posted on EventBus and
 * kept in a field, and only responses whose request is that object are handled. onStart resets the
 * header flag and asks for a page. The page handler inserts month headers, appends or replaces
 * rows and parses the next page number. onActivityResult turns a receipt screen's result into a
 * receipt request, whose sticky success or failure event ends with a dialog or an error.
 */
package br.com.dormerix.zonaazul.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import br.com.dormerix.zonaazul.model.History;
import br.com.dormerix.zonaazul.model.User;
import br.com.dormerix.zonaazul.recycler.sticky.StickyHeadersLinearLayoutManager;
import br.com.jalravo.ftz.R;

import app.analytics.AnalyticsTracker;
import bindings.ActivityHistoryBinding;
import app.events.HistoryListFailure;
import app.events.CountRequestSuccess;
import app.events.HistoryTypeHolder;
import app.events.TicketEvent;
import app.events.HistoryPageLoaded;
import app.events.CountFailureEvent;
import app.cache.VehicleRepository;
import app.fuel.ui.HistoryAdapter;
import app.intercom.IntercomHelper;
import app.listeners.BalanceGroupAdapter;
import app.listeners2.BaseActivity;
import app.listeners2.HistoryClickHandler;
import app.productbuy.listeners.ActionClickListener;
import app.ui.components.ComboSelectorView;
import app.ui.components.ConfirmationDialog;
import app.util2.AppUtils;
import app.util2.HistoryFilterTitles;
import app.util2.ValidationUtils;

import app.dispatch.DialogFactory;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.TimeZone;

public class HistoryActivity extends BaseActivity {

    public static final int DEFAULT_VALUE = 0;

    public ActivityHistoryBinding binding;

    /**
     * Page to request next; it is null before the first page loads and after the last one, and is
     * parsed from the response's next-page URL.
     */
    public Integer nextPage;

    /**
     * Current page request; HistoryPageLoaded and HistoryListFailure are handled only when their
     * request is this object.
     */
    public HistoryTypeHolder historyRequest;

    /**
     * Pending monthly receipt request; the sticky count events are matched against it.
     */
    public TicketEvent receiptRequest;

    public BalanceGroupAdapter itemAdapter;

    public Calendar calendar;

    /**
     * Last item placed in the list, kept across pages so a page that continues the same month adds
     * no new header.
     */
    public History lastHistory = null;

    /**
     * Whether a month header has been added since onStart reset it; while false, the next item
     * gets a header.
     */
    public boolean dateHeaderShown = false;

    public HistoryAdapter historyAdapter;
    public History.Type typeFilter = History.Type.ALL;
    public ComboSelectorView filterMenu;

    /**
     * Compares year and month of both timestamps in UTC. For example, 31 Jan 23:30 UTC and 1 Feb
     * 00:10 UTC differ. The value -1, used for a missing date, falls in December 1969.
     */
    public static boolean isSameMonth(long dateInMillis, long lastDateInMillis) {

        Calendar firstCalendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        // The clone is made before either time is set, so both calendars use the UTC zone.
        Calendar secondCalendar = (Calendar) firstCalendar.clone();
        firstCalendar.setTime(new Date(dateInMillis));
        secondCalendar.setTime(new Date(lastDateInMillis));

        return secondCalendar.get(Calendar.YEAR) == firstCalendar.get(Calendar.YEAR)
                && secondCalendar.get(Calendar.MONTH) == firstCalendar.get(Calendar.MONTH);
    }

    @Override
    public final void onLocationRefreshed(boolean refresh) {

        if (refresh) {
            this.binding.loadingView.show();
        }

        // A null page means nothing has loaded yet, so page 1 is requested.
        Integer nextPage = this.nextPage;
        if (nextPage == null) {
            nextPage = 1;
        }

        // ALL is sent as null, which puts no type restriction on the request.
        this.historyRequest = new HistoryTypeHolder(nextPage, this.typeFilter.equals(History.Type.ALL) ? null : this.typeFilter);
        EventBus.getDefault().post(this.historyRequest);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Result code 5 from a child screen is passed up to this screen's caller and closes this
        // screen as well.
        if (resultCode == 5) {
            this.setResult(5, data);
            this.finish();
            this.animateSlideFromLeft();
            return;
        }

        // Only an OK result for request 405 carries receipt data; any other result goes to the
        // base class.
        if (requestCode != 405 || resultCode != RESULT_OK) {
            super.onActivityResult(requestCode, resultCode, data);
            return;
        }

        this.binding.loadingView.show();

        // The value is -1 when the extra is absent; a request is posted below only for a positive
        // timestamp.
        long date = data.getLongExtra("monthly_receipts", -1);
        String type = data.getStringExtra("receiptType");
        String email = data.getStringExtra("email");

        if (date > 0) {
            this.calendar.setTime(new Date(date));
            // Calendar.MONTH is zero-based, so March gives 2, and adding 1 gives 3.
            int month = this.calendar.get(Calendar.MONTH) + 1;
            int year = this.calendar.get(Calendar.YEAR);
            // The monthly receipt request (HistoryEventHandler -> getTicket) carries type, year, month
            // and e-mail in that order.
            this.receiptRequest = new TicketEvent();
            this.receiptRequest.document = type;
            this.receiptRequest.plate = year;
            this.receiptRequest.date = month;
            this.receiptRequest.email = email;
            EventBus.getDefault().post(this.receiptRequest);
        }
    }

    @Override
    public final void onBackPressed() {
        // An open filter menu is collapsed first, and the back press ends there.
        if (filterMenu != null && filterMenu.expanded) {
            filterMenu.animateIn(true);
            return;
        }
        this.finish();
        this.animateSlideFromLeft();
        super.onBackPressed();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = DataBindingUtil.setContentView(this, R.layout.activity_history);

        int navBarHeight = AppUtils.getNavigationBarHeight(this);
        // Bottom padding equal to the navigation bar height keeps the last rows reachable above
        // it.
        this.binding.recyclerView.setPadding(0, 0, 0, navBarHeight);

        this.setSupportActionBar(this.binding.appBar.getToolbar());
        if (this.getSupportActionBar() != null) {
            this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        this.binding.appBar.setTitle(R.string.history_title);

        this.itemAdapter = new BalanceGroupAdapter(this, R.layout.item_history_plus, 105, null);
        this.binding.filterButton.getRoot().setOnClickListener(new ActionClickListener(this, 29));
        this.itemAdapter.contentClickListener = new HistoryClickHandler(this);
        this.calendar = Calendar.getInstance();

        this.historyAdapter = new HistoryAdapter(this, this, this.itemAdapter, new HistoryClickHandler(this));
        StickyHeadersLinearLayoutManager manager = new StickyHeadersLinearLayoutManager(this);
        // The header-tracking state starts empty, with no sticky header and no pending scroll (the
        // constructor also sets its observer and sticky position).
        manager.headerPositions = new ArrayList<>(0);
        manager.pendingScrollPosition = -1;
        manager.pendingScrollOffset = 0;
        this.binding.recyclerView.setLayoutManager(manager);
        this.binding.recyclerView.setAdapter(this.historyAdapter);

        binding.filterButton.title.setText(String.format(getString(R.string.history_filter_button_title), HistoryFilterTitles.getFilterTitle(this, typeFilter)));

        // The filter offers typeFilter first (ALL when the screen is created), then three types
        // always offered, then types switched on by ROLE_ flags in PREFS_UTILS.
        ArrayList<History.Type> items = new ArrayList<>();

        items.add(typeFilter);

        items.add(History.Type.AUTO_ACTIVATION);

        items.add(History.Type.PUBLIC_PARKING_ACTIVATION);

        items.add(History.Type.CAD_BUY);

        boolean hasTag = AppUtils.getPrefs(this, "PREFS_UTILS").getBoolean("ROLE_TAG", false);
        boolean hasFines = AppUtils.getPrefs(this, "PREFS_UTILS").getBoolean("ROLE_FINES", false);
        boolean hasIpva = AppUtils.getPrefs(this, "PREFS_UTILS").getBoolean("ROLE_IPVA", false);
        boolean hasLicensing = AppUtils.getPrefs(this, "PREFS_UTILS").getBoolean("ROLE_LICENSING", false);
        boolean hasFuel = AppUtils.getPrefs(this, "PREFS_UTILS").getBoolean("ROLE_FUEL", false);
        boolean hasParking = AppUtils.getPrefs(this, "PREFS_UTILS").getBoolean("ROLE_PARKING", false);

        User user = VehicleRepository.getUser();
        boolean hasReferral = user != null && user.getReferral() != null && user.getReferral().getCode() != null;

        if (hasTag)
            items.add(History.Type.TAG);

        // A single TAXES entry covers fines, IPVA and licensing, and appears if any of those roles
        // is on.
        if (hasFines || hasIpva || hasLicensing)
            items.add(History.Type.TAXES);

        if (hasFuel)
            items.add(History.Type.FUEL);

        if (hasParking)
            items.add(History.Type.PARKING);

        // BONUS appears only when the user has a referral code.
        if (hasReferral)
            items.add(History.Type.BONUS);

        filterMenu = new ComboSelectorView(this);
        filterMenu.setupList(getString(R.string.history_filter_title), R.layout.item_history_filter, 243, items);
        filterMenu.setItemEventListener(new HistoryClickHandler(this));
        this.logTag = AnalyticsTracker.getScreenName(null, R.string.screen_history, this);
        IntercomHelper.updateUser("HISTORY", user);
    }

    @Subscribe
    public void onEvent(HistoryPageLoaded event) {
        if (event.request == this.historyRequest) {
            History nextHistory;
            this.binding.loadingView.hide();
            boolean hasNextPage = event.result.getNextPage() != null;
            List items = event.result.getResults();
            List adaptedItems = new ArrayList();
            // The loop update stores each item in lastHistory, so the month comparison always sees
            // the previous item, including the last item of the previous page.
            for (Iterator iterator = items.iterator(); iterator.hasNext(); this.lastHistory = nextHistory) {
                Object obj = iterator.next();
                nextHistory = (History) obj;
                Date nextDate = nextHistory != null ? nextHistory.getDate() : null;
                long nextDateInMillis = nextDate != null ? nextDate.getTime() : -1;
                // With no earlier dated item, the item is compared with itself, so only the
                // dateHeaderShown flag can add a header.
                long lastDateInMillis = this.lastHistory != null && this.lastHistory.getDate() != null ? this.lastHistory.getDate().getTime() : nextDateInMillis;
                boolean hasDateChanged = !isSameMonth(nextDateInMillis, lastDateInMillis);
                // Example: with no header shown yet and items dated 5 Mar, 2 Mar and 27 Feb, the
                // list becomes header Mar, 5 Mar, 2 Mar, header Feb, 27 Feb. Each header is a
                // History built from the date alone.
                if (hasDateChanged || !this.dateHeaderShown) {
                    adaptedItems.add(new History(nextDate));
                    this.dateHeaderShown = true;
                }

                adaptedItems.add(nextHistory);
            }

            // nextPage still holds the value from before this response; null means this was the
            // first page, so the whole list is replaced.
            if (this.nextPage == null) {
                this.historyAdapter.setItems(adaptedItems);
            } else {
                int size = this.historyAdapter.getItemCount();
                // Later pages are inserted at size - 1, ahead of the current last row.
                this.historyAdapter.insertItems(size - 1, adaptedItems);
            }

            boolean isEmpty = this.historyAdapter.getItemCount() == 0;
            this.binding.recyclerView.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
            this.binding.emptyView.setVisibility(isEmpty ? View.VISIBLE : View.GONE);

            Integer newNextPage = null;
            String nextPageUrl = event.result.getNextPage();
            // Example: "api/history/3/?type=FUEL" loses its query to become "api/history/3/", then
            // its trailing slash, leaving "api/history/3", and the last path segment gives page 3.
            // The slash is trimmed only when a query was present.
            if (nextPageUrl != null) {
                if (nextPageUrl.contains("?")) {
                    nextPageUrl = nextPageUrl.split("[?]")[0];
                    if (nextPageUrl.endsWith("/")) {
                        nextPageUrl = nextPageUrl.substring(0, nextPageUrl.length() - 1);
                    }
                }

                String[] parts = nextPageUrl.split("/");
                newNextPage = Integer.valueOf(parts[parts.length - 1]);
            }

            this.nextPage = newNextPage;
            // The loading row stays visible only while another page exists.
            this.historyAdapter.setLoadingVisible(hasNextPage);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        AnalyticsTracker.getInstance(this).trackScreen(this, logTag);
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Reset so the first item of the list loaded next gets a month header.
        this.dateHeaderShown = false;
        this.onLocationRefreshed(true);
    }

    @Subscribe
    public void onEvent(HistoryListFailure event) {

        if (event.request == this.historyRequest) {
            this.binding.loadingView.hide();
            handleRequestError(event);
        }
    }

    /**
     * Sticky, so a result posted while this screen was not subscribed is still delivered once it
     * subscribes.
     */
    @Subscribe(
            sticky = true
    )
    public void onEvent(CountRequestSuccess event) {

        if (event.request == this.receiptRequest) {
            // Removed once handled, so it is not delivered again at the next registration.
            EventBus.getDefault().removeStickyEvent(event);
            this.binding.loadingView.hide();
            int container = ConfirmationDialog.DEFAULT_VALUE;

            DialogFactory.create(this, null)
                    .show(300L, getString(R.string.history_detail_receipt_confirmation_title),
                            getString(R.string.send_receipt_confirmation_message));

        }
    }

    @Subscribe(
            sticky = true
    )
    public void onEvent(CountFailureEvent event) {

        // Same sticky handling as the success case; the error is shown with this screen's tag.
        if (event.request == this.receiptRequest) {
            EventBus.getDefault().removeStickyEvent(event);
            this.binding.loadingView.hide();
            ValidationUtils.showRequestError(this, event, 1, this.logTag);

        }
    }
}
