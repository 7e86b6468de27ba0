/*
 * A full-screen overlay that lists payment options in a RecyclerView and slides a bottom sheet in
 * over a dimmed backdrop. show() stores the options and activity and fills the adapter. When the
 * sheet is not already open, show() also attaches the view to the activity's content frame and
 * calls animateSheet(false) to open it, while animateSheet(true) closes it. Overlay and
 * back-button clicks go to PaymentOptionClickListener kinds 0 and 1, and item content clicks go to
 * a DispatchCallback bound to this sheet.
 */
package app.zalsalor;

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

import br.com.jalravo.ftz.R;

import app.productbuy.listeners.DialogAnimationListener;

import app.listeners.BalanceGroupAdapter;
import app.listeners.ItemAdapter;

import app.sheet.DispatchCallback;

import app.util2.AppUtils;

import app.binding.BottomSheetPaymentOptionsInsuranceBinding;

import app.decoration.SpacingItemDecoration;

import java.util.List;

import kotlin.jvm.JvmOverloads;

public final class InsurancePaymentSheet extends FrameLayout {
    public static final int UNSET = 0;
    /**
     * Last list passed to show(), the same list handed to the adapter.
     */
    public List options;
    public DismissListener dismissListener;
    public Activity activity;
    public final BalanceGroupAdapter adapter;
    /**
     * Set when an open or close animation starts; while it is set, animateSheet ignores further
     * calls.
     */
    public boolean animating;
    public final BottomSheetPaymentOptionsInsuranceBinding binding;
    /**
     * True from the start of an open animation until a close starts; show() re-attaches and
     * re-animates only while this is false.
     */
    public boolean isExpanded;
    /**
     * Reset to false by every show() and pushed into the binding there.
     */
    public boolean canBack;

    @JvmOverloads
    public InsurancePaymentSheet(Context context) {
        this(context, null);
    }

    @JvmOverloads
    public InsurancePaymentSheet(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    @JvmOverloads
    public InsurancePaymentSheet(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        // Inflates with attachToRoot true, so the binding's views become children of this
        // FrameLayout.
        this.binding = (BottomSheetPaymentOptionsInsuranceBinding) DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.bottom_sheet_payment_options_insurance, this, true);
        this.binding.overlay.setOnClickListener(new PaymentOptionClickListener(this, 0));
        this.binding.backButton.setOnClickListener(new PaymentOptionClickListener(this, 1));
        this.adapter = new BalanceGroupAdapter(context, R.layout.item_payment_option_insurance, 151, null);
        BottomSheetPaymentOptionsInsuranceBinding binding = this.binding;
        binding.recycler.setAdapter(this.adapter);
        binding.recycler.setLayoutManager(new LinearLayoutManager(context));
        // The spacing is built from 15 dp converted to pixels, so it keeps the same physical size
        // across screen densities.
        binding.recycler.addItemDecoration(new SpacingItemDecoration(0, 0, 0, (int) AppUtils.dpToPx(15.0f), true));
        binding.recycler.setNestedScrollingEnabled(false);
        this.adapter.contentClickListener = new DispatchCallback(this, 12);
    }

    /**
     * z true closes and false opens. The container slides by its own height in relative-to-self
     * units, from 1.0 to 0.0 on open and from 0.0 to 1.0 on close, over 300 ms. The overlay fades
     * from 0 to 1 on open or from 1 to 0 on close over 400 ms.
     */
    public final void animateSheet(boolean z) {
        if (!this.animating) {
            this.animating = true;
            setVisibility(View.VISIBLE);
            this.isExpanded = !z;
            if (!z) {
                // The sheet layout is made visible only when opening.
                this.binding.sheetLayout.setVisibility(View.VISIBLE);
            }
            Animation translateAnimation = new TranslateAnimation(1, 0.0f, 1, 0.0f, 1, z ? 0.0f : 1.0f, 1, z ? 1.0f : 0.0f);
            translateAnimation.setDuration(300);
            translateAnimation.setInterpolator(new DecelerateInterpolator(1.5f));
            translateAnimation.setAnimationListener(new DialogAnimationListener(this, z, 7));
            this.binding.container.startAnimation(translateAnimation);
            // Clearing first stops any fade still running from an earlier call before the new one
            // starts.
            this.binding.overlay.clearAnimation();
            float f = 0.0f;
            float f2 = this.isExpanded ? 0.0f : 1.0f;
            if (this.isExpanded) {
                f = 1.0f;
            }
            Animation alphaAnimation = new AlphaAnimation(f2, f);
            alphaAnimation.setDuration(400);
            alphaAnimation.setInterpolator(new LinearInterpolator());
            this.binding.overlay.startAnimation(alphaAnimation);
        }
    }

    /**
     * The binding's canBack and selected option are reset on every call, even when the sheet is
     * already open, so each show starts with no selection.
     */
    public final void show(List list, Activity activity) {
        this.activity = activity;
        this.options = list;
        this.canBack = false;
        ItemAdapter itemAdapter = this.adapter;
        if (itemAdapter != null) {
            itemAdapter.setItems(list);
        }
        if (!this.isExpanded) {
            // The view stays invisible until animateSheet(false) makes it visible. It is removed
            // from any earlier parent because a view that already has a parent can't be added
            // again.
            setVisibility(View.INVISIBLE);
            ViewGroup viewGroup = (ViewGroup) activity.findViewById(android.R.id.content);
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            if (getParent() != null) {
                ((ViewGroup) getParent()).removeView(this);
            }
            viewGroup.addView(this, params);
            // Bottom padding equal to the navigation bar height keeps the sheet's contents above
            // that bar.
            this.binding.container.setPadding(0, 0, 0, AppUtils.getNavigationBarHeight(activity));
            animateSheet(false);
        }
        this.binding.setCanBack(this.canBack);
        this.binding.setSelectedOption(null);
    }

    public final boolean getCanBack() {
        return this.canBack;
    }

    public final void setDismissEventListener(DismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }
}
