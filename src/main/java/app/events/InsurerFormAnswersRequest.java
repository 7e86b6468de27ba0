/*
 * Pairs an InsurerFormAnswersBody with a form id string, and keeps both in final public fields set
 * once at construction.
 */
package app.events;

import br.com.dormerix.zonaazul.model.form.InsurerFormAnswersBody;

public final class InsurerFormAnswersRequest {
	public final InsurerFormAnswersBody body;
	public final String formId;
	public InsurerFormAnswersRequest(InsurerFormAnswersBody body, String formId) {
		this.body = body;
		this.formId = formId;
	}
}
