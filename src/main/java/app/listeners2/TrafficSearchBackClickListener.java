/*
 * Back-button click handler for RalvoTorSearchActivity. The variant-0 branch and the default
 * branch both call onBackPressed, so the variant value given at construction does not change what
 * a click does.
 */
package app.listeners2;

import android.view.View;

import br.com.dormerix.zonaazul.activity.RalvoTorSearchActivity;

public final class TrafficSearchBackClickListener implements View.OnClickListener {

    public final int variant;
    public final RalvoTorSearchActivity activity;

    public TrafficSearchBackClickListener(RalvoTorSearchActivity activity, int i) {
        this.variant = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (variant) {
            case 0:
                int i = RalvoTorSearchActivity.DEFAULT;
                activity.onBackPressed();
                return;
            default:
                int i2 = RalvoTorSearchActivity.DEFAULT;
                activity.onBackPressed();
                return;
        }
    }
}
