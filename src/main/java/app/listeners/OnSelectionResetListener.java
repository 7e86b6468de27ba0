package app.listeners;

/**
 * Called for header-row clicks. It receives no position and no item.
 */
public interface OnSelectionResetListener {
   void onHeaderClick();
}
