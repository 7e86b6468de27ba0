/*
 * Holds one InsurerQuoteBody in a final field that the constructor sets once.
 */
package app.events;

import br.com.dormerix.zonaazul.model.InsurerQuoteBody;

public final class InsurerQuoteHolder {
    public final InsurerQuoteBody quoteBody;

    public InsurerQuoteHolder(InsurerQuoteBody quoteBody) {
        this.quoteBody = quoteBody;
    }
}
