/*
 * Immutable span entry: span object, start and end offsets, and flags. The constructor takes the
 * span last.
 */
package text.spans;

public final class SpanRecord {
  public final Object span;
  public final int start;
  public final int end;
  public final int flags;

  public SpanRecord(int start, int end, int flags, Object span) {
    this.span = span;
    this.start = start;
    this.end = end;
    this.flags = flags;
  }
}
