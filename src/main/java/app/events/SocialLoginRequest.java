/*
 * Mutable login request: a social login body and a provider string, both set after construction.
 */
package app.events;

import br.com.dormerix.zonaazul.model.SocialLoginBody;

final public class SocialLoginRequest {

    public SocialLoginBody body;
    public String provider;
}
