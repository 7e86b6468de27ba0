/*
 * Stores the arguments of one of thirty composable calls and replays that call when invoked with a
 * composer and a flags value. Each instance holds a classId, three object slots, a changed mask
 * and a defaults mask, all fixed at construction. invoke switches on classId and casts the slots
 * to the chosen target's parameter types. For cases 4 to 18, the slots, both masks and the unboxed
 * flags go to library functions whose result is returned. The remaining cases call app screens
 * with a rebuilt changed mask, pass defaults as is and return Unit. Different targets expect the
 * slots in different argument orders, so each case reorders them.
 */
package app.debits.ui;

import androidx.compose.foundation.contextmenu.ContextMenuColors;
import androidx.compose.foundation.contextmenu.ContextMenuUiKt;
import androidx.compose.foundation.lazy.layout.LazyLayoutItemContentFactoryKt;
import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider;
import androidx.compose.foundation.lazy.layout.LazyLayoutPinnableItemKt;
import androidx.compose.foundation.lazy.layout.LazyLayoutPinnedItemList;
import androidx.compose.foundation.text.contextmenu.internal.AndroidTextContextMenuToolbarProvider_androidKt;
import androidx.compose.material.ListItemKt;
import androidx.compose.material.SnackbarData;
import androidx.compose.material.SnackbarHostKt;
import androidx.compose.material.SnackbarHostState;
import androidx.compose.material.internal.ExposedDropdownMenuPopup_androidKt;
import androidx.compose.material3.DatePickerColors;
import androidx.compose.material3.DatePickerKt;
import androidx.compose.material3.NavigationDrawerKt;
import androidx.compose.material3.TimePickerColors;
import androidx.compose.material3.TimePickerKt;
import androidx.compose.material3.TimePickerState;
import androidx.compose.material3.internal.AccessibilityServiceStateProvider_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusManager;
import androidx.compose.ui.window.PopupPositionProvider;
import androidx.lifecycle.LifecycleOwner;

import app.parking.viewmodel.CheckoutModel;
import app.dispatch2.ParkingAccessCheckoutKt;
import billing.BillingDaySelectionCallbacks;
import app.fueling.ViewState;
import app.ui.compose.ValtaNexContentKt;
import app.views.CheckoutComponentsKt;
import cydeza.ui.CydeZaDeleteState;
import cydeza.ui.CydeZaSheetUiKt;
import cydeza.ui.CydeZaUi;
import fuel.ui.FuelingUiKt;
import parking.monthly.ui.BottomSheetComposables;
import parking.monthly.ui.CredentialComposables;
import parking.monthly.ui.CredentialDetailsScreens;

import br.com.dormerix.zonaazul.activity.parking.monthly.ParkingMonthlyBillingDayActivity;
import br.com.dormerix.zonaazul.model.FuelingHome;
import br.com.dormerix.zonaazul.model.FuelingReceipt;
import br.com.dormerix.zonaazul.model.Order;
import br.com.dormerix.zonaazul.model.TableItem;
import br.com.dormerix.zonaazul.model.TaxDebitOrder;
import br.com.dormerix.zonaazul.model.parking.access.ParkingAccessBalance;
import br.com.dormerix.zonaazul.model.parking.monthly.BillingAlreadyOk;
import br.com.dormerix.zonaazul.model.parking.monthly.CredentialDetails;
import br.com.dormerix.zonaazul.model.parking.monthly.ParkingGarage;
import br.com.dormerix.zonaazul.model.parking.monthly.PaymentHistory;
import br.com.dormerix.zonaazul.model.parking.onstreet.automatic.CydeZaLanding;
import br.com.dormerix.zonaazul.model.parking.onstreet.automatic.CydeZaSheet;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Immutable after construction; one class serves many call sites, told apart only by classId.
 */
public final class ScreenContentLambda2 implements Function2 {
    /**
     * Values 0 to 28 have their own branch, and any other value reaches the FAQ screen in the
     * default branch.
     */
    public final int classId;
    public final Object first;
    /**
     * Either forwarded raw (cases 4 to 18) or given bit 0 and passed through updateChangedFlags
     * (all other cases).
     */
    public final int changed;
    public final Object second;
    public final Object third;
    /**
     * Forwarded unchanged to every target.
     */
    public final int defaults;

    /**
     * This and the next two constructors fill the same six fields and differ only in parameter
     * order. A caller must pick the overload whose order matches its arguments, because the int
     * parameters sit in different places.
     */
    public ScreenContentLambda2(Object first, int changed, Object second, Object third, int defaults, int classId) {
        this.classId = classId;
        this.first = first;
        this.changed = changed;
        this.second = second;
        this.third = third;
        this.defaults = defaults;
    }

    public ScreenContentLambda2(Object first, Object second, Object third, int changed, int defaults, int classId) {
        this.classId = classId;
        this.first = first;
        this.second = second;
        this.third = third;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Stores the Modifier in first, which suits the branches that cast first to Modifier, such as
     * 0, 1, 4 and 5.
     */
    public ScreenContentLambda2(int changed, int defaults, int classId, Modifier modifier, Object second, Object third) {
        this.classId = classId;
        this.second = second;
        this.first = modifier;
        this.third = third;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Fixes classId at 6, so the provider in first matches the cast in case 6, while second and
     * third stay untyped.
     */
    public ScreenContentLambda2(LazyLayoutItemProvider provider, Object second, int changed, Object third, int defaults) {
        this.classId = 6;
        this.first = provider;
        this.second = second;
        this.changed = changed;
        this.third = third;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        int classId = this.classId;
        Unit unit = Unit.INSTANCE;
        int defaults = this.defaults;
        Object third = this.third;
        int changed = this.changed;
        Object second = this.second;
        Object first = this.first;
        // Each branch casts the slots to its own parameter types. A slot holding the wrong type
        // throws ClassCastException only when this branch runs, not at construction.
        switch (classId) {
            case 0:
                // Setting bit 0 and converting through updateChangedFlags happens in every
                // Unit-returning branch. For example, changed 6 (binary 110) becomes 7 (binary
                // 111) before conversion.
                DebitComponents.PaymentStatusAlert((Modifier) first, (Order) second, (TaxDebitOrder) third, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                return unit;
            case 1:
                DebitComponents.TableColumItem((Modifier) first, (TableItem) second, (String) third, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                return unit;
            case 2:
                ParkingAccessCheckoutKt.ParkingAccessCheckout((CheckoutModel) first, (Function1) second, (Function1) third, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                return unit;
            case 3:
                int valtaNexChanged = changed | 1;
                ValtaNexContentKt.ValtaNexScreen((Function2) first, (Function0) second, (Function0) third, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(valtaNexChanged), defaults);
                return unit;
            case 4:
                // The callee takes second before first, so the slot order does not mirror the
                // argument order. The flags passed to invoke are unboxed and forwarded, and the
                // callee's result is returned.
                return ContextMenuUiKt.f((ContextMenuColors) second, (Modifier) first, (Function3) third, changed, defaults, (Composer) composerArg, ((Integer) flagsArg).intValue());
            case 5:
                return ContextMenuUiKt.c((Modifier) first, (ContextMenuColors) second, (Function1) third, changed, defaults, (Composer) composerArg, ((Integer) flagsArg).intValue());
            case 6:
                // second and third are passed without any cast, so they may hold any object the
                // provider accepts.
                return LazyLayoutItemContentFactoryKt.a((LazyLayoutItemProvider) first, second, changed, third, defaults, (Composer) composerArg, ((Integer) flagsArg).intValue());
            case 7:
                // first is passed uncast as an Object, and changed sits between first and second
                // in this call, unlike most others.
                return LazyLayoutPinnableItemKt.b(first, changed, (LazyLayoutPinnedItemList) second, (Function2) third, defaults, (Composer) composerArg, ((Integer) flagsArg).intValue());
            case 8:
                return AndroidTextContextMenuToolbarProvider_androidKt.b((Modifier) first, (Function1) second, (Function2) third, changed, defaults, (Composer) composerArg, ((Integer) flagsArg).intValue());
            case 9:
                // second is cast to a raw List, so its element types are not checked here.
                return ListItemKt.a((List) second, (Modifier) first, (Function2) third, changed, defaults, (Composer) composerArg, ((Integer) flagsArg).intValue());
            case 10:
                return SnackbarHostKt.f((SnackbarData) second, (Modifier) first, (Function3) third, changed, defaults, (Composer) composerArg, ((Integer) flagsArg).intValue());
            case 11:
                return SnackbarHostKt.h((SnackbarHostState) second, (Modifier) first, (Function3) third, changed, defaults, (Composer) composerArg, ((Integer) flagsArg).intValue());
            case 12:
                return ExposedDropdownMenuPopup_androidKt.j((Function0) first, (PopupPositionProvider) second, (Function2) third, changed, defaults, (Composer) composerArg, ((Integer) flagsArg).intValue());
            case 13:
                // changed goes in second position, directly after the Modifier, which the
                // constructor order must respect.
                return DatePickerKt.i((Modifier) first, changed, (Function1) second, (DatePickerColors) third, defaults, (Composer) composerArg, ((Integer) flagsArg).intValue());
            case 14:
                return NavigationDrawerKt.A((Function2) second, (Modifier) first, (Function2) third, changed, defaults, (Composer) composerArg, ((Integer) flagsArg).intValue());
            case 15:
                // Uses the fully qualified material3 class, because the bare name SnackbarHostKt
                // already refers to the imported androidx.compose.material class used in cases 10
                // and 11.
                return androidx.compose.material3.SnackbarHostKt.c((androidx.compose.material3.SnackbarHostState) second, (Modifier) first, (Function3) third, changed, defaults, (Composer) composerArg, ((Integer) flagsArg).intValue());
            case 16:
                return androidx.compose.material3.SnackbarHostKt.a((androidx.compose.material3.SnackbarData) second, (Modifier) first, (Function3) third, changed, defaults, (Composer) composerArg, ((Integer) flagsArg).intValue());
            case 17:
                return TimePickerKt.r((TimePickerState) second, (Modifier) first, (TimePickerColors) third, changed, defaults, (Composer) composerArg, ((Integer) flagsArg).intValue());
            case 18:
                return AccessibilityServiceStateProvider_androidKt.a((LifecycleOwner) first, (Function1) second, (Function0) third, changed, defaults, (Composer) composerArg, ((Integer) flagsArg).intValue());
            case 19:
                int vehicleTypeChanged = changed | 1;
                // first is a raw List of choices, paired with a selection callback and the balance
                // in third.
                CheckoutComponentsKt.VehicleTypeSelector((List) first, (Function1) second, (ParkingAccessBalance) third, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(vehicleTypeChanged), defaults);
                return unit;
            case 20:
                int quantityChanged = changed | 1;
                // first is cast to Integer; a null slot still passes the cast, so the selector may
                // receive null.
                CheckoutComponentsKt.QuantitySelector((Integer) first, (Function1) second, (FocusManager) third, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(quantityChanged), defaults);
                return unit;
            case 21:
                // SelectBillingDay is called as an instance method on first, so for this case
                // first must hold the activity itself rather than a Modifier.
                int billingDayChanged = changed | 1;
                int defaultState = ParkingMonthlyBillingDayActivity.DEFAULT_STATE;
                ((ParkingMonthlyBillingDayActivity) first).SelectBillingDay((BillingDaySelectionCallbacks) second, (BillingAlreadyOk) third, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(billingDayChanged), defaults);
                return unit;
            case 22:
                int credentialChanged = changed | 1;
                // The Modifier comes first here, while cases 25, 27 and the default branch pass
                // second ahead of the Modifier in first.
                CredentialDetailsScreens.ParkingMonthlyCredentialDetails((Modifier) first, (CredentialDetails) second, (Function1) third, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(credentialChanged), defaults);
                return unit;
            case 23:
                CredentialComposables.MigrationCard((ParkingGarage) first, (String) second, (Function0) third, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                return unit;
            case 24:
                int historyChanged = changed | 1;
                BottomSheetComposables.ParkingMonthlyPaymentHistory((PaymentHistory) first, (Function1) second, (Function2) third, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(historyChanged), defaults);
                return unit;
            case 25:
                int homeChanged = changed | 1;
                // second is the FuelingHome and goes ahead of the Modifier stored in first.
                FuelingUiKt.FuelingHomeScreen((FuelingHome) second, (Modifier) first, (Function1) third, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(homeChanged), defaults);
                return unit;
            case 26:
                int receiptChanged = changed | 1;
                FuelingUiKt.FuelingReceiptScreen((Modifier) first, (FuelingReceipt) second, (Function1) third, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(receiptChanged), defaults);
                return unit;
            case 27:
                int checkoutChanged = changed | 1;
                FuelingUiKt.FuelingCheckoutScreen((ViewState) second, (Modifier) first, (Function0) third, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(checkoutChanged), defaults);
                return unit;
            case 28:
                // Both sheet data and delete state are cast before the call, so either slot
                // holding another type throws before the sheet is built.
                CydeZaSheetUiKt.CydeZaDeleteBottomSheet((CydeZaSheet) first, (CydeZaDeleteState) second, (Function1) third, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                return unit;
            default:
                // Reached for any classId outside 0 to 28.
                CydeZaUi.CydeZaFaqScreen((CydeZaLanding) second, (Modifier) first, (Function1) third, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                return unit;
        }
    }
}
