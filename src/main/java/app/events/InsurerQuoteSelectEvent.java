/*
 * Immutable holder for one InsurerQuoteSelectBody, set once in the constructor and public.
 */
package app.events;

import br.com.dormerix.zonaazul.model.form.InsurerQuoteSelectBody;

public final class InsurerQuoteSelectEvent {

    public final InsurerQuoteSelectBody body;

    public InsurerQuoteSelectEvent(InsurerQuoteSelectBody body) {
        this.body = body;
    }
}
