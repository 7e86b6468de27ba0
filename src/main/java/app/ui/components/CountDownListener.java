package app.ui.components;

/**
 * Listener of a CountDownTimeView; the view tells its owner (a TypedDelegate over the payment
 * screen) that the time ran out.
 */
public interface CountDownListener {
}
