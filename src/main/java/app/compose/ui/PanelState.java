/*
 * Two-value open/closed state whose entries list is built once from values() when the class loads.
 */
package app.compose.ui;

import kotlin.enums.EnumEntries;

public enum PanelState {
   Opened,
   Closed;

   private static final EnumEntries<PanelState> $ENTRIES;

   static {
      $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
   }
}
