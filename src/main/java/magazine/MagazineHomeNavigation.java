/*
 * Parameterless actions from the magazine home toolbar. Kind 0 performs the activity's back
 * navigation; any other kind logs a search event and opens search results with two null arguments.
 */
package magazine;

import br.com.dormerix.zonaazul.activity.magazine.MagazineHomeActivity;

import app.analytics.AnalyticsTracker;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MagazineHomeNavigation implements Function0 {
    public final int kind;
    public final MagazineHomeActivity activity;

    public MagazineHomeNavigation(MagazineHomeActivity magazineHomeActivity, int kind) {
        this.kind = kind;
        this.activity = magazineHomeActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        // The home activity is used through its MagazineBaseActivity type, which provides both
        // onBackPressed and openSearchResults.
        MagazineBaseActivity magazineBaseActivity = this.activity;
        switch (i) {
            case 0:
                magazineBaseActivity.onBackPressed();
                return unit;
            default:
                AnalyticsTracker.getInstance(magazineBaseActivity).trackEvent("4rodas_search");
                magazineBaseActivity.openSearchResults(null, null);
                return unit;
        }
    }
}
