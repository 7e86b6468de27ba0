/*
 * Bottom-sheet view that shows a Banner from the bottom_sheet_document_format layout. It registers
 * its views and behavior with the BottomSheetView base, starts collapsed, and routes the action
 * button through DispatchClickListener with code 0. The banner is pushed into the binding only
 * when show runs. A banner set later does not reach the view until the next show.
 */
package app.sheet;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;

import br.com.dormerix.zonaazul.model.Banner;
import br.com.jalravo.ftz.R;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.ui.components.BottomSheetCallback;

import app.binding.BannerBindingBase;

public final class DocumentFormatSheet extends BottomSheetView {

    /**
     * Used as defStyleAttr by the two-argument constructor.
     */
    public static final int DEFAULT_TAG = 0;
    @NotNull
    public final BannerBindingBase binding;

    /**
     * Only stored here. Other code, such as the dispatch listener, can read it.
     */
    @Nullable
    public DocumentFormatListener listener;

    @Nullable
    public Banner banner;

    public DocumentFormatSheet(@NotNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, DEFAULT_TAG);
    }

    public DocumentFormatSheet(@NotNull Context context) {
        this(context, null);
    }

    public DocumentFormatSheet(
            @NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding =
                (BannerBindingBase)
                        DataBindingUtil.inflate(
                                LayoutInflater.from(context),
                                R.layout.bottom_sheet_document_format,
                                this,
                                true);
        setBlock(binding.blockView);
        setDialog(binding.dialogLayout);
        setBottomSheetBehavior(BottomSheetBehavior.from(binding.bottomSheet));
        getBottomSheetBehavior().addBottomSheetCallback(new BottomSheetCallback(this, 8));
        // Starts collapsed rather than hidden.
        getBottomSheetBehavior().setState(BottomSheetBehavior.STATE_COLLAPSED);
        binding.actionButton.setOnClickListener(new DispatchClickListener(this, 0));
    }

    @Override
    public final void show() {
        // The banner is bound before super.show, so the content is in place when the sheet
        // appears. A null banner binds null.
        binding.setBanner(getBanner());
        super.show();
    }

    @Nullable
    public final Banner getBanner() {
        return banner;
    }

    public final void setBanner(@Nullable Banner banner) {
        // Does not refresh the view. Call show afterwards for the banner to appear.
        this.banner = banner;
    }

    public final void setListener(@NotNull DocumentFormatListener documentFormatListener) {
        listener = documentFormatListener;
    }
}
