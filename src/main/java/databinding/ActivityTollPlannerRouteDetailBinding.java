/*
 * Holds the views of the route detail screen and seven values about the route and the user's
 * balance. Each setter just assigns its public field. No view is updated and no rebind is
 * scheduled, because executeBindings is empty and hasPendingBindings always reports false. Callers
 * that need the totals or flags shown must set the views themselves through the view fields.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import br.com.dormerix.zonaazul.view.LoadingView;
import br.com.dormerix.zonaazul.view.appBar.CustomAppBarHelp;
import br.com.jalravo.ftz.R;

/**
 * Binding of layout/activity_toll_planner_route_detail (TollPlannerRouteDetailActivity): finds its views by id and holds its variables.
 */
public class ActivityTollPlannerRouteDetailBinding extends ViewDataBinding {

    public final View bottomLayout;
    public final View disclaimerView;
    public final LoadingView loadingView;
    public final View rechargeButton;
    public final RecyclerView recyclerView;
    public final ImageView routeDotsImage;
    public final CustomAppBarHelp toolbarView;

    /**
     * These fields are typed as Object, so any value is accepted. Nothing here checks that
     * hasBalance or hasTagRole hold booleans, or that balance and totalFare hold amounts.
     */
    public Object balance;
    public Object disclaimer;
    public Object endCity;
    public Object hasBalance;
    public Object hasTagRole;
    public Object startCity;
    public Object totalFare;

    /**
     * Lookups run against the whole inflated tree and take the first view with each id. The ids
     * must therefore be unique within the layout for the intended view to be found, and a missing
     * id leaves the field null.
     */
    public ActivityTollPlannerRouteDetailBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        setRootTag(root);
        bottomLayout = root.findViewById(R.id.bottom_layout);
        disclaimerView = root.findViewById(R.id.disclaimer_view);
        loadingView = root.findViewById(R.id.loading_view);
        rechargeButton = root.findViewById(R.id.recharge_button);
        recyclerView = root.findViewById(R.id.recycler_view);
        routeDotsImage = root.findViewById(R.id.route_dots_image);
        toolbarView = root.findViewById(R.id.toolbar_view);
    }

    public void setBalance(Object balance) {
        this.balance = balance;
    }

    public void setDisclaimer(Object disclaimer) {
        this.disclaimer = disclaimer;
    }

    public void setEndCity(Object endCity) {
        this.endCity = endCity;
    }

    public void setHasBalance(Object hasBalance) {
        this.hasBalance = hasBalance;
    }

    public void setHasTagRole(Object hasTagRole) {
        this.hasTagRole = hasTagRole;
    }

    public void setStartCity(Object startCity) {
        this.startCity = startCity;
    }

    public void setTotalFare(Object totalFare) {
        this.totalFare = totalFare;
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
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        // This is always false because no setter marks anything dirty, so executePendingBindings
        // has nothing to run.
        return false;
    }

    @Override
    public void invalidateAll() {
    }
}
