/*
 * Supplies values to CheckPriceActivity through a no-argument Kotlin function whose behaviour is
 * fixed by kind. Kind 0 performs a back press through the activity's OnBackPressedDispatcher and
 * returns Unit; any other kind builds a ViewModelFactory for the activity.
 */
package app.debits.ui2;

import androidx.activity.ComponentActivity;

import app.factory.ViewModelFactory;

import br.com.dormerix.zonaazul.activity.debits.CheckPriceActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CheckPriceSupplier implements Function0 {
    public final int kind;
    public final CheckPriceActivity activity;

    public CheckPriceSupplier(CheckPriceActivity checkPriceActivity, int kind) {
        this.kind = kind;
        this.activity = checkPriceActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.kind;
        ComponentActivity componentActivity = this.activity;
        switch (i) {
            case 0: {
                int defaultState = CheckPriceActivity.DEFAULT_STATE;
                componentActivity.getOnBackPressedDispatcher().onBackPressed();
                return Unit.INSTANCE;
            }
            default: {
                int defaultState = CheckPriceActivity.DEFAULT_STATE;
                // A new factory is created on each call, with the activity and 28 passed through
                // as given.
                return new ViewModelFactory(componentActivity, 28);
            }
        }
    }
}
