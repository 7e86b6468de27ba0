package app.ui.components;

/**
 * The listener of a SearchTextView (its one `listener` field): setSearchText gets the typed text after
 * the 300 ms debounce, focusInput the clear icon (empty filter, keyboard up), hideKeyboard the IME done
 * and back keys.
 */
public interface StatementCallbacks {
    void setSearchText(String query);

    void focusInput();

    void hideKeyboard();
}
