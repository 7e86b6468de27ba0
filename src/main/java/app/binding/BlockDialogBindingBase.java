/*
 * Abstract base holding the views of a list bottom sheet and its message and title strings;
 * ViewDataBinding is given no observed fields. Subclasses implement setMessage and setTitle, which
 * decide how the stored strings reach the views.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base of the help-list sheet binding: the dimming block, the sheet, the dialog container, the
 * footer button (whose text is the bound message, hidden when there is none) and the list.
 */
public abstract class BlockDialogBindingBase extends ViewDataBinding {
    public final View block;
    public final RelativeLayout sheet;
    public final LinearLayout dialog;
    public final AppCompatButton button;
    /**
     * Holds the same AppCompatButton as button, so both names reach one view and a change made
     * through either shows on the other.
     */
    public final AppCompatButton messageView;
    public final RecyclerView list;
    public String message;
    public String title;

    public BlockDialogBindingBase(Object bindingComponent, View root, View block, RelativeLayout sheet,
            LinearLayout dialog, AppCompatButton button, RecyclerView list) {
        super(bindingComponent, root, 0);
        this.block = block;
        this.sheet = sheet;
        this.dialog = dialog;
        this.button = button;
        this.messageView = button;
        this.list = list;
    }

    public abstract void setMessage(String message);

    public abstract void setTitle(String title);
}
