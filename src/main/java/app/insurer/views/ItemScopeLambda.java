/*
 * Wraps a captured MutableState as a three-argument function whose body is picked by kind. Kinds 0
 * and 1 go to InsurerScreenFormFieldsKt item bodies, 2 goes to
 * VehicleEditRegisterActivity.renderFileTabs, and every other value goes to
 * MaintenanceFaqScreenKt.buildSpacerItem.
 */
package app.insurer.views;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import br.com.dormerix.zonaazul.activity.vehicle.VehicleEditRegisterActivity;

import faq.maintenance.ui.MaintenanceFaqScreenKt;

import kotlin.jvm.functions.Function3;

/**
 * Forwards a captured state and the call arguments to one of several
 * composable item bodies, chosen by kind.
 */
public final class ItemScopeLambda implements Function3 {
    public final int kind;
    public final MutableState state;

    /**
     * Takes state before kind, the reverse of the field order.
     */
    public ItemScopeLambda(MutableState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override public final Object invoke(Object scope, Object composer, Object changed) {
        switch (kind) {
        case 0:
            return InsurerScreenFormFieldsKt.screenFormFieldsAddressVisibility(state, (LazyItemScope) scope, (Composer) composer, ((Integer) changed).intValue());
        case 1:
            // This is the only branch that casts the scope to AnimatedVisibilityScope; a scope of
            // another type throws ClassCastException here.
            return InsurerScreenFormFieldsKt.screenFormFieldsAddressCard(state, (AnimatedVisibilityScope) scope, (Composer) composer, ((Integer) changed).intValue());
        case 2:
            return VehicleEditRegisterActivity.renderFileTabs(state, (LazyItemScope) scope, (Composer) composer, ((Integer) changed).intValue());
        // Negative kinds and kinds above 2 all land here.
        default:
            return MaintenanceFaqScreenKt.buildSpacerItem(state, (LazyItemScope) scope, (Composer) composer, ((Integer) changed).intValue());
        }
    }
}
