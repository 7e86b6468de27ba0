/*
 * Success event holding the CardTokenized body; it uses BaseEvent's one-argument constructor, so
 * any object can be its request.
 */
package app.events;

import app.ui.style.BaseEvent;
import br.com.dormerix.zonaazul.model.form.CardTokenized;

/**
 * Success event for the request, with the body the server sent.
 */
public final class CardTokenizedEvent extends BaseEvent {

    public final CardTokenized card;

    public CardTokenizedEvent(Object request, CardTokenized card) {
        super(request);
        this.card = card;
    }
}
