package app.events;

import app.ui.style.BaseEvent;
import br.com.dormerix.zonaazul.model.RequiredDocuments;

/**
 * Result of a RequiredDocumentsRequest; the third argument is stored in refresh.
 */
public final class RequiredDocumentsEvent extends BaseEvent {
    public final RequiredDocuments documents;
    public final boolean refresh;
    public RequiredDocumentsEvent(RequiredDocumentsRequest action, RequiredDocuments required, boolean source) {
        super(action, 2);
        this.documents = required;
        this.refresh = source;
    }
}
