/*
 * Three-argument lambda bound to the existing-card quote screen with two unrelated roles chosen by
 * kind. Kind 0 builds the screen body from padding values, a composer and flags. Any other kind
 * treats its three arguments as strings and asks the activity to open a property combo with them.
 */
package app.insurer;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;

import br.com.dormerix.zonaazul.activity.insurer.InsurerQuoteExistingPortoCardActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class ExistingPortoCardContentLambda implements Function3 {

    /**
     * Selects which role the three arguments play; the caller must pass types matching the kind or
     * the casts fail.
     */
    public final int kind;

    public final InsurerQuoteExistingPortoCardActivity activity;


    public ExistingPortoCardContentLambda(InsurerQuoteExistingPortoCardActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }



    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int kind = this.kind;
        InsurerQuoteExistingPortoCardActivity activity = this.activity;
        switch (kind) {
            case 0:
                return InsurerQuoteExistingPortoCardActivity.buildBodyContent(activity, (PaddingValues) obj, (Composer) obj2, ((Integer) obj3).intValue());
            default:
                {
                    String s = (String) obj;
                    String s1 = (String) obj2;
                    String s2 = (String) obj3;
                    int defaultIndex = InsurerQuoteExistingPortoCardActivity.DEFAULT_INDEX;
                    // These getClass calls act as null checks and throw before the combo opens
                    // when the first or second string is null; the third string is not checked and
                    // may be null.
                    s.getClass();
                    s1.getClass();
                    activity.openPropertyCombo(s, s1, s2);
                    return Unit.INSTANCE;
                }
        }
    }
}
