/*
 * Holds one static int array, filled once when the class loads.
 */
package dashboard2;

// Maps DashboardLayout ordinals to switch case indices.
public abstract class DashboardLayoutMap {
    public static final int[] $SwitchMap$dashboard2$DashboardLayout;

    static {
        // Sized by the enum, so any slot not set stays 0; CAROUSEL_LARGE, ordinal 1, gets 3 while
        // CAROUSEL_SMALL, ordinal 2, gets 2.
        int[] ordinals = new int[DashboardLayout.values().length];
        // Each try swallows NoSuchFieldError so a constant absent at run time leaves its slot 0
        // instead of failing class load.
        try {
            ordinals[DashboardLayout.MOSAIC.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[DashboardLayout.CAROUSEL_SMALL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[DashboardLayout.CAROUSEL_LARGE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$dashboard2$DashboardLayout = ordinals;
    }
}
