/*
 * Holds the views of the insurance payment options bottom sheet and two variables. Of the two,
 * only canBack acts on a view; selectedOption is just stored for the sheet's owner to read.
 */
package app.binding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import br.com.jalravo.ftz.R;

/**
 * Binding of layout/bottom_sheet_payment_options_insurance (app.zalsalor.InsurancePaymentSheet): finds its views by
 * id; canBack shows the back button.
 */
public class BottomSheetPaymentOptionsInsuranceBinding extends RowBinding {

    public final View overlay;
    public final View sheetLayout;
    public final View container;
    public final View backButton;
    public final RecyclerView recycler;
    public boolean canBack;
    public Object selectedOption;

    public BottomSheetPaymentOptionsInsuranceBinding(DataBindingComponent component, View root) {
        super(component, root);
        overlay = root.findViewById(R.id.overlay);
        sheetLayout = root.findViewById(R.id.sheet_layout);
        container = root.findViewById(R.id.container);
        backButton = root.findViewById(R.id.back_button);
        recycler = root.findViewById(R.id.recycler);
    }

    public void setCanBack(boolean canBack) {
        this.canBack = canBack;
        // Hides with GONE rather than INVISIBLE, so the back button gives up its space when going
        // back is not offered. The layout must have a back_button view, since it is used here
        // without a null check.
        backButton.setVisibility(canBack ? View.VISIBLE : View.GONE);
    }

    public void setSelectedOption(Object selectedOption) {
        this.selectedOption = selectedOption;
    }
}
