/*
 * Click listener for NoConnectionDetailActivity, chosen by kind. Kinds 0 and 1 both text the typed
 * message to smsNumber through sendSms, and any other kind dials uraNumber.
 */
package app.listeners2;

import android.view.View;

import br.com.dormerix.zonaazul.activity.NoConnectionDetailActivity;

public final class NoConnectionClickListener implements View.OnClickListener {

    public final NoConnectionDetailActivity activity;
    public final int kind;

    public NoConnectionClickListener(NoConnectionDetailActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {

        switch (kind) {
            case 0:
                // The message text is read at click time, so the SMS carries whatever the field
                // holds then, including an empty string.
                activity.sendSms(activity.smsNumber, activity.binding.messageText.getText().toString());
                break;

            case 1:
                activity.sendSms(activity.smsNumber, activity.binding.messageText.getText().toString());
                break;

            default:
                activity.dialPhone(activity.uraNumber);
                break;
        }
    }
}
