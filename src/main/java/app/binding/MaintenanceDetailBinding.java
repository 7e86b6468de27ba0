/*
 * Resolves every view of the maintenance parts sheet once, in its constructor, and exposes them as
 * final fields for the sheet to drive. The fields fall into layers: an outer block and dialog
 * around the sheet, a content view and an empty view, and a date row and an odometer input, each
 * with an underline. Below those come the parts list and a bottom bar of action buttons plus an
 * edit-mode area. Only views live here, so all state, text and visibility changes happen in the
 * sheet that owns this binding.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import br.com.dormerix.zonaazul.view.LoadingView;
import br.com.jalravo.ftz.R;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Binding of layout/bottom_sheet_maintenance_select_parts (MaintenanceSelectPartsSheet): finds its views by id and holds its variables.
 */
public class MaintenanceDetailBinding extends RowBinding {

    public final View blockView;
    public final LinearLayout dialogLayout;
    public final LinearLayout sheetLayout;
    public final LinearLayout scrollContent;
    public final LinearLayout contentView;
    public final LinearLayout emptyView;
    public final LinearLayout contentLayout;
    public final TextView titleText;
    public final ImageView closeButton;
    public final LinearLayout dateButton;
    /**
     * The date row exposes its clickable container, both its empty-state text and its filled
     * layout with dateText, and its underline. The owning sheet can set each one's visibility and
     * text separately.
     */
    public final TextView dateEmptyView;
    public final LinearLayout dateLayout;
    public final TextView dateText;
    public final View dateUnderline;
    /**
     * The odometer field is a TextInputEditText, so the sheet reads and writes its text as an
     * Editable. Its underline is a separate view the sheet can restyle on its own.
     */
    public final TextInputEditText odometerInput;
    public final View odometerUnderline;
    public final TextView editHint;
    public final RecyclerView partsList;
    public final LinearLayout editModeLayout;
    public final LinearLayout bottomBar;
    /**
     * The six action buttons and the save FAB are resolved once and kept final. Listeners the
     * sheet attaches stay in place however often their text or visibility changes.
     */
    public final AppCompatButton addButton;
    public final AppCompatButton editButton;
    public final AppCompatButton deleteButton;
    public final AppCompatButton cancelEditButton;
    public final AppCompatButton secondaryButton;
    public final AppCompatButton confirmButton;
    public final ExtendedFloatingActionButton saveButton;
    public final LoadingView loadingView;

    public MaintenanceDetailBinding(DataBindingComponent component, View root) {
        super(component, root);
        // Every lookup uses the root passed in. An id absent from the inflated layout leaves its
        // field null, and since the fields are final that null stays for the binding's life.
        blockView = root.findViewById(R.id.block_view);
        dialogLayout = root.findViewById(R.id.dialog_layout);
        sheetLayout = root.findViewById(R.id.sheet_layout);
        scrollContent = root.findViewById(R.id.scroll_content);
        contentView = root.findViewById(R.id.content_view);
        emptyView = root.findViewById(R.id.empty_view);
        contentLayout = root.findViewById(R.id.content_layout);
        titleText = root.findViewById(R.id.title_text);
        closeButton = root.findViewById(R.id.close_button);
        dateButton = root.findViewById(R.id.date_button);
        dateEmptyView = root.findViewById(R.id.date_empty_view);
        dateLayout = root.findViewById(R.id.date_layout);
        dateText = root.findViewById(R.id.date_text);
        dateUnderline = root.findViewById(R.id.date_underline);
        odometerInput = root.findViewById(R.id.odometer_input);
        odometerUnderline = root.findViewById(R.id.odometer_underline);
        editHint = root.findViewById(R.id.edit_hint);
        partsList = root.findViewById(R.id.parts_list);
        editModeLayout = root.findViewById(R.id.edit_mode_layout);
        bottomBar = root.findViewById(R.id.bottom_bar);
        addButton = root.findViewById(R.id.add_button);
        editButton = root.findViewById(R.id.edit_button);
        deleteButton = root.findViewById(R.id.delete_button);
        cancelEditButton = root.findViewById(R.id.cancel_edit_button);
        secondaryButton = root.findViewById(R.id.secondary_button);
        confirmButton = root.findViewById(R.id.confirm_button);
        saveButton = root.findViewById(R.id.save_button);
        loadingView = root.findViewById(R.id.loading_view);
    }
}
