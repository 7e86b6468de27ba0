/*
 * Click listener shared by two controls of the toll route detail screen, chosen by the action
 * code. The purchase branch routes by the screen's state: without the tag role it logs a
 * payment-intent analytics event and opens the tag dashboard. With the role and a known tag
 * status, it builds a checkout body with a toll origin and a recharge for the route's total fare,
 * then opens the tag checkout. Both screens are started for a result, so the activity's result
 * handling decides what happens next.
 */
package app.listeners2;

import android.content.Intent;
import android.view.View;

import app.analytics.AnalyticsTracker;
import app.checkout.model.ServiceType;
import booking.ui.CommonUtils;
import br.com.dormerix.zonaazul.activity.TollPlannerRouteDetailActivity;
import br.com.dormerix.zonaazul.activity.tag.TagCheckoutActivity;
import br.com.dormerix.zonaazul.activity.tag.TagDashboardActivity;
import br.com.dormerix.zonaazul.model.Recharge;
import br.com.dormerix.zonaazul.model.TagCheckoutBody;

/**
 * Click handler for the toll route detail screen; action 0 opens help, any other code handles the
 * tag purchase.
 */
public final class TollPlannerRouteDetailClickListener implements View.OnClickListener {
    /**
     * Only 0 is special; every other value, negative ones included, takes the purchase branch.
     */
    public final int action;
    public final TollPlannerRouteDetailActivity activity;

    public TollPlannerRouteDetailClickListener(TollPlannerRouteDetailActivity tollPlannerRouteDetailActivity, int i) {
        this.action = i;
        this.activity = tollPlannerRouteDetailActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.action;
        TollPlannerRouteDetailActivity tollPlannerRouteDetailActivity = this.activity;
        switch (i) {
            case 0:
                tollPlannerRouteDetailActivity.openHelp("TOLL", null);
                return;
            default:
                // Without a tag the user goes to the tag dashboard; the result returns with
                // request code 370.
                if (!tollPlannerRouteDetailActivity.hasTagRole) {
                    // The analytics event is logged before the dashboard opens, once for each
                    // click.
                    AnalyticsTracker.getInstance(tollPlannerRouteDetailActivity).logEvent(CommonUtils.createStringBundle("event_parameter_1", "Jornada de Calculo"), "payment_intent_tag");
                    tollPlannerRouteDetailActivity.startActivityForResult(new Intent(tollPlannerRouteDetailActivity, TagDashboardActivity.class), 370);
                    tollPlannerRouteDetailActivity.applyOpenTransition();
                    return;
                }
                // With the tag role but no tag status, the click does nothing; the recharge covers the route's
                // total fare.
                if (tollPlannerRouteDetailActivity.tagStatus != null) {
                    // The fare is read from the activity at click time, so the checkout uses
                    // whatever value the activity holds then.
                    final Recharge recharge = new Recharge(tollPlannerRouteDetailActivity.totalFare);
                    final TagCheckoutBody tagCheckoutBody = new TagCheckoutBody();
                    final ServiceType toll = ServiceType.TOLL;
                    tagCheckoutBody.setOrigin(toll.getValue());
                    tagCheckoutBody.setRecharge(recharge);
                    final Intent intent = new Intent(tollPlannerRouteDetailActivity, TagCheckoutActivity.class);
                    // The origin is sent both in the body and as its own extra.
                    intent.putExtra("origin", toll.getValue());
                    intent.putExtra("isPlannerRoute", true);
                    // The body travels as an Intent extra, so it must be Parcelable or
                    // Serializable, and the checkout reads it back under the tagRequestBody key.
                    intent.putExtra("tagRequestBody", tagCheckoutBody);
                    // Result returns with request code 372.
                    tollPlannerRouteDetailActivity.startActivityForResult(intent, 372);
                    tollPlannerRouteDetailActivity.applyOpenTransition();
                }
                break;
        }
    }
}
