/*
 * Delivers a BusinessCard together with the TextWrapper it was built for, passing that wrapper and
 * 2 to BaseEvent.
 */
package app.events;

import app.ui.style.BaseEvent;
import br.com.dormerix.zonaazul.model.BusinessCard;

public final class BusinessCardEvent extends BaseEvent {

    public final BusinessCard card;

    public BusinessCardEvent(TextWrapper textWrapper, BusinessCard businessCard) {
        super(textWrapper, 2);
        this.card = businessCard;
    }
}
