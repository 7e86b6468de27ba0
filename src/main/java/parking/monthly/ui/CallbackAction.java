package parking.monthly.ui;

import android.content.Context;

import app.listeners2.BaseActivity;

import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

import kotlin.jvm.functions.Function0;

/**
 * BaseActivity.scheduleNpsPrompt's action: asks Play for an in-app review flow; ReviewCompletionListener gets the
 * outcome with the activity, the tracking source and the simplified flag. (The other selectors R8 merged into this
 * class, library code, are in CallbackActionLibraryCode.java.)
 */
public final class CallbackAction implements Function0 {
    public final BaseActivity target;
    public final boolean flag;
    public final String payload;

    public CallbackAction(BaseActivity target, String payload, boolean flag) {
        this.target = target;
        this.payload = payload;
        this.flag = flag;
    }

    @Override
    public final Object invoke() {
        BaseActivity activity = this.target;
        Context applicationContext = activity.getApplicationContext();
        // Falls back to the activity itself when no application context is available.
        Context context = applicationContext == null ? activity : applicationContext;
        ReviewManager manager = ReviewManagerFactory.create(context);
        manager.requestReviewFlow().addOnCompleteListener(new ReviewCompletionListener(activity, manager, this.payload, this.flag));
        return null;
    }
}
