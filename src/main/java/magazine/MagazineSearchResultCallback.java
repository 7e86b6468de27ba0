package magazine;

import androidx.compose.runtime.MutableState;

import br.com.dormerix.zonaazul.activity.magazine.MagazineSearchResultActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * One-argument callback bound to a search activity and its query state. Kind 0 takes an Integer
 * page and reloads the results for it; any other kind takes a submitted query string and starts a
 * fresh search.
 */
public final class MagazineSearchResultCallback implements Function1 {
    public final int kind;
    public final MagazineSearchResultActivity activity;
    public final MutableState queryState;

    public MagazineSearchResultCallback(MagazineSearchResultActivity magazineSearchResultActivity, MutableState<String> mutableState, int kind) {
        this.kind = kind;
        this.activity = magazineSearchResultActivity;
        this.queryState = mutableState;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        MutableState<String> mutableState = this.queryState;
        MagazineSearchResultActivity activity = this.activity;
        switch (kind) {
            case 0:
                Integer it = (Integer) obj;
                activity.page = it;
                // A page change keeps the current filter value and query and passes false as the
                // last argument, unlike a new search, which passes true.
                activity.loadResults((String) activity.filterState.getValue(), mutableState.getValue(), null, false);
                return unit;
            default:
                String query = (String) obj;
                int requestCode = MagazineSearchResultActivity.REQUEST_CODE;
                mutableState.setValue(query);
                activity.onQuerySubmitted(query);
                // The page resets to 1 so a new query starts at its first page, and the filter
                // argument is null.
                activity.page = 1;
                activity.loadResults(null, query, null, true);
                return unit;
        }
    }
}
