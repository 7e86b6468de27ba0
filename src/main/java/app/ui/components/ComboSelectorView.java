/*
 * Full-screen picker that lists items in a MultiTypeRecyclerAdapter and slides a panel in over a
 * dimming overlay. Callers first run setupAdapter or setupList to create the adapter, optionally
 * add a header or footer, then call showOn to attach the view to an activity's content container
 * and animate it in. Item and header clicks return through ComboItemListener, which records the
 * selection and calls animateIn(true) to slide the panel away.
 */
package app.ui.components;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ComboSelectorBinding;
import app.fuel.ui.MultiTypeRecyclerAdapter;
import app.listeners.HeaderItem;
import app.listeners2.ActionClickListener2;
import app.productbuy.listeners.DialogAnimationListener;
import app.util2.AppUtils;
import br.com.dormerix.zonaazul.model.Comparable;
import br.com.jalravo.ftz.R;

import java.util.HashMap;
import java.util.List;

public class ComboSelectorView extends FrameLayout {

    /**
     * Layout binding inflated once in the constructor and attached as this view's child.
     */
    public final ComboSelectorBinding binding;
    /**
     * Null until setupAdapter runs; showOn uses it without a check, so setup must come first.
     */
    public MultiTypeRecyclerAdapter adapter;
    public ViewCallback footerListener;
    public ActionListener headerListener;
    public ItemSelectionListener itemListener;
    public DismissListener dismissListener;
    /**
     * Filled by setVariable under the boxed int id; a repeated id replaces the earlier value.
     */
    public final HashMap variables = new HashMap<>();
    public boolean multiSelect;
    public String title;
    public Comparable selectedItem;
    public List items;
    /**
     * True after an opening animateIn call, false after a closing one; it also picks the overlay
     * fade direction.
     */
    public boolean expanded;
    public boolean animating;
    public Activity activity;
    /**
     * Created only by bindSelection with search true, and refreshed again on header clicks.
     */
    public ComboHeaderCallback pendingCallback;

    public ComboSelectorView(Context context) {
        this(context, null, 0);
    }

    public ComboSelectorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.component_combo_selector, this, true);
        binding.overlay.setOnClickListener(new ActionClickListener2(this, 18)); // Overlay
    }

    /**
     * Adds the item as a footer and sends footer clicks to a ComboFooterListener carrying the
     * search flag. Does nothing before an adapter exists.
     */
    public final void attachSelection(HeaderItem item, boolean search) {
        if (adapter == null) return;
        adapter.addFooter(item);
        adapter.footerClickListener = new ComboFooterListener(this, search);
    }

    public final void bindSelection(HeaderItem item, boolean search) {
        if (adapter == null) return;
        adapter.addHeader(item);
        if (search) {
            // One callback object is shared by the header item and this view, and it is refreshed
            // immediately.
            item.listener = pendingCallback = new ComboHeaderCallback(this);
            pendingCallback.refresh();
        }
        adapter.headerClickListener = new ComboItemListener(this);
    }

    /**
     * Every call builds a new adapter, so any header, footer or click listener added to an earlier
     * one is lost and must be added again afterwards. It also hides the empty state, shows the
     * list and stores the title; constraintIDs reach the adapter unchanged.
     */
    public final void setupAdapter(List items, String title, int layoutHeader, int layoutItem, boolean hasFooter, boolean isSearch, int... constraintIDs) {
        multiSelect = hasFooter;
        binding.setSearch(isSearch);
        this.items = items;
        binding.emptyState.setVisibility(View.GONE);
        binding.recyclerView.setVisibility(View.VISIBLE);
        RecyclerView recyclerView = binding.recyclerView;
        adapter = new MultiTypeRecyclerAdapter(this, getContext(), layoutHeader, layoutItem, constraintIDs);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        adapter.contentClickListener = new ComboItemListener(this);
        binding.setTitle(this.title = title);
    }

    public final void setupList(String title, int layoutHeader, int layoutItem, List items) {
        // Always turns on the footer flag (multiSelect) and turns off search.
        setupAdapter(items, title, layoutHeader, layoutItem, true, false);
    }

    public final void showOn(final Activity activity, final Comparable comparable) {
        binding.recyclerView.setPadding(0, 0, 0, AppUtils.getNavigationBarHeight(activity));
        binding.emptyState.setPadding(0, 0, 0, AppUtils.getNavigationBarHeight(activity));
        this.activity = activity;
        this.selectedItem = comparable;
        adapter.setItems(items);
        setVisibility(View.INVISIBLE);
        // attach to the activity's content container
        final ViewGroup rootContainer = activity.findViewById(android.R.id.content);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // addView throws for a view that already has a parent, so any earlier parent is dropped
        // first; this lets showOn run again on the same instance.
        if (getParent() != null) ((ViewGroup)getParent()).removeView(this);
        rootContainer.addView(this, layoutParams);
        animateIn(false);

    }

    /**
     * With away false it opens: the container is shown and the panel slides up from one own-height
     * below into place. With away true the panel slides down by its height. The 300 ms slide and
     * the 400 ms overlay fade both start after a 300 ms delay.
     */
    public final void animateIn(final boolean away) {
        // Calls made while a previous animation is flagged as running are ignored.
        if (animating) return;
        animating = true;
        // Make modal visible
        setVisibility(VISIBLE);
        expanded = !away;
        if (!away) binding.container.setVisibility(VISIBLE);
        // Slide modal in or out
        TranslateAnimation slideUp = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.f,
                Animation.RELATIVE_TO_SELF, 0.f,
                Animation.RELATIVE_TO_SELF, away ? 0f : 1.f,
                Animation.RELATIVE_TO_SELF, away ? 1.f : 0f
        );
        slideUp.setDuration(300L);
        slideUp.setStartOffset(300L);
        slideUp.setInterpolator(new DecelerateInterpolator(1.5f));
        slideUp.setAnimationListener(new DialogAnimationListener(this, away, 2));
        binding.panel.startAnimation(slideUp);
        // Fade shadow
        binding.overlay.clearAnimation();
        float startAlpha = expanded ? 0.f : 1.f;
        float endAlpha = expanded ? 1.f : 0.f;
        AlphaAnimation fade = new AlphaAnimation(startAlpha, endAlpha);
        fade.setDuration(400L);
        fade.setStartOffset(300L);
        fade.setInterpolator(new LinearInterpolator());
        binding.overlay.startAnimation(fade);
    }

    public void setFooterEventListener(ViewCallback listener) {
        this.footerListener = listener;
    }

    public void setHeaderEventListener(ActionListener listener) {
        this.headerListener = listener;
    }

    public void setItemEventListener(ItemSelectionListener listener) {
        this.itemListener = listener;
    }

    public void setDismissEventListener(DismissListener listener) {
        this.dismissListener = listener;
    }

    public String getTitle() {
        return title;
    }

    public void setVariable(int id, Object instance) {
        variables.put(id, instance);
    }
}
