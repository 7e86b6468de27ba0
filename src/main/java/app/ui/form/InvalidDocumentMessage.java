package app.ui.form;

/**
 * Holds the "invalid document address" message.
 */
public final class InvalidDocumentMessage implements ButtonClickHandler {

    public final String message;

    {
        // Set in an instance initializer, so every instance carries the same fixed text.
        this.message = "invalid document address";
    }
}
