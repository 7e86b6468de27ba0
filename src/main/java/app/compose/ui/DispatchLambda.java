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

/** Shared two-argument lambda; {@code kind} selects the composable or action it forwards to. */
public final class DispatchLambda implements Function2 {
    /**
     * Selects the branch in invoke; the meaning of secondArg and firstArg depends entirely on this
     * value.
     */
    public final int kind;
    public final Object secondArg;
    public final Object firstArg;

    /**
     * Shortcut for kind 1, where firstArg is the click callback and secondArg the string passed to
     * transparentToolBarActions.
     */
    public DispatchLambda(Function0 firstArg, String secondArg) {
        this.kind = 1;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    /**
     * The argument order differs from the field order (secondArg comes before firstArg), so call
     * sites must pass them in this order.
     */
    public DispatchLambda(int kind, Object secondArg, Object firstArg) {
        this.kind = kind;
        this.secondArg = secondArg;
        this.firstArg = firstArg;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        // Every branch except 6 and 12 treats p1 as the Composer and p2 as the boxed changed-flags
        // int. A kind that does not match its argument types fails with ClassCastException.
        switch (this.kind) {
            case 0:
                return ComponentsKt.toolBarImageBar((Integer) this.secondArg, (Function0) this.firstArg, (Composer) p1, ((Integer) p2).intValue());
            case 1:
                return ComponentsKt.transparentToolBarActions((Function0) this.firstArg, (String) this.secondArg, (Composer) p1, ((Integer) p2).intValue());
            case 2:
                return InsurerDashboardActivity.composeToolbar((State) this.secondArg, (InsurerDashboardActivity) this.firstArg, (Composer) p1, ((Integer) p2).intValue());
            case 3:
                return InsurerFormActivity.renderScaffold((InsurerFormActivity) this.secondArg, (ArrayList) this.firstArg, (Composer) p1, ((Integer) p2).intValue());
            case 4:
                return InsurerFormActivity.renderTopBar((InsurerFormActivity) this.secondArg, (List) this.firstArg, (Composer) p1, ((Integer) p2).intValue());
            case 5:
                return BalanceListScreen.balanceListContent((List) this.secondArg, (Function1) this.firstArg, (Composer) p1, ((Integer) p2).intValue());
            case 6:
                // Branch 6 is a click handler rather than a composable: p1 is the menu type and p2
                // its value. Either may be null.
                SubMenuLabsActivity activity = (SubMenuLabsActivity) this.secondArg;
                MutableState mutableState = (MutableState) this.firstArg;
                String type = (String) p1;
                String value = (String) p2;
                int menuLabsVersion = SubMenuLabsActivity.MENU_LABS_VERSION;
                // A null or empty value, or a null type, skips navigation entirely. The menu state
                // is still closed below.
                if (value != null && value.length() > 0 && type != null) {
                    // Switches on the hash code first, then confirms with equals, because
                    // different strings can share a hash.
                    switch (type.hashCode()) {
                        case 64223823:
                            if (type.equals("CLUBE")) {
                                // Uses Locale.ROOT so that lowercasing gives the same result on
                                // every device locale. English and Portuguese spellings are both
                                // accepted, and any other value opens the dashboard.
                                String lowerCase = value.toLowerCase(Locale.ROOT);
                                switch (lowerCase) {
                                    case "details":
                                    case "detalhes":
                                        activity.startActivity(new Intent(activity, (Class<?>) ClubeDetailsActivity.class));
                                        activity.animateSlideFromRight();
                                        break;
                                    case "success":
                                    case "sucesso":
                                    case "thankyou":
                                        activity.startActivity(new Intent(activity, (Class<?>) ClubeThankYouActivity.class));
                                        activity.animateSlideFromRight();
                                        break;
                                    default:
                                        activity.startActivity(new Intent(activity, (Class<?>) ClubeDashboardActivity.class));
                                        activity.animateSlideFromRight();
                                        break;
                                }
                                break;
                            }
                            break;
                        case 2467610:
                            if (type.equals("PUSH")) {
                                Uri uri = Uri.parse(value);
                                // The flag value combines PendingIntent flags, so keep it in line
                                // with the API level's mutability requirement if it is changed.
                                PendingIntent pendingIntent = PendingIntent.getActivity(activity, 0, new Intent("android.intent.action.VIEW", uri), 1140850688);
                                String channelId = activity.getString(R.string.push_channel_id);
                                NotificationBuilder builder = new NotificationBuilder(activity, channelId);
                                builder.priority = 2;
                                builder.setAutoCancel(false);
                                builder.setDefaults(3);
                                builder.visibility = 1;
                                builder.notification.icon = R.drawable.logo_notification;
                                builder.color = activity.getColor(R.color.background_splash);
                                builder.contentTitle = NotificationBuilder.limitCharSequenceLength("Title message");
                                builder.contentText = NotificationBuilder.limitCharSequenceLength("Body message notification");
                                builder.notification.vibrate = VibrationPattern.pattern;
                                BigTextStyle bigTextStyle = new BigTextStyle(0);
                                bigTextStyle.bigText = NotificationBuilder.limitCharSequenceLength("Body message notification");
                                builder.setStyle(bigTextStyle);
                                builder.contentIntent = pendingIntent;
                                Notification notification = builder.build();
                                // Adds flag 8 on top of the built flags, which makes a repeat
                                // notify with the same id not alert again.
                                notification.flags |= 8;
                                // Fixed id 1 means each new push replaces the previous one. A
                                // failure to post is only logged, and the menu still closes.
                                try {
                                    Object systemService = activity.getSystemService("notification");
                                    ((NotificationManager) systemService).notify(1, notification);
                                    break;
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    break;
                                }
                            }
                            break;
                        case 79712615:
                            if (type.equals("TERMS")) {
                                Intent termsIntent = new Intent(activity, (Class<?>) WebViewActivity.class);
                                // For TERMS both extras are true. The WEBVIEW branch evaluates the
                                // same expressions, which are false there.
                                termsIntent.putExtra("termsTutorial", type.equals("TERMS"));
                                termsIntent.putExtra("forceOptIn", type.equals("TERMS"));
                                termsIntent.putExtra("url", value);
                                activity.startActivity(termsIntent);
                                activity.animateSlideFromRight();
                                break;
                            }
                            break;
                        case 106847998:
                            if (type.equals("TYPEFORM")) {
                                Intent typeformIntent = new Intent(activity, (Class<?>) ValtaNexWelcomeActivity.class);
                                typeformIntent.putExtra("forceFirstName", true);
                                typeformIntent.putExtra("typeformId", value);
                                typeformIntent.putExtra("submitUrl", "https://form-submit.example");
                                activity.startActivity(typeformIntent);
                                activity.animateSlideFromRight();
                                break;
                            }
                            break;
                        case 1942407129:
                            if (type.equals("WEBVIEW")) {
                                Intent webViewIntent = new Intent(activity, (Class<?>) WebViewActivity.class);
                                webViewIntent.putExtra("termsTutorial", type.equals("TERMS"));
                                webViewIntent.putExtra("forceOptIn", type.equals("TERMS"));
                                webViewIntent.putExtra("url", value);
                                activity.startActivity(webViewIntent);
                                activity.animateSlideFromRight();
                                break;
                            }
                            break;
                    }
                }
                // Always runs, even when nothing matched, so the menu closes after any selection.
                mutableState.setValue(Boolean.FALSE);
                return Unit.a;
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
                return ClubeDashboardView.labeledText((String) this.secondArg, (String) this.firstArg, (Composer) p1, ((Integer) p2).intValue());
            case 14:
                return LabsApiUrlSessionContent.saveButton((Map) this.secondArg, (SnapshotStateMap) this.firstArg, (Composer) p1, ((Integer) p2).intValue());
            case 15:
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
                return VehicleNewIpvaActivity.navHostLambda((VehicleNewIpvaActivity) this.secondArg, (ArrayList) this.firstArg, (Composer) p1, ((Integer) p2).intValue());
        }
    }
}
