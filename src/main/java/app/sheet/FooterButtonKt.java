package app.sheet;

/**
 * Listener of a HelpBottomSheet (R8 kept it under this name): a marker, the sheet's click handlers reach the screen
 * through the listener object itself.
 */
public interface FooterButtonKt {
}
