/*
 * Adapts CheckPriceActivity callbacks to a two-argument Kotlin function, and the kind fixed at
 * construction picks the behaviour. Kind 0 takes a title and a URL string, opens the URL and
 * records an analytics event. Kind 1 and every other kind pass a Composer and an int to the
 * activity's static toolbar or root renderer and return what it returns.
 */
package app.debits.ui2;

import android.net.Uri;

import androidx.compose.runtime.Composer;

import app.analytics.AnalyticsTracker;
import app.compose.util.ComposeHelpers;

import br.com.dormerix.zonaazul.activity.debits.CheckPriceActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CheckPriceCallback implements Function2 {
    public final int kind;
    public final CheckPriceActivity activity;

    public CheckPriceCallback(CheckPriceActivity checkPriceActivity, int kind) {
        this.kind = kind;
        this.activity = checkPriceActivity;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object first, Object second) {
        int i = this.kind;
        CheckPriceActivity checkPriceActivity = this.activity;
        switch (i) {
            case 0:
                String title = (String) first;
                String url = (String) second;
                int defaultState = CheckPriceActivity.DEFAULT_STATE;
                // A null URL skips both the open and the log, then falls through to return null
                // instead of Unit.
                if (url != null) {
                    ComposeHelpers.createDefaultConfig().openUrl(checkPriceActivity, Uri.parse(url));
                    AnalyticsTracker.getInstance(checkPriceActivity).logSimpleEvent("go_to_vehicle_consultation");
                    return Unit.INSTANCE;
                }
                break;
            case 1:
                // Both arguments are cast without checks, so a caller passing other types gets
                // ClassCastException.
                Composer content = (Composer) first;
                int intValue = ((Integer) second).intValue();
                return CheckPriceActivity.renderToolbar(checkPriceActivity, content, intValue);
            default:
                Composer rootContent = (Composer) first;
                int rootIntValue = ((Integer) second).intValue();
                return CheckPriceActivity.renderRoot(checkPriceActivity, rootContent, rootIntValue);
        }
        return null;
    }
}
