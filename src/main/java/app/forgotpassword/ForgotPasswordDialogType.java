/*
 * Lists the two forgot-password dialog kinds, confirmation and problem report, as a Kotlin-style
 * enum.
 */
package app.forgotpassword;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ForgotPasswordDialogType {
    CONFIRMATION,
    REPORT_PROBLEM;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    ForgotPasswordDialogType() {}
}
