/*
 * Returns one of the statement activity's ViewModel sources when invoked. Variant 0 gives the
 * default provider factory, variant 1 the ViewModelStore, and any other value the default creation
 * extras.
 */
package app.tag;

import br.com.dormerix.zonaazul.activity.tag.ZalreLorStatementActivity;

import kotlin.jvm.functions.Function0;

public final class StatementViewModelProvider implements Function0 {
    public final int variant;
    public final ZalreLorStatementActivity activity;

    public StatementViewModelProvider(ZalreLorStatementActivity zalreLorStatementActivity, int i) {
        this.variant = i;
        this.activity = zalreLorStatementActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return this.activity.getDefaultViewModelProviderFactory();
            case 1:
                return this.activity.getViewModelStore();
            default:
                return this.activity.getDefaultViewModelCreationExtras();
        }
    }
}
