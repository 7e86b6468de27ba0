/*
 * Packs five three-argument Compose content lambdas into one Function3: two padded scaffold
 * bodies, a detail card, a statement row and an article item. The caller's receiver (PaddingValues
 * or LazyItemScope), the Composer and the boxed changed flags arrive through invoke. The captured
 * first, second and flag are cast differently in each branch.
 */
package app.ui.flow;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

import br.com.dormerix.zonaazul.activity.parking.onstreet.automatic.CydeZaFaqActivity;
import br.com.dormerix.zonaazul.activity.parking.onstreet.automatic.CydeZaStatusDetailActivity;
import br.com.dormerix.zonaazul.activity.tag.ZalreLorStatementActivity;
import br.com.dormerix.zonaazul.model.ZalreLorDashboardItem;
import br.com.dormerix.zonaazul.model.parking.onstreet.automatic.CydeZaDetail;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import cydeza.ui.CydeZaUi;
import magazine.MagazineArticleActivityKt;

public final class ZalreLorComposeLambda implements Function3 {
    // Selects which of the merged lambda bodies runs.
    public final int kind;
    /**
     * The type depends on kind: State for 0 and 1, a Function1 for 2, the dashboard item for 3,
     * and a String for 4 and above.
     */
    public final Object first;
    public final boolean flag;
    /**
     * Holds the activity for kinds 0 and 1, the detail for 2, a Function1 for 3, and the second
     * String for later kinds.
     */
    public final Object second;

    public ZalreLorComposeLambda(Object obj, Object obj2, boolean z, int i) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
        this.flag = z;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Kinds 0 and 1 expect PaddingValues as the first argument and the others expect a
        // LazyItemScope; a mismatch throws ClassCastException.
        switch (this.kind) {
            case 0:
                return CydeZaFaqActivity.bodyContent((State) this.first, (CydeZaFaqActivity) this.second, this.flag, (PaddingValues) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 1:
                return CydeZaStatusDetailActivity.bodyContent((State) this.first, (CydeZaStatusDetailActivity) this.second, this.flag, (PaddingValues) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 2:
                return CydeZaUi.detailCard((Function1) this.first, (CydeZaDetail) this.second, this.flag, (LazyItemScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 3:
                return ZalreLorStatementActivity.statementItemContent((ZalreLorDashboardItem) this.first, this.flag, (Function1) this.second, (LazyItemScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            default:
                return MagazineArticleActivityKt.articlePublishedItem((String) this.first, (String) this.second, this.flag, (LazyItemScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
        }
    }

    /**
     * Fixes kind 3 and stores the click function in second, unlike kind 2, where the function sits
     * in first.
     */
    public ZalreLorComposeLambda(ZalreLorDashboardItem zalreLorDashboardItem, boolean z, Function1 function1) {
        this.kind = 3;
        this.first = zalreLorDashboardItem;
        this.flag = z;
        this.second = function1;
    }
}
