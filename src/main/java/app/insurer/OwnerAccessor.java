/*
 * Supplies the owning quote activity's view-model factory (kind 0), its view-model store (kind 1)
 * or its default creation extras (any other kind). The value is read from the activity on every
 * invoke call.
 */
package app.insurer;

import kotlin.jvm.functions.Function0;

public final class OwnerAccessor implements Function0 {

    public final int kind;
    public final BaseInsurerQuoteActivity owner;


    public OwnerAccessor(BaseInsurerQuoteActivity baseInsurerQuoteActivity, int kind) {
        this.kind = kind;
        this.owner = baseInsurerQuoteActivity;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return this.owner.getDefaultViewModelProviderFactory();

            case 1:
                return this.owner.getViewModelStore();
            default:
                return this.owner.getDefaultViewModelCreationExtras();

        }
    }
}
