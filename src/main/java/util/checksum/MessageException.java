/*
 * Checked exception carrying only a message, which is passed to Exception's constructor.
 */
package util.checksum;

public final class MessageException extends Exception {
  public MessageException(String message) {
    super(message);
  }
}
