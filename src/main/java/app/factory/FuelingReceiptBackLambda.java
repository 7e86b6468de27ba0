package app.factory;

import br.com.dormerix.zonaazul.activity.fuel.FuelingReceiptActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Any nonzero _id builds a ViewModelFactory with code 4. An _id of 0 triggers back navigation
 * and returns Unit.
 */
public final class FuelingReceiptBackLambda implements Function0 {
    public final FuelingReceiptActivity activity;
    public final int _id;

    public FuelingReceiptBackLambda(FuelingReceiptActivity activity, int id) {
        this._id = id;
        this.activity = activity;
    }

    @Override  // kotlin.jvm.functions.Function0
    public final Object invoke() {
        if(this._id != 0) {
            return new ViewModelFactory(this.activity, 4);
        }
        this.activity.getOnBackPressedDispatcher().onBackPressed();
        return Unit.INSTANCE;
    }
}
