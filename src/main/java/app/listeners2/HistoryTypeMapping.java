/*
 * Holds a lookup table from History.Type ordinals to fixed case numbers 1 to 12, which a switch
 * over History.Type can use in place of the raw ordinals. The case numbers therefore stay the same
 * if the enum's order changes. Any constant that is not listed keeps slot value 0.
 */
package app.listeners2;

import br.com.dormerix.zonaazul.model.History;

public abstract class HistoryTypeMapping {
    /**
     * Sized to the enum's current number of constants, so every ordinal has a slot.
     */
    public static final int[] $SwitchMap$br$com$dormerix$zonaazul$model$History$Type = new int[History.Type.values().length];

    static {
        try {
            // Each assignment is wrapped separately. A constant missing from the runtime enum
            // throws NoSuchFieldError, which is swallowed, so only that slot stays 0 while the
            // others are still filled.
            $SwitchMap$br$com$dormerix$zonaazul$model$History$Type[History.Type.AUTO_ACTIVATION.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$br$com$dormerix$zonaazul$model$History$Type[History.Type.BONUS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$br$com$dormerix$zonaazul$model$History$Type[History.Type.INSURANCE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$br$com$dormerix$zonaazul$model$History$Type[History.Type.INSURANCE_ASSISTANCE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$br$com$dormerix$zonaazul$model$History$Type[History.Type.FINES.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$br$com$dormerix$zonaazul$model$History$Type[History.Type.LICENSING.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$br$com$dormerix$zonaazul$model$History$Type[History.Type.CAD_BUY.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$br$com$dormerix$zonaazul$model$History$Type[History.Type.PARKING.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$br$com$dormerix$zonaazul$model$History$Type[History.Type.PREBOOKING.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$br$com$dormerix$zonaazul$model$History$Type[History.Type.PUBLIC_PARKING_ACTIVATION.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$br$com$dormerix$zonaazul$model$History$Type[History.Type.TAG.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$br$com$dormerix$zonaazul$model$History$Type[History.Type.BALANCE.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
    }
}
