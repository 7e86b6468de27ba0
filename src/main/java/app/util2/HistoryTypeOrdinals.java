/*
 * Builds a lookup table that turns each History.Type constant into a fixed case number from 1 to
 * 9, indexed by the constant's ordinal. It is filled once during static initialization. Each
 * assignment sits in its own try block, so a constant that is absent at runtime (NoSuchFieldError)
 * only leaves its slot unset and does not stop the other assignments.
 */
package app.util2;

import br.com.dormerix.zonaazul.model.History;

public abstract class HistoryTypeOrdinals {
    /**
     * Sized from values().length, so every ordinal has a slot, and any type not assigned below
     * reads 0.
     */
    public static final int[] $SwitchMap$br$com$dormerix$zonaazul$model$History$Type = new int[History.Type.values().length];

    static {
        // For example, the CAD_BUY ordinal's slot gets 1 and the FUEL ordinal's slot gets 9.
        try {
            $SwitchMap$br$com$dormerix$zonaazul$model$History$Type[History.Type.CAD_BUY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$br$com$dormerix$zonaazul$model$History$Type[History.Type.TAXES.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$br$com$dormerix$zonaazul$model$History$Type[History.Type.AUTO_ACTIVATION.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$br$com$dormerix$zonaazul$model$History$Type[History.Type.INSURANCE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$br$com$dormerix$zonaazul$model$History$Type[History.Type.PUBLIC_PARKING_ACTIVATION.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$br$com$dormerix$zonaazul$model$History$Type[History.Type.BONUS.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$br$com$dormerix$zonaazul$model$History$Type[History.Type.PARKING.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$br$com$dormerix$zonaazul$model$History$Type[History.Type.TAG.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$br$com$dormerix$zonaazul$model$History$Type[History.Type.FUEL.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
    }
}
