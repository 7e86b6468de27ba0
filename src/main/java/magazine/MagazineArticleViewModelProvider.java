/*
 * Deferred supplier of one of the activity's three view-model inputs. Kind 0 gives the default
 * ViewModelProvider factory, kind 1 the ViewModelStore, and any other kind the default creation
 * extras.
 */
package magazine;

import br.com.dormerix.zonaazul.activity.magazine.MagazineArticleActivity;

import kotlin.jvm.functions.Function0;

public final class MagazineArticleViewModelProvider implements Function0 {
    public final int kind;
    public final MagazineArticleActivity activity;

    public MagazineArticleViewModelProvider(MagazineArticleActivity magazineArticleActivity, int kind) {
        this.kind = kind;
        this.activity = magazineArticleActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The activity is queried on each call, so the values reflect its state at invocation
        // time, not at construction.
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
