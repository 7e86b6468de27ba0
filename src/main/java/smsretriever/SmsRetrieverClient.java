/*
 * GoogleApi client for the SMS retriever. startSmsRetriever builds one call that runs through a
 * ServiceAdapter, lists the user_consent feature with method key 1568, and hands it to doCall with
 * 1.
 */
package smsretriever;

import android.app.Activity;
import android.content.Context;

import app.analytics.ApiContext;

import app.services.ServiceAdapter;

import calls.ApiCallBuilder;

import clients.GoogleApi;

import features.StatusInfo;

import apiclient.ApiOptions;
import apiclient.ClientSettings;

import com.google.android.gms.tasks.Task;

public final class SmsRetrieverClient extends GoogleApi {

    public SmsRetrieverClient(Context context, Activity activity, ApiContext apiContext, ApiOptions apiOptions, ClientSettings clientSettings) {
        super(context, activity, apiContext, apiOptions, clientSettings);
    }

    public final Task startSmsRetriever() {
        ApiCallBuilder builder = ApiCallBuilder.create();
        builder.runner = new ServiceAdapter(this, 25);
        // This is the same StatusInfo instance that SmsRetrieverFeatures.features lists, with
        // version 3.
        builder.features = new StatusInfo[]{SmsRetrieverFeatures.userConsentFeature};
        builder.methodKey = 1568;

        return doCall(1, builder.build());
    }
}
