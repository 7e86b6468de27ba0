/*
 * Callback with no arguments bound to the existing-card quote screen. Kind 0 runs the activity's
 * back handling, and any other kind opens the activity's combo helper with the activity itself and
 * null as arguments.
 */
package app.insurer;

import br.com.dormerix.zonaazul.activity.insurer.InsurerQuoteExistingPortoCardActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ExistingPortoCardBackLambda implements Function0 {

    /**
     * Only 0 selects the back action; all other values open the combo helper.
     */
    public final int kind;

    public final InsurerQuoteExistingPortoCardActivity activity;


    public ExistingPortoCardBackLambda(InsurerQuoteExistingPortoCardActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }



    @Override
    public final Object invoke() {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        InsurerQuoteExistingPortoCardActivity activity = this.activity;
        switch (kind) {
            case 0:
                {
                    int defaultIndex = InsurerQuoteExistingPortoCardActivity.DEFAULT_INDEX;
                    activity.onBackPressed();
                    return unit;
                }
            default:
                {
                    int defaultIndex = InsurerQuoteExistingPortoCardActivity.DEFAULT_INDEX;
                    // The activity is handed to the helper as its own first argument, and null is
                    // passed as the second.
                    activity.getComboHelper().open(activity, null);
                    return unit;
                }
        }
    }
}
