// Ids of insurance.ui.ComposeLambda that nothing in this version creates (composable slots of other files' compiled
// Compose code: buttons, balance dashboard, ...); the app's singletons create ids 10, 17, 18, 21, 22 and 27-29.
// Moved here unchanged; the file stays out of the build.
package insurance.ui;

import androidx.compose.runtime.Composer;
import br.com.dormerix.zonaazul.model.form.FormField;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.listeners2.DeleteScreens;
import app.listeners2.ValetComposables;
import app.listeners2.ComposableSingletons;
import app.listeners2.BalanceDashboardComposables;
import app.listeners2.BalanceListComposables;
import booking.ui.AlarmScreens;
import booking.ui.BookingAvailabilityComposables;
import booking.ui.BookingCheckoutComposables;
import booking.ui.BookingComposableLambdas;
import booking.ui.BookingComposableSingletons;
import booking.ui.BookingDashboardComposablesKt;
import booking.ui.BookingDateComposables2;
import booking.ui.BookingUserComposables;
import app.insurer.views.InsurerQuotationResultSingletons;
import app.insurer.views.InsurerQuoteCheckoutSingletons;
import app.insurer.views.TrafficScreens;
import screens.ui.AccountScreens;
import screens.ui.ProfileScreens;
import screens.ui.SettingsScreens;

/**
 * One class serves many composable slots. Each instance carries an id, and invoke dispatches on it
 * to the matching static function, so one lambda type can stand in for all of them.
 */
final class ComposeLambdaOtherVersion {
    /**
     * The id is read on every invoke and is package-private and mutable, so it must be set before
     * the first call. An id with no case of its own, such as 30 or -1, runs the default branch.
     */
    int id;

    /**
     * obj and obj2 are the two arguments a compiled composable lambda receives: the Composer and
     * an integer. The target's return value is passed back as Object.
     */
    Object invoke(Object obj, Object obj2) {
        // Every case except 11 casts obj to Composer and obj2 to Integer; passing any other types
        // throws a ClassCastException at the cast.
        switch (this.id) {
            // Each case forwards obj unchanged and unboxes obj2 with intValue, so a null obj2
            // throws NullPointerException before the target runs.
            case 0:
                return ButtonLambdas.buttonContent((Composer) obj, ((Integer) obj2).intValue());
            case 1:
                return BalanceDashboardComposables.visibilityIcon((Composer) obj, ((Integer) obj2).intValue());
            case 2:
                return BalanceDashboardComposables.balanceLayout((Composer) obj, ((Integer) obj2).intValue());
            case 3:
                return BalanceDashboardComposables.surfaceContent((Composer) obj, ((Integer) obj2).intValue());
            case 4:
                return BalanceDashboardComposables.bottomSheetContent((Composer) obj, ((Integer) obj2).intValue());
            case 5:
                return BalanceListComposables.invokeToolbarTitle((Composer) obj, ((Integer) obj2).intValue());
            case 6:
                return BalanceListComposables.invokeScaffoldWrapper((Composer) obj, ((Integer) obj2).intValue());
            case 7:
                return DeleteScreens.deleteConfirmation((Composer) obj, ((Integer) obj2).intValue());
            case 8:
                return DeleteScreens.deleteContent((Composer) obj, ((Integer) obj2).intValue());
            case 9:
                return ValetComposables.valetContent((Composer) obj, ((Integer) obj2).intValue());
            case 11:
                // These casts run even though the values are unused, so a wrong type still throws
                // ClassCastException. A null for either argument passes, since casting null always
                // succeeds.
                FormField field = (FormField) obj;
                String it = (String) obj2;
                // Unit.INSTANCE is the same object a Kotlin lambda with no result gives back, so
                // callers expecting Unit get what they expect.
                return Unit.INSTANCE;
            // Id 11 takes a FormField and a String instead of a Composer and an Integer, ignores
            // both and returns Unit.
            case 12:
                // Every case returns, so no branch falls through into the next.
                return BookingAvailabilityComposables.spacerContent((Composer) obj, ((Integer) obj2).intValue());
            case 13:
                return BookingCheckoutComposables.toolbarContent((Composer) obj, ((Integer) obj2).intValue());
            case 14:
                return BookingDashboardComposablesKt.renderToolbar((Composer) obj, ((Integer) obj2).intValue());
            case 15:
                return BookingDateComposables2.toolbar((Composer) obj, ((Integer) obj2).intValue());
            case 16:
                return BookingComposableLambdas.bookingHeader((Composer) obj, ((Integer) obj2).intValue());
            case 19:
                return AlarmScreens.alarmSettings((Composer) obj, ((Integer) obj2).intValue());
            case 20:
                return AlarmScreens.alarmList((Composer) obj, ((Integer) obj2).intValue());
            case 23:
                // Ids 23 to 26 forward to the settings, profile, account and traffic content
                // functions with the same two arguments.
                return SettingsScreens.settingsContent((Composer) obj, ((Integer) obj2).intValue());
            case 24:
                return ProfileScreens.profileContent((Composer) obj, ((Integer) obj2).intValue());
            case 25:
                return AccountScreens.accountContent((Composer) obj, ((Integer) obj2).intValue());
            case 26:
                return TrafficScreens.trafficContent((Composer) obj, ((Integer) obj2).intValue());
            // Case labels need not be in order: Java matches 17 and 18 here exactly as if they
            // came right after 16.
            case 17:
                return BookingComposableLambdas.bookingFooter((Composer) obj, ((Integer) obj2).intValue());
            case 18:
                return BookingComposableSingletons.toolbarContent((Composer) obj, ((Integer) obj2).intValue());
            case 21:
                return BookingUserComposables.previewBookingUserScreen((Composer) obj, ((Integer) obj2).intValue());
            case 22:
                return BookingUserComposables.previewEmpty((Composer) obj, ((Integer) obj2).intValue());
            case 27:
                return InsurerQuotationResultSingletons.invokeToolBarLambda((Composer) obj, ((Integer) obj2).intValue());
            case 28:
                return InsurerQuotationResultSingletons.invokeScaffoldLambda((Composer) obj, ((Integer) obj2).intValue());
            // Ids 27 and 28 (InsurerQuotationResultSingletons) and 29 (InsurerQuoteCheckoutSingletons, any other id: the
            // insurer quote checkout top bar) are created only by those Java singletons, which no file uses.
            default:
                // With default as the catch-all, invoke never returns without calling some target.
                return InsurerQuoteCheckoutSingletons.topBarContent((Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
