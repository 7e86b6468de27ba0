/*
 * Wraps a single String value in a final field assigned by the constructor.
 */
package app.events;

public final class ValueRequest {
	public final String value;
	public ValueRequest(String value) {
		this.value = value;
	}
}
