/*
 * Finds the dispute bottom sheet's backdrop, dialog, sheet body and slide-to-confirm view by id,
 * once in the constructor. Nothing is bound, so the sheet wires the slide confirmation through
 * disputeTagView.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.databinding.DataBindingComponent;
import br.com.dormerix.zonaazul.view.SlideConfirmView;
import br.com.jalravo.ftz.R;

/**
 * Binding of layout/bottom_sheet_dispute_tag (DisputeZalsaLor): finds its views by id and holds its variables.
 */
public class DisputeTagBinding extends RowBinding {

    public final View block;
    public final LinearLayout dialog;
    public final LinearLayout bottomSheet;
    public final SlideConfirmView disputeTagView;

    public DisputeTagBinding(DataBindingComponent component, View root) {
        super(component, root);
        block = root.findViewById(R.id.block);
        dialog = root.findViewById(R.id.dialog);
        bottomSheet = root.findViewById(R.id.bottom_sheet);
        disputeTagView = root.findViewById(R.id.dispute_tag_view);
    }
}
