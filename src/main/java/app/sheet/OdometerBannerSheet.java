/*
 * Builds an odometer bottom sheet from its data-bound layout and shows the stored banner in it.
 * The constructor inflates and attaches the layout and wires the block and dialog views into the
 * base sheet. It then installs the bottom sheet behavior, its callback and the collapsed start
 * state, and hooks the action button to DispatchClickListener kind 5. The banner and the listener
 * are plain fields filled by the screen, and show() copies the banner into the binding every time
 * before delegating.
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

import bindings.OdometerBinding;
import app.ui.components.BottomSheetCallback;

/**
 * Odometer bottom sheet; the banner is pushed into the layout only on show().
 */
public final class OdometerBannerSheet extends BottomSheetView {

    public static final int DEFAULT_FLAG = 0;

    public final OdometerBinding binding;

    public Banner banner;
    public OdometerListener listener;

    public Banner getBanner() {
        return banner;
    }

    /**
     * Only stores the banner; an open sheet keeps showing the earlier one until the next show().
     */
    public void setBanner(Banner banner) {
        this.banner = banner;
    }

    public void setListener(@NonNull OdometerListener listener) {
        this.listener = listener;
    }

    @Override
    public void show() {
        // Bind before showing so the sheet never opens with an older banner.
        binding.setBanner(banner);
        super.show();
    }

    @JvmOverloads
    public OdometerBannerSheet(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater inflater = LayoutInflater.from(context);

        // Attaches the inflated layout to this sheet.
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, R.layout.bottom_sheet_odometer, this, true);
        this.binding = (OdometerBinding) binding;

        setBlock(this.binding.block);
        setDialog(this.binding.dialog);

        // The behavior must be set before the callback and state calls that read it back.
        setBottomSheetBehavior(BottomSheetBehavior.from(this.binding.bottomSheet));
        getBottomSheetBehavior().addBottomSheetCallback(new BottomSheetCallback(this, 15));
        getBottomSheetBehavior().setState(BottomSheetBehavior.STATE_COLLAPSED);

        this.binding.actionButton.setOnClickListener(new DispatchClickListener(this, 5));
    }

    @JvmOverloads
    public OdometerBannerSheet(@NonNull Context context, @Nullable AttributeSet attrs) {
        // Both shorter constructors pass defStyleAttr 0, and the one-argument form also passes a
        // null attribute set.
        this(context, attrs, 0);
    }

    @JvmOverloads
    public OdometerBannerSheet(@NonNull Context context) {
        this(context, null, 0);
    }
}
