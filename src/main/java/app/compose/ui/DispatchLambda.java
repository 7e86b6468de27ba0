/*
 * Acts as a two-argument callback whose branch is picked by kind. For kind 6 it takes a type and a
 * value string and uses the held SubMenuLabsActivity to open a club screen, post a local
 * notification, open a web view or open a form screen; it then sets the held MutableState to
 * false. Every other kind returns Unit at once. The activity and the state arrive through the
 * constructor fields, so for kind 6 the casts in invoke need those fields to hold exactly those
 * types.
 */
package app.compose.ui;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.net.Uri;
import androidx.compose.runtime.MutableState;
import androidx.core.app.NotificationCompat;
import app.databinding.VibrationPattern;
import br.com.dormerix.zonaazul.activity.SubMenuLabsActivity;
import br.com.dormerix.zonaazul.activity.WebViewActivity;
import br.com.dormerix.zonaazul.activity.clube.ClubeDashboardActivity;
import br.com.dormerix.zonaazul.activity.clube.ClubeDetailsActivity;
import br.com.dormerix.zonaazul.activity.clube.ClubeThankYouActivity;
import br.com.dormerix.zonaazul.activity.valtanex.ValtaNexWelcomeActivity;
import br.com.jalravo.ftz.R;
import java.util.Locale;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Shared two-argument lambda; {@code kind} selects the composable or action it forwards to. */
public final class DispatchLambda implements Function2 {
    /**
     * Branch selector read on each invoke; only the value 6 has a case, and every other value goes
     * to the default branch.
     */
    public final int kind;
    /**
     * For kind 6 this must be the SubMenuLabsActivity that starts the screens and posts the
     * notification; otherwise the cast in invoke throws ClassCastException.
     */
    public final Object secondArg;
    /**
     * For kind 6 this must be the MutableState that is reset to false after every call.
     */
    public final Object firstArg;

    /**
     * Fixes kind to 1, which has no case in invoke, so an instance built here returns Unit without
     * using either argument.
     */
    public DispatchLambda(Function0 firstArg, String secondArg) {
        this.kind = 1;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    /**
     * Takes secondArg before firstArg, so for kind 6 callers pass the activity as the second
     * parameter and the state as the third.
     */
    public DispatchLambda(int kind, Object secondArg, Object firstArg) {
        this.kind = kind;
        this.secondArg = secondArg;
        this.firstArg = firstArg;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 6:
                SubMenuLabsActivity activity = (SubMenuLabsActivity) this.secondArg;
                MutableState mutableState = (MutableState) this.firstArg;
                // p1 is the item type and p2 its value; an argument that is not a String throws
                // ClassCastException.
                String type = (String) p1;
                String value = (String) p2;
                int menuLabsVersion = SubMenuLabsActivity.MENU_LABS_VERSION;
                // A null type, or a null or empty value, skips every route but still falls through
                // to the state reset below.
                if (value != null && value.length() > 0 && type != null) {
                    // Each case label is the hash of one type name and is confirmed with equals,
                    // so a different string with the same hash matches nothing; unmatched types
                    // also only reset the state.
                    switch (type.hashCode()) {
                        case 64223823:
                            if (type.equals("CLUBE")) {
                                // Lower-casing with Locale.ROOT keeps the match independent of the
                                // device locale, so "Detalhes" and "DETAILS" both reach the
                                // details screen.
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
                                    // Any other value, for example "dashboard" or "home", opens
                                    // the club dashboard.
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
                                // The value becomes the target URI of an ACTION_VIEW intent that
                                // fires when the notification is tapped.
                                Uri uri = Uri.parse(value);
                                // Keep the PendingIntent flags in line
                                // with the API level's mutability requirement if they are changed.
                                PendingIntent pendingIntent = PendingIntent.getActivity(activity, 0, new Intent("android.intent.action.VIEW", uri), PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
                                // On Android 8.0 and later the notification appears only if a
                                // channel with this id has already been created.
                                String channelId = activity.getString(R.string.push_channel_id);
                                NotificationCompat.Builder builder = new NotificationCompat.Builder(activity, channelId);
                                builder.setPriority(NotificationCompat.PRIORITY_MAX);
                                // Auto-cancel is off, so the notification stays after a tap, while
                                // the one-shot PendingIntent can be sent only once.
                                builder.setAutoCancel(false);
                                builder.setDefaults(NotificationCompat.DEFAULT_SOUND | NotificationCompat.DEFAULT_VIBRATE);
                                builder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC);
                                builder.setSmallIcon(R.drawable.logo_notification);
                                builder.setColor(activity.getColor(R.color.background_splash));
                                builder.setContentTitle("Title message");
                                builder.setContentText("Body message notification");
                                builder.setVibrate(VibrationPattern.pattern);
                                NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
                                bigTextStyle.bigText("Body message notification");
                                builder.setStyle(bigTextStyle);
                                builder.setContentIntent(pendingIntent);
                                Notification notification = builder.build();
                                notification.flags |= 8;
                                // A failure to get the service or to post the notification is
                                // printed and swallowed, so the state reset below still runs.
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
                                // For TERMS both flags are true, and the value is passed on as the
                                // page address.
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
                                // The value travels as the typeformId extra, together with a fixed
                                // submit address and forceFirstName set to true.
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
                                // Inside this branch type is WEBVIEW, so both flags are false;
                                // apart from that the intent matches the TERMS one.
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
                // Reached after every kind 6 call, whether or not a route matched, and also after
                // a swallowed notification failure.
                mutableState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            // The app creates only kind 6 (SubMenuLabsActivity's menu click); the composable slots and library lambdas of
            // the other kinds are in DispatchLambdaOtherVersion.java.
            default:
                return Unit.INSTANCE;
        }
    }
}
