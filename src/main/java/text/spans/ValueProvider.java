/*
 * Creates a value from a RenderConfiguration and the current RenderProps.
 */
package text.spans;

import config.RenderConfiguration;

import io.noties.markwon.RenderProps;

public interface ValueProvider {
  Object create(RenderConfiguration delegate, RenderProps props);
}
