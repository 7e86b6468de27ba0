package receivers;

import android.content.BroadcastReceiver;

/**
 * Base of the app's manifest-declared broadcast receivers (FirebaseDataReceiver).
 */
public abstract class BaseReceiver extends BroadcastReceiver {
}
