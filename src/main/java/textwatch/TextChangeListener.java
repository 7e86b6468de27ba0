/*
 * Serves four different activity types through one callback object by checking the target's
 * runtime type in each method, always in the same order: bank, company, value, then vehicle model
 * as the fallback. focusInput reuses setSearchText with null to reset the list before focusing.
 * Both focus methods find the field through one private helper, because the company screen names
 * its field differently.
 */
package textwatch;

import android.view.inputmethod.InputMethodManager;

import app.ui.components.StatementCallbacks;
import br.com.dormerix.zonaazul.activity.insurer.InsurerQuoteSearchBankActivity;
import br.com.dormerix.zonaazul.activity.insurer.InsurerQuoteSearchCompanyActivity;
import br.com.dormerix.zonaazul.activity.insurer.InsurerQuoteSearchValueActivity;
import br.com.dormerix.zonaazul.activity.insurer.InsurerQuoteSearchVehicleModelActivity;
import br.com.dormerix.zonaazul.view.SearchTextView;

/**
 * The search field listener of the insurer search screens (bank, company, value and vehicle
 * model search; the screen is told apart by the target's type). Typed text filters the screen's list
 * (setSearchText); focusInput clears the
 * filter and brings the keyboard up; hideKeyboard takes the focus away and hides it.
 */
public final class TextChangeListener implements StatementCallbacks {
    public final Object target;
    public final int kind;

    public TextChangeListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    public void setSearchText(String query) {
        if (target instanceof InsurerQuoteSearchBankActivity) {
            // Each screen filters through its own method; the bank screen's is reached through its
            // Companion with the activity passed in. Any target that matches none of the first
            // three types is cast to the vehicle model screen, so a target of another type fails
            // with a ClassCastException.
            InsurerQuoteSearchBankActivity.Companion.filterBanks((InsurerQuoteSearchBankActivity) target, query);
        } else if (target instanceof InsurerQuoteSearchCompanyActivity) {
            ((InsurerQuoteSearchCompanyActivity) target).filterInsurers(query);
        } else if (target instanceof InsurerQuoteSearchValueActivity) {
            ((InsurerQuoteSearchValueActivity) target).filterOptions(query);
        } else {
            ((InsurerQuoteSearchVehicleModelActivity) target).searchModels(query);
        }
    }

    public void focusInput() {
        // The null query is how the list gets reset here; each screen's filter method receives it
        // as it is.
        setSearchText(null);
        SearchTextView field = searchField();
        // Focus is requested only if the field does not already have it, while the keyboard is
        // shown either way.
        if (!field.hasFocus()) {
            field.getInputText().requestFocus();
        }
        if (target instanceof InsurerQuoteSearchBankActivity) {
            ((InsurerQuoteSearchBankActivity) target).showKeyboard(field.getInputText());
        } else if (target instanceof InsurerQuoteSearchCompanyActivity) {
            ((InsurerQuoteSearchCompanyActivity) target).showKeyboard(field.getInputText());
        } else if (target instanceof InsurerQuoteSearchValueActivity) {
            ((InsurerQuoteSearchValueActivity) target).showKeyboard(field.getInputText());
        } else {
            ((InsurerQuoteSearchVehicleModelActivity) target).showKeyboard(field.getInputText());
        }
    }

    public void hideKeyboard() {
        SearchTextView field = searchField();
        field.clearFocus();
        // The literal "input_method" is the value of Context.INPUT_METHOD_SERVICE; hiding through
        // the root view's token reaches the keyboard whichever view in the window still holds
        // focus.
        InputMethodManager manager = (InputMethodManager) field.getContext().getSystemService("input_method");
        manager.hideSoftInputFromWindow(field.getRootView().getWindowToken(), 0);
    }

    /**
     * The company screen's binding calls the field searchInput, while the other three screens call
     * it searchField.
     */
    private SearchTextView searchField() {
        if (target instanceof InsurerQuoteSearchBankActivity) {
            return ((InsurerQuoteSearchBankActivity) target).binding.searchField;
        } else if (target instanceof InsurerQuoteSearchCompanyActivity) {
            return ((InsurerQuoteSearchCompanyActivity) target).binding.searchInput;
        } else if (target instanceof InsurerQuoteSearchValueActivity) {
            return ((InsurerQuoteSearchValueActivity) target).binding.searchField;
        }
        return ((InsurerQuoteSearchVehicleModelActivity) target).binding.searchField;
    }
}
