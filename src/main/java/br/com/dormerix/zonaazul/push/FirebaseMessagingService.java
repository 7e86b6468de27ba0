/*
 * Handles Firebase Cloud Messaging messages that reach the app while this service runs.
 * onMessageReceived drops messages without data, hands Intercom pushes to IntercomPushClient, and
 * otherwise builds a notification from the data map, falling back to the message's notification
 * part for image, title and body. Along the way it posts DashboardRequestEvent on an update flag
 * and a sticky LogoutRequest for logout routes. It then shows the notification at once, or after
 * an image load started on the main thread. onNewToken registers a refreshed token with Intercom
 * and posts it as a FirebaseTokenEvent.
 */
package br.com.dormerix.zonaazul.push;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import br.com.dormerix.zonaazul.activity.SchemeLauncherActivity;
import br.com.jalravo.ftz.R;

import callbacks.ImageCallback;

import com.google.firebase.messaging.RemoteMessage;
import com.squareup.picasso.Picasso;

import org.greenrobot.eventbus.EventBus;

import app.events.LogoutRequest;
import app.events.DashboardRequestEvent;
import app.events.FirebaseTokenEvent;

import app.compose.util.ComposeHelpers;

import io.intercom.android.sdk.push.IntercomPushClient;

import java.util.Map;

import androidx.core.app.NotificationCompat;

import app.util2.CurrencyFormatter;

public class FirebaseMessagingService extends com.google.firebase.messaging.FirebaseMessagingService {

    /**
     * A single fixed id, so each notification shown here replaces the one before it.
     */
    public static final int NOTIFICATION_ID = 0;
    /**
     * One client per service instance, shared by message handling and token refresh.
     */
    public final IntercomPushClient intercomPushClient = new IntercomPushClient();

    public final void showNotification(NotificationCompat.Builder notificationBuilder) {
        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.notify(NOTIFICATION_ID, notificationBuilder.build());
    }

    @Override
    public final void onMessageReceived(RemoteMessage remoteMessage) {
        String route = null;
        String title = null;
        String body = null;
        String messageId = null;
        Map<String, String> messageData = remoteMessage.getData();
        String image = null;
        String hasUpdate;

        // Only the data map is checked: a message with an empty data map is dropped even if it has
        // a notification part.
        if(messageData == null || messageData.isEmpty()) {
            return;
        }

        // Intercom
        if (intercomPushClient.isIntercomPush(messageData)) {
            // Intercom pushes are left entirely to its SDK; none of the app's own events or
            // notifications follow.
            intercomPushClient.handlePush(getApplication(), messageData);
            return;
        }

        // The notification part of the message; null when the push carries data only, which
        // disables the title, body and image fallbacks below.
        final RemoteMessage.Notification notificationInfo = remoteMessage.getNotification();
        String routeInternal = messageData.containsKey("routeInternal") ? messageData.get("routeInternal") : null;
        String notificationInfoRouteInternal = messageData.containsKey("route") ? messageData.get("route") : null;

        // Whether the routeInternal key is present, not what its value is, decides which key
        // supplies the route.
        route = messageData.containsKey("routeInternal") ? routeInternal : notificationInfoRouteInternal;

        String customTitle = messageData.get("customTitle");
        // The notification-part title below is used only when this resolves to null; the body
        // works the same way.
        title = CurrencyFormatter.resolveText(getApplicationContext(), customTitle);

        String customBody = messageData.get("customBody");
        body = CurrencyFormatter.resolveText(getApplicationContext(), customBody);

        messageId = messageData.get("messageId");
        image = messageData.get("image");

        hasUpdate = messageData.get("updateAvailable");
        // Only the exact string true triggers a dashboard refresh. It runs before the title/body
        // check, so it also works for pushes with no visible text.
        if (hasUpdate != null && hasUpdate.equals("true")) {
            EventBus.getDefault().post(new DashboardRequestEvent());
        }

        if(image == null && notificationInfo != null) {
            Uri imageUri = notificationInfo.getImageUrl();
            if(imageUri != null){
                image = imageUri.toString();
            }
        }

        if(title == null && notificationInfo != null) {
            title = notificationInfo.getTitle();
        }

        if(body == null && notificationInfo != null) {
            body = notificationInfo.getBody();
        }

        // Both texts are required; a push that resolves only one of them shows nothing.
        if (title == null || body == null) {
            return;
        }

        Uri routeUri = route != null ? Uri.parse(route) : null;
        // Compared against the URI host ignoring case; sticky posting lets a subscriber that
        // registers later still receive the request.
        if ("logout".equalsIgnoreCase(routeUri != null ? routeUri.getHost() : null)) {
            EventBus.getDefault().postSticky(new LogoutRequest());
        }

        Intent intent = new Intent(this, SchemeLauncherActivity.class);
        intent.putExtra("route", route);
        intent.putExtra("messageId", messageId);
        // The request code is always 0 and extras are ignored when PendingIntents are matched, so
        // all notifications share one PendingIntent; FLAG_UPDATE_CURRENT gives it this push's extras.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent,
                PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);

        String channelId = getString(R.string.push_channel_id);

        Log.i("FirebaseMsgService","sendNotification!! image: " + image);

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, channelId);
        notificationBuilder.setDefaults(NotificationCompat.DEFAULT_SOUND | NotificationCompat.DEFAULT_VIBRATE);
        notificationBuilder.setPriority(NotificationCompat.PRIORITY_MAX);
        notificationBuilder.setAutoCancel(true);
        notificationBuilder.setSmallIcon(R.drawable.logo_notification);
        notificationBuilder.setColor(getColor(R.color.background_splash));
        notificationBuilder.setContentTitle(title);
        notificationBuilder.setContentText(body);
        notificationBuilder.setStyle(new NotificationCompat.BigTextStyle().bigText(body));
        notificationBuilder.setContentIntent(pendingIntent);

        // With an image, ImageCallback takes over posting. showNotification is called here only
        // when there is no image. Picasso loads into a target only from the main thread, and this
        // runs on the messaging worker thread, so the load is posted there.
        if(image != null) {
            final String imageUrl = image;
            // The URL is copied into a final local because image is reassigned above and a lambda
            // can capture only effectively final values.
            new Handler(Looper.getMainLooper()).post(() -> Picasso.get().load(imageUrl).into(new ImageCallback(1, this, notificationBuilder)));
        } else {
            showNotification(notificationBuilder);
        }
    }

    @Override
    public final void onNewToken(String botPressToken) {
        ComposeHelpers.logInfoConcat("Refreshed token: ", botPressToken, "FirebaseMsgService");

        // Intercom
        intercomPushClient.sendTokenToIntercom(getApplication(), botPressToken);

        final Context context = getApplicationContext();
        FirebaseTokenEvent firebaseTokenEvent = new FirebaseTokenEvent(context, botPressToken);
        EventBus.getDefault().post(firebaseTokenEvent);
    }

}
