/*
 * Two-argument lambda for the existing-card quote screen with four roles chosen by kind. Kinds 0
 * and 1 build the toolbar and scaffold from a composer and flags. Kind 2 is a form submit handler
 * that validates and moves forward through the navigation controller. Any other kind opens the
 * combo for a form field with an optional string.
 */
package app.insurer;

import androidx.compose.runtime.Composer;

import app.ui.form.FormState;

import br.com.dormerix.zonaazul.activity.insurer.InsurerQuoteExistingPortoCardActivity;
import br.com.dormerix.zonaazul.model.form.FormField;

import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ExistingPortoCardQuoteLambda implements Function2 {

    public final int kind;

    public final InsurerQuoteExistingPortoCardActivity activity;


    public ExistingPortoCardQuoteLambda(InsurerQuoteExistingPortoCardActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }



    @Override
    public final Object invoke(Object obj, Object obj2) {
        // 0 is toolbar, 1 is scaffold, 2 is submit; every other value falls to the field-combo
        // branch.
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        InsurerQuoteExistingPortoCardActivity activity = this.activity;
        switch (i) {
            case 0:
                return InsurerQuoteExistingPortoCardActivity.buildToolBarContent(activity, (Composer) obj, ((Integer) obj2).intValue());
            case 1:
                return InsurerQuoteExistingPortoCardActivity.buildScaffoldContent(activity, (Composer) obj, ((Integer) obj2).intValue());
            case 2:
                {
                    NavHostController navController = (NavHostController) obj;
                    FormState formState = (FormState) obj2;
                    int defaultIndex = InsurerQuoteExistingPortoCardActivity.DEFAULT_INDEX;
                    // Both arguments are null-checked by getClass, but only the navigation
                    // controller is used; the form state is checked and then ignored.
                    navController.getClass();
                    formState.getClass();
                    // The fixed false is passed as the second argument on every submit from this
                    // lambda.
                    activity.validateAndAdvance(navController, false);
                    return unit;
                }
            default:
                {
                    FormField field = (FormField) obj;
                    String s = (String) obj2;
                    int defaultIndex = InsurerQuoteExistingPortoCardActivity.DEFAULT_INDEX;
                    // The field must be non-null or this throws; the string is passed on without a
                    // check and may be null.
                    field.getClass();
                    activity.openComboForField(field, s);
                    return unit;
                }
        }
    }
}
