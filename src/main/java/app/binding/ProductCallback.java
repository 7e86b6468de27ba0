/*
 * Finds the service-interval sheet's views once: the blocking view, the dialog and bottom sheet
 * layouts, an odometer input, a parts list, a slider with three labels (min, mid and max) and a
 * confirm button. A CarPartReview is held through setReview; it is only stored here and updates no
 * view.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import br.com.dormerix.zonaazul.model.CarPartReview;
import br.com.jalravo.ftz.R;
import com.google.android.material.slider.Slider;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Binding of layout/bottom_sheet_maintenance_service_every (ServiceEverySheet): finds its views by id and holds its variables.
 */
public class ProductCallback extends RowBinding {

    public final View blockView;
    public final LinearLayout dialogLayout;
    public final LinearLayout bottomSheet;
    public final TextInputEditText odometerInput;
    public final RecyclerView partsList;
    public final Slider slider;
    public final TextView minServiceText;
    public final TextView midServiceText;
    public final TextView maxServiceText;
    public final AppCompatButton confirmButton;

    /**
     * Public and mutable, so whoever set it can read the same object back later; it stays null if
     * setReview is never called.
     */
    public CarPartReview review;

    public ProductCallback(DataBindingComponent component, View root) {
        super(component, root);
        blockView = root.findViewById(R.id.block_view);
        dialogLayout = root.findViewById(R.id.dialog_layout);
        bottomSheet = root.findViewById(R.id.bottom_sheet);
        odometerInput = root.findViewById(R.id.odometer_input);
        partsList = root.findViewById(R.id.parts_list);
        slider = root.findViewById(R.id.slider);
        minServiceText = root.findViewById(R.id.min_service_text);
        midServiceText = root.findViewById(R.id.mid_service_text);
        maxServiceText = root.findViewById(R.id.max_service_text);
        confirmButton = root.findViewById(R.id.confirm_button);
    }

    public void setReview(CarPartReview review) {
        this.review = review;
    }
}
