/*
 * Maps each AvailabilityState ordinal to a switch case number: UNAVAILABLE gives 1 and HELP gives
 * 2.
 */
package app.factory;

public abstract class AvailabilitySwitchMap {
    public static final int[] $SwitchMap$app$factory$AvailabilityState;

    static {
        int[] mapping = new int[AvailabilityState.values().length];
        try {
            mapping[AvailabilityState.UNAVAILABLE.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[AvailabilityState.HELP.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$app$factory$AvailabilityState = mapping;
    }
}
