/*
 * Holds the arguments of one of twenty-four composable calls and calls it again when invoked with
 * a Composer and an Integer. Each constructor stores up to six values in the untyped slots
 * modifier and arg1 to arg5, plus two change masks, and sets switchId to a constant or to a value
 * the caller supplies. invoke casts its parameters and dispatches on switchId to invoke_0 through
 * invoke_23. Each of those casts the slots back to the types its target expects and calls it. What
 * a slot holds depends on switchId, not on its name, so every constructor must be paired with a
 * matching switchId.
 */
package app.debits.ui;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.material.DismissState;
import androidx.compose.material.ModalBottomSheetState;
import androidx.compose.material.SwipeToDismissKt;
import androidx.compose.material3.ScaffoldKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import br.com.dormerix.zonaazul.activity.parking.access.ParkingAccessStatementActivity;
import br.com.dormerix.zonaazul.model.Vehicle;
import br.com.dormerix.zonaazul.model.dashboard.HomeDashboard;
import br.com.dormerix.zonaazul.model.form.FormQuote;
import br.com.dormerix.zonaazul.model.parking.monthly.CredentialsLoaded;

import parkingaccess.ParkingAccessStatementState;

import parking.monthly.ui.CredentialComposables;

import io.intercom.android.sdk.m5.conversation.states.TopAppBarUiState;
import io.intercom.android.sdk.m5.conversation.ui.components.ConversationTopAppBarKt;
import io.intercom.android.sdk.m5.conversation.ui.components.composer.CameraInputButtonKt;
import io.intercom.android.sdk.m5.conversation.ui.components.composer.CameraInputType;
import io.intercom.android.sdk.m5.conversation.ui.components.row.TicketStatusRowKt;
import io.intercom.android.sdk.survey.SurveyUiColors;
import io.intercom.android.sdk.survey.model.SurveyData;
import io.intercom.android.sdk.survey.ui.components.SurveyCtaButtonComponentKt;
import io.intercom.android.sdk.survey.ui.models.Answer;
import io.intercom.android.sdk.survey.ui.questiontype.choice.MultipleChoiceQuestionKt;
import io.intercom.android.sdk.survey.ui.questiontype.choice.SingleChoiceQuestionKt;
import io.intercom.android.sdk.survey.ui.questiontype.dropdown.DropDownQuestionKt;
import io.intercom.android.sdk.survey.ui.questiontype.files.UploadFileQuestionKt;
import io.intercom.android.sdk.survey.ui.questiontype.numericscale.NumericRatingQuestionKt;
import io.intercom.android.sdk.tickets.create.model.CreateTicketViewModel;
import io.intercom.android.sdk.tickets.create.ui.CreateTicketContentScreenKt;
import io.intercom.android.sdk.ui.preview.data.IntercomPreviewArgs;
import io.intercom.android.sdk.ui.preview.ui.PreviewRootScreenKt;
import io.intercom.android.sdk.ui.preview.viewmodel.PreviewViewModel;

import java.util.List;
import java.util.Set;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import app.compose.ui.AlertType;
import app.compose.ui.NotificationStatusUi;

import app.ui.form.FormState;

import app.insurer.InsurerQuoteDirectDebitKt;

import booking.ui.BookingDashboardComposables;

import app.booking.ui.BookingItemsKt;
import app.booking.ui.CalendarViewModel;
import app.booking.ui.CustomCalendarViewKt;

import app.ui.previews.ZipCodeSheets;

import tv.f0_2;

import dashboard2.DashboardUI;

import app.coroutines2.RegistrationSession;

import survey.SurveyScreens;

/**
 * Every slot is typed Object so that one class can carry the arguments of any target. A
 * constructor paired with the wrong switchId throws ClassCastException at the casts inside
 * invoke_N.
 */
public final class ScreenComposableLambda implements Function2 {
    // Selects which composable invoke() recomposes.
    public final int switchId;
    /**
     * First change mask of the target. Cases 0, 4, 5 and 17 to 23 OR in the low force bit (1) and
     * pass the result through updateChangedFlags. Cases 1 to 3 and 6 to 16 forward it exactly as
     * stored.
     */
    public final int changed;
    /**
     * Second change mask. Every case forwards it unmodified after the six slot values.
     */
    public final int changed2;
    /**
     * The last callback in most layouts. It is a String in cases 8, 18 and 20, and a MutableState
     * in case 17.
     */
    public final Object arg5;

    /**
     * Holds a List in cases 0, 9, 19 and 21, a WindowInsets in case 3, and a String in 8, 18 and
     * 20. It holds a FormQuote in 17, a MutableState in 22 and PaddingValues in 23. In every other
     * case it is a callback.
     */
    public final Object arg4;

    /**
     * Usually a callback. It is a SurveyUiColors in cases 9 to 12 and 14, a PreviewViewModel in
     * 16, a CalendarViewModel in 21, and a String in 8, 18 and 22.
     */
    public final Object arg3;

    /**
     * A Function0 or Function2 in most cases. It is a ParkingAccessStatementState in 1, a Set in
     * 2, a String in 8 and 21, and the current Answer in 10 to 14.
     */
    public final Object arg2;

    /**
     * A Modifier in most cases. It holds the topBar lambda in case 3, a TopAppBarUiState in 6, a
     * date String in 21, the f0_2 value in 22 and a HomeDashboard in 23.
     */
    public final Object modifier;
    /**
     * The leading data value in most layouts: a Vehicle in 0 and 23, the
     * ParkingAccessStatementActivity in 1, a DismissState in 2 and a question model in 10 to 14.
     * It is a Function3 in case 3 and a Function0 in cases 6 and 19.
     */
    public final Object arg1;

    public ScreenComposableLambda(Modifier modifier, Vehicle arg1, Function0 arg2, List arg4, Function1 arg5, Function0 arg3, int changed, int changed2
                                  ) {
        // Case 0 layout for PaymentOptionsScreen. arg3 takes the final lambda and arg4 the card
        // list, so the slot order differs from the parameter order.
        switchId = 0;
        this.modifier = modifier;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg4 = arg4;
        this.arg5 = arg5;
        this.arg3 = arg3;
        this.changed = changed;
        this.changed2 = changed2;
    }

    // Shared by several screens; switchId picks the one to recompose.
    public ScreenComposableLambda(Object arg1, Modifier modifier, Object arg2, Function1 arg5, Function arg3, Function arg4, int changed, int changed2, int switchId
                                  ) {
        // Fits case 1, where arg1 is a ParkingAccessStatementActivity and arg2 its state. Also
        // fits case 2, where arg1 is a DismissState and arg2 a Set. A switchId that does not match
        // what was stored only fails later, at the casts in invoke_N.
        this.switchId = switchId;
        this.arg1 = arg1;
        this.modifier = modifier;
        this.arg2 = arg2;
        this.arg5 = arg5;
        this.arg3 = arg3;
        this.arg4 = arg4;
        this.changed = changed;
        this.changed2 = changed2;
    }

    public ScreenComposableLambda(int changed, Function2 modifier, Function3 arg1, Function2 arg2, Function2 arg3, WindowInsets arg4, Function2 arg5, int changed2
                                  ) {
        // Case 3 stores topBar in the modifier slot. It takes changed as its first parameter, in
        // the position where invoke_3 forwards it first.
        switchId = 3;
        this.changed = changed;
        this.modifier = modifier;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
        this.arg4 = arg4;
        this.arg5 = arg5;
        this.changed2 = changed2;
    }

    // Shared by several screens; switchId picks the one to recompose.
    public ScreenComposableLambda(Modifier modifier, Object arg1, Function0 arg2, Function arg3, Function1 arg5, Function1 arg4, int changed, int changed2, int switchId
                                  ) {
        // Its parameter types fit case 4, with a CredentialsLoaded in arg1 and a Function2 in
        // arg3. They also fit case 15, with the ticket form content in arg1 and a Function0 in
        // arg3.
        this.switchId = switchId;
        this.modifier = modifier;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
        this.arg5 = arg5;
        this.arg4 = arg4;
        this.changed = changed;
        this.changed2 = changed2;
    }

    public ScreenComposableLambda(RegistrationSession arg1, Modifier modifier, Function1 arg5, Function2 arg2, Function2 arg3, Function1 arg4, int changed, int changed2
                                  ) {
        // Case 5: arg1 carries the RegistrationSession, arg5 the navigation icon and arg4 the
        // action callback, matching how invoke_5 reads them back.
        switchId = 5;
        this.arg1 = arg1;
        this.modifier = modifier;
        this.arg5 = arg5;
        this.arg2 = arg2;
        this.arg3 = arg3;
        this.arg4 = arg4;
        this.changed = changed;
        this.changed2 = changed2;
    }

    public ScreenComposableLambda(TopAppBarUiState modifier, Function0 arg2, Function0 arg3, Function0 arg1, Function1 arg5, Function1 arg4, int changed, int changed2
                                  ) {
        // Case 6 stores no Modifier. The modifier slot keeps the TopAppBarUiState and arg1 keeps
        // the back-click lambda.
        switchId = 6;
        this.modifier = modifier;
        this.arg2 = arg2;
        this.arg3 = arg3;
        this.arg1 = arg1;
        this.arg5 = arg5;
        this.arg4 = arg4;
        this.changed = changed;
        this.changed2 = changed2;
    }

    public ScreenComposableLambda(Modifier modifier, CameraInputType arg1, Function1 arg5, Function0 arg2, Function0 arg3, Function2 arg4, int changed, int changed2
                                  ) {
        // Case 7: arg4 holds the tint Function2 and arg5 the photo-captured callback, with the two
        // Function0 values in arg2 and arg3.
        switchId = 7;
        this.modifier = modifier;
        this.arg1 = arg1;
        this.arg5 = arg5;
        this.arg2 = arg2;
        this.arg3 = arg3;
        this.arg4 = arg4;
        this.changed = changed;
        this.changed2 = changed2;
    }

    public ScreenComposableLambda(String arg1, String arg2, String arg3, Modifier modifier, String arg4, String arg5, int changed, int changed2
                                  ) {
        // Case 8 stores five Strings. invoke_8 reads them back as date, ticket state, user state
        // text, text colour and style.
        switchId = 8;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
        this.modifier = modifier;
        this.arg4 = arg4;
        this.arg5 = arg5;
        this.changed = changed;
        this.changed2 = changed2;
    }

    public ScreenComposableLambda(Modifier modifier, String arg1, List arg4, Function0 arg2, Function1 arg5, SurveyUiColors arg3, int changed, int changed2
                                  ) {
        // Case 9: arg4 holds the theme colour List and arg3 the SurveyUiColors, with the click
        // callback in arg5.
        switchId = 9;
        this.modifier = modifier;
        this.arg1 = arg1;
        this.arg4 = arg4;
        this.arg2 = arg2;
        this.arg5 = arg5;
        this.arg3 = arg3;
        this.changed = changed;
        this.changed2 = changed2;
    }

    // Shared by the survey question screens; switchId picks the one to recompose.
    public ScreenComposableLambda(Modifier modifier, SurveyData.Step.Question.QuestionModel question, Answer answer, Function1 onAnswer, Object arg3, Function2 arg4, int changed, int changed2, int switchId
                                  ) {
        // switchId 10 to 14 selects the question kind, and question must be the model subtype that
        // case casts to. arg3 is a SurveyUiColors except in case 13, where invoke_13 reads it as
        // the onShowError Function1.
        this.switchId = switchId;
        this.modifier = modifier;
        this.arg1 = question;
        this.arg2 = answer;
        this.arg5 = onAnswer;
        this.arg3 = arg3;
        this.arg4 = arg4;
        this.changed = changed;
        this.changed2 = changed2;
    }

    public ScreenComposableLambda(Modifier modifier, IntercomPreviewArgs arg1, PreviewViewModel arg3, Function0 arg2, Function1 arg5, Function1 arg4, int changed, int changed2
                                  ) {
        // Case 16 stores the PreviewViewModel in arg3 and the close callback in arg2.
        switchId = 16;
        this.modifier = modifier;
        this.arg1 = arg1;
        this.arg3 = arg3;
        this.arg2 = arg2;
        this.arg5 = arg5;
        this.arg4 = arg4;
        this.changed = changed;
        this.changed2 = changed2;
    }

    public ScreenComposableLambda(Modifier modifier, FormState arg1, FormQuote arg4, Function0 arg2, Function0 arg3, MutableState arg5, int changed, int changed2
                                  ) {
        // Case 17 keeps a MutableState in arg5, which invoke_17 passes on as creditCardNumbers.
        switchId = 17;
        this.modifier = modifier;
        this.arg1 = arg1;
        this.arg4 = arg4;
        this.arg2 = arg2;
        this.arg3 = arg3;
        this.arg5 = arg5;
        this.changed = changed;
        this.changed2 = changed2;
    }

    public ScreenComposableLambda(Modifier modifier, AlertType arg1, String arg3, String arg4, String arg5, Function0 arg2, int changed, int changed2
                                  ) {
        // Case 18 spreads three Strings over arg3, arg4 and arg5 and puts its one callback in
        // arg2.
        switchId = 18;
        this.modifier = modifier;
        this.arg1 = arg1;
        this.arg3 = arg3;
        this.arg4 = arg4;
        this.arg5 = arg5;
        this.arg2 = arg2;
        this.changed = changed;
        this.changed2 = changed2;
    }

    public ScreenComposableLambda(Modifier modifier, List arg4, Function0 arg2, Function0 arg3, Function0 arg1, Function1 arg5, int changed, int changed2
                                  ) {
        // Case 19: arg4 holds the booking List, and the four callbacks go in arg1, arg2, arg3 and
        // arg5.
        switchId = 19;
        this.modifier = modifier;
        this.arg4 = arg4;
        this.arg2 = arg2;
        this.arg3 = arg3;
        this.arg1 = arg1;
        this.arg5 = arg5;
        this.changed = changed;
        this.changed2 = changed2;
    }

    public ScreenComposableLambda(Modifier modifier, String arg1, Function0 arg2, Function0 arg3, String arg4, String arg5, int changed, int changed2
                                  ) {
        // Case 20: arg1 is the current text, and arg4 and arg5 are the placeholder and content
        // description.
        switchId = 20;
        this.modifier = modifier;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
        this.arg4 = arg4;
        this.arg5 = arg5;
        this.changed = changed;
        this.changed2 = changed2;
    }

    // Shared by several screens; switchId picks the one to recompose.
    public ScreenComposableLambda(Object modifier, Object arg4, Object arg1, Object arg2, Object arg3, Function arg5, int changed, int changed2, int switchId
                                  ) {
        // Only arg5 is typed here. Two layouts fit it: case 21, with a date String in modifier and
        // a CalendarViewModel in arg3, and case 23, with a HomeDashboard in modifier and
        // PaddingValues in arg4.
        this.switchId = switchId;
        this.modifier = modifier;
        this.arg4 = arg4;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
        this.arg5 = arg5;
        this.changed = changed;
        this.changed2 = changed2;
    }

    public ScreenComposableLambda(f0_2 modifier, ModalBottomSheetState arg1, String arg3, Function0 arg2, MutableState arg4, Function1 arg5, int changed, int changed2
                                  ) {
        // Case 22 keeps the f0_2 value in the modifier slot and the zip code String in arg3.
        switchId = 22;
        this.modifier = modifier;
        this.arg1 = arg1;
        this.arg3 = arg3;
        this.arg2 = arg2;
        this.arg4 = arg4;
        this.arg5 = arg5;
        this.changed = changed;
        this.changed2 = changed2;
    }

    @Override
    public final Object invoke(Object p1, Object p2){
        // Example: switchId 12 reaches invoke_12, which reads arg1 as a DropDownQuestionModel. In
        // every case a null p2 throws NullPointerException when unboxed, and a p1 that is not a
        // Composer throws ClassCastException.
        switch (switchId) {
            case 0:
                return invoke_0((Composer) p1, ((Integer) p2).intValue());
            case 1:
                return invoke_1((Composer) p1, ((Integer) p2).intValue());
            case 2:
                return invoke_2((Composer) p1, ((Integer) p2).intValue());
            case 3:
                return invoke_3((Composer) p1, ((Integer) p2).intValue());
            case 4:
                return invoke_4((Composer) p1, ((Integer) p2).intValue());
            case 5:
                return invoke_5((Composer) p1, ((Integer) p2).intValue());
            case 6:
                return invoke_6((Composer) p1, ((Integer) p2).intValue());
            case 7:
                return invoke_7((Composer) p1, ((Integer) p2).intValue());
            case 8:
                return invoke_8((Composer) p1, ((Integer) p2).intValue());
            case 9:
                return invoke_9((Composer) p1, ((Integer) p2).intValue());
            case 10:
                return invoke_10((Composer) p1, ((Integer) p2).intValue());
            case 11:
                return invoke_11((Composer) p1, ((Integer) p2).intValue());
            case 12:
                return invoke_12((Composer) p1, ((Integer) p2).intValue());
            case 13:
                return invoke_13((Composer) p1, ((Integer) p2).intValue());
            case 14:
                return invoke_14((Composer) p1, ((Integer) p2).intValue());
            case 15:
                return invoke_15((Composer) p1, ((Integer) p2).intValue());
            case 16:
                return invoke_16((Composer) p1, ((Integer) p2).intValue());
            case 17:
                return invoke_17((Composer) p1, ((Integer) p2).intValue());
            case 18:
                return invoke_18((Composer) p1, ((Integer) p2).intValue());
            case 19:
                return invoke_19((Composer) p1, ((Integer) p2).intValue());
            case 20:
                return invoke_20((Composer) p1, ((Integer) p2).intValue());
            case 21:
                return invoke_21((Composer) p1, ((Integer) p2).intValue());
            case 22:
                return invoke_22((Composer) p1, ((Integer) p2).intValue());
            // Any switchId outside 0 to 22, negative values included, falls through to invoke_23,
            // so the DashboardScreen layout is the fallback.
            default:
                return invoke_23((Composer) p1, ((Integer) p2).intValue());
        }
    }

    private Object invoke_0(Composer $composer, int flags) {
        Modifier modifier = (Modifier) this.modifier;
        Vehicle selectedVehicle = (Vehicle) this.arg1;
        Function0 onClick = (Function0) this.arg2;
        List creditCards = (List) this.arg4;
        Function1 onCardSelected = (Function1) this.arg5;
        Function0 onCpCLicked = (Function0) this.arg3;
        // Example: a stored changed of 0b0100 becomes 0b0101 once the force bit is set, and
        // updateChangedFlags adjusts it before PaymentOptionsScreen receives it.
        PaymentOptionsScreens.PaymentOptionsScreen(modifier, selectedVehicle, onClick, creditCards, onCardSelected, onCpCLicked, $composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.changed2);
        return Unit.INSTANCE;
    }

    private Object invoke_1(Composer $composer, int flags) {
        ParkingAccessStatementActivity this_Screen = (ParkingAccessStatementActivity) this.arg1;
        Modifier modifier = (Modifier) this.modifier;
        ParkingAccessStatementState state = (ParkingAccessStatementState) this.arg2;
        Function1 onResendCredential = (Function1) this.arg5;
        Function1 onViewSecurityCode = (Function1) this.arg3;
        Function1 onDownPayment = (Function1) this.arg4;
        // Unlike the other cases that return Unit, both masks go to restartScreen as stored, with
        // no force bit added here. The Composer is passed last, after the masks.
        ParkingAccessStatementActivity.restartScreen(this_Screen, modifier, state, onResendCredential, onViewSecurityCode, onDownPayment, this.changed, this.changed2, $composer);
        return Unit.INSTANCE;
    }

    private Object invoke_2(Composer $composer, int flags) {
        DismissState state = (DismissState) this.arg1;
        Modifier modifier = (Modifier) this.modifier;
        Set anchors = (Set) this.arg2;
        Function1 orientation = (Function1) this.arg5;
        Function3 directions = (Function3) this.arg3;
        Function3 content = (Function3) this.arg4;
        // Cases 2, 3 and 6 to 16 return the callee's own result instead of Unit. They forward the
        // incoming flags after the Composer.
        return SwipeToDismissKt.f(state, modifier, anchors, orientation, directions, content, this.changed, this.changed2, $composer, flags);
    }

    private Object invoke_3(Composer $composer, int flags) {
        Function2 topBar = (Function2) this.modifier;
        Function3 snackbarHost = (Function3) this.arg1;
        Function2 modifier = (Function2) this.arg2;
        Function2 bottomBar = (Function2) this.arg3;
        WindowInsets contentWindowInsets = (WindowInsets) this.arg4;
        Function2 content = (Function2) this.arg5;
        // changed leads the argument list here, matching the constructor for case 3, while
        // changed2 follows the six slot values.
        return ScaffoldKt.a(this.changed, topBar, snackbarHost, modifier, bottomBar, contentWindowInsets, content, this.changed2, $composer, flags);
    }

    private Object invoke_4(Composer $composer, int flags) {
        Modifier modifier = (Modifier) this.modifier;
        CredentialsLoaded creds = (CredentialsLoaded) this.arg1;
        Function0 isActionEnabled = (Function0) this.arg2;
        Function2 status = (Function2) this.arg3;
        Function1 action = (Function1) this.arg5;
        Function1 payment = (Function1) this.arg4;
        // arg3, the Function2, is passed as status. The two Function1 slots go next as action
        // (arg5), then payment (arg4).
        CredentialComposables.ParkingMonthlyDashboard(modifier, creds, isActionEnabled, status, action, payment, $composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.changed2);
        return Unit.INSTANCE;
    }

    private Object invoke_5(Composer $composer, int flags) {
        RegistrationSession state = (RegistrationSession) this.arg1;
        Modifier modifier = (Modifier) this.modifier;
        Function1 navigationIcon = (Function1) this.arg5;
        Function2 title = (Function2) this.arg2;
        Function2 message = (Function2) this.arg3;
        Function1 action = (Function1) this.arg4;
        // The first mask gets the force bit; the second is passed as stored.
        SurveyScreens.sessionScreen(state, modifier, navigationIcon, title, message, action, $composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.changed2);
        return Unit.INSTANCE;
    }

    private Object invoke_6(Composer $composer, int flags) {
        TopAppBarUiState uiState = (TopAppBarUiState) this.modifier;
        Function0 onClose = (Function0) this.arg2;
        Function0 openNewConversationScreen = (Function0) this.arg3;
        Function0 onBackClick = (Function0) this.arg1;
        Function1 onMenuItemClick = (Function1) this.arg5;
        Function1 onHelpCenterArticleClick = (Function1) this.arg4;
        // The back-click lambda comes from arg1, not arg2. arg2 and arg3 supply the close and
        // new-conversation lambdas.
        return ConversationTopAppBarKt.d(uiState, onClose, openNewConversationScreen, onBackClick, onMenuItemClick, onHelpCenterArticleClick, this.changed, this.changed2, $composer, flags);
    }

    private Object invoke_7(Composer $composer, int flags) {
        Modifier modifier = (Modifier) this.modifier;
        CameraInputType cameraInputType = (CameraInputType) this.arg1;
        Function1 onPhotoCaptured = (Function1) this.arg5;
        Function0 onRequestPermission = (Function0) this.arg2;
        Function0 onOpenSettings = (Function0) this.arg3;
        Function2 tint = (Function2) this.arg4;
        // arg5 is forwarded third, ahead of the two Function0 slots, because the callee's order
        // differs from the slot order.
        return CameraInputButtonKt.e(modifier, cameraInputType, onPhotoCaptured, onRequestPermission, onOpenSettings, tint, this.changed, this.changed2, $composer, flags);
    }

    private Object invoke_8(Composer $composer, int flags) {
        String date = (String) this.arg1;
        String ticketState = (String) this.arg2;
        String userStateText = (String) this.arg3;
        Modifier modifier = (Modifier) this.modifier;
        String textColour = (String) this.arg4;
        String style = (String) this.arg5;
        // modifier goes fourth, after the three leading Strings, in the same position it has in
        // the case 8 constructor.
        return TicketStatusRowKt.b(date, ticketState, userStateText, modifier, textColour, style, this.changed, this.changed2, $composer, flags);
    }

    private Object invoke_9(Composer $composer, int flags) {
        Modifier modifier = (Modifier) this.modifier;
        String text = (String) this.arg1;
        List themeColor = (List) this.arg4;
        Function0 buttonState = (Function0) this.arg2;
        Function1 onClick = (Function1) this.arg5;
        SurveyUiColors colors = (SurveyUiColors) this.arg3;
        // The List from arg4 goes third, before the buttonState lambda from arg2.
        return SurveyCtaButtonComponentKt.b(modifier, text, themeColor, buttonState, onClick, colors, this.changed, this.changed2, $composer, flags);
    }

    private Object invoke_10(Composer $composer, int flags) {
        Modifier modifier = (Modifier) this.modifier;
        SurveyData.Step.Question.MultipleChoiceQuestionModel question = (SurveyData.Step.Question.MultipleChoiceQuestionModel) this.arg1;
        Answer answer = (Answer) this.arg2;
        Function1 onAnswer = (Function1) this.arg5;
        SurveyUiColors colors = (SurveyUiColors) this.arg3;
        Function2 onSearchAction = (Function2) this.arg4;
        // Cases 10 to 14 read the slots the same way: arg1 question, arg2 answer, arg5 onAnswer,
        // arg3 colors and arg4 a Function2. They differ only in the question subtype and the
        // callee.
        return MultipleChoiceQuestionKt.d(modifier, question, answer, onAnswer, colors, onSearchAction, this.changed, this.changed2, $composer, flags);
    }

    private Object invoke_11(Composer $composer, int flags) {
        Modifier modifier = (Modifier) this.modifier;
        SurveyData.Step.Question.SingleChoiceQuestionModel question = (SurveyData.Step.Question.SingleChoiceQuestionModel) this.arg1;
        Answer answer = (Answer) this.arg2;
        Function1 onAnswer = (Function1) this.arg5;
        SurveyUiColors colors = (SurveyUiColors) this.arg3;
        Function2 onSearchAction = (Function2) this.arg4;
        return SingleChoiceQuestionKt.g(modifier, question, answer, onAnswer, colors, onSearchAction, this.changed, this.changed2, $composer, flags);
    }

    private Object invoke_12(Composer $composer, int flags) {
        Modifier modifier = (Modifier) this.modifier;
        SurveyData.Step.Question.DropDownQuestionModel question = (SurveyData.Step.Question.DropDownQuestionModel) this.arg1;
        Answer answer = (Answer) this.arg2;
        Function1 onAnswer = (Function1) this.arg5;
        SurveyUiColors colors = (SurveyUiColors) this.arg3;
        Function2 onSearchAction = (Function2) this.arg4;
        return DropDownQuestionKt.e(modifier, question, answer, onAnswer, colors, onSearchAction, this.changed, this.changed2, $composer, flags);
    }

    private Object invoke_13(Composer $composer, int flags) {
        Modifier modifier = (Modifier) this.modifier;
        SurveyData.Step.Question.UploadFileQuestionModel question = (SurveyData.Step.Question.UploadFileQuestionModel) this.arg1;
        Answer answer = (Answer) this.arg2;
        Function1 onAnswer = (Function1) this.arg5;
        Function1 onShowError = (Function1) this.arg3;
        Function2 onSearchAction = (Function2) this.arg4;
        // arg3 is read as a Function1 named onShowError, so case 13 must store a function where
        // the other question cases store SurveyUiColors.
        return UploadFileQuestionKt.a(modifier, question, answer, onAnswer, onShowError, onSearchAction, this.changed, this.changed2, $composer, flags);
    }

    private Object invoke_14(Composer $composer, int flags) {
        Modifier modifier = (Modifier) this.modifier;
        SurveyData.Step.Question.NumericRatingQuestionModel question = (SurveyData.Step.Question.NumericRatingQuestionModel) this.arg1;
        Answer answer = (Answer) this.arg2;
        Function1 onAnswer = (Function1) this.arg5;
        SurveyUiColors colors = (SurveyUiColors) this.arg3;
        Function2 onSearchAction = (Function2) this.arg4;
        return NumericRatingQuestionKt.e(modifier, question, answer, onAnswer, colors, onSearchAction, this.changed, this.changed2, $composer, flags);
    }

    private Object invoke_15(Composer $composer, int flags) {
        Modifier modifier = (Modifier) this.modifier;
        CreateTicketViewModel.CreateTicketFormUiState.Content uiState = (CreateTicketViewModel.CreateTicketFormUiState.Content) this.arg1;
        Function0 onAddAttachment = (Function0) this.arg2;
        Function0 onSubmit = (Function0) this.arg3;
        Function1 onTitleChanged = (Function1) this.arg5;
        Function1 onDescriptionChanged = (Function1) this.arg4;
        // arg5 and arg4 become the title and description callbacks, in that order.
        return CreateTicketContentScreenKt.c(modifier, uiState, onAddAttachment, onSubmit, onTitleChanged, onDescriptionChanged, this.changed, this.changed2, $composer, flags);
    }

    private Object invoke_16(Composer $composer, int flags) {
        Modifier modifier = (Modifier) this.modifier;
        IntercomPreviewArgs previewArgs = (IntercomPreviewArgs) this.arg1;
        PreviewViewModel viewModel = (PreviewViewModel) this.arg3;
        Function0 onCloseIntercom = (Function0) this.arg2;
        Function1 onOpenLink = (Function1) this.arg5;
        Function1 onCreateConversation = (Function1) this.arg4;
        // The view model from arg3 goes third, before the close Function0 taken from arg2.
        return PreviewRootScreenKt.d(modifier, previewArgs, viewModel, onCloseIntercom, onOpenLink, onCreateConversation, this.changed, this.changed2, $composer, flags);
    }

    private Object invoke_17(Composer $composer, int flags) {
        Modifier modifier = (Modifier) this.modifier;
        FormState formState = (FormState) this.arg1;
        FormQuote quote = (FormQuote) this.arg4;
        Function0 onTrackPlanBackClick = (Function0) this.arg2;
        Function0 onFormTileButtonClicked = (Function0) this.arg3;
        MutableState creditCardNumbers = (MutableState) this.arg5;
        // Same mask handling as case 0. The MutableState from arg5 is the last of the six values
        // passed.
        InsurerQuoteDirectDebitKt.InsurerQuoteDirectDebit(modifier, formState, quote, onTrackPlanBackClick, onFormTileButtonClicked, creditCardNumbers, $composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.changed2);
        return Unit.INSTANCE;
    }

    private Object invoke_18(Composer $composer, int flags) {
        Modifier modifier = (Modifier) this.modifier;
        AlertType alertType = (AlertType) this.arg1;
        String descriptionText = (String) this.arg3;
        String timeText = (String) this.arg4;
        String actionText = (String) this.arg5;
        Function0 onClick = (Function0) this.arg2;
        // The Strings come out as description (arg3), time (arg4) and action (arg5). The click
        // callback from arg2 is the last value before the Composer.
        NotificationStatusUi.MessageBoxStatusAlert(modifier, alertType, descriptionText, timeText, actionText, onClick, $composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.changed2);
        return Unit.INSTANCE;
    }

    private Object invoke_19(Composer $composer, int flags) {
        Modifier modifier = (Modifier) this.modifier;
        List bookingShceduled = (List) this.arg4;
        Function0 openGoogleMaps = (Function0) this.arg2;
        Function0 openWaze = (Function0) this.arg3;
        Function0 cancelBooking = (Function0) this.arg1;
        Function1 onAddToCalendar = (Function1) this.arg5;
        // The two map launchers come from arg2 and arg3, cancel from arg1 and add-to-calendar from
        // arg5.
        BookingDashboardComposables.BookingDashboardScreen(modifier, bookingShceduled, openGoogleMaps, openWaze, cancelBooking, onAddToCalendar, $composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.changed2);
        return Unit.INSTANCE;
    }

    private Object invoke_20(Composer $composer, int flags) {
        Modifier modifier = (Modifier) this.modifier;
        String value = (String) this.arg1;
        Function0 onValueChange = (Function0) this.arg2;
        Function0 onClearText = (Function0) this.arg3;
        String placeholder = (String) this.arg4;
        String contentDescription = (String) this.arg5;
        // onValueChange is read as a Function0 from arg2, so the stored value must be a
        // zero-argument function.
        BookingItemsKt.InputSearch(modifier, value, onValueChange, onClearText, placeholder, contentDescription, $composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.changed2);
        return Unit.INSTANCE;
    }

    private Object invoke_21(Composer $composer, int flags) {
        String date = (String) this.modifier;
        List autoRideItems = (List) this.arg4;
        String insuranceUuid = (String) this.arg1;
        String babyWarrantyUrl = (String) this.arg2;
        CalendarViewModel viewModel = (CalendarViewModel) this.arg3;
        Function1 onItemSelected = (Function1) this.arg5;
        // The modifier slot supplies the first argument, a date String. No Modifier is passed to
        // CustomCalendarPager.
        CustomCalendarViewKt.CustomCalendarPager(date, autoRideItems, insuranceUuid, babyWarrantyUrl, viewModel, onItemSelected, $composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.changed2);
        return Unit.INSTANCE;
    }

    private Object invoke_22(Composer $composer, int flags) {
        f0_2 coroutineScope = (f0_2) this.modifier;
        ModalBottomSheetState sheetState = (ModalBottomSheetState) this.arg1;
        String zipCode = (String) this.arg3;
        Function0 closeModal = (Function0) this.arg2;
        MutableState isSearching = (MutableState) this.arg4;
        Function1 onSearchRateSuccess = (Function1) this.arg5;
        // Reached only with switchId 22. The f0_2 value from the modifier slot is passed first.
        ZipCodeSheets.SearchZipCodeBottomSheet(coroutineScope, sheetState, zipCode, closeModal, isSearching, onSearchRateSuccess, $composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.changed2);
        return Unit.INSTANCE;
    }

    private Object invoke_23(Composer $composer, int flags) {
        HomeDashboard state = (HomeDashboard) this.modifier;
        PaddingValues paddingValues = (PaddingValues) this.arg4;
        Vehicle vehicle = (Vehicle) this.arg1;
        Function0 eligibleShift = (Function0) this.arg2;
        Function0 dismissSurveyBanner = (Function0) this.arg3;
        Function2 navigateToSurvey = (Function2) this.arg5;
        // Reached for switchId 23 and for every value without its own case. arg4 supplies the
        // PaddingValues second and arg5 a Function2 last.
        DashboardUI.DashboardScreen(state, paddingValues, vehicle, eligibleShift, dismissSurveyBanner, navigateToSurvey, $composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.changed2);
        return Unit.INSTANCE;
    }
}
