/*
 * Four untyped public fields, all null until the posting code assigns them.
 */
package app.events;

/**
 * Request event a screen posts; its handler reads these fields.
 */
public final class TicketEvent {
    public Object document;
    public Object plate;
    public Object date;
    public Object email;
}
