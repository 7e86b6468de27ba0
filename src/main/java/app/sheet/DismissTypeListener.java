/*
 * Receives an int dismiss type; ConfirmDocumentSheet holds one as its listener.
 */
package app.sheet;

public interface DismissTypeListener {
  void onDismissType(int paramInt);
}
