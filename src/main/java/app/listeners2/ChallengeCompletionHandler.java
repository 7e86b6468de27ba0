/*
 * Turns the outcome of a 3DS2 card challenge from the Adyen SDK into app actions for one order. A
 * Completed result sets challengeCompleted, posts the payment result on the UI thread and logs a
 * success event. A cancel that comes before completion clears the activity's loading state, marks
 * the result handled and posts a result whose last argument is false. Timeouts, errors and a
 * cancel that arrives after completion post no result. They are recorded as Crashlytics exceptions
 * carrying the details run through PaymentActivity.decodeBase64, and timeouts and errors also log
 * card_validation_error.
 */
package app.listeners2;

import app.analytics.AnalyticsTracker;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import com.adyen.threeds2.ChallengeResult;
import com.adyen.threeds2.ChallengeStatusHandler;

public final class ChallengeCompletionHandler implements ChallengeStatusHandler {

    /**
     * Set only by a Completed result and never reset. A later Cancelled result reads it to choose
     * between a user-facing cancel and a report.
     */
    public boolean challengeCompleted;
    public final PaymentActivity activity;
    public final Long orderId;
    public final String category;

    public ChallengeCompletionHandler(PaymentActivity activity, Long orderId, String category) {
        this.activity = activity;
        this.orderId = orderId;
        this.category = category;
        challengeCompleted = false;
    }

    @Override
    public final void onCompletion(ChallengeResult result) {
        if (result instanceof ChallengeResult.Completed) {
            String transactionStatus = ((ChallengeResult.Completed)result).getTransactionStatus();
            challengeCompleted = true;
            // The completed challenge posts the payment result (with loading shown) for the order.
            activity.runOnUiThread(() -> activity.postPaymentResult(true, orderId, category, true));
            AnalyticsTracker.getInstance(activity).logSimpleEvent("card_validation_success");
        } else if (result instanceof ChallengeResult.Cancelled) {
            String additionalDetails = ((ChallengeResult.Cancelled)result).getAdditionalDetails();
            // A cancel after completion must not post a second result for the same order, so it is
            // only recorded.
            if (challengeCompleted) {
                FirebaseCrashlytics.getInstance().recordException(new RuntimeException("3DS2 Challenge - cancelled with completed |d=" + PaymentActivity.decodeBase64(this.activity, additionalDetails)));
            } else {
                // The activity's loading and resultHandled fields are set here on the callback
                // thread, before the post, so they already hold when the queued UI task runs.
                this.activity.loading = false;
                this.activity.resultHandled = true;
                this.activity.runOnUiThread(() -> activity.postPaymentResult(true, orderId, category, false));
                AnalyticsTracker.getInstance(this.activity).logSimpleEvent("card_validation_cancelled");
            }
        } else if (result instanceof ChallengeResult.Timeout) {
            String additionalDetails = ((ChallengeResult.Timeout)result).getAdditionalDetails();
            // A timeout gives the user no result from this handler. The report carries the
            // completion flag, which separates a timeout after a finished challenge from one
            // before it.
            FirebaseCrashlytics.getInstance().recordException(new RuntimeException("3DS2 Challenge - Timeout! |c=" + this.challengeCompleted + "|d=" + PaymentActivity.decodeBase64(this.activity, additionalDetails)));
            AnalyticsTracker.getInstance(this.activity).logSimpleEvent("card_validation_error");
        } else if (result instanceof ChallengeResult.Error) {
            String transactionStatus = ((ChallengeResult.Error)result).getTransactionStatus();
            String additionalDetails = ((ChallengeResult.Error)result).getAdditionalDetails();
            FirebaseCrashlytics.getInstance().recordException(new RuntimeException(new StringBuilder("3DS2 Challenge - Error! |s=").append(transactionStatus).append(" |c=").append(this.challengeCompleted).append("|d=").append(PaymentActivity.decodeBase64(this.activity, additionalDetails)).toString()));
            AnalyticsTracker.getInstance(this.activity).logSimpleEvent("card_validation_error");
        }
    }
}
