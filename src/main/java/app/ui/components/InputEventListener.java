package app.ui.components;

/**
 * Single callback of an input field: its text, the view id, its tag (masked text) and a flag.
 */
public interface InputEventListener {

    void onTextChanged(String text, int viewId, String tag, boolean flag);
}
