/*
 * Holds a single Compose restart callback that can replay any of nine call targets, chosen by a
 * kind tag, with up to seven captured arguments in untyped slots plus two flag ints. Each
 * constructor fixes kind, either as a constant or from its last parameter, and writes its
 * arguments into the slots. invoke reads the same slots back, casts them and calls the target for
 * kind with the Composer it receives. Slot assignment is not positional, so each constructor and
 * its switch case must agree on which slot holds which argument.
 */
package app.debits.ui;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

import app.booking.ui.CalendarViewModel;
import app.booking.ui.CustomCalendarViewKt;
import app.form.DashboardState;
import app.insurer.ui.InsurerDashboardUiKt;
import app.magazine.MagazineFeedViewModel;

import app.debits.model.DebitMessage;

import br.com.dormerix.zonaazul.model.TaxDebitOrder;
import br.com.dormerix.zonaazul.model.Vehicle;
import br.com.dormerix.zonaazul.model.VehicleTaxesCheckout;

import eb.SelectCarViewModel;

import magazine.MagazineHomeComposables;

import parking.monthly.ui.ParkingMonthlyCancellationKt;
import parking.monthly.ui.ParkingMonthlySelectCarKt;

import io.intercom.android.sdk.m5.conversation.ui.components.row.BottomMetadata;
import io.intercom.android.sdk.m5.conversation.ui.components.row.ClickableMessageRowKt;
import io.intercom.android.sdk.models.Part;
import io.intercom.android.sdk.ui.component.PermissionDeniedDialogKt;

import java.util.Calendar;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function5;

// Shared recomposition lambda; kind selects which composable is invoked again with the captured arguments.
public final class ScreenContentLambda implements Function2 {
    /**
     * Chooses the switch branch in invoke: 0 to 7 each have their own case, and any other value,
     * including 8, falls to the default branch.
     */
    public final int kind;
    /**
     * The seven argN slots are reused by every kind with different types, so a cast in invoke
     * fails with ClassCastException if a constructor put the wrong type in a slot.
     */
    public final Object arg0;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;
    public final Object arg4;
    public final Object arg5;
    public final Object arg6;
    /**
     * The caller's changed mask, replayed on each restart: most cases pass it as changedFlags | 1,
     * while kinds 4 and 5 pass it unchanged.
     */
    public final int changedFlags;
    /**
     * Passed through unchanged to every target as its last flag argument.
     */
    public final int defaultFlags;

    /**
     * Kind 0: debitMessage goes to arg5, function1 to arg6, and function02/function03 to
     * arg3/arg4, which is the order in which case 0 reads them back for VehicleDebitsStatusScreen.
     */
    public ScreenContentLambda(Modifier modifier, Vehicle vehicle, Function0 function0, DebitMessage debitMessage, Function1 function1, Function0 function02, Function0 function03, int i, int i2) {
        this.kind = 0;
        this.arg0 = modifier;
        this.arg1 = vehicle;
        this.arg2 = function0;
        this.arg5 = debitMessage;
        this.arg6 = function1;
        this.arg3 = function02;
        this.arg4 = function03;
        this.changedFlags = i;
        this.defaultFlags = i2;
    }

    /**
     * Kind 2: the callback is stored in arg6 and the trailing Function0 in arg2, which is the
     * mapping case 2 reads when calling CancellationOptions.
     */
    public ScreenContentLambda(Modifier modifier, List list, Function1 function1, String str, String str2, String str3, Function0 function0, int i, int i2) {
        this.kind = 2;
        this.arg0 = modifier;
        this.arg1 = list;
        this.arg6 = function1;
        this.arg3 = str;
        this.arg4 = str2;
        this.arg5 = str3;
        this.arg2 = function0;
        this.changedFlags = i;
        this.defaultFlags = i2;
    }

    /**
     * Kind 8 has no case label of its own and is served by the default branch, which reads arg2 as
     * the list and arg6 as the first callback.
     */
    public ScreenContentLambda(Modifier modifier, MagazineFeedViewModel magazineFeedViewModel, List list, Function1 function1, Function1 function12, String str, Function1 function13, int i, int i2) {
        this.kind = 8;
        this.arg0 = modifier;
        this.arg1 = magazineFeedViewModel;
        this.arg2 = list;
        this.arg6 = function1;
        this.arg3 = function12;
        this.arg4 = str;
        this.arg5 = function13;
        this.changedFlags = i;
        this.defaultFlags = i2;
    }

    /**
     * Gets the Composer as obj and the restart int as obj2. Most branches ignore obj2, recompute
     * the mask and return Unit. Kinds 4 and 5 instead hand obj2's int value to their target and
     * return its result.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Modifier modifier = (Modifier) this.arg0;
                Vehicle vehicle = (Vehicle) this.arg1;
                Function0 function0 = (Function0) this.arg2;
                DebitMessage debitMessage = (DebitMessage) this.arg5;
                Function1 function1 = (Function1) this.arg6;
                Function0 function02 = (Function0) this.arg3;
                Function0 function03 = (Function0) this.arg4;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // Setting bit 0 of the mask forces the restarted call to recompose under the
                // Compose changed-flag convention. For example, a stored mask of 6 becomes 7
                // before updateChangedFlags runs.
                DebitsUIKt.VehicleDebitsStatusScreen(modifier, vehicle, function0, debitMessage, function1, function02, function03, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.defaultFlags);
                return Unit.INSTANCE;
            case 1:
                // Kind 1 matches the slot layout of the constructor that takes four Function1
                // parameters: arg6 and arg2 to arg4 are callbacks, and arg5 is read here as a
                // String.
                IpvaComponents.VehicleDebits((VehicleTaxesCheckout) this.arg0, (TaxDebitOrder) this.arg1, (Function1) this.arg6, (Function1) this.arg2, (Function1) this.arg3, (Function1) this.arg4, (String) this.arg5, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.defaultFlags);
                return Unit.INSTANCE;
            case 2:
                ParkingMonthlyCancellationKt.CancellationOptions((Modifier) this.arg0, (List) this.arg1, (Function1) this.arg6, (String) this.arg3, (String) this.arg4, (String) this.arg5, (Function0) this.arg2, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.defaultFlags);
                return Unit.INSTANCE;
            case 3:
                // Kind 3 matches the constructor with two Function0 parameters: arg4 holds an
                // Integer, arg5 a List and arg6 a String.
                ParkingMonthlySelectCarKt.ParkingMonthlySelectCar((List) this.arg0, (SelectCarViewModel) this.arg1, (Integer) this.arg4, (List) this.arg5, (String) this.arg6, (Function0) this.arg2, (Function0) this.arg3, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.defaultFlags);
                return Unit.INSTANCE;
            case 4:
                // Unlike the other cases, this one passes changedFlags, defaultFlags and the raw
                // int unmodified and returns whatever the target returns.
                return ClickableMessageRowKt.a((Part) this.arg1, (Modifier) this.arg0, (BottomMetadata) this.arg3, (Alignment.Horizontal) this.arg4, (PaddingValues) this.arg5, (Function0) this.arg2, (Function5) this.arg6, this.changedFlags, this.defaultFlags, (Composer) obj, ((Integer) obj2).intValue());
            case 5:
                // Also uses the two-Function0 layout, with Strings in arg1, arg4 and arg5 and an
                // Integer in arg6, and returns the target's result directly.
                return PermissionDeniedDialogKt.c((Modifier) this.arg0, (String) this.arg1, (String) this.arg4, (String) this.arg5, (Integer) this.arg6, (Function0) this.arg2, (Function0) this.arg3, this.changedFlags, this.defaultFlags, (Composer) obj, ((Integer) obj2).intValue());
            case 6:
                // Uses the four-Function1 layout, but here arg5 is read as a Function1 rather than
                // a String.
                InsurerDashboardUiKt.InsurerDashboardView((DashboardState) this.arg0, (List) this.arg1, (Function1) this.arg6, (Function1) this.arg2, (Function1) this.arg3, (Function1) this.arg4, (Function1) this.arg5, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.defaultFlags);
                return Unit.INSTANCE;
            case 7:
                CustomCalendarViewKt.DatesGrid((String) this.arg0, (List) this.arg1, (Calendar) this.arg2, (MutableState) this.arg3, (List) this.arg4, (CalendarViewModel) this.arg5, (Function1) this.arg6, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.defaultFlags);
                return Unit.INSTANCE;
            default:
                // Reached for kind 8 and for any kind value without a case, so a generic
                // constructor given any other kind lands here and the casts decide whether it
                // succeeds.
                MagazineHomeComposables.MagazineHome((Modifier) this.arg0, (MagazineFeedViewModel) this.arg1, (List) this.arg2, (Function1) this.arg6, (Function1) this.arg3, (String) this.arg4, (Function1) this.arg5, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.defaultFlags);
                return Unit.INSTANCE;
        }
    }

    /**
     * The caller supplies kind as i3. Its layout (Function1s in arg6 and arg2 to arg4, any object
     * in arg5) fits cases 1 and 6.
     */
    public ScreenContentLambda(Object obj, Object obj2, Function1 function1, Function1 function12, Function1 function13, Function1 function14, Object obj3, int i, int i2, int i3) {
        this.kind = i3;
        this.arg0 = obj;
        this.arg1 = obj2;
        this.arg6 = function1;
        this.arg2 = function12;
        this.arg3 = function13;
        this.arg4 = function14;
        this.arg5 = obj3;
        this.changedFlags = i;
        this.defaultFlags = i2;
    }

    /**
     * Also takes kind from i3. Its layout puts the Function0 pair in arg2/arg3 and general objects
     * in arg4 to arg6, which fits cases 3 and 5.
     */
    public ScreenContentLambda(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, Function0 function0, Function0 function02, int i, int i2, int i3) {
        this.kind = i3;
        this.arg0 = obj;
        this.arg1 = obj2;
        this.arg4 = obj3;
        this.arg5 = obj4;
        this.arg6 = obj5;
        this.arg2 = function0;
        this.arg3 = function02;
        this.changedFlags = i;
        this.defaultFlags = i2;
    }

    /**
     * Kind 7 is the only layout that stores every argument in slot order, arg0 to arg6, matching
     * the DatesGrid parameter order.
     */
    public ScreenContentLambda(String str, List list, Calendar calendar, MutableState mutableState, List list2, CalendarViewModel calendarViewModel, Function1 function1, int i, int i2) {
        this.kind = 7;
        this.arg0 = str;
        this.arg1 = list;
        this.arg2 = calendar;
        this.arg3 = mutableState;
        this.arg4 = list2;
        this.arg5 = calendarViewModel;
        this.arg6 = function1;
        this.changedFlags = i;
        this.defaultFlags = i2;
    }

    /**
     * Kind 4: part goes to arg1 and modifier to arg0, the reverse of their parameter order,
     * because case 4 reads arg1 first.
     */
    public ScreenContentLambda(Part part, Modifier modifier, BottomMetadata bottomMetadata, Alignment.Horizontal horizontal, PaddingValues paddingValues, Function0 function0, Function5 function5, int i, int i2) {
        this.kind = 4;
        this.arg1 = part;
        this.arg0 = modifier;
        this.arg2 = function0;
        this.arg3 = bottomMetadata;
        this.arg4 = horizontal;
        this.arg5 = paddingValues;
        this.arg6 = function5;
        this.changedFlags = i;
        this.defaultFlags = i2;
    }
}
