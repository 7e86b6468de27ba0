/*
 * Maps RecoveryOption ordinals to switch case numbers: HELP gives 1 and CANCEL gives 2.
 */
package app.factory;

public abstract class RecoveryOptionSwitchMap {
    public static final int[] $SwitchMap$app$factory$RecoveryOption;

    static {
        // CONNECTION is never set, so its slot stays 0 and a switch falls to its default.
        int[] mapping = new int[RecoveryOption.values().length];
        try {
            mapping[RecoveryOption.HELP.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[RecoveryOption.CANCEL.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$app$factory$RecoveryOption = mapping;
    }
}
