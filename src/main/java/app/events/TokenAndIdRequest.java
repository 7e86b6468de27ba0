/*
 * Holds a token string and a boxed Long id in final public fields.
 */
package app.events;

public final class TokenAndIdRequest {
	public final String token;
	public final Long id;
	public TokenAndIdRequest(String token, Long id) {
		this.token = token;
		this.id = id;
	}
}
