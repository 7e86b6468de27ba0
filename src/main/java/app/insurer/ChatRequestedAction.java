/*
 * Handles the three actions of InsurerQuoteChatRequestedActivity as a no-argument Kotlin function,
 * with actionId, fixed at construction, choosing the branch each time invoke runs. Id 0 goes back,
 * id 1 opens help, and any other id logs an analytics event and returns to
 * InsurerDashboardActivity.
 */
package app.insurer;

import android.content.Intent;
import android.os.Bundle;

import br.com.dormerix.zonaazul.activity.insurer.InsurerQuoteChatRequestedActivity;
import br.com.dormerix.zonaazul.activity.insurer.insurance.InsurerDashboardActivity;
import br.com.dormerix.zonaazul.model.Vehicle;

import app.analytics.AnalyticsTracker;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ChatRequestedAction implements Function0 {
    public final int actionId;
    public final InsurerQuoteChatRequestedActivity activity;

    public ChatRequestedAction(InsurerQuoteChatRequestedActivity activity, int actionId) {
        this.actionId = actionId;
        this.activity = activity;
    }

    /**
     * Every branch yields Unit.INSTANCE, the value a Kotlin caller of a Unit-returning lambda
     * expects; case 1 returns it early and the others reach the final return, with the same
     * result.
     */
    @Override
    public final Object invoke() {
        int actionId = this.actionId;
        Unit unit = Unit.INSTANCE;
        InsurerQuoteChatRequestedActivity activity = this.activity;
        switch (actionId) {
            case 0: {
                int defaultCode = InsurerQuoteChatRequestedActivity.DEFAULT_CODE;
                activity.onBackPressed();
                break;
            }
            case 1: {
                int defaultCode = InsurerQuoteChatRequestedActivity.DEFAULT_CODE;
                activity.openHelp("INSURER", "INSURANCE");
                return unit;
            }
            default: {
                int defaultCode = InsurerQuoteChatRequestedActivity.DEFAULT_CODE;
                Bundle bundle = new Bundle();
                Vehicle vehicle = activity.currentVehicle;
                // The plate is put even when no vehicle is selected, so the key is present with a
                // null value.
                bundle.putString("registration_plate", vehicle != null ? vehicle.getRegistrationPlate() : null);
                String journeyVersion = activity.journeyVersion;
                // A missing journey version is logged as an empty string rather than null.
                if (journeyVersion == null) {
                    journeyVersion = "";
                }
                bundle.putString("journey_version", journeyVersion);
                AnalyticsTracker.getInstance(activity).logEvent(bundle, "chat_offer_back");
                Intent intent = new Intent(activity, InsurerDashboardActivity.class);
                // With CLEAR_TOP, an existing dashboard instance is
                // brought forward and the activities above it are closed.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(intent);
                activity.animateSlideFromRight();
                break;
            }
        }
        return unit;
    }
}
