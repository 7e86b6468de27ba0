/*
 * Runs four user actions of InsurerQuoteResultDetailActivity as a no-argument Kotlin function
 * chosen by actionId. Id 0 accepts the quote by returning RESULT_OK and closing the screen, id 1
 * asks for a chat by posting a request on the default EventBus, id 2 goes back and any other id
 * opens help. Ids 0 and 1 also log an analytics event carrying the vehicle plate and journey
 * version, read from the activity's fields.
 */
package app.insurer;

import android.app.Activity;
import android.os.Bundle;

import br.com.dormerix.zonaazul.activity.insurer.InsurerQuoteResultDetailActivity;
import br.com.dormerix.zonaazul.model.Insurer;
import br.com.dormerix.zonaazul.model.Vehicle;
import br.com.dormerix.zonaazul.model.form.InsuranceQuote;
import br.com.dormerix.zonaazul.model.form.InsurerQuoteChatBody;

import app.events.InsurerQuoteChatPayload;

import app.analytics.AnalyticsTracker;
import app.util2.AppUtils;

import org.greenrobot.eventbus.EventBus;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.text.Regex;

public final class QuoteResultAction implements Function0 {
    public final int actionId;
    public final InsurerQuoteResultDetailActivity activity;

    public QuoteResultAction(InsurerQuoteResultDetailActivity activity, int actionId) {
        this.actionId = actionId;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        String name;
        Insurer insuranceCompany;
        String title;
        // defaultValue starts empty and serves both as the tag-stripping replacement and as the
        // journey-version fallback, so in case 0 the regex must run before journeyVersion may
        // overwrite it; in the reverse order, tags would be replaced by the version text.
        String defaultValue = "";
        Unit unit = Unit.INSTANCE;
        InsurerQuoteResultDetailActivity activity = this.activity;
        switch (this.actionId) {
            case 0: {
                int unset = InsurerQuoteResultDetailActivity.UNSET;
                // The original intent is passed back to
                // the caller unchanged.
                activity.setResult(Activity.RESULT_OK, activity.getIntent());
                activity.finish();
                activity.applyCloseTransition();
                // The event is built after finish(), which only schedules closing, so the
                // activity's quote and vehicle are still readable here.
                Bundle bundle = new Bundle();
                InsuranceQuote insuranceQuote = activity.quote;
                String insuranceValue = null;
                if (insuranceQuote == null || (insuranceCompany = insuranceQuote.getInsuranceCompany()) == null) {
                    name = null;
                } else {
                    name = insuranceCompany.getName();
                }
                bundle.putString("insurance_company", name);
                Vehicle vehicle = activity.getVehicle();
                bundle.putString("registration_plate", vehicle != null ? vehicle.getRegistrationPlate() : null);
                InsuranceQuote insuranceQuote2 = activity.quote;
                if (!(insuranceQuote2 == null || (title = insuranceQuote2.getTitle()) == null)) {
                    // Every HTML tag is removed, so a title of <b>Basic</b> plan is logged as
                    // Basic plan.
                    insuranceValue = new Regex("<[^>]+>").replace(title, defaultValue);
                }
                bundle.putString("insurance_value", insuranceValue);
                String journeyVersion = activity.journeyVersion;
                if (journeyVersion != null) {
                    defaultValue = journeyVersion;
                }
                bundle.putString("journey_version", defaultValue);
                // Company name, plate and stripped title may each be null when the quote, its
                // company, its title or the vehicle is missing; only the journey version is always
                // a string.
                AnalyticsTracker.getInstance(activity).logEvent(bundle, "quotation_start_hire");
                break;
            }
            case 1: {
                int unset = InsurerQuoteResultDetailActivity.UNSET;
                activity.showLoading();
                String experimentId = AppUtils.getRemoteString("insurance_chat_experiment_id");
                Vehicle vehicle2 = activity.getVehicle();
                // The payload is kept on the activity as requestTag and that same object is
                // posted, with the plate (null when there is no vehicle) and the remotely
                // configured experiment id.
                activity.requestTag = new InsurerQuoteChatPayload(new InsurerQuoteChatBody(vehicle2 != null ? vehicle2.getRegistrationPlate() : null), experimentId);
                EventBus.getDefault().post(activity.requestTag);
                Bundle bundle2 = new Bundle();
                Vehicle vehicle3 = activity.getVehicle();
                bundle2.putString("registration_plate", vehicle3 != null ? vehicle3.getRegistrationPlate() : null);
                String journeyVersion = activity.journeyVersion;
                if (journeyVersion != null) {
                    defaultValue = journeyVersion;
                }
                bundle2.putString("journey_version", defaultValue);
                AnalyticsTracker.getInstance(activity).logEvent(bundle2, "open_whatsapp_chat");
                break;
            }
            case 2: {
                int unset = InsurerQuoteResultDetailActivity.UNSET;
                activity.onBackPressed();
                break;
            }
            default: {
                int unset = InsurerQuoteResultDetailActivity.UNSET;
                activity.openHelp("INSURER", "INSURANCE");
                break;
            }
        }
        return unit;
    }
}
