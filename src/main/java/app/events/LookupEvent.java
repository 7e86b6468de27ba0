package app.events;

import br.com.dormerix.zonaazul.model.FineAppealBody;

/**
 * Request event a screen posts; its handler reads these fields.
 */
public final class LookupEvent {
    public FineAppealBody body;
}
