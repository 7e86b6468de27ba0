/*
 * Enumerates sixteen text keys for an activation screen. Each constant holds a fixed
 * lower-camel-case key string, set once by the private constructor and read through getString.
 */
package app.intercom;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum ActivationText {
  Title("title"),
  CellDescriptionSingular("cellDescriptionSingular"),
  CellDescriptionPlural("cellDescriptionPlural"),
  ActivationSuccessMessage("activationSuccessMessage"),
  ReparkButtonTitle("reparkButtonTitle"),
  CannotExtendTitle("cannotExtendTitle"),
  CannotExtendMessage("cannotExtendMessage"),
  CannotExtendText("cannotExtendText"),
  ReparkMessage("reparkMessage"),
  ReparkText("reparkText"),
  ThirdParagraph("thirdParagraph"),
  AboutTitle("aboutTitle"),
  Text("text"),
  Singular("singular"),
  Plural("plural"),
  CancelConfirmationMessage("cancelConfirmationMessage");

  private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
  private final String string;

  private ActivationText(String string) {
    this.string = string;
  }

  /**
   * Returns the key exactly as declared, so Title yields "title" and CannotExtendText yields
   * "cannotExtendText".
   */
  public final String getString() {
    return this.string;
  }
}
