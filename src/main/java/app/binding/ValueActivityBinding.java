/*
 * Looks up the vehicle value screen's loader, tabs, toolbar and view pager once, at construction,
 * and keeps three untyped variables. The setters only store them and push nothing into views, so
 * readers take the values from the public fields.
 */
package app.binding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager.widget.ViewPager;
import br.com.dormerix.zonaazul.view.LoadingView;
import br.com.dormerix.zonaazul.view.appBar.CustomAppBarHelp;
import br.com.jalravo.ftz.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Binding of layout/activity_vehicle_model_value (VehicleModelValueActivity): finds its views by id and holds its variables.
 */
public class ValueActivityBinding extends RowBinding {

    public final LoadingView loader;
    public final TabLayout tabs;
    public final CustomAppBarHelp toolbar;
    public final ViewPager viewPager;

    /**
     * Set only through the setters below and held as Object, so a reader must cast to whatever
     * type its caller stored.
     */
    public Object fuelType;
    public Object purchaseModel;
    public Object year;

    public ValueActivityBinding(DataBindingComponent component, View root) {
        super(component, root);
        loader = root.findViewById(R.id.loader);
        tabs = root.findViewById(R.id.tabs);
        toolbar = root.findViewById(R.id.toolbar);
        viewPager = root.findViewById(R.id.view_pager);
    }

    public void setFuelType(Object fuelType) {
        this.fuelType = fuelType;
    }

    public void setPurchaseModel(Object purchaseModel) {
        this.purchaseModel = purchaseModel;
    }

    public void setYear(Object year) {
        this.year = year;
    }
}
