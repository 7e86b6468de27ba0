/*
 * Declares callbacks for a confirm-state change and a selected link URL.
 */
package app.sheet;

public interface PromotionEventListener {
  void onConfirmStateChanged(boolean confirmed);

  void onLinkSelected(String url);
}
