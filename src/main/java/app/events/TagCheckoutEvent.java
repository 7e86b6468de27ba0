/*
 * Event with one mutable TagCheckoutBody field, which stays null until assigned.
 */
package app.events;

import br.com.dormerix.zonaazul.model.TagCheckoutBody;

public final class TagCheckoutEvent {
    public TagCheckoutBody body;
}
