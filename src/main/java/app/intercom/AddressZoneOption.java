/*
 * Lists four address-zone options, each bound to an upper-snake-case string that both toString and
 * the static stringValueOf return.
 */
package app.intercom;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum AddressZoneOption {
  ZoneTypeOnly("ZONE_TYPE_ONLY"),
  ZoneTypeOption("ZONE_TYPE_OPTION"),
  OptionZoneType("OPTION_ZONE_TYPE"),
  AddressRequired("ADDRESS_REQUIRED");

  private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
  private final String stringValue;

  private AddressZoneOption(String stringValue) {
    this.stringValue = stringValue;
  }

  public static final String stringValueOf(AddressZoneOption option) {
    return option.stringValue;
  }

  /**
   * Overrides toString so ZoneTypeOnly prints as "ZONE_TYPE_ONLY" instead of its constant name.
   */
  @Override
  public final String toString() {
    return this.stringValue;
  }
}
