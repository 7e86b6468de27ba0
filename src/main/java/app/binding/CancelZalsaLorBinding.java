/*
 * Holds the views of the cancel tag bottom sheet, found by id when the binding is built: the block
 * view, the dialog, the sheet layout and the cancel tag view it hosts. It binds no data.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.databinding.DataBindingComponent;
import br.com.jalravo.ftz.R;

/**
 * Binding of layout/bottom_sheet_cancel_tag (CancelZalsaLor): finds its views by id and holds its variables.
 */
public class CancelZalsaLorBinding extends RowBinding {

    public final View block;
    public final LinearLayout dialog;
    public final LinearLayout bottomSheet;
    public final View cancelTagView;

    public CancelZalsaLorBinding(DataBindingComponent component, View root) {
        super(component, root);
        block = root.findViewById(R.id.block);
        dialog = root.findViewById(R.id.dialog);
        bottomSheet = root.findViewById(R.id.bottom_sheet);
        cancelTagView = root.findViewById(R.id.cancel_tag_view);
    }
}
