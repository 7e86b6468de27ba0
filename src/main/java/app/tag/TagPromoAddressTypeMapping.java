/*
 * Maps a TagPromoAddressType ordinal to a switch case number: ADDRESS to 1, PROMO to 2. Each store
 * is guarded, so a missing constant leaves its slot at 0.
 */
package app.tag;

public abstract class TagPromoAddressTypeMapping {
    public static final int[] $SwitchMap$app$tag$TagPromoAddressType;

    static {
        int[] mapping = new int[TagPromoAddressType.values().length];
        try {
            mapping[TagPromoAddressType.ADDRESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[TagPromoAddressType.PROMO.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$tag$TagPromoAddressType = mapping;
    }
}
