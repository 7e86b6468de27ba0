/*
 * Bottom sheet with submit and activate buttons that records which one was tapped in tagType. Each
 * show() clears tagType. A button tap sets it, marks the sheet confirmed and hides the sheet
 * through TagCanceledClickListener. The constructor wires the layout's block, dialog and inner
 * bottom-sheet view to the base class and a Material BottomSheetBehavior that starts collapsed.
 */
package app.sheet;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import br.com.jalravo.ftz.R;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import kotlin.jvm.JvmOverloads;

import bindings.TagCanceledBinding;
import app.ui.components.BottomSheetCallback;

public final class TagCanceledSheet extends BottomSheetView {

    public final TagCanceledBinding binding;
    public TagCanceledListener listener;
    /**
     * Null while the sheet is shown and untapped, then "TYPE_SUBMIT" or "TYPE_ACTIVATE" after a
     * button tap.
     */
    public String tagType;

    @Override
    public void show() {
        super.show();
        // Cleared after the base show, so a tag left from a previous display does not carry over.
        tagType = null;
    }

    public void setListener(@NonNull TagCanceledListener listener) {
        this.listener = listener;
    }

    @JvmOverloads
    public TagCanceledSheet(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater inflater = LayoutInflater.from(context);

        ViewDataBinding binding = DataBindingUtil.inflate(inflater, R.layout.bottom_sheet_tag_canceled, this, true);
        this.binding = (TagCanceledBinding) binding;

        setBlock(this.binding.block);
        setDialog(this.binding.dialog);

        setBottomSheetBehavior(BottomSheetBehavior.from(this.binding.bottomSheet));
        // The callback is registered once with selector 17, and the state is then set to
        // collapsed.
        getBottomSheetBehavior().addBottomSheetCallback(new BottomSheetCallback(this, 17));
        getBottomSheetBehavior().setState(BottomSheetBehavior.STATE_COLLAPSED);

        this.binding.submitButton.setOnClickListener(new TagCanceledClickListener(this, 0));
        // Selector 1 falls to the listener's default branch, which gives "TYPE_ACTIVATE".
        this.binding.activateButton.setOnClickListener(new TagCanceledClickListener(this, 1));
    }

    @JvmOverloads
    public TagCanceledSheet(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @JvmOverloads
    public TagCanceledSheet(@NonNull Context context) {
        this(context, null, 0);
    }
}
