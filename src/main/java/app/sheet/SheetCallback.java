/*
 * Declares no methods, so it carries no behavior of its own.
 */
package app.sheet;

public interface SheetCallback {
}
