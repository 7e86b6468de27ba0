/*
 * Lists seven tag operations, each carrying an integer code equal to its declaration position,
 * from DELIVERY at 0 to STATEMENT at 6.
 */
package app.tag;

import kotlin.enums.EnumEntries;

public enum TagOperation {
    DELIVERY(0),
    MANUAL(1),
    OPTIONS(2),
    PLANNER(3),
    RECHARGE(4),
    REPLACE(5),
    STATEMENT(6);

    private final int value;

    private static final EnumEntries<TagOperation> $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    TagOperation(int i2) {
        this.value = i2;
    }

    public final int getValue() {
        return this.value;
    }
}
