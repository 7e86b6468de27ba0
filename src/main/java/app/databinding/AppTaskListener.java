/*
 * Delivers the string result of one finished Google Play services task to the place its tag picks.
 * Tag 0 posts the result on the default EventBus; any other tag stores it through
 * AppUtils.putPrefString, so a tag of 2 is handled like 1.
 */
package app.databinding;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import org.greenrobot.eventbus.EventBus;

import app.events.FirebaseTokenEvent;
import app.util2.AppUtils;
import br.com.dormerix.zonaazul.App;

/**
 * Completion of App.subscribePushTopics' two startup tasks; the tag tells which: 0 is the push
 * token (registered with the server through FirebaseTokenEvent), 1 is the installation id (kept
 * in PREFS_UTILS as FIREBASE_INSTANCE_ID, which ApiInterceptor sends in every request).
 */
public final class AppTaskListener implements OnCompleteListener<String> {

    public final App app;
    public final int tag;

    public AppTaskListener(App app, int tag) {
        this.app = app;
        this.tag = tag;
    }

    @Override
    public void onComplete(Task<String> task) {
        // A failed task or a null result returns early, so nothing is posted and any value stored
        // earlier is kept.
        if (!task.isSuccessful() || task.getResult() == null) return;
        if (tag == 0) {
            EventBus.getDefault().post(new FirebaseTokenEvent(app, task.getResult()));
        } else {
            AppUtils.putPrefString(app, "PREFS_UTILS", "FIREBASE_INSTANCE_ID", task.getResult());
        }
    }
}
