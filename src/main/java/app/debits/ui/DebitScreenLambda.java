/*
 * Defers a composable call until a composer is available. The constructors store up to three
 * object arguments, one extra int, the changed and default bit masks and a classId. Later,
 * invoke(composer, flags) picks one of six targets by classId and casts the stored objects to that
 * target's parameter types. Cases 1 and 2 hand both masks and the raw flags to the callee and
 * return whatever it returns. Every other case rebuilds the changed mask, calls a screen
 * composable and returns Unit.
 */
package app.debits.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.account.form.ForgotPasswordViewModel;
import app.forgotpassword.ForgotPasswordUiKt;
import app.listeners2.BottomSheets;
import app.vehicle.ui.VehicleViewKt;
import app.vehicle.viewmodel.VehicleFormViewModel;

import br.com.dormerix.zonaazul.model.VehicleTaxes;
import br.com.dormerix.zonaazul.model.debits.IpvaDetail;

import io.intercom.android.sdk.m5.helpcenter.ui.components.HelpCenterTopBarKt;
import io.intercom.android.sdk.tickets.list.data.TicketsScreenUiState;
import io.intercom.android.sdk.tickets.list.ui.TicketsScreenKt;
import io.intercom.android.sdk.ui.common.StringProvider;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Fields are final and set only in the constructors. The classId must match the types stored in
 * first, second and third, because invoke casts them blindly and a mismatch throws
 * ClassCastException.
 */
public final class DebitScreenLambda implements Function2 {
    /**
     * Chooses the switch branch in invoke. Values 0 to 4 pick specific targets, and every other
     * value, negative ones included, falls to the vehicle-detail form.
     */
    public final int classId;
    public final Object first;
    /**
     * Passed to every target as its int positional argument, at a different position in each call.
     */
    public final int intArg;
    public final Object second;
    public final Object third;
    /**
     * Forwarded unchanged in cases 1 and 2; every other branch sets bit 0 and passes the result
     * through updateChangedFlags.
     */
    public final int changed;
    /**
     * Default-argument mask, forwarded unchanged to every target.
     */
    public final int defaults;

    public DebitScreenLambda(Object first, Object second, Object third, int intArg, int changed, int defaults, int classId) {
        this.classId = classId;
        this.first = first;
        this.second = second;
        this.third = third;
        this.intArg = intArg;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Fixes classId at 1, so the two functions and the StringProvider line up with the casts made
     * in case 1.
     */
    public DebitScreenLambda(Function0 first, Function0 second, int intArg, StringProvider stringProvider, int changed, int defaults) {
        this.classId = 1;
        this.first = first;
        this.second = second;
        this.intArg = intArg;
        this.third = stringProvider;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Fills the same fields as the first constructor; only the position of intArg in the argument
     * list differs.
     */
    public DebitScreenLambda(Object first, int intArg, Object second, Object third, int changed, int defaults, int classId) {
        this.classId = classId;
        this.first = first;
        this.intArg = intArg;
        this.second = second;
        this.third = third;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        int classId = this.classId;
        Unit unit = Unit.INSTANCE;
        int changed = this.changed;
        int defaults = this.defaults;
        Object third = this.third;
        Object second = this.second;
        int intArg = this.intArg;
        Object first = this.first;
        switch (classId) {
            case 0:
                // Bit 0 is set before updateChangedFlags, a step every Unit-returning branch
                // repeats; for example, a changed value of 4 (binary 100) becomes 5 (binary 101)
                // before conversion.
                int headerChanged = changed | 1;
                DebitComponents.HeaderDebitItem((Modifier) first, (VehicleTaxes) second, (IpvaDetail) third, intArg, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(headerChanged), defaults);
                return unit;
            case 1:
                // Here the composer's own flags int is unboxed and passed along, and the callee's
                // return value goes back to the caller in place of Unit.
                return HelpCenterTopBarKt.b((Function0) first, (Function0) second, intArg, (StringProvider) third, changed, defaults, (Composer) composerArg, ((Integer) flagsArg).intValue());
            case 2:
                return TicketsScreenKt.b((TicketsScreenUiState) first, (Function0) second, (Function1) third, intArg, changed, defaults, (Composer) composerArg, ((Integer) flagsArg).intValue());
            case 3:
                int deviceTypeChanged = changed | 1;
                int deviceTypeFlags = RecomposeScopeImplKt.updateChangedFlags(deviceTypeChanged);
                BottomSheets.ValidateDeviceTypeItem((Modifier) first, intArg, (String) second, (String) third, (Composer) composerArg, deviceTypeFlags, defaults);
                return unit;
            case 4:
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                ForgotPasswordUiKt.ForgotPasswordForm((ForgotPasswordViewModel) first, intArg, (Function0) second, (Function0) third, (Composer) composerArg, updateChangedFlags, defaults);
                return unit;
            // Reached for any classId other than 0 to 4, so a mistyped id silently renders the
            // vehicle form or fails on the casts.
            default:
                int vehicleDetailFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                VehicleViewKt.FormRegisterEditVehicleDetail((VehicleFormViewModel) first, intArg, (Function1) second, (Function1) third, (Composer) composerArg, vehicleDetailFlags, defaults);
                return unit;
        }
    }
}
