package app.ui.components;

/**
 * Single callback with the PIN, its length, its encoded form and a reset flag.
 */
public interface InputEventListener {

    void onComplete(String pin, int pinLength, String encodedPIN, boolean resetAllowed);
}
