/*
 * Looks up the year screen's loader, list and toolbar once at construction and binds no variables.
 * The screen fills the list and drives the loader through these public fields.
 */
package app.binding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import br.com.dormerix.zonaazul.view.LoadingView;
import br.com.dormerix.zonaazul.view.appBar.CustomAppBarHelp;
import br.com.jalravo.ftz.R;

/**
 * Binding of layout/activity_vehicle_model_year (VehicleModelYearActivity): finds its views by id and holds its variables.
 */
public class YearActivityBinding extends RowBinding {

    public final LoadingView loader;
    public final RecyclerView recyclerView;
    public final CustomAppBarHelp toolbar;

    public YearActivityBinding(DataBindingComponent component, View root) {
        super(component, root);
        loader = root.findViewById(R.id.loader);
        recyclerView = root.findViewById(R.id.recycler_view);
        toolbar = root.findViewById(R.id.toolbar);
    }
}
