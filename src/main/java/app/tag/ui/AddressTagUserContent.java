/*
 * Captures the arguments of an address user composable so Compose can call it again later as a
 * restart lambda. Invoke rebuilds the call from the stored fields, choosing AddressTagUser or
 * SelectAddressTagUser by variant, and passes the same view model, padding, index and action to
 * either one.
 */
package app.tag.ui;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.checkout.model.TagOrderViewModel;

public final class AddressTagUserContent implements Function2 {
    // 0: AddressTagUser, otherwise SelectAddressTagUser.
    public final int variant;
    public final int defaultFlags;
    public final Function1 action;
    public final int changed;
    public final int index;
    public final PaddingValues innerPadding;
    public final TagOrderViewModel viewModel;

    /**
     * The variant comes last in the parameter list, after the changed and default flags.
     */
    public AddressTagUserContent(TagOrderViewModel tagOrderViewModel, PaddingValues paddingValues, int i, Function1 function1, int i2, int i3, int i4) {
        this.variant = i4;
        this.viewModel = tagOrderViewModel;
        this.innerPadding = paddingValues;
        this.index = i;
        this.action = function1;
        this.changed = i2;
        this.defaultFlags = i3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                // OR-ing 1 sets bit 0 of the stored changed flags before updateChangedFlags
                // normalizes them, and Compose treats that bit as a forced recomposition; for
                // example, stored flags of 6 become 7 first.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                TagFormUiKt.AddressTagUser(this.viewModel, this.innerPadding, this.index, this.action, composer, updateChangedFlags, this.defaultFlags);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                TagFormUiKt.SelectAddressTagUser(this.viewModel, this.innerPadding, this.index, this.action, composer2, updateChangedFlags2, this.defaultFlags);
                return Unit.INSTANCE;
        }
    }
}
