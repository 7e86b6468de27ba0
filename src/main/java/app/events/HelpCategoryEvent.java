/*
 * Gives BaseEvent the IdAndTextHolder and the constant 2, then holds the HelpCategory in a final
 * field that is set once.
 */
package app.events;

import app.ui.style.BaseEvent;
import br.com.dormerix.zonaazul.model.help.center.HelpCategory;

public final class HelpCategoryEvent extends BaseEvent {

    public final HelpCategory category;

    public HelpCategoryEvent(IdAndTextHolder idAndTextHolder, HelpCategory helpCategory) {
        super(idAndTextHolder, 2);
        this.category = helpCategory;
    }
}
