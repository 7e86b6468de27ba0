/*
 * Captures the arguments of one of two composable calls and replays them when invoked with a
 * Composer and a boxed Integer. The constructor chosen fixes the call. The overload taking a
 * BlockAttachment first sets variant 0 and forwards to PdfAttachmentBlockKt.c. The overload taking
 * a Modifier first sets variant 1 and renders VehicleItemsUiKt.VehicleItem for a VehiclePlate. The
 * item field holds either kind as a Parcelable and is cast back in invoke().
 */
package io.intercom.android.sdk.survey.block;

import android.os.Parcelable;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import br.com.dormerix.zonaazul.model.VehiclePlate;

import io.intercom.android.sdk.blocks.lib.models.BlockAttachment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.compose.ui.VehicleItemsUiKt;

public final class AttachmentComposeLambda implements Function2 {

    // Selects which composable invoke() calls.
    public final int variant;

    public final Parcelable item;

    public final boolean flag;

    public final Modifier modifier;

    public final long color;

    public final int changed;

    public final int defaults;

    public AttachmentComposeLambda(BlockAttachment blockAttachment, boolean flag, Modifier modifier, long color, int changed, int defaults) {
        this.variant = 0;
        this.item = blockAttachment;
        this.flag = flag;
        this.modifier = modifier;
        this.color = color;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object force) {
        long color;
        int i = this.variant;
        Parcelable target = this.item;
        Composer composer = (Composer) obj;
        int intValue = ((Integer) force).intValue();
        switch (i) {
            case 0:
                // The unboxed Integer is passed on unchanged as the last parameter, and changed
                // and defaults are forwarded exactly as captured.
                return PdfAttachmentBlockKt.c((BlockAttachment) target, this.flag, this.modifier, this.color, this.changed, this.defaults, composer, intValue);
            default:
                VehiclePlate item = (VehiclePlate) target;
                boolean flag = this.flag;
                Modifier modifier = this.modifier;
                color = this.color;
                int changed = this.changed;
                int defaults = this.defaults;
                // Bit 0 is ORed into changed before RecomposeScopeImplKt.updateChangedFlags, so a
                // captured changed of 6 is passed as updateChangedFlags(7). This branch returns
                // Unit itself instead of a callee result.
                VehicleItemsUiKt.VehicleItem(modifier, item, flag, color, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                return Unit.INSTANCE;
        }
    }

    /**
     * Sets variant 1, so invoke() casts item to VehiclePlate and takes the VehicleItem branch.
     */
    public AttachmentComposeLambda(Modifier modifier, VehiclePlate vehiclePlate, boolean flag, long color, int changed, int defaults) {
        this.variant = 1;
        this.modifier = modifier;
        this.item = vehiclePlate;
        this.flag = flag;
        this.color = color;
        this.changed = changed;
        this.defaults = defaults;
    }
}
