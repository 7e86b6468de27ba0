/*
 * Holds one boxed Long id in a final public field set by the constructor.
 */
package app.events;

public final class IdRequest {
	public final Long id;
	public IdRequest(Long id) {
		this.id = id;
	}
}
