package cydeza.ui;

import fv.EnumEntriesList;

import kotlin.enums.EnumEntries;

public enum CydeZaDeleteState {
    CANCEL("CANCEL"),
    CONFIRM("CONFIRM"),
    WARNING("WARNING");

    private static final EnumEntries $ENTRIES = new EnumEntriesList(values());
    private final String value;

    CydeZaDeleteState(String str2) {
        this.value = str2;
    }
}
