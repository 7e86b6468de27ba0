/*
 * Maps CydeZaDeleteState ordinals to switch case numbers 1 to 3, with zero meaning no case.
 */
package cydeza.ui;

public abstract class DialogTypeMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Each lookup is wrapped so that a constant missing at run time leaves its slot zero
        // instead of failing class setup.
        int[] iArr = new int[CydeZaDeleteState.values().length];
        try {
            iArr[CydeZaDeleteState.CANCEL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[CydeZaDeleteState.WARNING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[CydeZaDeleteState.CONFIRM.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $EnumSwitchMapping$0 = iArr;
    }
}
