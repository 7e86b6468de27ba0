/*
 * Lets one class stand in for three composable lambdas: two lazy-list item renderers and one
 * navigation-host destination body. The constructor fixes the target through variant. invoke then
 * casts the two captured objects and the four call arguments to the types that target expects and
 * forwards them.
 */
package app.dispatch2;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;

import app.otp.AccountUserViewKt;
import content.ContentState;
import app.nav.ScreenNav;

import br.com.dormerix.zonaazul.activity.parking.access.ParkingAccessStatementActivity;
import br.com.dormerix.zonaazul.activity.tag.ZalreLorStatementActivity;
import br.com.dormerix.zonaazul.model.ZalreLorDashboardItem;
import br.com.dormerix.zonaazul.model.parking.access.ParkingAccessStatementItem;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

public final class ContentItemDispatcher implements Function4 {
    public final int variant;
    public final Object first;
    public final Object second;

    public ContentItemDispatcher(int variant, Object first, Object second) {
        this.variant = variant;
        this.first = first;
        this.second = second;
    }

    @Override // kotlin.jvm.functions.Function4
    public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
        // In every branch the Composer and the trailing integer from the caller are cast and
        // passed on as they are. Only the two captured values and the scope type change.
        switch (this.variant) {
            case 0:
                return ParkingAccessStatementActivity.renderStatementItem((ParkingAccessStatementItem) this.first, (Function1) this.second, (LazyItemScope) p1, (Integer) p2, (Composer) p3, (Integer) p4);
            case 1:
                return ZalreLorStatementActivity.renderMonthHeader((ZalreLorDashboardItem) this.first, (Function1) this.second, (LazyItemScope) p1, (Integer) p2, (Composer) p3, (Integer) p4);
            // Every variant other than 0 and 1 takes this branch, so first must then hold a
            // ScreenNav and second a PaddingValues, or the casts fail.
            default:
                return AccountUserViewKt.customNavHostContent((ScreenNav) this.first, (PaddingValues) this.second, (AnimatedContentScope) p1, (ContentState) p2, (Composer) p3, (Integer) p4);
        }
    }
}
