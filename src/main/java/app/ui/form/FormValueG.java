/*
 * Holds one public text value, null until a caller assigns it.
 */
package app.ui.form;

public final class FormValueG implements ButtonClickHandler {

    public String text = null;
}
