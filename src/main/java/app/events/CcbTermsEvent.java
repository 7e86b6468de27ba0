package app.events;

import app.ui.style.BaseEvent;
import br.com.dormerix.zonaazul.model.CCBTerms;

/**
 * Terms result. It is paired with the CcbTermsRequest request that asked for it and uses case 2.
 */
public final class CcbTermsEvent extends BaseEvent {

    public final CCBTerms terms;

    public CcbTermsEvent(CcbTermsRequest ccbTermsRequest, CCBTerms cCBTerms) {
        super(ccbTermsRequest, 2);
        this.terms = cCBTerms;
    }
}
