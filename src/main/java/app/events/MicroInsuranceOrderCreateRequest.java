/*
 * Request event pairing a MicroInsuranceBody with a token string; both final, both stored as given
 * without checks.
 */
package app.events;

import br.com.dormerix.zonaazul.model.MicroInsuranceBody;

/**
 * Request context pairing the insurance body with its token.
 */
public final class MicroInsuranceOrderCreateRequest {
    public final MicroInsuranceBody body;
    public final String token;

    public MicroInsuranceOrderCreateRequest(MicroInsuranceBody body,String token) {
        this.body=body;
        this.token=token;
    }
}
