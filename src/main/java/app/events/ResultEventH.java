/*
 * Hands any source and the int feedback argument straight to BaseEvent.
 */
package app.events;

import app.ui.style.BaseEvent;

public final class ResultEventH extends BaseEvent {
    public ResultEventH(Object source, int feedback) {
        super(source, feedback);
    }
}
