/*
 * Callback that compares two strings and returns whether they match.
 */
package app.ui.components;

public interface DocumentValidationListener {

    boolean matches(String first, String second);
}
