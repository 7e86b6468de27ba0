/*
 * Wraps an ArrayList in a one-argument function that takes a boxed index and reads the element at
 * that position. Every kind, including unknown ones, performs the same read and returns null, so
 * kind has no effect on the result.
 */
package app.tag.ui;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

public final class ListIndexAccessor implements Function1 {
    public final ArrayList items;
    public final int kind;

    public ListIndexAccessor(ArrayList items, int kind) {
        this.kind = kind;
        this.items = items;
    }

    @Override
    public final Object invoke(Object p1) {
        // the element is read but not returned
        switch (this.kind) {
            case 0: {
                // Any Number is accepted and truncated by intValue, so 2.7 reads index 2; an index
                // below 0 or at or beyond size() makes get throw IndexOutOfBoundsException.
                int index = ((Number) p1).intValue();
                this.items.get(index);
                return null;
            }
            case 1: {
                int index = ((Number) p1).intValue();
                this.items.get(index);
                return null;
            }
            case 2: {
                int index = ((Number) p1).intValue();
                this.items.get(index);
                return null;
            }
            case 3: {
                int index = ((Number) p1).intValue();
                this.items.get(index);
                return null;
            }
            default: {
                int index = ((Number) p1).intValue();
                this.items.get(index);
                return null;
            }
        }
    }
}
