/*
 * Reads the element of the stored list at the given index and returns null, whatever the kind; the
 * value from get is discarded.
 */
package dashboard2;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ListIndexAccessor implements Function1 {
    public final int kind;
    public final List items;

    public ListIndexAccessor(List items, int kind) {
        this.kind = kind;
        this.items = items;
    }

    @Override
    public final Object invoke(Object index) {
        // All six branches perform the same lookup, so kind only selects an equivalent path; an
        // index outside the list makes List.get throw IndexOutOfBoundsException.
        switch (kind) {
            case 0:
                items.get(((Number) index).intValue());
                break;
            case 1:
                items.get(((Number) index).intValue());
                break;
            case 2:
                items.get(((Number) index).intValue());
                break;
            case 3:
                items.get(((Number) index).intValue());
                break;
            case 4:
                items.get(((Number) index).intValue());
                break;
            default:
                int i = ((Number) index).intValue();
                items.get(i);
        }
        return null;
    }
}
