/*
 * Builds, once during class initialization, one int array per enum type, indexed by ordinal, that
 * maps chosen constants to case numbers counting up from 1, while every unlisted constant keeps 0.
 * A switch reads array[constant.ordinal()] and branches on that number, so reordering an enum's
 * constants does not change which case runs.
 */
package app.compose.ui;

// Ordinal lookup tables used by switches over enum values.
public abstract class SwitchMaps {

    public static final int[] $SwitchMap$nc$DisplayMode;
    public static final int[] $SwitchMap$nc$SummaryItemStyle;
    public static final int[] $SwitchMap$nc$SizeVariant;
    public static final int[] $SwitchMap$nc$BadgeType;

    static {
        // Sized by values().length so every ordinal has a slot; only SHEET's slot becomes 1 and
        // every other DisplayMode constant stays 0, reaching the switch's default branch.
        int[] displayModeMap = new int[DisplayMode.values().length];
        // Each store sits in its own try, so a constant missing at run time raises
        // NoSuchFieldError, leaves only its own slot at 0 and does not stop the rest of the table.
        try {
            displayModeMap[DisplayMode.SHEET.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$nc$DisplayMode = displayModeMap;
        int[] styleMap = new int[SummaryItemStyle.values().length];
        try {
            styleMap[SummaryItemStyle.POSITIVE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            styleMap[SummaryItemStyle.NEGATIVE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$nc$SummaryItemStyle = styleMap;
        int[] sizeMap = new int[SizeVariant.values().length];
        try {
            sizeMap[SizeVariant.Small.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$nc$SizeVariant = sizeMap;
        int[] badgeMap = new int[BadgeType.values().length];
        try {
            badgeMap[BadgeType.Attention.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            badgeMap[BadgeType.Default.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            badgeMap[BadgeType.Info.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            badgeMap[BadgeType.Counter.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            badgeMap[BadgeType.Warning.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$nc$BadgeType = badgeMap;
    }
}
