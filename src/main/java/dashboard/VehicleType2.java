/*
 * Enum of two vehicle kinds, each storing its name as a string, with a cached entries list.
 */
package dashboard;

import kotlin.enums.EnumEntries;

public enum VehicleType2 {
	VEHICLE("VEHICLE"),
	CUSTOM("CUSTOM");

	private static final EnumEntries<VehicleType2> $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
	private final String value;

	private VehicleType2(String value) {
		this.value = value;
	}
}
