package app.events;

import br.com.dormerix.zonaazul.model.CorporateBody;

/**
 * Immutable pair of a name string and a CorporateBody, both stored as given and possibly null.
 */
public final class CorporateBodyEvent {

    public final String name;
    public final CorporateBody body;

    public CorporateBodyEvent(String name, CorporateBody body) {
        this.name = name;
        this.body = body;
    }

}
