/*
 * Handles a selection by writing an index into shared Compose state and then notifying a callback
 * whose type depends on the variant.
 */
package app.tag.ui;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

import br.com.dormerix.zonaazul.model.UserAddress;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.checkout.model.TagOrderViewModel;

public final class SelectionHandler implements Function1 {
    public final Object callback;
    public final int index;
    public final MutableState state;
    // 0: address selection backed by a view model, otherwise an index callback.
    public final int variant;

    /**
     * The object argument must match the variant: variant 0 needs a TagOrderViewModel together
     * with a MutableIntState, and any other variant needs a Function1 or null.
     */
    public SelectionHandler(MutableState mutableState, int i, Object obj, int i2) {
        this.variant = i2;
        this.state = mutableState;
        this.index = i;
        this.callback = obj;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                // The index is stored first, so the state already holds the new selection when
                // updateAddress runs with false as its second argument.
                UserAddress address = (UserAddress) obj;
                ((MutableIntState) this.state).setValue(this.index);
                ((TagOrderViewModel) this.callback).updateAddress(address, false);
                return Unit.INSTANCE;
            default:
                int i = this.index;
                this.state.setValue(Integer.valueOf(i));
                Function1 function1 = (Function1) this.callback;
                // A null callback is allowed; the state is still updated.
                if (function1 != null) {
                    function1.invoke(Integer.valueOf(i));
                }
                return Unit.INSTANCE;
        }
    }
}
