/*
 * A full-screen overlay whose bottom sheet holds a LockableViewPager of tag options, opened
 * through show(). show() resets the page and choice flags and attaches the view to the activity's
 * content frame when it is not open. It then builds an option list from the tag status, plate and
 * terms URL, adds a fixed list of problem reasons, and gives both to a ComboItemAdapter.
 * PagerPageListener keeps currentPage and the titles in step, PagerNavClickListener closes or
 * steps back, ZalsaLorStepRunnable records the choice and advances, and TagCancelAction sends
 * requests to the listener.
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

import br.com.dormerix.zonaazul.adapter.LockableViewPager;
import br.com.dormerix.zonaazul.model.KeyValue;
import br.com.dormerix.zonaazul.model.ZalreLorDashboard;
import br.com.dormerix.zonaazul.model.Vehicle;
import br.com.jalravo.ftz.R;

import app.productbuy.listeners.DialogAnimationListener;

import app.binding.BottomSheetTagCancelBinding;

import app.listeners2.ComboItemAdapter;

import app.util2.AppUtils;
import app.util2.CurrencyFormatter;

import kotlin.text.StringsKt;

import java.util.ArrayList;

import kotlin.jvm.JvmOverloads;

public final class TagCancelSheet extends FrameLayout {
    public static final int INITIAL_PAGE = 0;
    public boolean animating;
    public Activity activity;
    public final BottomSheetTagCancelBinding binding;
    /**
     * Kept in step with the pager by PagerPageListener; back clicks and ZalsaLorStepRunnable step
     * from it.
     */
    public int currentPage;
    public ZalsaLorListener listener;
    /**
     * Set by ZalsaLorStepRunnable when TAG_CANCEL is chosen; it changes page titles, the subtitle
     * and the back step.
     */
    public boolean hasCancelOption;
    public boolean hasProblemOption;
    public boolean isExpanded;
    /**
     * Cleared by ZalsaLorStepRunnable; together with hasCancelOption it decides page 2's title.
     */
    public boolean isLoading;
    /**
     * Tag serial number from the dashboard, null without one; sent with CANCEL requests.
     */
    public String productCode;
    public final LockableViewPager pager;

    @JvmOverloads
    public TagCancelSheet(Context context) {
        this(context, null);
    }

    @JvmOverloads
    public TagCancelSheet(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    @JvmOverloads
    public TagCancelSheet(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        // Inflates with attachToRoot true, so the binding's views become children of this
        // FrameLayout.
        this.binding = (BottomSheetTagCancelBinding) DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.bottom_sheet_tag_cancel, this, true);
        this.binding.overlay.setOnClickListener(new PagerNavClickListener(this, 0));
        this.binding.backButton.setOnClickListener(new PagerNavClickListener(this, 1));
        this.pager = this.binding.pager;
        // Page changes animate over 400 ms.
        this.pager.setScrollDuration(400);
        this.pager.addOnPageChangeListener(new PagerPageListener(this, context));
    }

    /**
     * z true closes and false opens. The container slides its own height, from 0 to 1 on close and
     * from 1 to 0 on open, over 300 ms while the overlay fades over 400 ms. Calls are ignored
     * while animating is set.
     */
    public final void animateSheet(boolean z) {
        if (!this.animating) {
            this.animating = true;
            setVisibility(View.VISIBLE);
            this.isExpanded = !z;
            if (!z) {
                this.binding.sheetLayout.setVisibility(View.VISIBLE);
            }
            Animation translateAnimation = new TranslateAnimation(1, 0.0f, 1, 0.0f, 1, z ? 0.0f : 1.0f, 1, z ? 1.0f : 0.0f);
            translateAnimation.setDuration(300);
            translateAnimation.setInterpolator(new DecelerateInterpolator(1.5f));
            translateAnimation.setAnimationListener(new DialogAnimationListener(this, z, 5));
            this.binding.container.startAnimation(translateAnimation);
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

    public final void show(Activity activity, Vehicle vehicle, ZalreLorDashboard zalreLorDashboard) {
        ViewGroup viewGroup;
        // Clearing the page and choice flags makes each show start on the first page with no
        // cancel or problem path chosen.
        this.currentPage = 0;
        this.hasProblemOption = false;
        this.hasCancelOption = false;
        this.isLoading = false;
        this.activity = activity;
        String str = null;
        this.productCode = zalreLorDashboard != null ? zalreLorDashboard.getTagSerialNumber() : null;
        int navigationBarHeight = AppUtils.getNavigationBarHeight(activity);
        this.binding.container.setPadding(0, 0, 0, navigationBarHeight);
        // Sets the page 0 title directly, the same one PagerPageListener gives page 0.
        this.binding.title.setText(getContext().getString(R.string.profile_options_button_accessibility_label));
        // Attaches to the activity content only when not already open, detaching from any earlier
        // parent first, then starts invisible until the open animation runs.
        if (!this.isExpanded) {
            setVisibility(View.INVISIBLE);
            viewGroup = (ViewGroup) activity.findViewById(android.R.id.content);
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            if (getParent() != null) {
                ((ViewGroup) getParent()).removeView(this);
            }
            viewGroup.addView(this, params);
            animateSheet(false);
        }
        ArrayList arrayList = new ArrayList();
        // The status checks are case-sensitive, and a null dashboard makes all three false.
        boolean p = StringsKt.equals(zalreLorDashboard != null ? zalreLorDashboard.getTagStatus() : null, "BLOCKED", false);
        boolean p2 = StringsKt.equals(zalreLorDashboard != null ? zalreLorDashboard.getTagStatus() : null, "UNBLOCKED", false);
        boolean p3 = StringsKt.equals(zalreLorDashboard != null ? zalreLorDashboard.getTagStatus() : null, "CANCELED", false);
        // Order example: status BLOCKED with a plate and a terms URL gives REQUEST_TAG,
        // TAG_CHANGE, TAG_PROBLEM, TAG_CANCEL, TAG_TERMS. CANCELED adds ACTIVATE_TAG after
        // REQUEST_TAG and drops TAG_CANCEL. No dashboard leaves only TAG_CHANGE and TAG_PROBLEM.
        if (p || p2 || p3) {
            arrayList.add(new KeyValue("REQUEST_TAG", getContext().getString(R.string.tag_title_request_options)));
        }
        if (p3) {
            arrayList.add(new KeyValue("ACTIVATE_TAG", getContext().getString(R.string.tag_title_activate_options)));
        }
        // vehicle must be non-null here; TAG_CHANGE appears only for a non-blank plate.
        if (!CurrencyFormatter.isBlank(vehicle.getRegistrationPlate())) {
            arrayList.add(new KeyValue("TAG_CHANGE", getContext().getString(R.string.tag_change_registration_plate)));
        }
        // TAG_PROBLEM is added in every case.
        arrayList.add(new KeyValue("TAG_PROBLEM", getContext().getString(R.string.global_report_problem)));
        if (p || p2) {
            arrayList.add(new KeyValue("TAG_CANCEL", getContext().getString(R.string.tag_title_cancel_options)));
        }
        if (zalreLorDashboard != null) {
            str = zalreLorDashboard.getTermsUrl();
        }
        // Terms are listed only when the dashboard gives a non-empty URL.
        if (str != null && str.length() != 0) {
            arrayList.add(new KeyValue("TAG_TERMS", getContext().getString(R.string.global_terms_title)));
        }
        ArrayList arrayList2 = new ArrayList();
        // Fixed problem reasons, passed as the adapter's second list.
        arrayList2.add(new KeyValue("TAG_IMPROPER_BILLING", getContext().getString(R.string.tag_improper_billing)));
        arrayList2.add(new KeyValue("TAG_FAILED", getContext().getString(R.string.tag_failed)));
        arrayList2.add(new KeyValue("TAG_OTHER", getContext().getString(R.string.tag_option_other)));
        // One layout per page: two option-list layouts, then the slider-confirm layout.
        int[] iArr = new int[]{R.layout.component_item_combo_options, R.layout.component_item_combo_options, R.layout.component_item_combo_slider_confirm};
        Context context = getContext();
        ComboItemAdapter comboItemAdapter = new ComboItemAdapter(iArr, arrayList, arrayList2, this, vehicle, context);
        LockableViewPager lockableViewPager = this.pager;
        lockableViewPager.setAdapter(comboItemAdapter);
        // A fresh adapter is set on each show, then the pager jumps to page 0 without animation.
        lockableViewPager.setCurrentItem(0, false);
    }

    /**
     * A null listener drops option and request events, since every sender checks for one first.
     */
    public final void setEventListener(ZalsaLorListener zalsaLorListener) {
        this.listener = zalsaLorListener;
    }
}
