/*
 * Table from LayoutDirection ordinal to a case number: Ltr maps to 1, Rtl to 2, and any other
 * ordinal to 0. Each entry is guarded, so a missing enum constant leaves its slot at 0.
 */
package app.drawing;

import androidx.compose.ui.unit.LayoutDirection;

public abstract class LayoutDirectionMap {

    public static final int[] $SwitchMap$androidx$compose$ui$unit$LayoutDirection;

    static {
        int[] map = new int[LayoutDirection.values().length];
        try {
            map[LayoutDirection.Ltr.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[LayoutDirection.Rtl.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$androidx$compose$ui$unit$LayoutDirection = map;
    }
}
