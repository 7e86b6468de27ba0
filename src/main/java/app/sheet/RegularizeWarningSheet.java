/*
 * Bottom sheet with a primary and a secondary button. The constructor inflates the layout,
 * registers its dialog and block views with the base class and pads the dialog above the
 * navigation bar. It then attaches an ActionClickListener with selector 0, 1 or 2 to the block,
 * the primary button and the secondary button. Callers supply a SheetListener through setListener.
 */
package app.sheet;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import br.com.jalravo.ftz.R;

import kotlin.jvm.JvmOverloads;

import bindings.RegularizeWarningBinding;
import app.util2.AppUtils;

public final class RegularizeWarningSheet extends BottomSheetView2 {

    public static final int DEFAULT_FLAG = 0;

    public SheetListener listener;

    public void setListener(@NonNull SheetListener listener) {
        this.listener = listener;
    }

    @JvmOverloads
    public RegularizeWarningSheet(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater inflater = LayoutInflater.from(context);

        ViewDataBinding binding = DataBindingUtil.inflate(inflater, R.layout.bottom_sheet_regularize_warning, this, true);
        // The binding is held only in this local, and the class keeps no binding field.
        RegularizeWarningBinding b = (RegularizeWarningBinding) binding;

        setDialog(b.dialog);
        setBlock(b.block);
        // Must come before the padding below, which reads getActivity() for the navigation bar
        // height.
        setActivity(AppUtils.getActivity(context));

        // The sides get 20dp, and the bottom is the navigation bar height alone. For example,
        // density 2 gives 40px sides, and a 96px bar gives a 96px bottom.
        int h = (int) AppUtils.dpToPx(20);

        View dialog = getDialog();
        if (dialog != null) dialog.setPadding(h, 0, h, AppUtils.getNavigationBarHeight(getActivity()));

        View block = getBlock();
        // The block listener is attached only when the base class returns a view for it.
        if (block != null) block.setOnClickListener(new ActionClickListener(this, 0));

        b.primaryButton.setOnClickListener(new ActionClickListener(this, 1));
        b.secondaryButton.setOnClickListener(new ActionClickListener(this, 2));
    }

    @JvmOverloads
    public RegularizeWarningSheet(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @JvmOverloads
    public RegularizeWarningSheet(@NonNull Context context) {
        this(context, null, 0);
    }
}
