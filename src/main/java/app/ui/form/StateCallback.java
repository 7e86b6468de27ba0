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
        // Kind 0 hides the keyboard; any other kind forwards "state" to responseCache, returning
        // null when it is absent.
        switch (this.kind) {
            case 0:
                FieldAddress fieldAddress = this.owner;
                Unit unit = Unit.INSTANCE;
                fieldAddress.hideKeyboard();
                return unit;
            default:
                okhttp3.internal.cache.a_2 responseCache = this.owner.responseCache;
                return responseCache != null ? (Unit) responseCache.invoke("state") : null;
        }
    }
}
