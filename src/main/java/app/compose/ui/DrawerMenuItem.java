/*
 * Lists the twelve drawer menu entries, each holding a string value identical to its constant name
 * and read through getValue; a static block wraps values() into a Kotlin EnumEntries list kept in
 * $ENTRIES.
 */
package app.compose.ui;


import kotlin.enums.EnumEntries;

public enum DrawerMenuItem {
    Vehicles("Vehicles"),
    Buy("Buy"),
    History("History"),
    Payment("Payment"),
    Fleet("Fleet"),
    Reseller("Reseller"),
    Help("Help"),
    Referral("Referral"),
    Settings("Settings"),
    Evaluate("Evaluate"),
    Terms("Terms"),
    Labs("Labs");

    private static final EnumEntries $ENTRIES;
    private final String value;

    static {
        DrawerMenuItem[] drawerMenuItemValues = values();
        $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(drawerMenuItemValues);
    }

    DrawerMenuItem(String str) {
        this.value = str;
    }

    public final String getValue() {
        return this.value;
    }
}
