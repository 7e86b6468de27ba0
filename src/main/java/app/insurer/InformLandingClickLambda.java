/*
 * Click callback for the insurer landing screen. Kind 0 goes back through the activity's
 * back-press dispatcher, and any other kind starts a flow with two fixed identifiers.
 */
package app.insurer;

import br.com.dormerix.zonaazul.activity.insurer.InsurerInformLandingActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class InformLandingClickLambda implements Function0 {

    /**
     * Only 0 selects back; any other value starts the flow.
     */
    public final int kind;

    public final InsurerInformLandingActivity activity;


    public InformLandingClickLambda(InsurerInformLandingActivity activity, int i) {
        this.kind = i;
        this.activity = activity;
    }



    @Override
    public final Object invoke() {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        InsurerInformLandingActivity activity = this.activity;
        switch (i) {
            case 0:
                {
                    int defaultState = InsurerInformLandingActivity.DEFAULT_STATE;
                    // Going through the dispatcher lets any registered back callbacks handle the
                    // press before the default behavior.
                    activity.getOnBackPressedDispatcher().onBackPressed();
                    return unit;
                }
            default:
                {
                    int defaultState = InsurerInformLandingActivity.DEFAULT_STATE;
                    // Both identifiers are fixed here, so every non-zero kind starts the same
                    // flow.
                    activity.startFlow("INSURER", "INSURANCE");
                    return unit;
                }
        }
    }
}
