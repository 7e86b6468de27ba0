/*
 * Binds the dashboard screen. Three setters store the enabled flag, the vehicle and the dashboard,
 * and each marks a dirty bit. executeBindings later turns the marked bits into view updates and
 * passes values on to three included child bindings. All dirty state lives in one long that is
 * guarded by the instance lock: each setter ORs in its own bit, onFieldChange ORs in bits 1, 2 and
 * 4 for the children, and executeBindings takes and clears the whole set at once. The children are
 * invalidated, checked, given the lifecycle owner and executed alongside this binding, so the
 * screen has settled only when all four have no pending work.
 */
package app.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import app.codec.DrawableResolver;
import br.com.dormerix.zonaazul.model.Dashboard;
import br.com.dormerix.zonaazul.model.ProfileDataRequirement;
import br.com.dormerix.zonaazul.model.Vehicle;
import br.com.dormerix.zonaazul.view.LoadingView;
import br.com.dormerix.zonaazul.view.SelectVehicleBottomSheet;
import br.com.dormerix.zonaazul.view.appBar.CustomAppBarHelp;
import br.com.jalravo.ftz.R;

public final class DashboardBinding2 extends ProfileDataRequirementBinding {
    /**
     * Include table for a layout with nine bound slots. Slot 2 hosts the profile-requirement and
     * vehicle-requirement layouts at slots 5 and 6, and slot 3 hosts the vehicle header at slot 4.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(9);
    public static final SparseIntArray sViewsWithIds;
    /**
     * Dirty bits: 1, 2 and 4 for whole-object changes reported by the three included bindings, 8
     * for enabled, 16 for vehicle, 32 for dashboard and 64 for a full refresh.
     */
    public long mDirtyFlags;

    static {
        sIncludes.setIncludes(2, new String[]{"component_profile_data_requirement", "component_vehicle_requirement"}, new int[]{5, 6}, new int[]{R.layout.component_profile_data_requirement, R.layout.component_vehicle_requirement});
        sIncludes.setIncludes(3, new String[]{"header_vehicle"}, new int[]{4}, new int[]{R.layout.header_vehicle});
        // These two views are found by id rather than by binding tag: the loading view at slot 7
        // and the vehicle selector at slot 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.loading_view, 7);
        sViewsWithIds.put(R.id.select_component, 8);
    }

    public DashboardBinding2(DataBindingComponent bindingComponent, View root, CustomAppBarHelp appBar, RelativeLayout rootLayout,
            LinearLayout contentLayout, LoadingView loadingView, SelectVehicleBottomSheet selectComponent, CoordinatorLayout coordinatorLayout,
            ProfileRequirementBinding profileRequirement, HeaderVehicleBinding headerVehicle, HeaderVehicleBinding2 vehicleRequirement) {
        super(bindingComponent, root, appBar, rootLayout, contentLayout, loadingView, selectComponent, coordinatorLayout,
                profileRequirement, headerVehicle, vehicleRequirement);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 64 alone stands for a full refresh. Every mask tested in executeBindings (72,
            // 96, 64 and 80) includes it, so each group of views is rewritten. The children are
            // invalidated as well, because their state is kept apart from these bits.
            this.mDirtyFlags = 64L;
        }
        this.headerVehicleBinding.invalidateAll();
        this.dashboardBinding.invalidateAll();
        this.headerVehicleBinding2.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Own dirty bits are checked under the lock. The children are asked only after the lock is
        // released, and the first one with pending work ends the check.
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.headerVehicleBinding.hasPendingBindings()) {
            return true;
        }
        if (this.dashboardBinding.hasPendingBindings()) {
            return true;
        }
        if (this.headerVehicleBinding2.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Routes the generated variable ids to the typed setters. A value of the wrong type under
        // a known id fails the cast with ClassCastException, and an unknown id returns false with
        // no state touched.
        if (122 == variableId) {
            setEnabled((Boolean) variable);
            return true;
        }
        if (252 == variableId) {
            setVehicle((Vehicle) variable);
            return true;
        }
        if (48 == variableId) {
            setDashboard((Dashboard) variable);
            return true;
        }
        return false;
    }

    @Override
    public final void setEnabled(Boolean Enabled) {
        // The field is written before the bit is set, so a pass that sees bit 8 also reads the new
        // value. requestRebind only schedules executeBindings; it does not run it here. setVehicle
        // and setDashboard follow the same order with bits 16 and 32.
        this.mEnabled = Enabled;
        synchronized (this) {
            this.mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(122);
        super.requestRebind();
    }

    @Override
    public final void setVehicle(Vehicle Vehicle) {
        this.mVehicle = Vehicle;
        synchronized (this) {
            this.mDirtyFlags |= 16L;
        }
        notifyPropertyChanged(252);
        super.requestRebind();
    }

    @Override
    public final void setDashboard(Dashboard Dashboard) {
        this.mDashboard = Dashboard;
        synchronized (this) {
            this.mDirtyFlags |= 32L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps a change reported by an included binding to its dirty bit. Local field 0 (vehicle
        // header) sets 1, local field 1 (profile requirement) sets 2, and local field 2 (vehicle
        // requirement) sets 4. Only fieldId 0, a change of the whole child, is taken. Any other
        // field id, or any other local field, returns false and marks nothing.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    return false;
                }
                HeaderVehicleBinding2 vehicleRequirement = (HeaderVehicleBinding2) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 4L;
                        return true;
                    }
                }
                return false;
            }
            ProfileRequirementBinding profileRequirement = (ProfileRequirementBinding) object;
            if (fieldId == 0) {
                synchronized (this) {
                    this.mDirtyFlags |= 2L;
                    return true;
                }
            }
            return false;
        }
        HeaderVehicleBinding headerVehicle = (HeaderVehicleBinding) object;
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner owner) {
        // The owner is passed down so the included bindings observe with the same lifecycle as
        // this one.
        super.setLifecycleOwner(owner);
        this.headerVehicleBinding.setLifecycleOwner(owner);
        this.dashboardBinding.setLifecycleOwner(owner);
        this.headerVehicleBinding2.setLifecycleOwner(owner);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // The snapshot and clear happen under the lock. A setter that runs while views are being
        // written sets its bit again, so it gets a later pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        Boolean enabled2 = this.mEnabled;
        Vehicle vehicle = this.mVehicle;
        Dashboard currentDashboardPointer = this.mDashboard;
        int loadingSelectorVisibility = 0;
        // The flag is unboxed only when enabled changed or a full refresh is marked. A null
        // Boolean becomes false, so help stays disabled until a value is set.
        boolean enabledUnboxM = (dirtyFlags & 72L) != 0L ? ViewDataBinding.safeUnbox(enabled2) : false;
        long dashboardChanged = dirtyFlags & 96L;
        String dashboardProfileDataRequirementType = null;
        Drawable rootViewBackground = null;
        // Worked case: a dashboard whose requirement type is "USER_REGISTER" gives the
        // rounded_top_blue background and visibility 8 (View.GONE) for the loading layout. A null
        // dashboard, null requirement, null type or any other type gives rounded_top and
        // visibility 0 (View.VISIBLE).
        if (dashboardChanged != 0L) {
            ProfileDataRequirement dashboardProfileDataRequirement;
            if (currentDashboardPointer != null) {
                dashboardProfileDataRequirement = currentDashboardPointer.getProfileDataRequirement();
            } else {
                dashboardProfileDataRequirement = null;
            }
            if (dashboardProfileDataRequirement != null) {
                dashboardProfileDataRequirementType = dashboardProfileDataRequirement.getType();
            }
            boolean dashboardProfileDataRequirementIsUserRegister;
            if (dashboardProfileDataRequirementType != null) {
                // The comparison is exact and case-sensitive.
                dashboardProfileDataRequirementIsUserRegister = dashboardProfileDataRequirementType.equals("USER_REGISTER");
            } else {
                dashboardProfileDataRequirementIsUserRegister = false;
            }
            if (dashboardChanged != 0L) {
                dirtyFlags |= dashboardProfileDataRequirementIsUserRegister ? 1280L : 640L;
            }
            rootViewBackground = DrawableResolver.resolveDrawable(this.rootView.getContext(),
                    dashboardProfileDataRequirementIsUserRegister ? R.drawable.rounded_top_blue : R.drawable.rounded_top);
            if (dashboardProfileDataRequirementIsUserRegister) {
                loadingSelectorVisibility = 8;
            }
        }
        if ((72L & dirtyFlags) != 0L) {
            this.appBar.setHelpEnabled(enabledUnboxM);
        }
        if ((dirtyFlags & 96L) != 0L) {
            ViewBindingAdapter.setBackground(this.rootView, rootViewBackground);
            this.loadingLayout.setVisibility(loadingSelectorVisibility);
            // Both children get the same dashboard object, null included, and render from it in
            // their own passes.
            this.dashboardBinding.setDashboard(currentDashboardPointer);
            this.headerVehicleBinding2.setDashboard(currentDashboardPointer);
        }
        if ((64L & dirtyFlags) != 0L) {
            // The header's type and required flag are constants, so they are pushed only on a full
            // refresh.
            this.headerVehicleBinding.setType("DEFAULT");
            this.headerVehicleBinding.setRequired(true);
        }
        if ((dirtyFlags & 80L) != 0L) {
            // The vehicle, null included, reaches the header when the vehicle changes or on a full
            // refresh.
            this.headerVehicleBinding.setVehicle(vehicle);
        }
        // The children run in order after the values above have been handed to them, so they bind
        // this pass's values before this method returns.
        ViewDataBinding.executeBindingsOn(this.headerVehicleBinding);
        ViewDataBinding.executeBindingsOn(this.dashboardBinding);
        ViewDataBinding.executeBindingsOn(this.headerVehicleBinding2);
    }
}
