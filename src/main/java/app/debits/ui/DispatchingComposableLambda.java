/*
 * Holds the arguments of one composable call and replays that call when invoked with a Composer
 * and an Integer, choosing among twenty-one calls by the variant number. Each instance is
 * immutable: the constructors fill first, second, flag, changed and defaults once, and invoke
 * casts first and second to the types the chosen call needs, so the stored objects must match the
 * variant. Variants 0, 5 to 7, 9 to 19 and default ignore the Integer's value, pass changed | 1
 * through RecomposeScopeImplKt.updateChangedFlags and return Unit. Variants 1 to 4 and 8 instead
 * forward the Integer with the raw changed and defaults words and return the callee's result.
 */
package app.debits.ui;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.AnalogTimePickerState;
import androidx.compose.material3.ExposedDropdownMenuDefaults;
import androidx.compose.material3.TimePickerKt;
import androidx.compose.material3.internal.BasicEdgeToEdgeDialogKt;
import androidx.compose.material3.internal.PredictiveBackState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;

import br.com.dormerix.zonaazul.model.FuelType;
import br.com.dormerix.zonaazul.model.TaxesDetails;
import br.com.dormerix.zonaazul.model.UserAddress;
import br.com.dormerix.zonaazul.model.VehicleType;
import br.com.dormerix.zonaazul.model.VehicleVersion;
import br.com.dormerix.zonaazul.model.booking.BookingAvailabilityItem;
import br.com.dormerix.zonaazul.model.dashboard.Card;
import br.com.dormerix.zonaazul.model.form.FormOption;
import br.com.dormerix.zonaazul.model.parking.access.ParkingAccessStatementItem;

import app.checkout.model.TagOrderViewModel;
import app.tag.ui.TagFormUiKt;
import app.ui.form.FieldCreditCardIssuerKt;
import app.insurer.ui.InsuranceUiKt;
import app.booking.ui.BookingItemsKt;
import dashboard2.DashboardUI;
import app.vehicle.ui.VehicleBottomSheetViewKt;
import app.views.CheckoutComponentsKt;
import app.compose.ui.BrazilianState;
import app.compose.ui.SelectorsUIKt;
import parking.monthly.ui.BottomSheetComposables;
import parking.monthly.ui.MonthlyPlanComposables;

import io.intercom.android.sdk.helpcenter.articles.ArticleViewState;
import io.intercom.android.sdk.m5.helpcenter.ui.components.TeamPresenceButtonStyle;
import io.intercom.android.sdk.m5.helpcenter.ui.components.TeamPresenceComponentKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Implements Function2 with raw types, so invoke takes and returns Object and all type checking
 * happens through the casts inside each case; a wrong object shows up as a ClassCastException only
 * when invoke runs, not when the instance is built.
 */
public final class DispatchingComposableLambda implements Function2 {
    // Selects which composable call invoke() makes.
    public final int variant;
    /**
     * first holds the leading argument of the chosen call (a Modifier, Painter, model item, List
     * or boxed Integer, depending on variant); a cast lets null through, so a null here reaches
     * the callee unchanged.
     */
    public final Object first;
    /**
     * second holds the other object argument; for variants 1, 4, 5, 9, 12, 14 to 18 and default it
     * must be a Function0, Function1 or Function2 that the callee receives.
     */
    public final Object second;
    /**
     * flag goes in whatever position the chosen call expects: third for most variants, second for
     * 1, 2, 4, 8, 9, 12, 14 and 15, and fourth, after changed, for 3.
     */
    public final boolean flag;
    /**
     * changed is the Compose changed-flags word captured with the call; it is never modified, so
     * every invoke starts from the same bits.
     */
    public final int changed;
    /**
     * defaults is passed unchanged right after the changed word in every variant.
     */
    public final int defaults;

    /**
     * General constructor taking flag third; nothing checks that first and second fit the variant,
     * so a mismatch fails only later inside invoke.
     */
    public DispatchingComposableLambda(Object first, Object second, boolean flag, int changed, int defaults, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.flag = flag;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Same fields as the previous constructor with flag and second swapped in the parameter list,
     * so callers pick between the two by argument order alone.
     */
    public DispatchingComposableLambda(Object first, boolean flag, Object second, int changed, int defaults, int variant) {
        this.variant = variant;
        this.first = first;
        this.flag = flag;
        this.second = second;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Fixes variant 2; the menu defaults go into second and the modifier into first, which is the
     * layout case 2 reads back, even though the parameters arrive in the reverse order.
     */
    public DispatchingComposableLambda(ExposedDropdownMenuDefaults menuDefaults, boolean flag, Modifier modifier, int changed, int defaults) {
        this.variant = 2;
        this.second = menuDefaults;
        this.flag = flag;
        this.first = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Fixes variant 3, the only variant whose call takes changed before flag; the parameter order
     * here mirrors that call.
     */
    public DispatchingComposableLambda(Modifier modifier, AnalogTimePickerState state, int changed, boolean flag, int defaults) {
        this.variant = 3;
        this.first = modifier;
        this.second = state;
        this.changed = changed;
        this.flag = flag;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        // Any variant outside 0 to 19, for example 20 or -1, falls into default and renders a
        // vehicle type item after casting first to VehicleType.
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                Modifier modifier = (Modifier) this.first;
                // ORing 1 sets the lowest bit of the captured word before updateChangedFlags
                // adjusts it; for example a changed of 6 (binary 110) becomes 7 (111) going in.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                IpvaComponents.ReceiptTable(modifier, (TaxesDetails) this.second, this.flag, composer, updateChangedFlags, this.defaults);
                return Unit.INSTANCE;
            }
            case 1: {
                // Unlike variant 0, the Integer is read and forwarded together with the raw
                // changed and defaults words, and whatever the callee returns is handed back
                // instead of Unit.
                int intValue = ((Integer) changedArg).intValue();
                // first must be the androidx.compose.material dropdown defaults; the typed
                // constructor only accepts the material3 class and always sets variant 2, so
                // variant 1 can only come from a general constructor.
                return androidx.compose.material.ExposedDropdownMenuDefaults.b((androidx.compose.material.ExposedDropdownMenuDefaults) this.first, this.flag, (Function0) this.second, this.changed, this.defaults, (Composer) composerArg, intValue);
            }
            case 2: {
                int intValue = ((Integer) changedArg).intValue();
                return ExposedDropdownMenuDefaults.b((ExposedDropdownMenuDefaults) this.second, this.flag, (Modifier) this.first, this.changed, this.defaults, (Composer) composerArg, intValue);
            }
            case 3: {
                int intValue = ((Integer) changedArg).intValue();
                // changed is passed before flag here, matching the fourth constructor's parameter
                // order.
                return TimePickerKt.m((Modifier) this.first, (AnalogTimePickerState) this.second, this.changed, this.flag, this.defaults, (Composer) composerArg, intValue);
            }
            case 4: {
                int intValue = ((Integer) changedArg).intValue();
                // For this variant first must be a PredictiveBackState and second a Function0.
                return BasicEdgeToEdgeDialogKt.a((PredictiveBackState) this.first, this.flag, (Function0) this.second, this.changed, this.defaults, (Composer) composerArg, intValue);
            }
            case 5: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                ParkingAccessStatementItem parkingAccessStatementItem = (ParkingAccessStatementItem) this.first;
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                CheckoutComponentsKt.ParkingAccessItemStatement(parkingAccessStatementItem, (Function0) this.second, this.flag, composer, updateChangedFlags, this.defaults);
                return Unit.INSTANCE;
            }
            case 6: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                Modifier modifier = (Modifier) this.first;
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // second is cast to a boxed Long, so a null value reaches YearsFilterChip as null
                // rather than failing here.
                BottomSheetComposables.YearsFilterChip(modifier, (Long) this.second, this.flag, composer, updateChangedFlags, this.defaults);
                return Unit.INSTANCE;
            }
            case 7: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                Painter painter = (Painter) this.first;
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                MonthlyPlanComposables.GridItem(painter, (String) this.second, this.flag, composer, updateChangedFlags, this.defaults);
                return Unit.INSTANCE;
            }
            case 8: {
                int intValue = ((Integer) changedArg).intValue();
                // Variant 8 follows the same forwarding pattern as 1 to 4: the Integer is passed
                // through and the callee's result returned.
                return TeamPresenceComponentKt.h((ArticleViewState.TeamPresenceState) this.first, this.flag, (TeamPresenceButtonStyle) this.second, this.changed, this.defaults, (Composer) composerArg, intValue);
            }
            case 9: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                UserAddress userAddress = (UserAddress) this.first;
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // Here flag precedes the Function1 in second, unlike variants 16 to 18 and default
                // where second comes before flag.
                SelectorsUIKt.SelectLastAddress(userAddress, this.flag, (Function1) this.second, composer, updateChangedFlags, this.defaults);
                return Unit.INSTANCE;
            }
            case 10: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                TagOrderViewModel tagOrderViewModel = (TagOrderViewModel) this.first;
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // Variant 10 needs a TagOrderViewModel in first and PaddingValues in second,
                // neither of which is a callback.
                TagFormUiKt.RechargeOptionsTagUser(tagOrderViewModel, (PaddingValues) this.second, this.flag, composer, updateChangedFlags, this.defaults);
                return Unit.INSTANCE;
            }
            case 11: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                Modifier modifier = (Modifier) this.first;
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                FieldCreditCardIssuerKt.RadioImageButton(modifier, (FormOption) this.second, this.flag, composer, updateChangedFlags, this.defaults);
                return Unit.INSTANCE;
            }
            case 12: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                Modifier modifier = (Modifier) this.first;
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // Only a Modifier and a Function1 are stored for this variant, with flag placed
                // between them in the call.
                InsuranceUiKt.PolicyDescriptionView(modifier, this.flag, (Function1) this.second, composer, updateChangedFlags, this.defaults);
                return Unit.INSTANCE;
            }
            case 13: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                Modifier modifier = (Modifier) this.first;
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                BookingItemsKt.BookingFeatureSummaryItem(modifier, (BookingAvailabilityItem) this.second, this.flag, composer, updateChangedFlags, this.defaults);
                return Unit.INSTANCE;
            }
            case 14: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // first is cast to a raw List, so element types are not checked at this point and
                // a wrong element type fails only where the carousel reads it.
                DashboardUI.DashboardCarousel((List) this.first, this.flag, (Function2) this.second, composer, updateChangedFlags, this.defaults);
                return Unit.INSTANCE;
            }
            case 15: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                Card item = (Card) this.first;
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // Variants 14 and 15 both call into DashboardUI with the same layout: data in
                // first, then flag, then a Function2 from second.
                DashboardUI.DashboardItem(item, this.flag, (Function2) this.second, composer, updateChangedFlags, this.defaults);
                return Unit.INSTANCE;
            }
            case 16: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                Integer num = (Integer) this.first;
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // first is a boxed Integer, so a null passes the cast and reaches VehicleYearItem
                // as null.
                VehicleBottomSheetViewKt.VehicleYearItem(num, (Function1) this.second, this.flag, composer, updateChangedFlags, this.defaults);
                return Unit.INSTANCE;
            }
            case 17: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                VehicleVersion vehicleVersion = (VehicleVersion) this.first;
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                VehicleBottomSheetViewKt.VehicleVersionItem(vehicleVersion, (Function1) this.second, this.flag, composer, updateChangedFlags, this.defaults);
                return Unit.INSTANCE;
            }
            case 18: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                BrazilianState brazilianState = (BrazilianState) this.first;
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // Variants 16, 17, 18 and default share one layout, item in first, Function1 from
                // second, then flag, and differ only in the item type and the
                // VehicleBottomSheetViewKt function called.
                VehicleBottomSheetViewKt.VehicleStateItem(brazilianState, (Function1) this.second, this.flag, composer, updateChangedFlags, this.defaults);
                return Unit.INSTANCE;
            }
            case 19: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                Modifier modifier = (Modifier) this.first;
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // Variant 19 stores a FuelType in second rather than a callback, with the Modifier
                // in first.
                VehicleBottomSheetViewKt.VehicleFuelChip(modifier, (FuelType) this.second, this.flag, composer, updateChangedFlags, this.defaults);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                VehicleType vehicleType = (VehicleType) this.first;
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // Every variant number not handled above lands here, so an unknown number fails
                // with a ClassCastException unless first happens to be a VehicleType.
                VehicleBottomSheetViewKt.VehicleTypeItem(vehicleType, (Function1) this.second, this.flag, composer, updateChangedFlags, this.defaults);
                return Unit.INSTANCE;
            }
        }
    }
}
