/*
 * Holds the views of the toll route screen and three route values. The setters only store
 * startCity, endCity and disclaimer in public fields. executeBindings writes nothing to views, so
 * putting these values on screen is up to whatever code reads the fields or the views.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import br.com.dormerix.zonaazul.view.appBar.CustomAppBarHelp;
import br.com.jalravo.ftz.R;

/**
 * Binding of layout/activity_toll_planner_route (TollPlannerRouteActivity): finds its views by id and holds its variables.
 */
public class ActivityTollPlannerRouteBinding extends ViewDataBinding {

    public final View disclaimerView;
    public final RecyclerView recyclerView;
    public final ImageView routeDotsImage;
    public final CustomAppBarHelp toolbarView;

    public Object disclaimer;
    public Object endCity;
    public Object startCity;

    /**
     * Zero local fields means no observable is tracked. A view missing from the layout leaves its
     * field null.
     */
    public ActivityTollPlannerRouteBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        setRootTag(root);
        disclaimerView = root.findViewById(R.id.disclaimer_view);
        recyclerView = root.findViewById(R.id.recycler_view);
        routeDotsImage = root.findViewById(R.id.route_dots_image);
        toolbarView = root.findViewById(R.id.toolbar_view);
    }

    public void setDisclaimer(Object disclaimer) {
        this.disclaimer = disclaimer;
    }

    public void setEndCity(Object endCity) {
        this.endCity = endCity;
    }

    public void setStartCity(Object startCity) {
        this.startCity = startCity;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Returning false tells the data binding library that no variable id is handled here, so
        // values reach this object only through the typed setters.
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
    }
}
