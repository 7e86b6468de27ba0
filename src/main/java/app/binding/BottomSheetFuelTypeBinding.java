/*
 * Holds the views of the fuel type bottom sheet, found by id when the binding is built, and a
 * hasResults flag. setHasResults only stores the flag. No view's visibility or content follows it
 * here, so recycler, loadingView and progress are shown or hidden by whoever owns the sheet.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import br.com.dormerix.zonaazul.view.IndeterminateProgressBar;
import br.com.dormerix.zonaazul.view.LoadingView;
import br.com.jalravo.ftz.R;

/**
 * Binding of layout/bottom_sheet_fuel_type (FuelTypeBottomSheet): finds its views by id and holds its variables.
 */
public class BottomSheetFuelTypeBinding extends RowBinding {

    public final View block;
    public final LinearLayout dialog;
    public final LinearLayout sheet;
    public final RecyclerView recycler;
    public final AppCompatButton button;
    public final LoadingView loadingView;
    public final IndeterminateProgressBar progress;

    /**
     * Nullable, so it has three states: true, false and not yet set.
     */
    public Boolean hasResults;

    public BottomSheetFuelTypeBinding(DataBindingComponent component, View root) {
        super(component, root);
        block = root.findViewById(R.id.block);
        dialog = root.findViewById(R.id.dialog);
        sheet = root.findViewById(R.id.sheet);
        recycler = root.findViewById(R.id.recycler);
        button = root.findViewById(R.id.button);
        loadingView = root.findViewById(R.id.loading_view);
        progress = root.findViewById(R.id.progress);
    }

    public void setHasResults(Boolean hasResults) {
        this.hasResults = hasResults;
    }
}
