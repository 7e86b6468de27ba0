/*
 * Names seven order-screen text keys. Each constant stores a fixed key string read through
 * getString, so OrderProduct yields "orderProduct" and ProductName yields "productName".
 */
package app.intercom;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum OrderText {
  OrderProduct("orderProduct"),
  ActivationFunds("activationFunds"),
  ActivationDetail("activationDetail"),
  ActivationDetailWarning("activationDetailWarning"),
  CancelOrder("cancelOrder"),
  HelpSubmenu("helpSubmenu"),
  ProductName("productName");

  private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
  private final String string;

  private OrderText(String string) {
    this.string = string;
  }

  public final String getString() {
    return this.string;
  }
}
