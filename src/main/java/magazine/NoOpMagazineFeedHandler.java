/*
 * Shared stateless Function1 that ignores its argument and always returns Unit, for places that
 * need a handler that does nothing.
 */
package magazine;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class NoOpMagazineFeedHandler implements Function1 {
    public static final NoOpMagazineFeedHandler INSTANCE = new NoOpMagazineFeedHandler();

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return Unit.INSTANCE;
    }
}
