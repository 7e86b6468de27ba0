/*
 * Holds a single token string in a final public field set once.
 */
package app.events;

public final class TokenRequest {
	public final String token;
	public TokenRequest(String token) {
		this.token = token;
	}
}
