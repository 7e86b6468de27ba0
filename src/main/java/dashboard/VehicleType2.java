package dashboard;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesList;

/**
 * The value string duplicates the constant name; entries are exposed through $ENTRIES.
 */
public enum VehicleType2 {
	VEHICLE("VEHICLE"),
	CUSTOM("CUSTOM");

	private static final EnumEntries<VehicleType2> $ENTRIES = new EnumEntriesList(values());
	private final String value;

	private VehicleType2(String value) {
		this.value = value;
	}
}
