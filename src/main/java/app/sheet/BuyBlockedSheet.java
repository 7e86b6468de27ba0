/*
 * Bottom sheet that shows a Banner in the buy-blocked layout. The constructor inflates the layout
 * into this view and hands its block and dialog views to the base class. It also drives the inner
 * bottom-sheet view through a Material BottomSheetBehavior that starts collapsed. Callers set the
 * banner, and optionally a DismissListener, and then call show(), which copies the banner into the
 * binding just before the base class displays the sheet.
 */
package app.sheet;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import br.com.dormerix.zonaazul.model.Banner;
import br.com.jalravo.ftz.R;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import kotlin.jvm.JvmOverloads;

import bindings.BuyBlockedBinding;
import app.ui.components.BottomSheetCallback;
import app.ui.components.DismissListener;
import app.listeners2.ActionClickListener2;

public final class BuyBlockedSheet extends BottomSheetView {

    public static final int DEFAULT_FLAG = 0;

    public final BuyBlockedBinding binding;

    public Banner banner;
    public DismissListener listener;

    public Banner getBanner() {
        return banner;
    }

    public void setBanner(Banner banner) {
        this.banner = banner;
    }

    public void setListener(@NonNull DismissListener listener) {
        this.listener = listener;
    }

    @Override
    public void show() {
        // The binding is refreshed on every show, so a banner set after an earlier show is picked
        // up, and a null banner is bound as null.
        binding.setBanner(banner);
        super.show();
    }

    @JvmOverloads
    public BuyBlockedSheet(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater inflater = LayoutInflater.from(context);

        // Passing this as the parent with attach set to true makes the inflated layout a child of
        // this sheet.
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, R.layout.bottom_sheet_buy_blocked, this, true);
        this.binding = (BuyBlockedBinding) binding;

        setBlock(this.binding.block);
        setDialog(this.binding.dialog);

        setBottomSheetBehavior(BottomSheetBehavior.from(this.binding.bottomSheet));
        // The added callback receives the behavior's later state changes, and the state is then
        // set to collapsed.
        getBottomSheetBehavior().addBottomSheetCallback(new BottomSheetCallback(this, 3));
        getBottomSheetBehavior().setState(BottomSheetBehavior.STATE_COLLAPSED);

        // The action button goes through ActionClickListener2 with selector 28 and this sheet.
        this.binding.actionButton.setOnClickListener(new ActionClickListener2(this, 28));
    }

    @JvmOverloads
    public BuyBlockedSheet(@NonNull Context context, @Nullable AttributeSet attrs) {
        // A default style attribute of 0 means no theme attribute supplies defaults.
        this(context, attrs, 0);
    }

    @JvmOverloads
    public BuyBlockedSheet(@NonNull Context context) {
        this(context, null, 0);
    }
}
