/*
 * Value holder that pairs a boxed Long id with a label, both final.
 */
package app.events;

public final class IdAndLabelRequest {
	public final Long id;
	public final String label;
	public IdAndLabelRequest(Long id, String label) {
		this.id = id;
		this.label = label;
	}
}
