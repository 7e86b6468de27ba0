/*
 * Wraps a deferred call to one of eight targets with many parameters as a Function2 over a
 * Composer and an Integer. Arguments are stored in seven untyped slots, value0 to value6, plus a
 * Modifier and two masks. Each constructor fixes which slot holds which argument, and invoke casts
 * the slots back for the kind being run. Every constructor except the survey one sets kind itself.
 * The slot names are permuted across parameter lists, but each branch reads them back so that the
 * target receives its arguments in the order the matching constructor took them.
 */
package app.debits.ui;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.material3.WideNavigationRailColors;
import androidx.compose.material3.WideNavigationRailKt;
import androidx.compose.material3.WideNavigationRailState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import billing.BillingDaySelectionCallbacks;
import booking.ui.BookingFeatureKt;

import br.com.dormerix.zonaazul.activity.parking.monthly.ParkingMonthlyBillingDayActivity;
import br.com.dormerix.zonaazul.model.PaymentOption;
import br.com.dormerix.zonaazul.model.Vehicle;
import br.com.dormerix.zonaazul.model.VehicleTaxesCheckout;
import br.com.dormerix.zonaazul.model.parking.monthly.BillingAlreadyOk;

import io.intercom.android.sdk.survey.SurveyUiColors;
import io.intercom.android.sdk.survey.ValidationError;
import io.intercom.android.sdk.survey.model.SurveyData;
import io.intercom.android.sdk.survey.ui.models.Answer;
import io.intercom.android.sdk.survey.ui.questiontype.text.LongTextQuestionKt;
import io.intercom.android.sdk.survey.ui.questiontype.text.ShortTextQuestionKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import search.CardComponents;

public final class SwitchingComposeLambda implements Function2 {
    /**
     * Set to 0, 1, 2, 3, 6 or 7 by the fixed constructors, or to the caller's value by the survey
     * constructor; 7 and any unmatched value take the default branch.
     */
    public final int kind;
    public final Modifier modifier;
    /**
     * Each slot holds a different type per kind, e.g. value0 is a Vehicle for kind 0, a List for
     * kinds 3 and 7, and the activity for kind 2; a cast in invoke throws if a slot and the kind
     * disagree.
     */
    public final Object value0;
    public final Object value1;
    public final Object value2;
    public final Object value3;
    public final Object value4;
    public final Object value5;
    public final Object value6;
    /**
     * Raw mask: branches that call their target directly OR in bit 0 and pass it through
     * updateChangedFlags, e.g. 2 becomes updateChangedFlags(3), while kinds 1, 4 and 5 hand it
     * over unchanged.
     */
    public final int changedFlags;
    public final int defaultFlags;

    /**
     * Kind 1 keeps slot order equal to argument order, value0 to value6 in sequence.
     */
    public SwitchingComposeLambda(Modifier modifier, WideNavigationRailState value0, Shape value1, WideNavigationRailColors value2, Function2 value3, WindowInsets value4, Arrangement.Vertical value5, Function2 value6, int changedFlags, int defaultFlags) {
        this.kind = 1;
        this.modifier = modifier;
        this.value0 = value0;
        this.value1 = value1;
        this.value2 = value2;
        this.value3 = value3;
        this.value4 = value4;
        this.value5 = value5;
        this.value6 = value6;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Kind 0: value2, the second Function0, comes after the String value5 in the parameter list;
     * invoke passes the slots back in this parameter order.
     */
    public SwitchingComposeLambda(Modifier modifier, Vehicle value0, Function0 value1, VehicleTaxesCheckout value3, PaymentOption value4, String value5, Function0 value2, Function1 value6, int changedFlags, int defaultFlags) {
        this.kind = 0;
        this.modifier = modifier;
        this.value0 = value0;
        this.value1 = value1;
        this.value3 = value3;
        this.value4 = value4;
        this.value5 = value5;
        this.value2 = value2;
        this.value6 = value6;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Survey constructor: kind must be 4 or 5, because those branches recast value0 to
     * LongTextQuestionModel or ShortTextQuestionModel, and value0 must be an instance of the
     * matching subtype. value6, the first Function1, sits between Answer and SurveyUiColors.
     */
    public SwitchingComposeLambda(Modifier modifier, SurveyData.Step.Question.QuestionModel value0, Answer value1, Function1 value6, SurveyUiColors value2, ValidationError value3, Function1 value4, Function2 value5, int changedFlags, int defaultFlags, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.value0 = value0;
        this.value1 = value1;
        this.value6 = value6;
        this.value2 = value2;
        this.value3 = value3;
        this.value4 = value4;
        this.value5 = value5;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Kind 3: the two Strings are split across value5 and value1, in that argument order.
     */
    public SwitchingComposeLambda(Modifier modifier, List value0, String value5, String value1, Integer value2, Integer value3, MutableState value4, Function1 value6, int changedFlags, int defaultFlags) {
        this.kind = 3;
        this.modifier = modifier;
        this.value0 = value0;
        this.value5 = value5;
        this.value1 = value1;
        this.value2 = value2;
        this.value3 = value3;
        this.value4 = value4;
        this.value6 = value6;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Kind 7, served by the default branch: value6, a Function1, follows the List, and value5
     * precedes value3 among the two Strings.
     */
    public SwitchingComposeLambda(Modifier modifier, List value0, Function1 value6, Function0 value1, Function0 value2, String value5, String value3, Function0 value4, int changedFlags, int defaultFlags) {
        this.kind = 7;
        this.modifier = modifier;
        this.value0 = value0;
        this.value6 = value6;
        this.value1 = value1;
        this.value2 = value2;
        this.value5 = value5;
        this.value3 = value3;
        this.value4 = value4;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Kind 2 is the only kind whose first parameter is an activity; value0 holds the activity
     * whose BillingDayScreen method invoke calls.
     */
    public SwitchingComposeLambda(ParkingMonthlyBillingDayActivity value0, Modifier modifier, i7.c0_2 value3, Function0 value1, Function0 value2, BillingDaySelectionCallbacks value4, BillingAlreadyOk value5, Boolean value6, int changedFlags, int defaultFlags) {
        this.kind = 2;
        this.value0 = value0;
        this.modifier = modifier;
        this.value3 = value3;
        this.value1 = value1;
        this.value2 = value2;
        this.value4 = value4;
        this.value5 = value5;
        this.value6 = value6;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Kind 6: the Modifier is the third parameter, matching its third position in the NavHost
     * call.
     */
    public SwitchingComposeLambda(i7.c0_2 value0, i7.z_2 value1, Modifier modifier, Alignment value2, Function1 value6, Function1 value3, Function1 value4, Function1 value5, int changedFlags, int defaultFlags) {
        this.kind = 6;
        this.value0 = value0;
        this.value1 = value1;
        this.modifier = modifier;
        this.value2 = value2;
        this.value6 = value6;
        this.value3 = value3;
        this.value4 = value4;
        this.value5 = value5;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object first, Object second) {
        // Fields are read into locals once, and each branch casts only the slots its kind stores.
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        int changedFlags = this.changedFlags;
        Object value4 = this.value4;
        Object value3 = this.value3;
        Object value5 = this.value5;
        Object value2 = this.value2;
        Object value1 = this.value1;
        Object value6 = this.value6;
        Object value0 = this.value0;
        switch (kind) {
            case 0:
                Vehicle vehicle = (Vehicle) value0;
                // Casts follow the kind-0 constructor: value1 and value2 are both Function0 and
                // keep their constructor positions, value1 before the checkout and value2 after
                // the String.
                Function0 function = (Function0) value1;
                VehicleTaxesCheckout checkout = (VehicleTaxesCheckout) value3;
                PaymentOption option = (PaymentOption) value4;
                String text = (String) value5;
                Function0 function1 = (Function0) value2;
                Function1 function2 = (Function1) value6;
                Composer composer = (Composer) first;
                ((Integer) second).getClass();
                // Example: changedFlags 0 is sent as updateChangedFlags(1); defaultFlags is never
                // adjusted.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                DebitsUIKt.VehicleDebitInformation(this.modifier, vehicle, function, checkout, option, text, function1, function2, composer, updateChangedFlags, this.defaultFlags);
                return unit;
            case 1:
                // No mask handling here: all slots, both raw masks and the Composer and Integer go
                // to WideNavigationRailKt.g, and that call's result is returned.
                return WideNavigationRailKt.g(this.modifier, (WideNavigationRailState) value0, (Shape) value1, (WideNavigationRailColors) value2, (Function2) value3, (WindowInsets) value4, (Arrangement.Vertical) value5, (Function2) value6, this.changedFlags, this.defaultFlags, (Composer) first, (Integer) second);
            case 2:
                ParkingMonthlyBillingDayActivity activity = (ParkingMonthlyBillingDayActivity) value0;
                i7.c0_2 navController = (i7.c0_2) value3;
                Function0 function3 = (Function0) value1;
                Function0 function4 = (Function0) value2;
                BillingDaySelectionCallbacks callbacks = (BillingDaySelectionCallbacks) value4;
                BillingAlreadyOk ok = (BillingAlreadyOk) value5;
                Boolean flag = (Boolean) value6;
                Composer composer2 = (Composer) first;
                ((Integer) second).getClass();
                int defaultState = ParkingMonthlyBillingDayActivity.DEFAULT_STATE;
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                // BillingDayScreen is an instance method, so it runs on the activity held in
                // value0, not through a static holder.
                activity.BillingDayScreen(this.modifier, navController, function3, function4, callbacks, ok, flag, composer2, updateChangedFlags2, this.defaultFlags);
                return unit;
            case 3:
                List list = (List) value0;
                String text2 = (String) value5;
                String text3 = (String) value1;
                Integer integer = (Integer) value2;
                Integer integer2 = (Integer) value3;
                MutableState state = (MutableState) value4;
                Function1 callback = (Function1) value6;
                Composer composer3 = (Composer) first;
                ((Integer) second).getClass();
                int updateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                // The Strings go out as value5 then value1, which is the kind-3 constructor's
                // order, not slot order.
                CardComponents.SimpleSearchScreen(this.modifier, list, text2, text3, integer, integer2, state, callback, composer3, updateChangedFlags3, this.defaultFlags);
                return unit;
            case 4:
                // Kinds 4 and 5 differ only in the question-model subtype and the target; both
                // pass changedFlags unmodified and return the target's result rather than Unit.
                return LongTextQuestionKt.e(this.modifier, (SurveyData.Step.Question.LongTextQuestionModel) value0, (Answer) value1, (Function1) value6, (SurveyUiColors) value2, (ValidationError) value3, (Function1) value4, (Function2) value5, changedFlags, this.defaultFlags, (Composer) first, (Integer) second);
            case 5:
                return ShortTextQuestionKt.a(this.modifier, (SurveyData.Step.Question.ShortTextQuestionModel) value0, (Answer) value1, (Function1) value6, (SurveyUiColors) value2, (ValidationError) value3, (Function1) value4, (Function2) value5, changedFlags, this.defaultFlags, (Composer) first, (Integer) second);
            case 6:
                i7.c0_2 navController2 = (i7.c0_2) value0;
                i7.z_2 navGraph = (i7.z_2) value1;
                Alignment alignment = (Alignment) value2;
                Function1 function5 = (Function1) value6;
                Function1 function6 = (Function1) value3;
                Function1 function7 = (Function1) value4;
                Function1 function8 = (Function1) value5;
                Composer composer4 = (Composer) first;
                ((Integer) second).intValue();
                int updateChangedFlags4 = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                // value0 and value1 come first and the Modifier third, mirroring the kind-6
                // constructor.
                j7.f0_2.NavHost(navController2, navGraph, this.modifier, alignment, function5, function6, function7, function8, composer4, updateChangedFlags4, this.defaultFlags);
                return unit;
            default:
                // Serves kind 7 and any other value; the List cast on value0 throws unless the
                // slots hold the kind-7 layout.
                List list2 = (List) value0;
                Function1 function9 = (Function1) value6;
                Function0 function10 = (Function0) value1;
                Function0 function11 = (Function0) value2;
                String text4 = (String) value5;
                String text5 = (String) value3;
                Function0 function12 = (Function0) value4;
                Composer composer5 = (Composer) first;
                ((Integer) second).getClass();
                int updateChangedFlags5 = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                BookingFeatureKt.BookingFeature(this.modifier, list2, function9, function10, function11, text4, text5, function12, composer5, updateChangedFlags5, this.defaultFlags);
                return unit;
        }
    }
}
