/*
 * Holds the views and bound variables of a tabbed list screen as an abstract data-binding base.
 * The constructor stores the views it is handed and looks up the content view by id. The two step
 * counters are stored directly, while the tab and badge setters are left to a subclass.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import br.com.jalravo.ftz.R;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import br.com.dormerix.zonaazul.adapter.LockableViewPager;
import br.com.dormerix.zonaazul.view.LoadingView;
import br.com.dormerix.zonaazul.view.appBar.CustomAppBarHelp;

public abstract class TabbedListBinding extends ViewDataBinding {
    public final CustomAppBarHelp appBar;

    public final LinearLayout container;

    public final LoadingView loadingView;

    public final LockableViewPager viewPager;

    public final RecyclerView recyclerView;

    public final LinearLayout footer;

    public final TextView title;

    public Integer selectedTab;

    public Integer badgeCount;

    /** The content area (insets are applied to it). */
    public final View content;

    /**
     * Written only by setCurrentStep below, which is a plain assignment with no notification, so
     * changing it alone does not rebind the layout.
     */
    public Integer currentStep;

    public Integer totalSteps;

    public TabbedListBinding(final DataBindingComponent _bindingComponent, final View _root, final CustomAppBarHelp appBar,
                             final LinearLayout container, final LoadingView loadingView,
                             final LockableViewPager viewPager, final RecyclerView recyclerView, final LinearLayout footer,
                             final TextView title) {
        // The 0 is the count of observable local fields the base class tracks, so this binding
        // watches none; VehicleMaintenanceBinding passes 1.
        super((Object) _bindingComponent, _root, 0);
        this.appBar = appBar;
        this.container = container;
        this.loadingView = loadingView;
        this.viewPager = viewPager;
        this.recyclerView = recyclerView;
        this.footer = footer;
        this.title = title;
        // Unlike the other views, content is not a constructor argument but is looked up under the
        // root by id, so it is null if the inflated layout has no view with that id.
        this.content = _root.findViewById(R.id.content);
    }

    public void setCurrentStep(Integer currentStep) {
        this.currentStep = currentStep;
    }

    public void setTotalSteps(Integer totalSteps) {
        this.totalSteps = totalSteps;
    }

    /**
     * Abstract, unlike the step setters, so each subclass decides how a new tab value reaches the
     * views.
     */
    public abstract void setSelectedTab(final Integer selectedTab);

    public abstract void setBadgeCount(final Integer badgeCount);
}
