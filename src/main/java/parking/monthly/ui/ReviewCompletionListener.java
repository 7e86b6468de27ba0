/*
 * Handles the finished request for a review. A successful task passes its ReviewInfo to the
 * ReviewManager's launchReviewFlow, and any failed task opens NpsActivity instead. The four values
 * are fixed at construction and only read in onComplete.
 */
package parking.monthly.ui;

import android.content.Intent;

import app.listeners2.BaseActivity;
import br.com.dormerix.zonaazul.activity.NpsActivity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;

/**
 * Outcome of CallbackAction's review request: with a review flow, Play's review card is shown over the activity;
 * without one (no Play Store, quota used up), the app's own NPS screen opens for this ambassador, with the same
 * tracking source and simplified flag BaseActivity.openNps would give it.
 */
public final class ReviewCompletionListener implements OnCompleteListener<ReviewInfo> {
    private final BaseActivity activity;
    private final ReviewManager manager;
    private final String source;
    private final boolean simplified;

    public ReviewCompletionListener(BaseActivity activity, ReviewManager manager, String source, boolean simplified) {
        this.activity = activity;
        this.manager = manager;
        this.source = source;
        this.simplified = simplified;
    }

    @Override
    public void onComplete(Task<ReviewInfo> task) {
        if (task.isSuccessful()) {
            // The Task returned by launchReviewFlow is not observed, so nothing here follows
            // whether the review card was shown.
            this.manager.launchReviewFlow(this.activity, task.getResult());
            return;
        }
        Intent intent = new Intent(this.activity, NpsActivity.class);
        intent.putExtra("EXTRA_TRACKING_SOURCE", this.source);
        // The ambassador extra is always true on this path, while source and simplified are passed
        // through as given.
        intent.putExtra("EXTRA_AMBASSADOR", true);
        intent.putExtra("EXTRA_SIMPLIFIED", this.simplified);
        this.activity.startActivity(intent);
    }
}
