/*
 * Reads the current value of a Compose State at the moment invoke runs and passes it to a captured
 * callback, so the callback sees the value at click time rather than at construction. Variants 0
 * and 2 accept a null state and pass null through. Variant 1 passes the raw value. The last
 * variant turns an UploadState into the action name submit or upload.
 */
package app.dispatch2;

import androidx.compose.runtime.State;

import app.checkout.model.UploadState;

import br.com.dormerix.zonaazul.model.ZalreLorDashboard;
import br.com.dormerix.zonaazul.model.parking.access.ParkingAccessPreCheckout;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class StateValueInvoker implements Function0 {
    public final int variant;
    public final Function1 callback;
    public final State state;

    public StateValueInvoker(Function1 callback, State state, int i) {
        this.variant = i;
        this.callback = callback;
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Function1 uploadCallback;
        switch (this.variant) {
            case 0:
                Function1 preCheckoutCallback = this.callback;
                if (preCheckoutCallback != null) {
                    State preCheckoutState = this.state;
                    preCheckoutCallback.invoke(preCheckoutState != null ? (ParkingAccessPreCheckout) preCheckoutState.getValue() : null);
                    return Unit.INSTANCE;
                }
                // Only this branch returns null rather than Unit when no callback is set.
                return null;
            case 1:
                Function1 valueCallback = this.callback;
                if (valueCallback != null) {
                    // Unlike variants 0 and 2, this branch reads the state without a null check,
                    // so a callback paired with a null state throws here.
                    valueCallback.invoke(this.state.getValue());
                }
                return Unit.INSTANCE;
            case 2:
                Function1 dashboardCallback = this.callback;
                if (dashboardCallback != null) {
                    State dashboardState = this.state;
                    dashboardCallback.invoke(dashboardState != null ? (ZalreLorDashboard) dashboardState.getValue() : null);
                }
                return Unit.INSTANCE;
            default:
                uploadCallback = this.callback;
                if (uploadCallback != null) {
                    // For example, an UploadState with hasAttachment true sends submit, and one
                    // with false sends upload. The state and its value must both be non-null,
                    // because the field is read directly.
                    uploadCallback.invoke(((UploadState) this.state.getValue()).hasAttachment ? "submit" : "upload");
                }
                return Unit.INSTANCE;
        }
    }
}
