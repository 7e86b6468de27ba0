/*
 * Bottom sheet with ten option rows, keeping a chosen index in selected. The constructor inflates
 * the layout, attaches DismissClickListener handlers to the block and dialog views, and pads the
 * dialog above the navigation bar. It then gives every option row an ActionClickListener that
 * holds this sheet and the full row array. The dismissListener is set separately by callers
 * through setDismissEventListener.
 */
package app.sheet;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import br.com.jalravo.ftz.R;

import kotlin.jvm.JvmOverloads;

import app.binding.BonusConfig;
import app.clicks.ClickListenerWrapper;
import app.listeners.ActionClickListener;
import app.util2.AppUtils;

public final class InsurerBonusSheet extends BottomSheetView2 {

    public final static int DEFAULT_SELECTION = 0;

    public final BonusConfig binding;
    /**
     * Set through setDismissEventListener; its interface declares no methods.
     */
    public DismissEventListener dismissListener;

    public int getSelected() {
        return selected;
    }

    public void setSelected(int selected) {
        this.selected = selected;
    }

    /**
     * Starts at DEFAULT_SELECTION, which is 0. The setter accepts any int and does not check it
     * against the ten rows.
     */
    public int selected = DEFAULT_SELECTION;

    public void setDismissEventListener(DismissEventListener listener) {
        this.dismissListener = listener;
    }

    @JvmOverloads
    public InsurerBonusSheet(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // One slot for each option view filled below. The array length drives the listener loop,
        // so adding a row means growing the array as well.
        RelativeLayout[] listL = new RelativeLayout[10];

        LayoutInflater inflater = LayoutInflater.from(context);

        ViewDataBinding binding = DataBindingUtil.inflate(inflater, R.layout.custom_bottom_sheet_insurer_bonus, this, true);
        this.binding = (BonusConfig) binding;

        this.binding.block.setOnClickListener(new DismissClickListener(this, 0));
        this.binding.dialog.setOnClickListener(new DismissClickListener(this, 1));

        // Must come before the padding below, which reads getActivity() for the navigation bar
        // height.
        setActivity(AppUtils.getActivity(context));

        // The sides get 30dp, and the bottom gets the navigation bar height plus 30dp.
        int padding = (int) AppUtils.dpToPx(30);
        this.binding.dialog.setPadding(padding, 0,
                padding, AppUtils.getNavigationBarHeight(getActivity()) + padding);

        listL[0] = this.binding.option0;
        listL[1] = this.binding.option1;
        listL[2] = this.binding.option2;
        listL[3] = this.binding.option3;
        listL[4] = this.binding.option4;
        listL[5] = this.binding.option5;
        listL[6] = this.binding.option6;
        listL[7] = this.binding.option7;
        listL[8] = this.binding.option8;
        listL[9] = this.binding.option9;

        for (int i = 0; i < listL.length; i++) {

            // Every row gets its own listener built from the same arguments (selector 10, this
            // sheet, the whole array). No per-row index is passed.
            listL[i].setOnClickListener(new ClickListenerWrapper(new ActionClickListener(10, this, listL)));
        }
    }

    @JvmOverloads
    public InsurerBonusSheet(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @JvmOverloads
    public InsurerBonusSheet(@NonNull Context context) {
        this(context, null, 0);
    }

}
