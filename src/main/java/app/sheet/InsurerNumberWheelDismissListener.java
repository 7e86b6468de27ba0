package app.sheet;

/**
 * Listener of an InsurerNumberWheelSheet: a marker, the sheet's follow-up task reaches the screen through the
 * listener object itself.
 */
public interface InsurerNumberWheelDismissListener {
}
