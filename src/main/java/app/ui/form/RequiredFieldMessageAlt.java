package app.ui.form;

/**
 * Holds the "this field is required" message.
 */
public final class RequiredFieldMessageAlt implements ButtonClickHandler {

    public final String message;

    {
        // Set in an instance initializer, so every instance carries the same fixed text.
        this.message = "this field is required";
    }
}
