package app.events;

/**
 * Immutable holder for a single string value, kept distinct from the other value holder by type.
 */
public final class ValueRequest2 {
	public final String value;
	public ValueRequest2(String value) {
		this.value = value;
	}
}
