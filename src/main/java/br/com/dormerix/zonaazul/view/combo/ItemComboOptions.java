/*
 * Shows the sheet's options as a vertical RecyclerView built in code, with one padded TextView per
 * KeyValue. Row taps reach onOptionSelected through the adapter's contentClickListener. That
 * method either turns the TagCancelSheet's pager or posts a ZalsaLorStepRunnable. It finds the
 * sheet through eventListener.owner, so setEventListener must run before the first tap; until
 * then, taps are ignored.
 */
package br.com.dormerix.zonaazul.view.combo;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import analytics.ListenerSetup;
import app.listeners.ItemAdapter;
import app.zalsalor.TagCancelSheet;
import app.zalsalor.ZalsaLorStepRunnable;
import br.com.dormerix.zonaazul.model.KeyValue;

/**
 * An option list page of the tag sheet (ComboItemAdapter rows 0 and 1): one row per option. A tap
 * on the cancel or problem option, or on a reason to cancel, moves the sheet to its next page; any
 * other option goes to the sheet's listener (ZalsaLorStepRunnable).
 */
public class ItemComboOptions extends FrameLayout {
    public final RecyclerView recyclerView;
    public final ItemAdapter adapter;
    public ListenerSetup eventListener;

    public ItemComboOptions(Context context) {
        this(context, null);
    }

    public ItemComboOptions(Context context, AttributeSet attrs) {
        super(context, attrs);
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new OptionsAdapter();
        // The cast expects every item given to this adapter to be a KeyValue; any other type
        // throws ClassCastException here.
        adapter.contentClickListener = (view, item, position) -> onOptionSelected((KeyValue) item);
        recyclerView.setAdapter(adapter);
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setEventListener(ListenerSetup eventListener) {
        this.eventListener = eventListener;
    }

    private void onOptionSelected(KeyValue option) {
        // Taps are dropped when there is no listener or when the listener's owner is not a
        // TagCancelSheet.
        if (eventListener == null || !(eventListener.owner instanceof TagCancelSheet)) return;
        TagCancelSheet sheet = (TagCancelSheet) eventListener.owner;
        // A reason on the cancel path's second page leads on to the slide that confirms the cancellation.
        if (sheet.hasCancelOption && sheet.currentPage == 1) { sheet.pager.setCurrentItem(2, true); return; }
        String key = option != null ? option.getKey() : null;
        // Example: key "TAG_CANCEL" or "TAG_PROBLEM" gives kind 2; any other key, or a null
        // option, gives 0.
        int kind = "TAG_CANCEL".equals(key) || "TAG_PROBLEM".equals(key) ? 2 : 0;
        // post puts the step on the view's message queue, so it runs after the current click
        // handling has returned.
        post(new ZalsaLorStepRunnable((TagCancelSheet) eventListener.owner, option, kind));
    }

    /** One text row per option (its value); rows are clickable through the adapter. */
    static final class OptionsAdapter extends ItemAdapter {
        @Override
        public void bindItem(RecyclerView.ViewHolder holder, Object item) {
            ((TextView) holder.itemView).setText(item instanceof KeyValue ? ((KeyValue) item).getValue() : null);
        }

        @Override
        public RecyclerView.ViewHolder createContentHolder(ViewGroup parent, int viewType) {
            TextView row = new TextView(parent.getContext());
            // Converts 16 dp to pixels; for example, a density of 2.0 gives 32 px of padding on
            // every side.
            int padding = (int) (16 * parent.getResources().getDisplayMetrics().density);
            row.setPadding(padding, padding, padding, padding);
            row.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
            // The listener is set once, when the holder is created, so it also covers every later
            // rebinding of the recycled row.
            row.setOnClickListener(this);
            return new RecyclerView.ViewHolder(row) { };
        }

        @Override
        public void bindFooter(RecyclerView.ViewHolder holder, int position) {
        }

        @Override
        public void bindHeader(RecyclerView.ViewHolder holder, int position) {
        }

        /**
         * Header and footer rows reuse the content row but bind nothing, so any such row shows as
         * an empty padded text row.
         */
        @Override
        public RecyclerView.ViewHolder createFooterHolder(ViewGroup parent, int viewType) {
            return createContentHolder(parent, viewType);
        }

        @Override
        public RecyclerView.ViewHolder createHeaderHolder(ViewGroup parent, int viewType) {
            return createContentHolder(parent, viewType);
        }
    }
}
