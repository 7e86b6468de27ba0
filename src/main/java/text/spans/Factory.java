/*
 * Single-method callback that takes an r_2 visitor and a SpanNode.
 */
package text.spans;

import com.google.firebase.messaging.r_2;

import markup.SpanNode;

public interface Factory {
  void apply(r_2 visitor, SpanNode node);
}
