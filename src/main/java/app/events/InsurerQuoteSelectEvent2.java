package app.events;

import br.com.dormerix.zonaazul.model.form.InsurerQuoteSelectBody;

/**
 * Carries a quote selection body, fixed at construction.
 */
public final class InsurerQuoteSelectEvent2 {

    public final InsurerQuoteSelectBody body;

    public InsurerQuoteSelectEvent2(InsurerQuoteSelectBody body) {
        this.body = body;
    }

}
