/*
 * Zero-argument callback for a FieldAddress. Kind 0 hides the keyboard and returns Unit. Any other
 * kind passes "state" to the owner's response cache function when one is set, and otherwise
 * returns null.
 */
package app.ui.form;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Callbacks for {@link FieldAddress}, selected by {@code kind}.
 */
public final class StateCallback implements Function0 {

    public final int kind;
    public final FieldAddress owner;

    public StateCallback(FieldAddress fieldAddress, int i) {
        this.kind = i;
        this.owner = fieldAddress;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                FieldAddress fieldAddress = this.owner;
                Unit unit = Unit.INSTANCE;
                fieldAddress.hideKeyboard();
                return unit;
            default:
                kotlin.jvm.functions.Function1<String, Unit> responseCache = this.owner.getResponseCache();
                // The result is whatever that function returns, or null when getResponseCache()
                // gives null.
                return responseCache != null ? responseCache.invoke("state") : null;
        }
    }
}
