/*
 * Stores up to four arguments of a composable call in untyped slots. When invoked with a Composer
 * and an Integer, it uses kind to pick one of twenty-nine numbered calls or a default one, casts
 * the slots to that target's parameter types, and makes the call. All state is final fields set by
 * a constructor, so one instance repeats the same call each time. There are two call shapes. Cases
 * 2–8 and 13–18 hand the raw changed, defaults, the Composer and the incoming Integer to a helper
 * and return its result. All other cases forward changed with bit 0 set through updateChangedFlags
 * and return Unit.
 */
package app.debits.ui;

import androidx.compose.foundation.contextmenu.ContextMenuUiKt;
import androidx.compose.foundation.lazy.layout.LazyLayoutKt;
import androidx.compose.foundation.lazy.layout.LazyLayoutMeasurePolicy;
import androidx.compose.foundation.lazy.layout.LazyLayoutPrefetchState;
import androidx.compose.foundation.text.selection.Selection;
import androidx.compose.foundation.text.selection.SelectionContainerKt;
import androidx.compose.material.Colors;
import androidx.compose.material.MaterialThemeKt;
import androidx.compose.material.Shapes;
import androidx.compose.material.Typography;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.graphics.ColorProducer;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.window.PopupPositionProvider;

import app.booking.ui.BookingItemsKt;
import app.compose.ui.AlertType;
import app.compose.ui.BannerStyle;
import app.compose.ui.ButtonSize;
import app.compose.ui.ComponentsKt;
import app.compose.ui.FaqUIKt;
import app.compose.ui.NotificationStatusUi;
import app.checkout.model.TagOrderViewModel;
import app.dispatch2.ParkingAccessDashboardKt;
import app.insurer.InsuranceQuotePortoKt;
import app.insurer.InsurerQuoteResultDetailKt;
import app.insurer.ui.HiredAssistanceScreenKt;
import app.tag.ui.TagUiKt;

import app.debits.model.DebitMessage;
import app.parking.viewmodel.ParkingAccessViewModel;
import billing.BillingDaySelectionCallbacks;

import booking.ui.BookingAvailabilityDetailKt;
import booking.ui.BookingUserKt;

import br.com.dormerix.zonaazul.activity.parking.monthly.ParkingMonthlyBillingDayActivity;
import br.com.dormerix.zonaazul.model.TagOrderVehicle;
import br.com.dormerix.zonaazul.model.Vehicle;
import br.com.dormerix.zonaazul.model.booking.BookingFare;
import br.com.dormerix.zonaazul.model.form.FormPorto;
import br.com.dormerix.zonaazul.model.form.InsurerDetailSection;
import br.com.dormerix.zonaazul.model.insurance.assistance.HiredAssistance;
import br.com.dormerix.zonaazul.model.parking.monthly.BillingAlreadyOk;
import br.com.dormerix.zonaazul.model.parking.onstreet.automatic.DetailHighlights;

import parking.monthly.ui.ParkingMonthlyComposables;
import parking.monthly.ui.PaymentSuccessActivity;

import purchaseconfirmation.PurchaseConfirmationScreenKt;

import io.intercom.android.sdk.m5.components.FooterNoticeKt;
import io.intercom.android.sdk.m5.conversation.ui.components.composer.GifGridKt;
import io.intercom.android.sdk.m5.helpcenter.HelpCenterViewModel;
import io.intercom.android.sdk.m5.helpcenter.ui.HelpCenterCollectionDetailsScreenKt;
import io.intercom.android.sdk.ui.preview.model.PreviewUiState;
import io.intercom.android.sdk.ui.preview.ui.PreviewBottomBarKt;
import io.intercom.android.sdk.ui.theme.IntercomColors;
import io.intercom.android.sdk.ui.theme.IntercomThemeKt;
import io.intercom.android.sdk.ui.theme.IntercomTypography;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Re-invokes one of several composables with its captured arguments; "kind" selects which.
public final class ScreenLambda2 implements Function2 {
    /**
     * Selects the branch in invoke. Values 0 to 28 have their own branch, and any other value,
     * negative or above 28, falls to the default branch that calls BulletText. Nothing checks kind
     * against the slot contents at construction.
     */
    public final int kind;

    /**
     * The four slots are typed Object because their meaning changes with kind. A wrong pairing
     * surfaces only in invoke as a ClassCastException, while a null slot passes the cast and
     * reaches the target as null.
     */
    public final Object first;

    public final Object second;

    public final Object third;

    public final Object fourth;

    /**
     * Changed-flags mask of the original call. Cases 2–8 and 13–18 reuse it unmodified, and the
     * other branches set bit 0 first.
     */
    public final int changed;

    /**
     * Bitmask of parameters left to their defaults, passed through unchanged by every branch.
     */
    public final int defaults;

    /**
     * Fixes kind at 26, whose branch casts first to Modifier, second to Function0, third to
     * BookingFare and fourth to Function1. The fare goes to third and the back callback to second,
     * so the slot layout follows that branch rather than this parameter order.
     */
    public ScreenLambda2(Modifier modifier, BookingFare fare, Function0 onBack, Function1 onSelect, int changed, int defaults) {
        this.kind = 26;
        this.first = modifier;
        this.third = fare;
        this.second = onBack;
        this.fourth = onSelect;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * General form with the slots in their own order and kind last. The caller must choose a kind
     * whose casts fit the four values.
     */
    public ScreenLambda2(Object first, Object second, Object third, Object fourth, int changed, int defaults, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * The Function0 argument comes fourth in the list but lands in second. For example, arguments
     * (m, s, l, f) give first=m, third=s, fourth=l, second=f. Java picks the most specific
     * applicable overload, so the static types at the call site decide which slot layout applies.
     */
    public ScreenLambda2(Object first, Object third, Object fourth, Function0 second, int changed, int defaults, int kind) {
        this.kind = kind;
        this.first = first;
        this.third = third;
        this.fourth = fourth;
        this.second = second;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Both Function0 arguments go to second and third, while the second parameter fills fourth.
     * Arguments (s, m, a, b) give first=s, fourth=m, second=a, third=b. That is the layout cases
     * 19 and 21 cast from: a value in first, a Modifier or FormPorto in fourth, and two Function0
     * values.
     */
    public ScreenLambda2(Object first, Object fourth, Function0 second, Function0 third, int changed, int defaults, int kind) {
        this.kind = kind;
        this.first = first;
        this.fourth = fourth;
        this.second = second;
        this.third = third;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Takes the Function0 first in the parameter list but still stores it in second, so (f, m, a,
     * b) yields second=f, first=m, third=a, fourth=b.
     */
    public ScreenLambda2(Function0 second, Object first, Object third, Object fourth, int changed, int defaults, int kind) {
        this.kind = kind;
        this.second = second;
        this.first = first;
        this.third = third;
        this.fourth = fourth;
        this.changed = changed;
        this.defaults = defaults;
    }
    /**
     * Expects a Composer as the first argument and an Integer as the second. Every branch calls
     * intValue or getClass on that Integer, so a null second argument throws NullPointerException
     * before any composable runs.
     */
    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        // Locals hold the fields for the casts below. The fields stay final, so changed | 1 in the
        // branches never alters later invocations.
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        int changed = this.changed;
        Object fourth = this.fourth;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0:
                DebitMessage status = (DebitMessage) first;
                Function0 onTermsClick = (Function0) second;
                Function0 onEconomyClick = (Function0) third;
                Function0 onPlansClick = (Function0) fourth;
                Composer composer = (Composer) composerObject;
                int intValue = ((Integer) changedObject).intValue();
                // Sets bit 0 of the captured mask before updateChangedFlags; for instance, changed
                // 6 becomes 7. The call uses only the captured mask, not the incoming Integer, and
                // Unit is returned rather than anything from the composable.
                DebitComponents.VehicleDebitsStatusView(status, onTermsClick, onEconomyClick, onPlansClick, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), this.defaults);
                return unit;
            case 1:
                Modifier modifier = (Modifier) first;
                ParkingAccessViewModel viewModel = (ParkingAccessViewModel) second;
                Function1 onSelectVehicle = (Function1) third;
                Function1 onNavigateStep = (Function1) fourth;
                Composer composer2 = (Composer) composerObject;
                int intValue2 = ((Integer) changedObject).intValue();
                ParkingAccessDashboardKt.ParkingAccessDashboard(modifier, viewModel, onSelectVehicle, onNavigateStep, composer2, RecomposeScopeImplKt.updateChangedFlags(changed | 1), this.defaults);
                return unit;
            // Cases 2 through 8 pass a fixed sequence to a helper: the four cast slots, then
            // this.changed without bit 0 set, then this.defaults, then the Composer and the
            // incoming int. They return whatever the helper returns instead of Unit.
            case 2:
                PopupPositionProvider positionProvider = (PopupPositionProvider) first;
                Function0 onDismissRequest = (Function0) second;
                Modifier modifier2 = (Modifier) third;
                Function1 onFocusedPropertiesChange = (Function1) fourth;
                Composer composer3 = (Composer) composerObject;
                int intValue3 = ((Integer) changedObject).intValue();
                return ContextMenuUiKt.b(positionProvider, onDismissRequest, modifier2, onFocusedPropertiesChange, this.changed, this.defaults, composer3, intValue3);
            case 3:
                // Here second is cast to Function0 and fourth to Function2. Case 4 reads the same
                // slots but treats fourth as LazyLayoutMeasurePolicy, so kinds 3 and 4 are not
                // interchangeable for one instance.
                Function0 content = (Function0) second;
                Modifier modifier3 = (Modifier) first;
                LazyLayoutPrefetchState state = (LazyLayoutPrefetchState) third;
                Function2 measurePolicy = (Function2) fourth;
                Composer composer4 = (Composer) composerObject;
                int intValue4 = ((Integer) changedObject).intValue();
                return LazyLayoutKt.c(content, modifier3, state, measurePolicy, this.changed, this.defaults, composer4, intValue4);
            case 4:
                Function0 itemProvider = (Function0) second;
                Modifier modifier4 = (Modifier) first;
                LazyLayoutPrefetchState state2 = (LazyLayoutPrefetchState) third;
                LazyLayoutMeasurePolicy measurePolicy2 = (LazyLayoutMeasurePolicy) fourth;
                Composer composer5 = (Composer) composerObject;
                int intValue5 = ((Integer) changedObject).intValue();
                return LazyLayoutKt.d(itemProvider, modifier4, state2, measurePolicy2, this.changed, this.defaults, composer5, intValue5);
            case 5:
                Modifier selectionModifier = (Modifier) first;
                Selection selection = (Selection) second;
                Function1 onSelectionChange = (Function1) third;
                Function2 content2 = (Function2) fourth;
                Composer composer6 = (Composer) composerObject;
                int intValue6 = ((Integer) changedObject).intValue();
                return SelectionContainerKt.i(selectionModifier, selection, onSelectionChange, content2, this.changed, this.defaults, composer6, intValue6);
            case 6:
                Colors colors = (Colors) first;
                Typography typography = (Typography) second;
                Shapes shapes = (Shapes) third;
                Function2 content3 = (Function2) fourth;
                Composer composer7 = (Composer) composerObject;
                int intValue7 = ((Integer) changedObject).intValue();
                return MaterialThemeKt.a(colors, typography, shapes, content3, this.changed, this.defaults, composer7, intValue7);
            case 7:
                Painter painter = (Painter) first;
                ColorProducer tint = (ColorProducer) second;
                String contentDescription = (String) third;
                Modifier modifier5 = (Modifier) fourth;
                Composer composer8 = (Composer) composerObject;
                int intValue8 = ((Integer) changedObject).intValue();
                return IconKt.f(painter, tint, contentDescription, modifier5, this.changed, this.defaults, composer8, intValue8);
            case 8:
                // Material3 ColorScheme, Shapes and Typography sit in first, second and third.
                // Kind 6 expects the material Colors, Typography and Shapes in that order instead,
                // so swapping kinds 6 and 8 fails the casts.
                androidx.compose.material3.ColorScheme colors2 = (ColorScheme) first;
                androidx.compose.material3.Shapes shapes2 = (androidx.compose.material3.Shapes) second;
                androidx.compose.material3.Typography typography2 = (androidx.compose.material3.Typography) third;
                Function2 content4 = (Function2) fourth;
                Composer composer9 = (Composer) composerObject;
                int intValue9 = ((Integer) changedObject).intValue();
                return androidx.compose.material3.MaterialThemeKt.d(colors2, shapes2, typography2, content4, this.changed, this.defaults, composer9, intValue9);
            case 9:
                // Calls an instance method on the activity held in first, so that slot must hold
                // the ParkingMonthlyBillingDayActivity itself. The other three slots become the
                // method's arguments.
                ParkingMonthlyBillingDayActivity activity = (ParkingMonthlyBillingDayActivity) first;
                Modifier modifier6 = (Modifier) second;
                BillingDaySelectionCallbacks callbacks = (BillingDaySelectionCallbacks) third;
                BillingAlreadyOk billingDay = (BillingAlreadyOk) fourth;
                Composer composer10 = (Composer) composerObject;
                ((Integer) changedObject).getClass();
                int defaultState = ParkingMonthlyBillingDayActivity.DEFAULT_STATE;
                activity.WithoutDiscountLayout(modifier6, callbacks, billingDay, composer10, RecomposeScopeImplKt.updateChangedFlags(changed | 1), this.defaults);
                return unit;
            case 10:
                String title = (String) first;
                Integer defaultValue = (Integer) second;
                List options = (List) third;
                Function1 onSelected = (Function1) fourth;
                Composer composer11 = (Composer) composerObject;
                ((Integer) changedObject).getClass();
                ParkingMonthlyComposables.EditBillingDayBottomSheet(title, defaultValue, options, onSelected, composer11, RecomposeScopeImplKt.updateChangedFlags(changed | 1), this.defaults);
                return unit;
            case 11:
                // second holds the Function0 callback and is passed last, after the two String
                // slots, so the stored slot order differs from the argument order of the call.
                Modifier modifier7 = (Modifier) first;
                String amount = (String) third;
                String billingDay2 = (String) fourth;
                Function0 onFinish = (Function0) second;
                Composer composer12 = (Composer) composerObject;
                ((Integer) changedObject).getClass();
                PaymentSuccessActivity.ParkingMonthlyPaymentSuccess(modifier7, amount, billingDay2, onFinish, composer12, RecomposeScopeImplKt.updateChangedFlags(changed | 1), this.defaults);
                return unit;
            case 12:
                Modifier modifier8 = (Modifier) first;
                String formattedPlate = (String) second;
                Vehicle vehicle = (Vehicle) third;
                Function1 onClickTagToCheckout = (Function1) fourth;
                Composer composer13 = (Composer) composerObject;
                int intValue10 = ((Integer) changedObject).intValue();
                PurchaseConfirmationScreenKt.PurchaseConfirmationScreen(modifier8, formattedPlate, vehicle, onClickTagToCheckout, composer13, RecomposeScopeImplKt.updateChangedFlags(changed | 1), this.defaults);
                return unit;
            case 13:
                Modifier modifier9 = (Modifier) first;
                // Cases 13 through 18 use the helper shape of cases 2–8 again: the four slots, raw
                // changed and defaults, then the Composer and the incoming int, with the helper's
                // result returned.
                String str = (String) third;
                List links = (List) fourth;
                Function0 onClose = (Function0) second;
                Composer composer14 = (Composer) composerObject;
                int intValue11 = ((Integer) changedObject).intValue();
                return FooterNoticeKt.g(modifier9, str, links, onClose, this.changed, this.defaults, composer14, intValue11);
            case 14:
                Modifier modifier10 = (Modifier) first;
                String appVersion = (String) second;
                String deviceId = (String) third;
                List links2 = (List) fourth;
                Composer composer15 = (Composer) composerObject;
                int intValue12 = ((Integer) changedObject).intValue();
                return FooterNoticeKt.c(modifier10, appVersion, deviceId, links2, this.changed, this.defaults, composer15, intValue12);
            case 15:
                Modifier modifier11 = (Modifier) first;
                List gifs = (List) second;
                Function1 onGifSelect = (Function1) third;
                Function1 onGifPreview = (Function1) fourth;
                Composer composer16 = (Composer) composerObject;
                int intValue13 = ((Integer) changedObject).intValue();
                return GifGridKt.h(modifier11, gifs, onGifSelect, onGifPreview, this.changed, this.defaults, composer16, intValue13);
            case 16:
                HelpCenterViewModel helpCenterViewModel = (HelpCenterViewModel) first;
                String collectionId = (String) second;
                Function1 function1 = (Function1) third;
                Function1 function12 = (Function1) fourth;
                Composer composer17 = (Composer) composerObject;
                int intValue14 = ((Integer) changedObject).intValue();
                return HelpCenterCollectionDetailsScreenKt.c(helpCenterViewModel, collectionId, function1, function12, this.changed, this.defaults, composer17, intValue14);
            case 17:
                Modifier modifier12 = (Modifier) first;
                // third holds the PreviewUiState and second the Function0, yet the call takes them
                // as state, callback, function0, so the stored order again differs from the
                // argument order.
                PreviewUiState state3 = (PreviewUiState) third;
                Function1 callback = (Function1) fourth;
                Function0 function0 = (Function0) second;
                Composer composer18 = (Composer) composerObject;
                int intValue15 = ((Integer) changedObject).intValue();
                return PreviewBottomBarKt.a(modifier12, state3, callback, function0, this.changed, this.defaults, composer18, intValue15);
            case 18:
                IntercomColors colors3 = (IntercomColors) first;
                IntercomTypography typography3 = (IntercomTypography) second;
                androidx.compose.material3.Shapes shapes3 = (androidx.compose.material3.Shapes) third;
                Function2 content5 = (Function2) fourth;
                Composer composer19 = (Composer) composerObject;
                int intValue16 = ((Integer) changedObject).intValue();
                return IntercomThemeKt.b(colors3, typography3, shapes3, content5, this.changed, this.defaults, composer19, intValue16);
            case 19:
                Modifier modifier13 = (Modifier) first;
                // FormPorto sits in fourth while both Function0 values are in second and third.
                // The call then takes modifier, porto, second and third in that order.
                FormPorto porto = (FormPorto) fourth;
                Function0 onCreatePortoClick = (Function0) second;
                Function0 primaryAction = (Function0) third;
                Composer composer20 = (Composer) composerObject;
                ((Integer) changedObject).intValue();
                InsuranceQuotePortoKt.InsuranceQuoteCreatePortoCard(modifier13, porto, onCreatePortoClick, primaryAction, composer20, RecomposeScopeImplKt.updateChangedFlags(changed | 1), this.defaults);
                return unit;
            case 20:
                Modifier modifier14 = (Modifier) first;
                String text = (String) third;
                Function2 content6 = (Function2) fourth;
                Function0 action = (Function0) second;
                Composer composer21 = (Composer) composerObject;
                ((Integer) changedObject).getClass();
                InsuranceQuotePortoKt.FooterButton(modifier14, text, content6, action, composer21, RecomposeScopeImplKt.updateChangedFlags(changed | 1), this.defaults);
                return unit;
            case 21:
                InsurerDetailSection section = (InsurerDetailSection) first;
                Modifier modifier15 = (Modifier) fourth;
                Function0 onCoverageClick = (Function0) second;
                Function0 noOp = (Function0) third;
                Composer composer22 = (Composer) composerObject;
                ((Integer) changedObject).intValue();
                InsurerQuoteResultDetailKt.QuoteResultDetailCard(section, modifier15, onCoverageClick, noOp, composer22, RecomposeScopeImplKt.updateChangedFlags(changed | 1), this.defaults);
                return unit;
            case 22:
                Modifier modifier16 = (Modifier) first;
                Integer count = (Integer) second;
                BannerStyle gray = (BannerStyle) third;
                ButtonSize buttonSize = (ButtonSize) fourth;
                Composer composer23 = (Composer) composerObject;
                ((Integer) changedObject).intValue();
                ComponentsKt.CounterBadge(modifier16, count, gray, buttonSize, composer23, RecomposeScopeImplKt.updateChangedFlags(changed | 1), this.defaults);
                return unit;
            case 23:
                String faqTitle = (String) first;
                DetailHighlights highlights = (DetailHighlights) second;
                Integer firstNumber = (Integer) third;
                Integer secondNumber = (Integer) fourth;
                Composer composer30 = (Composer) composerObject;
                ((Integer) changedObject).intValue();
                FaqUIKt.FaqHeroUI(faqTitle, highlights, firstNumber, secondNumber, composer30, RecomposeScopeImplKt.updateChangedFlags(changed | 1), this.defaults);
                return unit;
            case 24:
                // second, a Function0, is passed first and first, a String, second, so the call
                // order is second, first, third, fourth.
                Function0 onClick = (Function0) second;
                String title2 = (String) first;
                String body = (String) third;
                AlertType status2 = (AlertType) fourth;
                Composer composer24 = (Composer) composerObject;
                ((Integer) changedObject).intValue();
                NotificationStatusUi.PaymentMessageBox(onClick, title2, body, status2, composer24, RecomposeScopeImplKt.updateChangedFlags(changed | 1), this.defaults);
                return unit;
            case 25:
                Modifier modifier17 = (Modifier) first;
                TagOrderViewModel viewModel2 = (TagOrderViewModel) second;
                TagOrderVehicle order = (TagOrderVehicle) third;
                Function1 onAction = (Function1) fourth;
                Composer composer25 = (Composer) composerObject;
                ((Integer) changedObject).getClass();
                TagUiKt.TagUploadPortabilityScreen(modifier17, viewModel2, order, onAction, composer25, RecomposeScopeImplKt.updateChangedFlags(changed | 1), this.defaults);
                return unit;
            case 26:
                // This branch matches the kind-26 constructor: Modifier in first, Function0 in
                // second, BookingFare in third, Function1 in fourth.
                Modifier modifier18 = (Modifier) first;
                BookingFare pricing = (BookingFare) third;
                Function0 navigateBack = (Function0) second;
                Function1 onDateSelect = (Function1) fourth;
                Composer composer26 = (Composer) composerObject;
                ((Integer) changedObject).intValue();
                BookingAvailabilityDetailKt.BookingAvailabilityDetailScreen(modifier18, pricing, navigateBack, onDateSelect, composer26, RecomposeScopeImplKt.updateChangedFlags(changed | 1), this.defaults);
                return unit;
            case 27:
                Modifier modifier19 = (Modifier) first;
                List reasons = (List) second;
                // fourth is cast to Function2, not Function1, so a one-argument callback stored
                // there fails the cast.
                Function1 onConfirm = (Function1) third;
                Function2 onCancel = (Function2) fourth;
                Composer composer27 = (Composer) composerObject;
                ((Integer) changedObject).getClass();
                BookingUserKt.BookingUserScreen(modifier19, reasons, onConfirm, onCancel, composer27, RecomposeScopeImplKt.updateChangedFlags(changed | 1), this.defaults);
                return unit;
            case 28:
                HiredAssistance hiredAssistance = (HiredAssistance) first;
                // third and fourth are passed before second, so a Function1 must be stored in
                // third and fourth and the Function0 in second.
                Function1 onHelpClick = (Function1) third;
                Function1 onViewMap = (Function1) fourth;
                Function0 onTimelineClick = (Function0) second;
                Composer composer28 = (Composer) composerObject;
                ((Integer) changedObject).getClass();
                HiredAssistanceScreenKt.HiredAssistanceScreen(hiredAssistance, onHelpClick, onViewMap, onTimelineClick, composer28, RecomposeScopeImplKt.updateChangedFlags(changed | 1), this.defaults);
                return unit;
            // Any kind outside 0–28 lands here. A mistyped kind shows up either as a BulletText
            // call or, if the slots do not hold Modifier, Integer, String and ColorFilter, as a
            // ClassCastException.
            default:
                Modifier modifier20 = (Modifier) first;
                Integer num = (Integer) second;
                String title3 = (String) third;
                ColorFilter colorFilter = (ColorFilter) fourth;
                Composer composer29 = (Composer) composerObject;
                ((Integer) changedObject).intValue();
                BookingItemsKt.BulletText(modifier20, num, title3, colorFilter, composer29, RecomposeScopeImplKt.updateChangedFlags(changed | 1), this.defaults);
                return unit;
        }
    }
}
