package app.forgotpassword;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesList;

public enum ForgotPasswordDialogType {
    CONFIRMATION,
    REPORT_PROBLEM;

    /**
     * Built once from values() so entries lookups share one list.
     */
    private static final EnumEntries $ENTRIES = new EnumEntriesList(values());

    ForgotPasswordDialogType() {}
}
