/*
 * Both push paths build a notification and hand this target to Picasso, which holds a Target by
 * weak reference, so the target must stay reachable until a callback runs. Whichever callback
 * runs, show posts the notification once, with or without the large icon. owner decides the
 * poster: the service's own method, or the receiver's static one using the stored context.
 */
package callbacks;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.core.app.NotificationCompat;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import br.com.dormerix.zonaazul.push.FirebaseDataReceiver;
import br.com.dormerix.zonaazul.push.FirebaseMessagingService;

/**
 * Picasso target of a push notification's image: once the image is loaded it becomes the
 * notification's large icon, then the notification is posted; if the image fails, the
 * notification is posted without it.
 */
public final class ImageCallback implements Target {

    /**
     * Kept as Object so that one class serves both constructors; show checks its type.
     */
    public final Object owner;
    public final NotificationCompat.Builder builder;
    public final Context context;

    public ImageCallback(int kind, FirebaseMessagingService service, NotificationCompat.Builder builder) {
        // The service serves as both owner and context.
        this.owner = service;
        this.builder = builder;
        this.context = service;
    }

    public ImageCallback(FirebaseDataReceiver receiver, NotificationCompat.Builder builder, Context context) {
        this.owner = receiver;
        this.builder = builder;
        this.context = context;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
        // The icon is set before show, so the posted notification carries it.
        builder.setLargeIcon(bitmap);
        show();
    }

    @Override
    public void onBitmapFailed(Exception e, Drawable errorDrawable) {
        show();
    }

    /**
     * Nothing is posted while loading; the notification waits for one of the two callbacks.
     */
    @Override
    public void onPrepareLoad(Drawable placeHolderDrawable) {
    }

    public void show() {
        if (owner instanceof FirebaseMessagingService) {
            ((FirebaseMessagingService) owner).showNotification(builder);
        } else {
            FirebaseDataReceiver.showNotification(context, builder);
        }
    }
}
