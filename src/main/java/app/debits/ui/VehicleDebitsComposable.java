/*
 * Acts as a Compose restart block in two forms, chosen by which constructor builds it. Variant 0
 * redraws VehicleLicensingDebits from a VehicleTaxesCheckout, a vehicle, actions and callbacks.
 * Variant 1 hands a Part, a GroupingPosition, two lists and message data to BubbleMessageRowKt.f
 * and returns that call's result. Several fields hold different types in the two forms, and invoke
 * casts each one back according to variant, so a field's meaning depends on which constructor
 * filled it.
 */
package app.debits.ui;

import android.os.Parcelable;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import br.com.dormerix.zonaazul.model.Vehicle;
import br.com.dormerix.zonaazul.model.VehicleTaxesCheckout;

import io.intercom.android.sdk.m5.conversation.states.GroupingPosition;
import io.intercom.android.sdk.m5.conversation.states.PendingMessage;
import io.intercom.android.sdk.m5.conversation.ui.components.row.BubbleMessageRowKt;
import io.intercom.android.sdk.m5.conversation.ui.components.row.FailedMessage;
import io.intercom.android.sdk.models.Part;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class VehicleDebitsComposable implements Function2 {

    public final int variant;
    /**
     * A VehicleTaxesCheckout in variant 0, a Part in variant 1.
     */
    public final Parcelable model;
    public final Modifier modifier;
    /**
     * A Vehicle in variant 0, a GroupingPosition in variant 1.
     */
    public final Object vehicleOrPosition;
    /**
     * The first Function0 action in variant 0, the first List in variant 1.
     */
    public final Object firstActionOrList;
    public final String text;
    public final boolean flag;
    public final Function1 firstCallback;
    /**
     * A Function3 content block in variant 0, a FailedMessage in variant 1.
     */
    public final Object contentOrFailedMessage;
    public final Function1 secondCallback;
    public final Function1 thirdCallback;
    /**
     * The fourth Function1 callback in variant 0, the failed image upload data in variant 1.
     */
    public final Object callbackOrFailedUpload;
    /**
     * The second Function0 action in variant 0, the second List in variant 1.
     */
    public final Object secondActionOrList;
    /**
     * Variant 0 sets the lowest bit of this mask and passes both changed masks through
     * updateChangedFlags, while variant 1 forwards all three masks as captured.
     */
    public final int changed;
    public final int changed1;
    public final int defaults;

    public VehicleDebitsComposable(VehicleTaxesCheckout checkout, Modifier modifier, Vehicle vehicle, Function0 firstAction, String text, boolean flag, Function1 firstCallback, Function3 content, Function1 secondCallback, Function1 thirdCallback, Function1 fourthCallback, Function0 secondAction, int changed, int changed1, int defaults) {
        this.variant = 0;
        this.model = checkout;
        this.modifier = modifier;
        this.vehicleOrPosition = vehicle;
        this.firstActionOrList = firstAction;
        this.text = text;
        this.flag = flag;
        this.firstCallback = firstCallback;
        this.contentOrFailedMessage = content;
        this.secondCallback = secondCallback;
        this.thirdCallback = thirdCallback;
        this.callbackOrFailedUpload = fourthCallback;
        this.secondActionOrList = secondAction;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                ((Integer) obj2).intValue();
                LicensingUi.VehicleLicensingDebits((VehicleTaxesCheckout) this.model, this.modifier, (Vehicle) this.vehicleOrPosition, (Function0) this.firstActionOrList, this.text, this.flag, this.firstCallback, (Function3) this.contentOrFailedMessage, this.secondCallback, this.thirdCallback, (Function1) this.callbackOrFailedUpload, (Function0) this.secondActionOrList, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.changed1), this.defaults);
                break;
            default:
                // Variant 1 keeps the Integer argument as its own changed value and passes it
                // last, after the captured masks.
                int changedFlags = ((Integer) obj2).intValue();
                return BubbleMessageRowKt.f((Part) this.model, (GroupingPosition) this.vehicleOrPosition, this.flag, this.modifier, this.text, this.firstCallback, (List) this.firstActionOrList, (List) this.secondActionOrList, this.secondCallback, (PendingMessage.FailedImageUploadData) this.callbackOrFailedUpload, (FailedMessage) this.contentOrFailedMessage, this.thirdCallback, this.changed, this.changed1, this.defaults, (Composer) obj, changedFlags);
        }
        return Unit.INSTANCE;
    }

    /**
     * Builds variant 1. Each argument goes into the field whose slot it shares with variant 0, so
     * the parameter order differs from the field order.
     */
    public VehicleDebitsComposable(Part part, GroupingPosition groupingPosition, boolean flag, Modifier modifier, String text, Function1 firstCallback, List firstList, List secondList, Function1 secondCallback, PendingMessage.FailedImageUploadData failedImageUploadData, FailedMessage failedMessage, Function1 thirdCallback, int changed, int changed1, int defaults) {
        this.variant = 1;
        this.model = part;
        this.vehicleOrPosition = groupingPosition;
        this.flag = flag;
        this.modifier = modifier;
        this.text = text;
        this.firstCallback = firstCallback;
        this.firstActionOrList = firstList;
        this.secondActionOrList = secondList;
        this.secondCallback = secondCallback;
        this.callbackOrFailedUpload = failedImageUploadData;
        this.contentOrFailedMessage = failedMessage;
        this.thirdCallback = thirdCallback;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }
}
