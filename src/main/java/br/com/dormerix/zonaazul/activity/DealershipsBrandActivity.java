/*
 * Shows a searchable list of automakers that arrives through EventBus. onCreate wires the views
 * and builds the adapter, then posts a MagazineListContext request. An AutomakerListEvent or
 * ConnectionFailure answer is handled only when its request is that same object. The full list is
 * kept in automakers, and filterAutomakers derives what the adapter shows from it and switches the
 * empty view on or off. onStart focuses the search field and raises the keyboard, and back hides
 * the keyboard before the screen closes.
 */
package br.com.dormerix.zonaazul.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;


import br.com.dormerix.zonaazul.model.Automaker;
import br.com.jalravo.ftz.R;

import bindings.BalanceLayoutKt;
import app.callbacks.TypedDelegate;
import app.dispatch3.ButtonClickListener;
import app.events.ConnectionFailure;
import app.events.AutomakerListEvent;
import app.events.MagazineListContext;
import app.fuel.ui.MultiTypeRecyclerAdapter;
import app.listeners2.BaseActivity;
import app.util2.DelayedTasks;
import app.util2.ValidationUtils;

import app.callback.DashboardRepository;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import java.util.ArrayList;
import java.util.List;

public class DealershipsBrandActivity extends BaseActivity {

    public static final int DEFAULT_VALUE = 0;

    public MultiTypeRecyclerAdapter adapter;

    public BalanceLayoutKt binding;

    public MagazineListContext eventSubscriber;

    /**
     * Full unfiltered list from the last matching AutomakerListEvent; it stays null until that
     * response arrives.
     */
    public List automakers;

    /**
     * A null or empty filter shows the whole list. Otherwise it keeps the automakers whose name
     * contains the filter, case-sensitive, so "Fi" matches "Fiat" but "fi" does not. Entries with
     * a null name are skipped.
     */
    public final void filterAutomakers(String filter) {

        // This local shadows the field and collects the matches; filteredList points to it unless
        // the filter is blank.
        List automakers = new ArrayList<>();
        List filteredList = automakers;

        if (filter != null && !filter.isEmpty()) {
            if (this.automakers != null) for (Object obj : this.automakers) {
                Automaker automaker = (Automaker) obj;
                if (automaker.getName() != null && automaker.getName().contains(filter)) {
                    automakers.add(automaker);
                }
            }
        } else  {
            filteredList = this.automakers;
        }

        // A null list, before any response, counts as empty, so the empty view is shown.
        if (filteredList == null || filteredList.isEmpty()) {
            binding.emptyView.setVisibility(View.VISIBLE);
        } else {
            binding.emptyView.setVisibility(View.GONE);
        }

        adapter.setItems(filteredList);
    }

    @Override
    public final void onBackPressed() {

        // Hide the keyboard before going back
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(binding.getRoot().getWindowToken(), 0);

        // The screen closes 300 ms later, once the keyboard is down.
        DelayedTasks.postDelayed(this, () -> {
            // super.onBackPressed is not called, so the screen closes only here, inside the
            // delayed task.
            finish();
            animateSlideFromLeft();
        }, 300L, false);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_dealerships_brand);

        registered = true;

        Intent extras = getIntent();
        String initial = extras.getStringExtra("MODEL_QUERY");
        if (initial != null) {
            binding.searchInput.getInputText().setText(initial);
        }

        binding.backButton.setOnClickListener(new ButtonClickListener(this, 4));
        this.binding.searchInput.setListener(new DashboardRepository(this, 24));

        // The adapter and recycler are set up before the request is posted below. A response
        // delivered on the posting thread calls filterAutomakers, which needs both adapter and
        // binding.
        this.adapter = new MultiTypeRecyclerAdapter(this, this, new int[]{0});

        RecyclerView.LayoutManager manager = new LinearLayoutManager(this);
        binding.recyclerView.setLayoutManager(manager);
        binding.recyclerView.setAdapter(adapter);

        adapter.contentClickListener = new TypedDelegate(this, 17);

        eventSubscriber = new MagazineListContext();
        EventBus.getDefault().post(eventSubscriber);
    }

    @Subscribe
    public void onEvent(AutomakerListEvent event) {

        // This is an identity check, not equality, so only the answer to this screen's own request
        // is handled.
        if (event.request == eventSubscriber) {
            binding.loadingView.hide();
            automakers = event.list;
            // A null filter shows the full list, whatever text is in the search field.
            filterAutomakers(null);
        }
    }

    @Override
    public final void onStart() {
        super.onStart();

        if (!binding.searchInput.hasFocus()) {
            binding.searchInput.getInputText().requestFocus();
        }

        showKeyboard(binding.searchInput.getInputText());
    }

    public void showKeyboard(View view) {

        // The keyboard is asked for only when the view actually took focus; SHOW_IMPLICIT makes it
        // an implicit request the system may decline.
        if (view.requestFocus()) {
            ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
                    .showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    @Subscribe
    public void onEvent(ConnectionFailure event) {

        // The same identity match as the success handler, so failures of other requests are
        // ignored.
        if (event.request == eventSubscriber) {
            binding.loadingView.hide();
            ValidationUtils.showRequestError(this, event, 1, logTag);
        }
    }
}
