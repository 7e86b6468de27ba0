package app.events;

/**
 * Mutable holder for an email and a boxed phone id that may be null.
 */
final public class ContactInfo {

    public String email;
    public Long phoneId;
}
