/*
 * Exposes a fixed array of twelve integer attribute identifiers through the static ids field.
 */
package ui.attrs;

public abstract class AttributeIds {
    public static final int[] ids;
    static {
        ids = new int[]{16842948, 16842987, 16842993, 2130969163, 2130969164, 2130969165, 2130969166,
                2130969167, 2130969375, 2130969780, 2130969892, 2130969914};
    }
}
