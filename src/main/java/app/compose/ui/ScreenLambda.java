/*
 * Stores the three arguments and flag values of one composable call and replays that call when
 * invoked with a Composer. The constructor records a kind code, and invoke switches on it to pick
 * one of thirty target composables, casting the three untyped captures to the parameter types that
 * target declares. Because the captures are plain Objects, whoever builds an instance must pair
 * each kind with arguments of matching types and order; otherwise the cast inside invoke throws
 * ClassCastException when the call is replayed.
 */
package app.compose.ui;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.r_2;

import br.com.dormerix.zonaazul.model.BusinessCard;
import br.com.dormerix.zonaazul.model.Dashboard;
import br.com.dormerix.zonaazul.model.GenericItem;
import br.com.dormerix.zonaazul.model.InsuranceChatButton;
import br.com.dormerix.zonaazul.model.Insurer;
import br.com.dormerix.zonaazul.model.InsurerDashboardHiredAssistance;
import br.com.dormerix.zonaazul.model.InsurerDashboardQuote;
import br.com.dormerix.zonaazul.model.SimpleText;
import br.com.dormerix.zonaazul.model.SubmenuDashboard;
import br.com.dormerix.zonaazul.model.TagOrder;
import br.com.dormerix.zonaazul.model.TrustedDeviceSheet;
import br.com.dormerix.zonaazul.model.Vehicle;
import br.com.dormerix.zonaazul.model.VehicleTaxesStatusInformation;
import br.com.dormerix.zonaazul.model.booking.BookingConfirmationInfo;
import br.com.dormerix.zonaazul.model.booking.BookingFare;
import br.com.dormerix.zonaazul.model.dashboard.Hero;
import br.com.dormerix.zonaazul.model.dashboard.Highlight;
import br.com.dormerix.zonaazul.model.dashboard.Timer;
import br.com.dormerix.zonaazul.model.form.FormOption;
import br.com.dormerix.zonaazul.model.form.InsuranceQuote;
import br.com.dormerix.zonaazul.model.form.QuoteSheet;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.checkout.model.TagOrderViewModel;
import app.checkout.model.UploadState;
import app.tag.ui.TagFormUiKt;
import app.tag.ui.TagPortabilityUi;
import app.tag.ui.TagUiKt;
import app.ui.form.FieldRoundedCheckKt;
import app.insurer.ui.InsurerSavedUi;
import app.insurer.ui.InsurerDashboardUiKt;
import r4.g_2;
import app.booking.ui.BookingUiKt;
import app.insurer.views.InsurerQuotationViewsKt;
import app.insurer.views.InsurerQuoteCheckoutKt;
import app.ui.ViewState;
import club.ui.composables.ClubeDetailsViewKt;
import app.selrevik.ui.SelreVikListViewKt;
import app.selrevik.ui.HeaderTaxesDashboardKt;
import app.dashboard.stack.DashboardStackLargeKt;
import dashboard2.DashboardUI;
import app.vehicle.ui.VehicleBottomSheetViewKt;
import app.listeners2.ElectricRechargingPointsDetailScreen;
import app.listeners2.EstaparPayValetScreens;
import app.listeners2.InputDialogKt;
import app.listeners2.ValidateAccountEmailScreens;

// Recomposition restart lambda: kind selects which composable is invoked again with the captured arguments.
public final class ScreenLambda implements Function2 {
    /**
     * Chooses the branch in invoke: 0 through 28 each map to one composable, and every other
     * value, such as 29 or -1, falls to the fuel bottom sheet in the default branch.
     */
    public final int kind;
    /**
     * Forwarded to the target exactly as stored, without the bit change and conversion applied to
     * changedFlags.
     */
    public final int defaultFlags;
    /**
     * Captures sit in the target's parameter positions, so the Modifier is usually firstArg but is
     * secondArg for kinds 12, 26 and 27, where a model object comes first.
     */
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;
    /**
     * Final, so invoke derives a fresh value from it each time and every replay starts from the
     * flags given at construction.
     */
    public final int changedFlags;

    /**
     * Stores every value as given with no type or range check; a mismatch only surfaces when
     * invoke casts it. The kind comes last, after both flag words.
     */
    public ScreenLambda(Object first, Object second, Object third, int changedFlags, int defaultFlags, int kind) {
        this.kind = kind;
        this.firstArg = first;
        this.secondArg = second;
        this.thirdArg = third;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        int kind = this.kind;
        Object first = this.firstArg;
        Object second = this.secondArg;
        Object third = this.thirdArg;
        // Bit 0 is ORed in once here, so stored flags of 4 become 5; each branch then passes this
        // through updateChangedFlags before calling its target.
        int changedFlags = this.changedFlags | 1;
        int defaultFlags = this.defaultFlags;

        // Casts run left to right in target-parameter order before the call, so with a wrong
        // capture the exception is raised before the target composable is entered.
        switch (kind) {
            case 0:
                BottomSheetComposeKt.BottomSheetInformation((BookingConfirmationInfo) first, (QuoteSheet) second, (Function1) third,
                        (Composer) p0, RecomposeScopeImplKt.updateChangedFlags(changedFlags), defaultFlags);
                break;
            case 1:
                ComponentsKt.MainDrawerMenu((DrawerConfiguration) first, (Function0) second, (Function1) third,
                        (Composer) p0, RecomposeScopeImplKt.updateChangedFlags(changedFlags), defaultFlags);
                break;
            case 2:
                NotificationStatusUi.StatusInformationAlert((Modifier) first, (VehicleTaxesStatusInformation) second,
                        (Function1) third, (Composer) p0, RecomposeScopeImplKt.updateChangedFlags(changedFlags),
                        defaultFlags);
                break;
            case 3:
                ElectricRechargingPointsDetailScreen.ElectricRechargingPointsDetail((Modifier) first, (BusinessCard) second,
                        (Function0) third, (Composer) p0, RecomposeScopeImplKt.updateChangedFlags(changedFlags),
                        defaultFlags);
                break;
            case 4:
                // The cast passes on the same MutableState reference the lambda was built with,
                // not its current value.
                EstaparPayValetScreens.EstaparPayValetRequestVehicle((Modifier) first, (MutableState) second,
                        (Function0) third, (Composer) p0, RecomposeScopeImplKt.updateChangedFlags(changedFlags),
                        defaultFlags);
                break;
            case 5:
                // Both text captures are cast to String; a null capture passes the cast and
                // reaches InputDialogView as null.
                InputDialogKt.InputDialogView((String) first, (String) second, (Function2) third, (Composer) p0,
                        RecomposeScopeImplKt.updateChangedFlags(changedFlags), defaultFlags);
                break;
            case 6:
                ValidateAccountEmailScreens.ValidateAccountEmail((Modifier) first, (TrustedDeviceSheet) second,
                        (Function0) third, (Composer) p0, RecomposeScopeImplKt.updateChangedFlags(changedFlags),
                        defaultFlags);
                break;
            case 7:
                TagFormUiKt.SelectVehicleTagUser((TagOrderViewModel) first, (PaddingValues) second, (Function1) third,
                        (Composer) p0, RecomposeScopeImplKt.updateChangedFlags(changedFlags), defaultFlags);
                break;
            case 8:
                TagFormUiKt.FormRegisterTagUser((TagOrderViewModel) first, (PaddingValues) second, (Function0) third,
                        (Composer) p0, RecomposeScopeImplKt.updateChangedFlags(changedFlags), defaultFlags);
                break;
            case 9:
                // The second capture must be a boxed Integer; another numeric type such as a Long
                // fails this cast.
                TagPortabilityUi.UploadArea((UploadState) first, (Integer) second, (Function1) third, (Composer) p0,
                        RecomposeScopeImplKt.updateChangedFlags(changedFlags), defaultFlags);
                break;
            case 10:
                TagUiKt.UploadOptionItem((Modifier) first, (GenericItem) second, (Function1) third, (Composer) p0,
                        RecomposeScopeImplKt.updateChangedFlags(changedFlags), defaultFlags);
                break;
            case 11:
                // Both callbacks are Function0, so swapping the second and third captures still
                // passes the casts and binds each callback to the other parameter.
                TagUiKt.TagMissingVehicleScreen((Vehicle) first, (Function0) second, (Function0) third, (Composer) p0,
                        RecomposeScopeImplKt.updateChangedFlags(changedFlags), defaultFlags);
                break;
            case 12:
                // Here the model comes first and the Modifier second, the reverse of most
                // branches.
                TagUiKt.TagDeliveryStatusScreen((TagOrder) first, (Modifier) second, (Function1) third, (Composer) p0,
                        RecomposeScopeImplKt.updateChangedFlags(changedFlags), defaultFlags);
                break;
            case 13:
                TagUiKt.TagRequestedScreen((Modifier) first, (SimpleText) second, (Function1) third, (Composer) p0,
                        RecomposeScopeImplKt.updateChangedFlags(changedFlags), defaultFlags);
                break;
            case 14:
                FieldRoundedCheckKt.RoundedCheckButton((Modifier) first, (FormOption) second, (Function1) third,
                        (Composer) p0, RecomposeScopeImplKt.updateChangedFlags(changedFlags), defaultFlags);
                break;
            case 15:
                InsurerDashboardUiKt.InsurerAssistanceItem((Modifier) first, (InsurerDashboardQuote) second,
                        (Function0) third, (Composer) p0, RecomposeScopeImplKt.updateChangedFlags(changedFlags),
                        defaultFlags);
                break;
            case 16:
                InsurerDashboardUiKt.InsurerHiredAssistanceItem((Modifier) first, (InsurerDashboardHiredAssistance) second,
                        (Function0) third, (Composer) p0, RecomposeScopeImplKt.updateChangedFlags(changedFlags),
                        defaultFlags);
                break;
            case 17:
                InsurerSavedUi.InsurerSavedView((Vehicle) first, (Insurer) second, (Function2) third, (Composer) p0,
                        RecomposeScopeImplKt.updateChangedFlags(changedFlags), defaultFlags);
                break;
            case 18:
                g_2.LifecycleEventEffect((r_2) first, (LifecycleOwner) second, (Function0) third,
                        (Composer) p0, RecomposeScopeImplKt.updateChangedFlags(changedFlags), defaultFlags);
                break;
            case 19:
                BookingUiKt.BookingCardFooterPriceNew((Modifier) first, (BookingFare) second, (Function0) third,
                        (Composer) p0, RecomposeScopeImplKt.updateChangedFlags(changedFlags), defaultFlags);
                break;
            case 20:
                InsurerQuotationViewsKt.LiveChatView((Modifier) first, (InsuranceChatButton) second, (Function0) third,
                        (Composer) p0, RecomposeScopeImplKt.updateChangedFlags(changedFlags), defaultFlags);
                break;
            case 21:
                InsurerQuoteCheckoutKt.QuoteCheckoutCard((Modifier) first, (InsuranceQuote) second, (Function0) third,
                        (Composer) p0, RecomposeScopeImplKt.updateChangedFlags(changedFlags), defaultFlags);
                break;
            case 22:
                ClubeDetailsViewKt.ClubeDetailsView((ViewState) first, (String) second, (Function0) third,
                        (Composer) p0, RecomposeScopeImplKt.updateChangedFlags(changedFlags), defaultFlags);
                break;
            case 23:
                // The raw List cast checks only that the capture is a List; its element types are
                // not checked here.
                SelreVikListViewKt.SelreVikDeviceList((Modifier) first, (List) second, (Function0) third,
                        (Composer) p0, RecomposeScopeImplKt.updateChangedFlags(changedFlags), defaultFlags);
                break;
            case 24:
                HeaderTaxesDashboardKt.HeaderTaxes((Modifier) first, (SubmenuDashboard) second, (Function0) third,
                        (Composer) p0, RecomposeScopeImplKt.updateChangedFlags(changedFlags), defaultFlags);
                break;
            case 25:
                // The only branch whose third capture is not a function type: it must be a boxed
                // Float, and a Double such as 0.5 fails the cast.
                DashboardStackLargeKt.StackPageItem((Modifier) first, (Dashboard) second, (Float) third, (Composer) p0,
                        RecomposeScopeImplKt.updateChangedFlags(changedFlags), defaultFlags);
                break;
            case 26:
                // Kinds 26 and 28 both take a Function2 third, but their first two captures are in
                // opposite order, Hero then Modifier versus Modifier then Highlight.
                DashboardUI.DashboardHeroItem((Hero) first, (Modifier) second, (Function2) third, (Composer) p0,
                        RecomposeScopeImplKt.updateChangedFlags(changedFlags), defaultFlags);
                break;
            case 27:
                DashboardUI.CountdownTimer((Timer) first, (Modifier) second, (Function0) third, (Composer) p0,
                        RecomposeScopeImplKt.updateChangedFlags(changedFlags), defaultFlags);
                break;
            case 28:
                DashboardUI.DashboardHighlightItem((Modifier) first, (Highlight) second, (Function2) third,
                        (Composer) p0, RecomposeScopeImplKt.updateChangedFlags(changedFlags), defaultFlags);
                break;
            default:
                // Both captures are cast to raw List, so passing the two lists in the other order
                // passes these casts unnoticed.
                VehicleBottomSheetViewKt.BottomSheetSelectVehicleFuel((List) first, (List) second, (Function1) third,
                        (Composer) p0, RecomposeScopeImplKt.updateChangedFlags(changedFlags), defaultFlags);
                break;
        }
        // Every branch, default included, breaks to this single return, so invoke always yields
        // Unit.INSTANCE.
        return Unit.INSTANCE;
    }
}
