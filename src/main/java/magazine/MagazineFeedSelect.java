/*
 * Click handler that passes its stored feed item to the supplied onSelected callback.
 */
package magazine;

import br.com.dormerix.zonaazul.model.MagazineFeed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class MagazineFeedSelect implements Function0 {
    public final int kind;
    public final MagazineFeed feed;
    public final Function1 onSelected;

    public MagazineFeedSelect(Function1 function1, MagazineFeed magazineFeed, int kind) {
        this.kind = kind;
        this.onSelected = function1;
        this.feed = magazineFeed;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Both branches do the same thing, so kind has no effect on the result; onSelected is
        // invoked without a null check and must not be null.
        switch (this.kind) {
            case 0:
                this.onSelected.invoke(this.feed);
                return Unit.INSTANCE;
            default:
                this.onSelected.invoke(this.feed);
                return Unit.INSTANCE;
        }
    }
}
