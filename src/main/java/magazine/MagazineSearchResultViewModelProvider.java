/*
 * Deferred supplier of one of the search activity's three view-model inputs. Kind 0 returns the
 * default ViewModelProvider factory, kind 1 the ViewModelStore, and any other kind the default
 * creation extras.
 */
package magazine;

import br.com.dormerix.zonaazul.activity.magazine.MagazineSearchResultActivity;

import kotlin.jvm.functions.Function0;

public final class MagazineSearchResultViewModelProvider implements Function0 {
    public final int kind;
    public final MagazineSearchResultActivity activity;

    public MagazineSearchResultViewModelProvider(MagazineSearchResultActivity magazineSearchResultActivity, int kind) {
        this.kind = kind;
        this.activity = magazineSearchResultActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The activity is queried on each call, not at construction time, so later changes to it
        // are seen.
        switch (this.kind) {
            case 0:
                return this.activity.getDefaultViewModelProviderFactory();
            case 1:
                return this.activity.getViewModelStore();
            default:
                return this.activity.getDefaultViewModelCreationExtras();
        }
    }
}
