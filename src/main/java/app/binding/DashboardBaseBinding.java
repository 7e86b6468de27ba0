/*
 * Abstract base holding the Dashboard that a dashboard card subclass binds; the subclass chooses
 * the observable field count passed on to ViewDataBinding.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import br.com.dormerix.zonaazul.model.Dashboard;

/**
 * Base of the dashboard card binding: the bound dashboard.
 */
public abstract class DashboardBaseBinding extends ViewDataBinding {
    public Dashboard dashboard;

    public DashboardBaseBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
