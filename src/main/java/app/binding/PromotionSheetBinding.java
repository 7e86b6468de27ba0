/*
 * Finds the views of the promotion bottom sheet once, in the constructor, and exposes them as
 * final fields for the sheet to wire up. setBottomSheet only stores the BottomSheet model. No view
 * here is filled from it, so the buttons' texts and clicks must be set by whatever reads the
 * bottomSheet field.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import br.com.dormerix.zonaazul.model.promotion.BottomSheet;
import br.com.jalravo.ftz.R;

/**
 * Binding of layout/custom_bottom_sheet_promotion (PromotionBottomSheet): finds its views by id and holds its variables.
 */
public class PromotionSheetBinding extends RowBinding {

    public final View block;
    public final LinearLayout dialog;
    public final AppCompatButton payWithButton;
    public final AppCompatButton confirmButton;
    public final AppCompatButton payAnotherButton;
    public final TextView linkButton;

    public BottomSheet bottomSheet;

    public PromotionSheetBinding(DataBindingComponent component, View root) {
        // The two-argument base constructor tags the root, so DataBindingUtil can return this
        // binding from the root view.
        super(component, root);
        block = root.findViewById(R.id.block);
        dialog = root.findViewById(R.id.dialog);
        payWithButton = root.findViewById(R.id.pay_with_button);
        confirmButton = root.findViewById(R.id.confirm_button);
        payAnotherButton = root.findViewById(R.id.pay_another_button);
        linkButton = root.findViewById(R.id.link_button);
    }

    public void setBottomSheet(BottomSheet bottomSheet) {
        this.bottomSheet = bottomSheet;
    }
}
