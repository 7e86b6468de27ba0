/*
 * Marker SpannableStringBuilder; SpanSequence copies its spans in reverse order.
 */
package text.spans;

import android.text.SpannableStringBuilder;

public final class SpannedBuilder extends SpannableStringBuilder {
  public SpannedBuilder(CharSequence text) {
    super(text);
  }
}
