/*
 * Click listener for the ticket payment confirmation screen. It either leaves the screen or opens
 * the receipt, and records an analytics event for whichever it does. Each event uses the
 * activity's logTag with category "pay" and action "click", and the label names the choice.
 */
package app.listeners2;

import android.content.Intent;
import android.view.View;

import br.com.dormerix.zonaazul.activity.EstaparPayTicketConfirmationActivity;
import br.com.dormerix.zonaazul.activity.EstaparPayTicketReceiptActivity;

import app.analytics.AnalyticsTracker;

/**
 * Modes:
 * <ul>
 * <li><b>0: Go back</b></li>
 * <li><b>Other: Go to receipt</b></li>
 * </ul>
 */
public final class EstaparTicketClickListener implements View.OnClickListener {

    public final int mode;
    public final EstaparPayTicketConfirmationActivity activity;

    public EstaparTicketClickListener(EstaparPayTicketConfirmationActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {

        switch (mode) {

            case 0:

                // Back navigation runs first. The close event is tracked afterwards, even if the
                // activity is finishing.
                activity.onBackPressed();
                AnalyticsTracker.getInstance(activity)
                        .trackEvent(activity.logTag, "pay", "click", "close", null, false);

                break;

            default:

                final Intent intent = new Intent(activity, EstaparPayTicketReceiptActivity.class);
                // With CLEAR_TOP, an existing receipt activity in the task is brought forward and
                // everything above it is closed, instead of a second copy being stacked.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("TICKET_ORDER_EXTRA", activity.order);
                activity.startActivity(intent);
                // The open transition is applied after startActivity so it affects this
                // navigation.
                activity.applyOpenTransition();
                AnalyticsTracker.getInstance(activity)
                        .trackEvent(activity.logTag, "pay", "click", "receipt", null, false);

                // The receipt visit is reported twice: once as a tracked event and once as a
                // simple named event.
                AnalyticsTracker.getInstance(activity)
                        .logSimpleEvent("go_to_receipt");

                break;
        }

    }
}
