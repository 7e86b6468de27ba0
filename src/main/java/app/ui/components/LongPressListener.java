package app.ui.components;

/**
 * Notified when the slide-confirm view is long-pressed.
 */
public interface LongPressListener {
    void onLongPress();
}
