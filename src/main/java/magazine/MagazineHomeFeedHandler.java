/*
 * Callbacks from the magazine home screen back into its activity, chosen by kind. Kind 0 handles a
 * tapped feed item by logging an analytics event and opening the article. Kind 1 handles a new
 * search query by resetting paging, storing the query, requesting data and tracking the screen
 * again. Any other kind handles a page change by requesting that page for the current query. Kind
 * 1 and the page handler share the activity's currentPage and searchQuery state.
 */
package magazine;

import android.os.Bundle;

import androidx.compose.runtime.MutableState;

import br.com.dormerix.zonaazul.activity.magazine.MagazineHomeActivity;
import br.com.dormerix.zonaazul.model.MagazineCategory;
import br.com.dormerix.zonaazul.model.MagazineFeed;

import app.analytics.AnalyticsTracker;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MagazineHomeFeedHandler implements Function1 {
    public final int kind;
    public final br.com.dormerix.zonaazul.activity.magazine.MagazineHomeActivity activity;

    public MagazineHomeFeedHandler(br.com.dormerix.zonaazul.activity.magazine.MagazineHomeActivity magazineHomeActivity, int kind) {
        this.kind = kind;
        this.activity = magazineHomeActivity;
    }

    @Override
    public final Object invoke(Object p1) {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        br.com.dormerix.zonaazul.activity.magazine.MagazineHomeActivity magazineHomeActivity = this.activity;
        switch (i) {
            case 0:
                MagazineFeed magazineFeed = (MagazineFeed) p1;
                // A null feed does nothing: no event is logged and no article opens.
                if (magazineFeed != null) {
                    Bundle bundle = new Bundle();
                    List<MagazineCategory> categories = magazineFeed.getCategories();
                    if (categories != null) {
                        MagazineCategory magazineCategory = kotlin.collections.CollectionsKt.firstOrNull(categories);
                        if (magazineCategory != null) {
                            String slug = magazineCategory.getSlug();
                            // The category extra is added only when the first category has a
                            // non-empty slug; otherwise the event is logged with an empty bundle.
                            if (slug != null && slug.length() > 0) {
                                List<MagazineCategory> categories2 = magazineFeed.getCategories();
                                MagazineCategory firstCategory;
                                bundle.putString("category", (categories2 == null || (firstCategory = kotlin.collections.CollectionsKt.firstOrNull(categories2)) == null) ? null : firstCategory.getSlug());
                            }
                        }
                    }
                    AnalyticsTracker.getInstance(magazineHomeActivity).logEvent(bundle, "post_interaction");
                    magazineHomeActivity.openArticle(magazineFeed.getSlug());
                }
                return unit;
            case 1:
                String str = (String) p1;
                // Paging restarts at 1 before the request, and this request passes true where a
                // page change passes false.
                magazineHomeActivity.currentPage = 1;
                MutableState mutableState = magazineHomeActivity.searchQuery;
                mutableState.setValue(str);
                magazineHomeActivity.requestPage(str, null, null, true);
                CharSequence charSequence = (CharSequence) mutableState.getValue();
                // A query of "carros" gives the prefix "carros+"; a null or empty query gives an
                // empty prefix.
                String concat = (charSequence == null || charSequence.length() == 0) ? "" : mutableState.getValue() + "+";
                magazineHomeActivity.logTag = AnalyticsTracker.getScreenName(concat, br.com.jalravo.ftz.R.string.screen_editorial_home, magazineHomeActivity);
                AnalyticsTracker.getInstance(magazineHomeActivity).trackScreen(magazineHomeActivity, magazineHomeActivity.logTag);
                return unit;
            default:
                // The page number is stored on the activity before the request, which receives the
                // current query and false.
                magazineHomeActivity.currentPage = ((Integer) p1).intValue();
                magazineHomeActivity.requestPage(magazineHomeActivity.searchQuery.getValue(), null, null, false);
                return unit;
        }
    }
}
