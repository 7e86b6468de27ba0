/*
 * Two theme modes, each storing its own name as a string.
 */
package app.theme;

public enum ThemeMode {

    LIGHT("LIGHT"),
    DARK("DARK");

    private final String value;

    ThemeMode(String value) {
        this.value = value;
    }

}
