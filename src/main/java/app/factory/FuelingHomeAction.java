/*
 * A zero-argument action for FuelingHomeActivity. _id 0 returns a ViewModelFactory with code 3,
 * and 1 sends a back press through the dispatcher. Any other value opens support with its fixed
 * topic and no extra argument.
 */
package app.factory;

import br.com.dormerix.zonaazul.activity.fuel.FuelingHomeActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FuelingHomeAction implements Function0 {
    public final FuelingHomeActivity activity;
    public final int _id;

    public FuelingHomeAction(FuelingHomeActivity activity, int id) {
        this._id = id;
        this.activity = activity;
    }

    @Override  // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch(this._id) {
            case 0: {
                return new ViewModelFactory(this.activity, 3);
            }
            case 1: {
                this.activity.getOnBackPressedDispatcher().onBackPressed();
                return Unit.INSTANCE;
            }
            default: {
                this.activity.openSupport("SHELLBOX", null);
                return Unit.INSTANCE;
            }
        }
    }
}
