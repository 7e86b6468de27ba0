/*
 * Receives SMS Retriever broadcasts and looks for a one-time code in the delivered message. Null
 * intents and other actions are ignored. On a success status, the message text is scanned for the
 * first run of four to six digits, and a debug log notes when one is found. The code itself is not
 * passed anywhere.
 */
package app.auth.otp;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BaseBundle;
import android.util.Log;

import com.google.android.gms.common.api.Status;

import kotlin.text.MatchResult;
import kotlin.text.Regex;

public final class SmsOtpReceiver extends BroadcastReceiver {
    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        String action = intent != null ? intent.getAction() : null;
        if ("com.google.android.gms.auth.api.phone.SMS_RETRIEVED".equals(action)) {
            BaseBundle extras = intent.getExtras();
            Object obj = extras != null ? extras.get("com.google.android.gms.auth.api.phone.EXTRA_STATUS") : null;
            Status status = obj instanceof Status ? (Status) obj : null;
            Integer valueOf = status != null ? Integer.valueOf(status.getStatusCode()) : null;
            // Status code 0 is success. Code 15 is logged as a timeout, and every other or missing
            // status returns silently.
            if (valueOf == null || valueOf.intValue() != 0) {
                if (valueOf != null && valueOf.intValue() == 15) {
                    Log.d("SMS", "SMS Retriever timed out.");
                    return;
                }
                return;
            }
            Object obj2 = extras.get("com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE");
            if (!(obj2 instanceof String)) {
                obj2 = null;
            }
            String str = (String) obj2;
            if (str == null) {
                // A missing or non-string message is scanned as empty text, which finds no match.
                str = "";
            }
            // find returns the first match from index 0, so "code 12345 ok" yields "12345". A run
            // of seven or more digits yields its first six.
            MatchResult match = new Regex("\\d{4,6}").find(str, 0);
            String str2 = match != null ? match.getValue() : null;
            if (str2 != null) {
                Log.d("SMS>>", "OTP Received");
            }
        }
    }
}
