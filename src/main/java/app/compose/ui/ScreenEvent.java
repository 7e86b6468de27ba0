/*
 * Empty common supertype of OpenEvent, CloseEvent and TextEvent.
 */
package app.compose.ui;

public abstract class ScreenEvent {
}
