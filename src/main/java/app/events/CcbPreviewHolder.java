/*
 * Holds one CCBPreviewRequest in a final field that only the constructor assigns.
 */
package app.events;

import br.com.dormerix.zonaazul.model.CCBPreviewRequest;

public final class CcbPreviewHolder {

    public final CCBPreviewRequest request;

    public CcbPreviewHolder(CCBPreviewRequest request) {
        this.request = request;
    }

}
