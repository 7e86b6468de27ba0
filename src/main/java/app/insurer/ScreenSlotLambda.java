package app.insurer;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import br.com.dormerix.zonaazul.activity.BalanceDashboardActivity;
import br.com.dormerix.zonaazul.activity.BalanceListActivity;
import br.com.dormerix.zonaazul.activity.ValidateAccountEmailActivity;
import kotlin.jvm.functions.Function3;

/**
 * One Function3 class that serves many screen slots. switchIndex picks the target, and receiver
 * must be of the type that case casts to, otherwise invoke throws ClassCastException.
 */
public final class ScreenSlotLambda implements Function3 {

    public final int switchIndex;
    public final Object receiver;

    /**
     * The receiver comes first and the index second; the index is fixed for the life of the
     * object.
     */
    public ScreenSlotLambda(Object obj, int switchIndex) {
        this.switchIndex = switchIndex;
        this.receiver = obj;

    }

    @Override
    public final Object invoke(Object object, Object object2, Object object3) {
        // Each case takes the scaffold's padding, then a Composer and the changed flags.
        switch (this.switchIndex) {
            case 19: {
                PaddingValues paddingValues = (PaddingValues) object;
                Composer composer = (Composer) object2;
                return BalanceDashboardActivity.scaffoldContent((BalanceDashboardActivity) this.receiver, paddingValues, composer, (Integer) object3);
            }
            case 20: {
                PaddingValues paddingValues = (PaddingValues) object;
                Composer composer = (Composer) object2;
                return BalanceListActivity.scaffoldContent((BalanceListActivity) this.receiver, paddingValues, composer, (Integer) object3);
            }
            // Every index not listed above, including negative ones, falls here, so an index out
            // of range draws this screen instead of failing. The indexes nothing in this version
            // creates are in ScreenSlotLambdaOtherVersion.java.
            default: {
                PaddingValues paddingValues = (PaddingValues) object;
                Composer composer = (Composer) object2;
                return ValidateAccountEmailActivity.scaffoldContent((ValidateAccountEmailActivity) this.receiver, paddingValues, composer, (Integer) object3);
            }
        }
    }
}
