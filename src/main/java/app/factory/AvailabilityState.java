package app.factory;

import kotlin.enums.EnumEntries;

import enums.EnumEntriesList;

/**
 * States a screen can be in for availability. Each constant stores its own name as its value.
 */
public enum AvailabilityState {
    UNAVAILABLE("UNAVAILABLE"),
    HELP("HELP");

    private static final EnumEntries $ENTRIES = new EnumEntriesList(values());
    private final String value;

    private AvailabilityState(String value) {
        this.value = value;
    }
}
