/*
 * Bundles an insurer quote chat body with a quote id string; both fields are final and set only by
 * the constructor.
 */
package app.events;

import br.com.dormerix.zonaazul.model.form.InsurerQuoteChatBody;

public final class InsurerQuoteChatPayload {
  public InsurerQuoteChatPayload(InsurerQuoteChatBody body, String quoteId) {
    this.body = body;
    this.quoteId = quoteId;
  }

  public final InsurerQuoteChatBody body;
  public final String quoteId;
}
