/*
 * Event carrying loaded help categories; the source is typed as a ProductEvent and the event type
 * is fixed at 2.
 */
package app.events;

import br.com.dormerix.zonaazul.model.help.center.HelpCategories;

import app.ui.style.BaseEvent;

public final class HelpCategoriesLoaded extends BaseEvent {

    public final HelpCategories categories;

    public HelpCategoriesLoaded(final ProductEvent source, final HelpCategories categories) {
        super(source, 2);
        this.categories = categories;
    }

}
