/*
 * Sends a back press for FuelingErrorActivity through its dispatcher and returns Unit, the same
 * way for every _id.
 */
package app.factory;

import br.com.dormerix.zonaazul.activity.fuel.FuelingErrorActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FuelingErrorBackLambda implements Function0 {
    public final FuelingErrorActivity activity;
    public final int _id;

    public FuelingErrorBackLambda(FuelingErrorActivity activity, int id) {
        this._id = id;
        this.activity = activity;
    }

    @Override  // kotlin.jvm.functions.Function0
    public final Object invoke() {
        if(this._id != 0) {
            // Going through the dispatcher lets an enabled registered callback handle the press
            // instead of the activity's default back action.
            this.activity.getOnBackPressedDispatcher().onBackPressed();
            return Unit.INSTANCE;
        }
        this.activity.getOnBackPressedDispatcher().onBackPressed();
        return Unit.INSTANCE;
    }
}
