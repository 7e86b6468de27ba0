/*
 * Builds a static table from each AlertType ordinal to a 1-based case number, so code can branch
 * on an alert type by array index. A constant missing at run time leaves its slot at 0.
 */
package app.compose.ui;

public abstract class AlertTypeSwitchMap {
    public static final int[] $SwitchMap$app$compose$ui$AlertType;

    static {
        // Sized to values().length, so every ordinal is a valid index.
        int[] iArr = new int[AlertType.values().length];
        try {
            iArr[AlertType.INFO.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr[AlertType.WARNING.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr[AlertType.SUCCESS.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr[AlertType.ERROR.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$app$compose$ui$AlertType = iArr;
    }
}
