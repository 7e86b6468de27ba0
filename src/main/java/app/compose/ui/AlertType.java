package app.compose.ui;

import kotlin.enums.EnumEntries;

/**
 * The order of the constants sets their ordinals, which AlertTypeSwitchMap depends on.
 */
public enum AlertType {
    INFO,
    WARNING,
    SUCCESS,
    ERROR;

    private static final EnumEntries<AlertType> $ENTRIES = new fv.a_2(values());

    private AlertType() {
    }
}
