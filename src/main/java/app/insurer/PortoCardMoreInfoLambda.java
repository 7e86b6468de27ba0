/*
 * Callback with no arguments for the Porto card more-info screen. Kind 0 returns the quote sheet
 * to the caller and closes the screen, kind 1 runs back handling, and any other kind shows the
 * combo helper over the activity.
 */
package app.insurer;

import android.app.Activity;
import br.com.dormerix.zonaazul.activity.insurer.InsurerQuotePortoCardMoreInfoActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PortoCardMoreInfoLambda implements Function0 {

    /**
     * 0 is confirm with result, 1 is back, and every other value shows the combo helper.
     */
    public final int kind;

    public final InsurerQuotePortoCardMoreInfoActivity activity;


    public PortoCardMoreInfoLambda(InsurerQuotePortoCardMoreInfoActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }



    @Override
    public final Object invoke() {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        InsurerQuotePortoCardMoreInfoActivity activity = this.activity;
        switch (kind) {
            case 0:
                {
                    int defaultFlag = InsurerQuotePortoCardMoreInfoActivity.DEFAULT_FLAG;
                    // The sheet is put into the activity's own intent, which then goes back as the
                    // RESULT_OK data.
                    activity.getIntent().putExtra("sheet", activity.getQuoteSheet());
                    // The result must be set before finish; once the activity is finishing, the
                    // result it returns is already fixed.
                    activity.setResult(Activity.RESULT_OK, activity.getIntent());
                    // finish runs before the close transition, as in the insurer screens' back press.
                    activity.finish();
                    // The slide animation is requested after finish so it applies to the closing
                    // transition.
                    activity.animateSlideFromLeft();
                    return unit;
                }
            case 1:
                {
                    int defaultFlag = InsurerQuotePortoCardMoreInfoActivity.DEFAULT_FLAG;
                    activity.onBackPressed();
                    return unit;
                }
            default:
                {
                    int defaultFlag = InsurerQuotePortoCardMoreInfoActivity.DEFAULT_FLAG;
                    // This calls showOn, not open as on the other insurer screens, with the
                    // activity and null.
                    activity.getComboHelper().showOn(activity, null);
                    return unit;
                }
        }
    }
}
