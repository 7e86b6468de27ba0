/*
 * Stores up to five arguments, two Compose flag words and a case number, and when invoked with a
 * Composer makes one of 29 composable calls: cases 0 to 27 each have their own branch, and a
 * default branch takes every other value. Each constructor places its arguments into the five
 * Object slots in the layout that one or more switch branches read back. Construction and
 * invocation must agree on caseIndex, and a mismatch only shows up later as a ClassCastException
 * inside invoke. Most branches rewrite the changed flags and return Unit. Cases 1 and 5 to 14
 * forward the second invoke argument and return their callee's result. Case 18 passes the stored
 * flags untouched.
 */
package app.debits.ui;

import androidx.compose.foundation.contextmenu.ContextMenuColors;
import androidx.compose.foundation.contextmenu.ContextMenuUiKt;
import androidx.compose.material.ModalBottomSheetState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.window.PopupPositionProvider;

import address.EnterAddressConfig;
import address.EnterAddressState;

import bonus.BonusViewKt;

import app.booking.ui.BookingItemsKt;
import app.booking.ui.BookingUiKt;
import app.booking.ui.CalendarViewModel;
import app.booking.ui.CustomCalendarViewKt;

import br.com.dormerix.zonaazul.activity.tag.ZalreLorStatementActivity;
import br.com.dormerix.zonaazul.model.FaqConfig;
import br.com.dormerix.zonaazul.model.Regularization;
import br.com.dormerix.zonaazul.model.ZalreLorDashboard;
import br.com.dormerix.zonaazul.model.Vehicle;
import br.com.dormerix.zonaazul.model.VehicleModelDetail;
import br.com.dormerix.zonaazul.model.VehicleModelYear;
import br.com.dormerix.zonaazul.model.VehicleTaxes;

import app.compose.ui.BottomSheetComposeKt;
import app.compose.ui.FaqUIKt;
import components.PlateFunctionsKt;

import kotlinx.coroutines.CoroutineScope;

import app.tag.ui.TagUiKt;

import app.insurer.InsurerVehicleModelDetailKt;

import navhost.NavHostKt;

import navigation.NavHostController;

import parking.monthly.ui.CancellationSuccessScreen;
import parking.monthly.ui.EnterAddressScreenKt;
import parking.monthly.ui.ParkingMonthlyCancellationKt;

import app.insurer.views.InsurerQuoteCheckoutKt;

import app.regularize.RegularizeComponents;

import tag.TollTagStatementState;

import vehicle.MonthlySimulationUiKt;

import io.intercom.android.sdk.helpcenter.articles.ArticleViewState;
import io.intercom.android.sdk.helpcenter.articles.ReactionsComponentKt;
import io.intercom.android.sdk.m5.components.EmptyStateKt;
import io.intercom.android.sdk.m5.conversation.states.InputTypeState;
import io.intercom.android.sdk.m5.conversation.ui.components.MediaInputSheetContentKt;
import io.intercom.android.sdk.m5.conversation.ui.components.MessageMetadataKt;
import io.intercom.android.sdk.m5.helpcenter.HelpCenterViewModel;
import io.intercom.android.sdk.m5.helpcenter.ui.HelpCenterScreenKt;
import io.intercom.android.sdk.m5.inbox.InboxViewModel;
import io.intercom.android.sdk.m5.inbox.ui.InboxScreenKt;
import io.intercom.android.sdk.survey.SurveyState;
import io.intercom.android.sdk.survey.model.SurveyData;
import io.intercom.android.sdk.survey.ui.components.SurveyComponentKt;
import io.intercom.android.sdk.survey.ui.models.Answer;
import io.intercom.android.sdk.survey.ui.questiontype.DatePickerQuestionKt;
import io.intercom.android.sdk.ui.component.IntercomButton;
import io.intercom.android.sdk.ui.component.IntercomButtonKt;

import java.util.Calendar;
import java.util.List;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Implementação de {@link Function2} que repassa a recomposição para a função composable
 * escolhida por {@code caseIndex}, com os argumentos guardados nos campos.
 */
final public class ComposableInvoker implements Function2 {

    /**
     * The five slots are typed Object, so their meaning comes only from caseIndex. Every branch
     * reads all five slots, casting each to the type its callee expects, and a null slot passes
     * its cast and reaches the callee as null.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    /**
     * The Compose change bitmask captured at construction. Branches that return Unit (other than
     * case 18) pass it through updateChangedFlags with bit 0 set. Cases 1, 5 to 14 and 18 forward
     * it exactly as stored.
     */
    public final int changed;
    /**
     * Forwarded unchanged by every branch; in the Compose convention, each set bit marks a
     * parameter for which the callee falls back to its default value.
     */
    public final int defaultMask;
    /**
     * Selects the branch in invoke. Seven constructors fix it at 8, 9, 11, 18, 20, 21 or 26, and
     * the other six take it from the caller, so any value, including negatives, is accepted here
     * and anything outside 0 to 27 reaches the default branch.
     */
    public final int caseIndex;

    /**
     * Takes caseIndex from the caller and crosses two slots. The Function1 argument lands in slot
     * fourth and the argument named fourth lands in slot fifth. That is the layout case 10 casts
     * (Function1 in fourth, Function0 in fifth) and case 19 casts (Function1 in fourth, List in
     * fifth).
     */
    public ComposableInvoker(Object first,
                             Object second,
                             Object third,
                             Object fourth,
                             Function1 fifth,
                             int changed,
                             int defaultMask,
                             int caseIndex) {
        this.caseIndex = caseIndex;
        this.first = first;
        this.second = second;
        this.third = third;
        // Go by these assignments, not the parameter names: parameter fifth fills slot fourth and
        // parameter fourth fills slot fifth.
        this.fourth = fifth;
        this.fifth = fourth;
        this.changed = changed;
        this.defaultMask = defaultMask;
    }

    /**
     * Parameters run in the order first, fourth, second, fifth, third, which is the argument order
     * of case 7 (Modifier, Function1, Function0, Function1, InputTypeState) and of case 12. Only
     * the middle three are typed here; first and third are checked only when invoke casts them.
     */
    public ComposableInvoker(Object first,
                             Function1 fourth,
                             Function0 second,
                             Function1 fifth,
                             Object third,
                             int changed,
                             int defaultMask,
                             int caseIndex) {
        this.caseIndex = caseIndex;
        this.first = first;
        this.fourth = fourth;
        this.second = second;
        this.fifth = fifth;
        this.third = third;
        this.changed = changed;
        this.defaultMask = defaultMask;
    }

    /**
     * Types third and second as String and fifth as any Function. This fits case 2 (four Strings
     * then a Function0) and case 6 (String, Modifier, String, Integer, Function2). Because first
     * and fourth stay Object, case 2 can cast first to String while case 6 casts it to Modifier.
     */
    public ComposableInvoker(String third,
                             Object first,
                             String second,
                             Object fourth,
                             Function fifth,
                             int changed,
                             int defaultMask,
                             int caseIndex) {
        this.caseIndex = caseIndex;
        this.third = third;
        this.first = first;
        this.second = second;
        this.fourth = fourth;
        this.fifth = fifth;
        this.changed = changed;
        this.defaultMask = defaultMask;
    }

    /**
     * Parameters run in the order second, third, first, fifth, fourth, following the argument
     * order of case 1 and case 15. Both callees take the Modifier in third position and the
     * Function1 last.
     */
    public ComposableInvoker(Object second,
                             Object third,
                             Modifier first,
                             Object fifth,
                             Function1 fourth,
                             int changed,
                             int defaultMask,
                             int caseIndex) {
        this.caseIndex = caseIndex;
        this.second = second;
        this.third = third;
        this.first = first;
        this.fifth = fifth;
        this.fourth = fourth;
        this.changed = changed;
        this.defaultMask = defaultMask;
    }

    /**
     * Fills the slots in natural order, with a typed Modifier first and any Function in fifth.
     * That shape is read by branches such as 13, 14, 16, 17 and 22, whose callees start with a
     * Modifier and end with a Function0 or Function2.
     */
    public ComposableInvoker(Modifier first,
                             Object second,
                             Object third,
                             Object fourth,
                             Function fifth,
                             int changed,
                             int defaultMask,
                             int caseIndex) {
        this.caseIndex = caseIndex;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.changed = changed;
        this.defaultMask = defaultMask;
    }

    /**
     * Types only first (Modifier) and third (String) and leaves fifth untyped. This covers
     * branches such as 24 and 25, where fifth is a String or an Alignment.Horizontal and second is
     * a String or a Float.
     */
    public ComposableInvoker(
            Modifier first,
            String third,
            Object second,
            Object fourth,
            Object fifth,
            int changed,
            int defaultMask,
            int caseIndex) {
        this.caseIndex = caseIndex;
        this.first = first;
        this.third = third;
        this.second = second;
        this.fourth = fourth;
        this.fifth = fifth;
        this.changed = changed;
        this.defaultMask = defaultMask;
    }

    /**
     * Fixes caseIndex at 18, where the stored activity becomes the first argument of the static
     * StatementContent. The three Function1 callbacks are stored in fourth, fifth and third in
     * parameter order, and case 18 reads them back in that same order.
     */
    public ComposableInvoker(ZalreLorStatementActivity first,
                             TollTagStatementState second,
                             Function1 fourth,
                             Function1 fifth,
                             Function1 third,
                             int changed,
                             int defaultMask) {
        this.caseIndex = 18;
        this.first = first;
        this.second = second;
        this.fourth = fourth;
        this.fifth = fifth;
        this.third = third;
        this.changed = changed;
        this.defaultMask = defaultMask;
    }

    /**
     * Fixes caseIndex at 21 for FaqScreen. The FaqConfig is the first parameter but sits in slot
     * second, while the Modifier sits in slot first, mirroring the order in which that branch
     * casts them.
     */
    public ComposableInvoker(FaqConfig second,
                             Modifier first,
                             Integer third,
                             Integer fourth,
                             Function2 fifth,
                             int changed,
                             int defaultMask) {
        this.caseIndex = 21;
        this.second = second;
        this.first = first;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.changed = changed;
        this.defaultMask = defaultMask;
    }

    /**
     * Fixes caseIndex at 9. The slot order second, fourth, third, fifth, first is exactly the
     * argument order case 9 forwards, so the Modifier passed last here also arrives last at the
     * callee.
     */
    public ComposableInvoker(HelpCenterViewModel second,
                             NavHostController fourth,
                             String third,
                             List fifth,
                             Modifier first,
                             int changed,
                             int defaultMask) {
        this.caseIndex = 9;
        this.second = second;
        this.fourth = fourth;
        this.third = third;
        this.fifth = fifth;
        this.first = first;
        this.changed = changed;
        this.defaultMask = defaultMask;
    }

    /**
     * Fixes caseIndex at 11. As with case 9, the Modifier travels in slot first but is forwarded
     * last, after the content state and the three Function1 callbacks taken from fourth, fifth and
     * third.
     */
    public ComposableInvoker(SurveyState.Content second,
                             Function1 fourth,
                             Function1 fifth,
                             Function1 third,
                             Modifier first,
                             int changed,
                             int defaultMask) {
        this.caseIndex = 11;
        this.second = second;
        this.fourth = fourth;
        this.fifth = fifth;
        this.third = third;
        this.first = first;
        this.changed = changed;
        this.defaultMask = defaultMask;
    }

    /**
     * Fixes caseIndex at 20 for ToolBarImage_PYNUQm4. The Color sits in slot second and the String
     * in slot third, between the two Function0 callbacks stored in fourth and fifth. Case 20 sends
     * fourth before third.
     */
    public ComposableInvoker(Integer first,
                             Color second,
                             Function0 fourth,
                             String third,
                             Function0 fifth,
                             int changed,
                             int defaultMask) {
        this.caseIndex = 20;
        this.first = first;
        this.second = second;
        this.fourth = fourth;
        this.third = third;
        this.fifth = fifth;
        this.changed = changed;
        this.defaultMask = defaultMask;
    }

    /**
     * Fixes caseIndex at 26. The String goes in third, the Calendar in first, the List in second,
     * the CalendarViewModel in fifth and the Function1 in fourth. Case 26 forwards them in the
     * order String, Calendar, List, CalendarViewModel, Function1.
     */
    public ComposableInvoker(String third,
                             Calendar first,
                             List second,
                             CalendarViewModel fifth,
                             Function1 fourth,
                             int changed,
                             int defaultMask) {
        this.caseIndex = 26;
        this.third = third;
        this.first = first;
        this.second = second;
        this.fifth = fifth;
        this.fourth = fourth;
        this.changed = changed;
        this.defaultMask = defaultMask;
    }

    /**
     * Fixes caseIndex at 8. The boxed Long in fifth is stored as given and case 8 forwards it
     * without unboxing, so a null Long reaches the callee as null.
     */
    public ComposableInvoker(List second,
                             String third,
                             Modifier first,
                             String fourth,
                             Long fifth,
                             int changed,
                             int defaultMask) {
        this.caseIndex = 8;
        this.second = second;
        this.third = third;
        this.first = first;
        this.fourth = fourth;
        this.fifth = fifth;
        this.changed = changed;
        this.defaultMask = defaultMask;
    }

    /**
     * Every branch casts o to Composer. Only the branches that return their callee's result read
     * o2, and they unbox it with intValue, so there a null o2 throws NullPointerException and a
     * non-Integer throws ClassCastException. The branches that return Unit ignore o2.
     */
    @Override
    public Object invoke(Object o, Object o2) {
        // Worked example: an instance built by the HelpCenterViewModel constructor has caseIndex
        // 9. invoke(composer, 3) then calls HelpCenterScreenKt.b with its five slots, changed,
        // defaultMask, the composer and 3, and returns that call's result.
        switch (this.caseIndex) {
            case 0:
                // Branches of this shape OR bit 0 into changed before calling updateChangedFlags,
                // so a stored value of 6 is passed on as updateChangedFlags(7). In Compose the low
                // bit forces the restarted call to recompose even when its inputs look unchanged.
                // The field itself keeps its stored value, so repeated invocations start from the
                // same flags.
                TaxDebitItemKt.TaxDebitItem((Modifier) this.first,
                        (VehicleTaxes) this.second,
                        (String) this.third,
                        (Function1) this.fourth,
                        (Function1) this.fifth,
                        (Composer) o,
                        RecomposeScopeImplKt.updateChangedFlags(this.changed | 1),
                        this.defaultMask);
                return Unit.INSTANCE;
            case 1:
                // Cases 1 and 5 to 14 forward changed and defaultMask exactly as stored. They then
                // pass the composer and the second invoke argument as a final int, and return the
                // callee's result.
                return ContextMenuUiKt.g((PopupPositionProvider) this.second,
                        (Function0) this.third,
                        (Modifier) this.first,
                        (ContextMenuColors) this.fifth,
                        (Function1) this.fourth,
                        this.changed,
                        this.defaultMask,
                        (Composer) o,
                        ((Integer) o2).intValue());
            case 2:
                // Case 2 casts first, second, third and fourth all to String, so the instance must
                // hold Strings or nulls in all four slots. The String in third becomes the
                // callee's first argument.
                ParkingMonthlyCancellationKt.ConfirmCancellationBottomSheet((String) this.third,
                        (String) this.first,
                        (String) this.second,
                        (String) this.fourth,
                        (Function0) this.fifth,
                        (Composer) o,
                        RecomposeScopeImplKt.updateChangedFlags(this.changed | 1),
                        this.defaultMask);
                return Unit.INSTANCE;
            case 3:
                // Case 3 reads third before second, so the String in slot third becomes the
                // callee's second argument and the one in second its third.
                CancellationSuccessScreen.ParkingMonthlyCancellationSuccess((Modifier) this.first,
                        (String) this.third,
                        (String) this.second,
                        (Function0) this.fourth,
                        (Function0) this.fifth,
                        (Composer) o,
                        RecomposeScopeImplKt.updateChangedFlags(this.changed | 1),
                        this.defaultMask);
                return Unit.INSTANCE;
            case 4:
                EnterAddressScreenKt.EnterAddressScreen((Modifier) this.first,
                        (EnterAddressState) this.second,
                        (EnterAddressConfig) this.third,
                        (Function0) this.fourth,
                        (Function0) this.fifth,
                        (Composer) o,
                        RecomposeScopeImplKt.updateChangedFlags(this.changed | 1),
                        this.defaultMask);
                return Unit.INSTANCE;
            case 5:
                // All three Function0 slots (third, fourth, fifth) pass their casts whatever
                // callbacks they hold. Storing them in a different order would silently change
                // which callback the callee receives, with no type error.
                return ReactionsComponentKt.a((Modifier) this.first,
                        (ArticleViewState.ReactionState) this.second,
                        (Function0) this.third,
                        (Function0) this.fourth,
                        (Function0) this.fifth,
                        this.changed,
                        this.defaultMask,
                        (Composer) o,
                        ((Integer) o2).intValue());
            case 6:
                // The Integer in fourth is forwarded boxed, so a null there reaches the callee as
                // null rather than failing at the cast.
                return EmptyStateKt.b((String) this.third,
                        (Modifier) this.first,
                        (String) this.second,
                        (Integer) this.fourth,
                        (Function2) this.fifth,
                        this.changed,
                        this.defaultMask,
                        (Composer) o,
                        ((Integer) o2).intValue());
            case 7:
                return MediaInputSheetContentKt.j((Modifier) this.first,
                        (Function1) this.fourth,
                        (Function0) this.second,
                        (Function1) this.fifth,
                        (InputTypeState) this.third,
                        this.changed,
                        this.defaultMask,
                        (Composer) o,
                        ((Integer) o2).intValue());
            case 8:
                // Case 8 forwards its slots in the order second, third, first, fourth, fifth, so
                // the List leads and the Modifier is the callee's third argument.
                return MessageMetadataKt.c((List) this.second,
                        (String) this.third,
                        (Modifier) this.first,
                        (String) this.fourth,
                        (Long) this.fifth,
                        this.changed,
                        this.defaultMask,
                        (Composer) o,
                        ((Integer) o2).intValue());
            case 9:
                return HelpCenterScreenKt.b((HelpCenterViewModel) this.second,
                        (NavHostController) this.fourth,
                        (String) this.third,
                        (List) this.fifth,
                        (Modifier) this.first,
                        this.changed,
                        this.defaultMask,
                        (Composer) o,
                        ((Integer) o2).intValue());
            case 10:
                // Case 10 reads fifth before fourth. The Function0 in fifth becomes the callee's
                // fourth argument and the Function1 in fourth its fifth, matching the crossed
                // slots of the first constructor.
                return InboxScreenKt.c((InboxViewModel) this.first,
                        (Function0) this.second,
                        (Function0) this.third,
                        (Function0) this.fifth,
                        (Function1) this.fourth,
                        this.changed,
                        this.defaultMask,
                        (Composer) o,
                        ((Integer) o2).intValue());
            case 11:
                return SurveyComponentKt.f((SurveyState.Content) this.second,
                        (Function1) this.fourth,
                        (Function1) this.fifth,
                        (Function1) this.third,
                        (Modifier) this.first,
                        this.changed,
                        this.defaultMask,
                        (Composer) o,
                        ((Integer) o2).intValue());
            case 12:
                // Case 12 uses the same slot order as case 7 but expects a SurveyState in first
                // instead of a Modifier, and a Function1 in third instead of an InputTypeState.
                return SurveyComponentKt.c((SurveyState) this.first,
                        (Function1) this.fourth,
                        (Function0) this.second,
                        (Function1) this.fifth,
                        (Function1) this.third,
                        this.changed,
                        this.defaultMask,
                        (Composer) o,
                        ((Integer) o2).intValue());
            case 13:
                return DatePickerQuestionKt.d((Modifier) this.first,
                        (SurveyData.Step.Question.DatePickerQuestionModel) this.second,
                        (Answer) this.third,
                        (Function1) this.fourth,
                        (Function2) this.fifth,
                        this.changed,
                        this.defaultMask,
                        (Composer) o,
                        ((Integer) o2).intValue());
            case 14:
                return IntercomButtonKt.b((Modifier) this.first,
                        (IntercomButton.Style) this.second,
                        (String) this.third,
                        (Integer) this.fourth,
                        (Function0) this.fifth,
                        this.changed,
                        this.defaultMask,
                        (Composer) o,
                        ((Integer) o2).intValue());
            case 15:
                // Case 15 forwards the String in fifth as the callee's fourth argument and puts
                // the Function1 from fourth last.
                NavHostKt.NavHost((NavHostController) this.second,
                        (String) this.third,
                        (Modifier) this.first,
                        (String) this.fifth,
                        (Function1) this.fourth,
                        (Composer) o,
                        RecomposeScopeImplKt.updateChangedFlags(this.changed | 1),
                        this.defaultMask);
                return Unit.INSTANCE;
            case 16:
                InsurerVehicleModelDetailKt.InsurerVehicleModelDetail((Modifier) this.first,
                        (VehicleModelDetail) this.second,
                        (String) this.third,
                        (VehicleModelYear) this.fourth,
                        (Function2) this.fifth,
                        (Composer) o,
                        RecomposeScopeImplKt.updateChangedFlags(this.changed | 1),
                        this.defaultMask);
                return Unit.INSTANCE;
            case 17:
                RegularizeComponents.RegularizeScreen((Modifier) this.first,
                        (Regularization) this.second,
                        (Vehicle) this.third,
                        (Function0) this.fourth,
                        (Function2) this.fifth,
                        (Composer) o,
                        RecomposeScopeImplKt.updateChangedFlags(this.changed | 1),
                        this.defaultMask);
                return Unit.INSTANCE;
            case 18:
                // This is the only branch that passes changed and defaultMask unmodified ahead of
                // the Composer and still returns Unit. It neither sets bit 0 nor reads o2.
                ZalreLorStatementActivity.StatementContent((ZalreLorStatementActivity) this.first,
                        (TollTagStatementState) this.second,
                        (Function1) this.fourth,
                        (Function1) this.fifth,
                        (Function1) this.third,
                        this.changed,
                        this.defaultMask,
                        (Composer) o);
                return Unit.INSTANCE;
            case 19:
                // The List in fifth goes ahead of the Function1 in fourth, the same crossed layout
                // that the first constructor produces.
                BottomSheetComposeKt.BottomSheetGeneric((CoroutineScope) this.first,
                        (ModalBottomSheetState) this.second,
                        (String) this.third,
                        (List) this.fifth,
                        (Function1) this.fourth,
                        (Composer) o,
                        RecomposeScopeImplKt.updateChangedFlags(this.changed | 1),
                        this.defaultMask);
                return Unit.INSTANCE;
            case 20:
                PlateFunctionsKt.ToolBarImage_PYNUQm4((Integer) this.first,
                        (Color) this.second,
                        (Function0) this.fourth,
                        (String) this.third,
                        (Function0) this.fifth,
                        (Composer) o,
                        RecomposeScopeImplKt.updateChangedFlags(this.changed | 1),
                        this.defaultMask);
                return Unit.INSTANCE;
            case 21:
                // The FaqConfig from slot second goes first and the Modifier from slot first goes
                // second, the reverse of slot order.
                FaqUIKt.FaqScreen((FaqConfig) this.second,
                        (Modifier) this.first,
                        (Integer) this.third,
                        (Integer) this.fourth,
                        (Function2) this.fifth,
                        (Composer) o,
                        RecomposeScopeImplKt.updateChangedFlags(this.changed | 1),
                        this.defaultMask);
                return Unit.INSTANCE;
            case 22:
                TagUiKt.TagDashboardScreen((Modifier) this.first,
                        (ZalreLorDashboard) this.second,
                        (Vehicle) this.third,
                        (Function0) this.fourth,
                        (Function2) this.fifth,
                        (Composer) o,
                        RecomposeScopeImplKt.updateChangedFlags(this.changed | 1),
                        this.defaultMask);
                return Unit.INSTANCE;
            case 23:
                BonusViewKt.BonusView((Modifier) this.first,
                        (Integer) this.second,
                        (Function0) this.third,
                        (Function1) this.fourth,
                        (Function0) this.fifth,
                        (Composer) o,
                        RecomposeScopeImplKt.updateChangedFlags(this.changed | 1),
                        this.defaultMask);
                return Unit.INSTANCE;
            case 24:
                // Cases 24, 25 and 27 all cross second and third. The String in third is the
                // callee's second argument, and the value in second (a String here, a Float in
                // cases 25 and 27) is its third.
                BookingItemsKt.BookingDate((Modifier) this.first,
                        (String) this.third,
                        (String) this.second,
                        (String) this.fourth,
                        (String) this.fifth,
                        (Composer) o,
                        RecomposeScopeImplKt.updateChangedFlags(this.changed | 1),
                        this.defaultMask);
                return Unit.INSTANCE;
            case 25:
                BookingUiKt.PriceDiscount((Modifier) this.first,
                        (String) this.third,
                        (Float) this.second,
                        (String) this.fourth,
                        (Alignment.Horizontal) this.fifth,
                        (Composer) o,
                        RecomposeScopeImplKt.updateChangedFlags(this.changed | 1),
                        this.defaultMask);
                return Unit.INSTANCE;
            case 26:
                CustomCalendarViewKt.CustomCalendarView((String) this.third,
                        (Calendar) this.first,
                        (List) this.second,
                        (CalendarViewModel) this.fifth,
                        (Function1) this.fourth,
                        (Composer) o,
                        RecomposeScopeImplKt.updateChangedFlags(this.changed | 1),
                        this.defaultMask);
                return Unit.INSTANCE;
            case 27:
                InsurerQuoteCheckoutKt.QuoteButton((Modifier) this.first,
                        (String) this.third,
                        (Float) this.second,
                        (String) this.fourth,
                        (Function0) this.fifth,
                        (Composer) o,
                        RecomposeScopeImplKt.updateChangedFlags(this.changed | 1),
                        this.defaultMask);
                return Unit.INSTANCE;
            default:
                // Any caseIndex outside 0 to 27 lands here, so an unexpected value still calls
                // VehiclePlateField instead of failing at the switch. It fails later only if the
                // slots do not hold a Modifier, two Strings and two Function1 values, or nulls.
                MonthlySimulationUiKt.VehiclePlateField((Modifier) this.first,
                        (String) this.third,
                        (String) this.second,
                        (Function1) this.fourth,
                        (Function1) this.fifth,
                        (Composer) o,
                        RecomposeScopeImplKt.updateChangedFlags(this.changed | 1),
                        this.defaultMask);
                return Unit.INSTANCE;
        }
    }
}
