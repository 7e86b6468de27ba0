// Kinds of app.compose.ui.DispatchLambda that nothing in this version creates (the app creates only kind 6, in
// SubMenuLabsActivity): composable slots of another version's screens (labs, clube, insurer form/dashboard,
// magazine search, debits, dashboard content) and library lambdas (Compose serializable saver, notification
// builder). Moved here unchanged; the file stays out of the build.
package app.compose.ui;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.net.Uri;
import androidx.compose.material3.DrawerState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.saveable.SaverScope;
import androidx.compose.runtime.saveable.serialization.SerializableSaverKt;
import androidx.compose.runtime.snapshots.SnapshotStateMap;
import app.databinding.VibrationPattern;
import app.labs.LabsApiUrlSessionContent;
import app.listeners2.BalanceListScreen;
import app.ui.form.FieldCreditCardIssuerKt;
import app.ui.form.FieldPropertiesKt;
import br.com.dormerix.zonaazul.activity.SubMenuLabsActivity;
import br.com.dormerix.zonaazul.activity.WebViewActivity;
import br.com.dormerix.zonaazul.activity.clube.ClubeDashboardActivity;
import br.com.dormerix.zonaazul.activity.clube.ClubeDetailsActivity;
import br.com.dormerix.zonaazul.activity.clube.ClubeThankYouActivity;
import br.com.dormerix.zonaazul.activity.debits.CheckPriceActivity;
import br.com.dormerix.zonaazul.activity.debits.VehicleLicensingActivity;
import br.com.dormerix.zonaazul.activity.debits.VehicleNewIpvaActivity;
import br.com.dormerix.zonaazul.activity.insurer.insurance.InsurerDashboardActivity;
import br.com.dormerix.zonaazul.activity.insurer.insurance.InsurerFormActivity;
import br.com.dormerix.zonaazul.activity.magazine.MagazineSearchResultActivity;
import br.com.dormerix.zonaazul.activity.user.AccountUserActivity;
import br.com.dormerix.zonaazul.activity.user.ForgotPasswordNewActivity;
import br.com.dormerix.zonaazul.activity.vehicle.VehicleEditRegisterActivity;
import br.com.dormerix.zonaazul.activity.valtanex.ValtaNexWelcomeActivity;
import br.com.dormerix.zonaazul.model.form.FormField;
import br.com.dormerix.zonaazul.model.form.FormFieldProperties;
import br.com.jalravo.ftz.R;
import club.ui.composables.ClubeDashboardView;
import config.SaverConfiguration;
import content.ContentSlotKt;
import content.SlotState;
import dashboard.DashboardContent;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import notification.BigTextStyle;
import notification.NotificationBuilder;
import serialization.KotlinTypeInfo;

/**
 * Packs one of many two-argument calls into a single object. The kind picks which function invoke
 * calls, and the two stored arguments are handed to it, cast to the types that branch expects.
 */
final class DispatchLambdaOtherVersion {
    /**
     * Set once at construction, so every call to invoke on the same object takes the same branch.
     */
    final int kind;
    /**
     * Its type depends on kind. A mismatch shows only when invoke runs, as a ClassCastException
     * from that branch's cast.
     */
    final Object secondArg;
    final Object firstArg;

    /**
     * Arguments arrive as kind, secondArg, firstArg, so callers must pass them in that order
     * rather than in the order the field names suggest.
     */
    DispatchLambdaOtherVersion(int kind, Object secondArg, Object firstArg) {
        this.kind = kind;
        this.secondArg = secondArg;
        this.firstArg = firstArg;
    }

    /**
     * In every branch but 12, p1 is cast to Composer and p2 is unboxed from Integer, so a null p2
     * throws NullPointerException there. Whatever the called function returns is passed back
     * unchanged.
     */
    final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 0:
                // Most branches pass secondArg before firstArg. For example, kind 0 calls
                // toolBarImageBar with the Integer from secondArg and the Function0 from firstArg.
                return ComponentsKt.toolBarImageBar((Integer) this.secondArg, (Function0) this.firstArg, (Composer) p1, ((Integer) p2).intValue());
            case 1:
                // Kind 1 reverses that order, passing firstArg, a Function0, before secondArg, a
                // String.
                return ComponentsKt.transparentToolBarActions((Function0) this.firstArg, (String) this.secondArg, (Composer) p1, ((Integer) p2).intValue());
            case 2:
                // Kinds 2 to 4 and 7 to 11 also pass their arguments in secondArg, firstArg order,
                // each with its own casts.
                return InsurerDashboardActivity.composeToolbar((State) this.secondArg, (InsurerDashboardActivity) this.firstArg, (Composer) p1, ((Integer) p2).intValue());
            case 3:
                // Kinds 3, 10 and 20 and the default branch cast firstArg to ArrayList, not List,
                // so any other List implementation fails the cast.
                return InsurerFormActivity.renderScaffold((InsurerFormActivity) this.secondArg, (ArrayList) this.firstArg, (Composer) p1, ((Integer) p2).intValue());
            case 4:
                return InsurerFormActivity.renderTopBar((InsurerFormActivity) this.secondArg, (List) this.firstArg, (Composer) p1, ((Integer) p2).intValue());
            case 5:
                // Kind 5 takes the List from secondArg and the Function1 from firstArg.
                return BalanceListScreen.balanceListContent((List) this.secondArg, (Function1) this.firstArg, (Composer) p1, ((Integer) p2).intValue());
            case 7:
                return SubMenuLabsActivity.themeContent((SubMenuLabsActivity) this.secondArg, (List) this.firstArg, (Composer) p1, ((Integer) p2).intValue());
            case 8:
                return FieldCreditCardIssuerKt.invokePreviewContent((FormField) this.secondArg, (MutableState) this.firstArg, (Composer) p1, ((Integer) p2).intValue());
            case 9:
                return FieldPropertiesKt.fieldPropertiesContent((FormFieldProperties) this.secondArg, (MutableState) this.firstArg, (Composer) p1, ((Integer) p2).intValue());
            case 10:
                return AccountUserActivity.renderScreen((AccountUserActivity) this.secondArg, (ArrayList) this.firstArg, (Composer) p1, ((Integer) p2).intValue());
            case 11:
                return ForgotPasswordNewActivity.toolbar((ForgotPasswordNewActivity) this.secondArg, (State) this.firstArg, (Composer) p1, ((Integer) p2).intValue());
            case 12:
                // Unlike the other branches, p1 is a SaverScope and p2 is passed through as the
                // value to save.
                return SerializableSaverKt.b((KotlinTypeInfo) this.secondArg, (SaverConfiguration) this.firstArg, (SaverScope) p1, p2);
            case 13:
                // Both stored arguments are Strings here. Swapping them at construction compiles
                // and runs, but feeds each value to the other parameter.
                return ClubeDashboardView.labeledText((String) this.secondArg, (String) this.firstArg, (Composer) p1, ((Integer) p2).intValue());
            case 14:
                // The Map comes from secondArg and the SnapshotStateMap from firstArg.
                return LabsApiUrlSessionContent.saveButton((Map) this.secondArg, (SnapshotStateMap) this.firstArg, (Composer) p1, ((Integer) p2).intValue());
            case 15:
                // Kind 15 hands the stored Function2 on as a value; it is not called here.
                return ContentSlotKt.slotContent((SlotState) this.secondArg, (Function2) this.firstArg, (Composer) p1, ((Integer) p2).intValue());
            case 16:
                return DashboardContent.topBarContent((DrawerState) this.secondArg, (MutableState) this.firstArg, (Composer) p1, ((Integer) p2).intValue());
            case 17:
                return MagazineSearchResultActivity.searchResultsContent((MagazineSearchResultActivity) this.secondArg, (MutableState) this.firstArg, (Composer) p1, ((Integer) p2).intValue());
            case 18:
                return VehicleEditRegisterActivity.renderBottomSheet((VehicleEditRegisterActivity) this.secondArg, (State) this.firstArg, (Composer) p1, ((Integer) p2).intValue());
            case 19:
                return CheckPriceActivity.renderScaffold((CheckPriceActivity) this.secondArg, (State) this.firstArg, (Composer) p1, ((Integer) p2).intValue());
            case 20:
                return VehicleLicensingActivity.navHostContent((VehicleLicensingActivity) this.secondArg, (ArrayList) this.firstArg, (Composer) p1, ((Integer) p2).intValue());
            case 21:
                return VehicleLicensingActivity.toolbarContent((VehicleLicensingActivity) this.secondArg, (List) this.firstArg, (Composer) p1, ((Integer) p2).intValue());
            // Any kind outside 0 to 21 falls through to this branch.
            default:
                // Reached by any kind without its own case. It then needs secondArg to be a
                // VehicleNewIpvaActivity and firstArg an ArrayList, or the casts throw
                // ClassCastException.
                return VehicleNewIpvaActivity.navHostLambda((VehicleNewIpvaActivity) this.secondArg, (ArrayList) this.firstArg, (Composer) p1, ((Integer) p2).intValue());
        }
    }
}
