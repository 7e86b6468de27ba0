/*
 * Builds a bottom-sheet view from the bottom_sheet_activation_warning layout. It hands the
 * layout's block view, dialog layout and bottom-sheet behavior to the BottomSheetView base, then
 * registers a state callback and wires the action button. The sheet starts out hidden.
 */
package app.sheet;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;

import br.com.jalravo.ftz.R;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.listeners2.ActionClickListener2;

import app.ui.components.BottomSheetCallback;

import app.binding.ContactInfo;

public final class ActivationWarningSheet extends BottomSheetView {

    /**
     * Passed as defStyleAttr by the two-argument constructor, so the sheet is built with no
     * default style attribute.
     */
    public static final int DEFAULT_TAG = 0;
    @NotNull
    public final ContactInfo binding;

    public ActivationWarningSheet(@NotNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, DEFAULT_TAG);
    }

    public ActivationWarningSheet(@NotNull Context context) {
        this(context, null);
    }

    public ActivationWarningSheet(
            @NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // attachToRoot is true, so the inflated views become children of this sheet before the
        // setters below read them from the binding.
        binding =
                (ContactInfo)
                        DataBindingUtil.inflate(
                                LayoutInflater.from(context),
                                R.layout.bottom_sheet_activation_warning,
                                this,
                                true);
        setBlock(binding.blockView);
        setDialog(binding.dialogLayout);
        setBlockClickable(false);
        // The behavior must be set before getBottomSheetBehavior is called on the next lines,
        // which register the callback and set the start state.
        setBottomSheetBehavior(BottomSheetBehavior.from(binding.bottomSheet));
        getBottomSheetBehavior().addBottomSheetCallback(new BottomSheetCallback(this, 2));
        // Starts the behavior hidden, so it needs an
        // explicit expand to appear.
        getBottomSheetBehavior().setState(BottomSheetBehavior.STATE_HIDDEN);
        binding.actionButton.setOnClickListener(new ActionClickListener2(this, 26));
    }
}
