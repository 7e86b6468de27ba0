/*
 * Builds the fuel register screen's binding on TabbedListBinding and gives it the app bar,
 * container, loading view, pager, list, footer and title. The title is the only view drawn.
 * Setting the current step or the total steps redraws it. The tab and badge setters only store
 * their values, and the generated hooks do nothing.
 */
package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import br.com.jalravo.ftz.R;

/**
 * Binding of layout/activity_fuel_control_register (FuelControlRegisterActivity): finds its views by id; the title
 * tells the step the user is on.
 */
public class FuelControlRegisterBindingImpl extends TabbedListBinding {

    public FuelControlRegisterBindingImpl(DataBindingComponent component, View root) {
        super(component, root, root.findViewById(R.id.app_bar), root.findViewById(R.id.container),
                root.findViewById(R.id.loading_view), root.findViewById(R.id.view_pager),
                root.findViewById(R.id.recycler_view), root.findViewById(R.id.footer), root.findViewById(R.id.title));
        setRootTag(root);
    }

    @Override
    public void setCurrentStep(Integer currentStep) {
        // Stores through the base setter first and then redraws, so the title reflects the new
        // step.
        super.setCurrentStep(currentStep);
        executeBindings();
    }

    @Override
    public void setTotalSteps(Integer totalSteps) {
        super.setTotalSteps(totalSteps);
        executeBindings();
    }

    @Override
    public void setSelectedTab(Integer selectedTab) {
        this.selectedTab = selectedTab;
    }

    @Override
    public void setBadgeCount(Integer badgeCount) {
        this.badgeCount = badgeCount;
    }

    @Override
    protected void executeBindings() {
        // Example: step 2 of 5 shows "2 / 5"; if either value is null, the title is cleared.
        title.setText(currentStep == null || totalSteps == null ? null : currentStep + " / " + totalSteps);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Every variable id is refused, so only the typed setters reach this binding.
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
