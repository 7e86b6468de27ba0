/*
 * Turns a push broadcast's extras into a status-bar notification and app events. onReceive reads
 * the message fields, preferring the custom keys and falling back to the gcm.notification.*
 * extras, acts on an update flag, and stops unless both a title and a body are present. It may
 * then post a sticky LogoutRequest and an inbox receipt. It builds a notification that opens
 * SchemeLauncherActivity with the route and message id, and posts it through the static
 * showNotification at once, or hands the builder to ImageCallback once Picasso loads an image URL.
 */
package br.com.dormerix.zonaazul.push;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import br.com.dormerix.zonaazul.activity.SchemeLauncherActivity;
import br.com.dormerix.zonaazul.model.InboxReceive;
import br.com.dormerix.zonaazul.model.InboxReceiveBody;
import br.com.jalravo.ftz.R;

import callbacks.ImageCallback;

import com.squareup.picasso.Picasso;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.events.CodeEventB;
import app.events.LogoutRequest;
import app.events.DashboardRequestEvent;
import app.events.ErrorEventRa;
import app.events.InboxReceiveHolder;

import app.compose.util.ComposeHelpers;

import java.util.ArrayList;
import java.util.Date;

import androidx.core.app.NotificationCompat;

import receivers.BaseReceiver;

import app.ralvotor.DailyCheckerService;

import app.util2.AppUtils;
import app.util2.CurrencyFormatter;

public class FirebaseDataReceiver extends BaseReceiver {

    /**
     * Holds the last inbox receipt posted by onReceive; it is replaced on each push that carries a
     * messageId.
     */
    public InboxReceiveHolder inboxEvent;

    @Override
    public final void onReceive(Context context, Intent intent) {
        // A broadcast with no extras has nothing to read, so it is dropped before any event is
        // posted.
        if(null == intent.getExtras()){
            return;
        }
        String messageId = intent.getStringExtra("messageId");
        String image = intent.getStringExtra("image");
        // routeInternal wins over route when both are sent.
        String route = intent.getStringExtra("routeInternal");
        if (route == null) {
            route = intent.getStringExtra("route");
        }
        // Custom texts go through CurrencyFormatter.resolveText; the gcm.notification.* extras
        // below are used only when the result is null.
        String title = intent.getStringExtra("customTitle") != null ? CurrencyFormatter.resolveText(context, intent.getStringExtra("customTitle")) : null;
        String body = intent.getStringExtra("customBody") != null ? CurrencyFormatter.resolveText(context, intent.getStringExtra("customBody")) : null;

        if(image == null) {
            image = intent.getStringExtra("gcm.notification.image");
        }

        if(title == null) {
            title = intent.getStringExtra("gcm.notification.title");
        }

        if(body == null) {
            body = intent.getStringExtra("gcm.notification.body");
        }

        String updateAvailable = intent.getStringExtra("updateAvailable");
        if (updateAvailable == null) {
            updateAvailable = intent.getStringExtra("gcm.notification.updateAvailable");
        }

        // Handled before the title/body check, so a push with no visible text can still refresh
        // the dashboard or start the daily traffic-restriction check.
        if(updateAvailable != null) {
            if (updateAvailable.equals("true")) {
                EventBus.getDefault().post(new DashboardRequestEvent());
            } else if (updateAvailable.equals("TRAFFIC_RESTRICTION")) {
                // Either the role preference or the extra flag in PREFS_UTILS enables the check;
                // with both false this push does nothing here.
                boolean ralvoTor = AppUtils.getPrefBoolean(context, "ROLE_TRAFFIC_RESTRICTION");
                boolean hasRalvoTor = AppUtils
                        .getPrefs(context, "PREFS_UTILS").getBoolean("ROLE_TRAFFIC_RESTRICTION_EXTRA", false);
                if (ralvoTor || hasRalvoTor) {
                    // The checker is a shared static instance created on first use, so later
                    // pushes reuse it.
                    if (DailyCheckerService.instance == null) {
                        DailyCheckerService.instance = new DailyCheckerService();
                    }
                    DailyCheckerService.instance.startDailyCheck(context);
                }
            }
        }

        // No notification is built without both texts, but the update events above have already
        // been posted by this point.
        if (title == null || body == null) {
            return;
        }

        Uri routeUri = route != null
                ? Uri.parse(route)
                : null;
        if ("logout".equalsIgnoreCase(routeUri != null ? routeUri.getHost() : null)) {
            EventBus.getDefault().postSticky(new LogoutRequest());
        }

        // The receipt is stamped with the formatted current date and wrapped in a one-item list
        // before it is posted.
        if(messageId != null) {
            String currentDate = CurrencyFormatter.formatDate(new Date());
            InboxReceive inboxReceive = new InboxReceive(messageId, currentDate);
            ArrayList<InboxReceive> inboxReceiveList = new ArrayList<>();
            inboxReceiveList.add(inboxReceive);
            InboxReceiveBody inboxReceiveBody = new InboxReceiveBody(inboxReceiveList);
            inboxEvent = new InboxReceiveHolder(inboxReceiveBody);
            EventBus.getDefault().post(inboxEvent);
        }

        Intent intentNotify = new Intent(context, SchemeLauncherActivity.class);
        intentNotify.putExtra("route", route);
        intentNotify.putExtra("messageId", messageId);
        // FLAG_IMMUTABLE keeps the extras fixed once they are handed to the system, and
        // FLAG_ONE_SHOT lets the intent fire only once.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intentNotify,
                PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);

        String channelId = context.getString(R.string.push_channel_id);

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, channelId);
        notificationBuilder.setDefaults(NotificationCompat.DEFAULT_SOUND | NotificationCompat.DEFAULT_VIBRATE);
        notificationBuilder.setPriority(NotificationCompat.PRIORITY_MAX);
        notificationBuilder.setAutoCancel(true);
        notificationBuilder.setSmallIcon(R.drawable.logo_notification);
        notificationBuilder.setColor(context.getColor(R.color.background_splash));
        notificationBuilder.setContentTitle(title);
        notificationBuilder.setContentText(body);
        notificationBuilder.setStyle(new NotificationCompat.BigTextStyle().bigText(body));
        notificationBuilder.setContentIntent(pendingIntent);


        ComposeHelpers.logInfoConcat("sendNotification!! image: ", image, "FirebaseDataReceiver");
        // With an image, the builder goes to ImageCallback and nothing is posted here; only the
        // branch without an image posts directly.
        if (image != null) {
            Picasso.get().load(image).into(new ImageCallback(this, notificationBuilder, context));
        } else {
            showNotification(context, notificationBuilder);
        }
    }

    @Subscribe
    public void onEvent(CodeEventB event) {}

    @Subscribe
    public void onEvent(ErrorEventRa event) {}

    /**
     * Static, so it can be called without a receiver instance; id 0 makes each notification
     * replace the previous one, including those from FirebaseMessagingService, which also uses id
     * 0.
     */
    public static void showNotification(Context context, NotificationCompat.Builder notificationBuilder) {
        NotificationManager notificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.notify(0, notificationBuilder.build());
    }

}
