/*
 * Handles clicks on the OTP request screen, choosing the action from kind. Kind 0 hides the
 * keyboard and opens the help center under the "OTP" topic. Every other kind sends the OTP request
 * and then records a phone-validation "submit" click event tagged with the activity's logTag.
 */
package app.listeners2;

import android.view.View;

import app.analytics.AnalyticsTracker;
import br.com.dormerix.zonaazul.activity.OTPRequestCodeActivity;

public final class OtpPhoneClickListener implements android.view.View.OnClickListener {

	public final OTPRequestCodeActivity activity;

	@Override public final void onClick(final View v) {
		switch (kind) {
			case 0: {
				final OTPRequestCodeActivity activity = this.activity;
				activity.hideKeyboard();
				activity.openHelpCenter("OTP", null);
				break;
			}
			case 1: {
				final OTPRequestCodeActivity activity = this.activity;
				activity.sendOtpRequest();
				AnalyticsTracker.getInstance(activity).trackEvent(activity.logTag, "phone-validation", "click", "submit", null, false);
				break;
			}
			default: {
				final OTPRequestCodeActivity activity = this.activity;
				activity.sendOtpRequest();
				AnalyticsTracker.getInstance(activity).trackEvent(activity.logTag, "phone-validation", "click", "submit", null, false);
				break;
			}
		}
	}

	public final int kind;

	public OtpPhoneClickListener(final OTPRequestCodeActivity activity, final int kind) {
		this.kind = kind;
		this.activity = activity;
	}
}
