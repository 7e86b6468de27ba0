/*
 * Appendable CharSequence that keeps plain text in a StringBuilder and records spans apart from it
 * as SpanRecords on a stack. When Spanned text is appended, its spans are copied with offsets
 * moved to the position where the text lands. setSpan and pushSpan add spans directly. subSequence
 * rebuilds a spanned slice from the overlapping records. The renderer reads text and spanStack
 * directly and copies them into a SpannedBuilder.
 */
package text.spans;

import android.text.SpannableStringBuilder;
import android.text.Spanned;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class SpanSequence implements Appendable, CharSequence {
  /**
   * push adds at the head, so the head holds the newest record and descendingIterator walks them
   * in insertion order.
   */
  public final ArrayDeque spanStack;
  public final StringBuilder text;

  public SpanSequence() {
    ArrayDeque arrayDeque = new ArrayDeque(8);
    this.spanStack = arrayDeque;
    StringBuilder text = new StringBuilder("");
    this.text = text;
    pushSpansFrom(0, "");
  }

  /**
   * Null spans, empty or reversed ranges, negative starts and ends past the current text are
   * dropped silently. For example, with text length 5, the range 2..7 is ignored.
   */
  public static final void setSpan(
      SpanSequence spanSequence, Object span, int start, int end) {
    if (span != null) {
      int length = spanSequence.text.length();
      if (end <= start || start < 0 || end > length) {
        return;
      }
      pushSpan(spanSequence, span, start, end);
    }
  }

  /**
   * Array spans are flattened recursively, so each element gets its own record with the same
   * range. Every record gets the fixed flags 33. This method does no range check itself.
   */
  public static void pushSpan(SpanSequence spanSequence, Object span, int start, int end) {
    if (span != null) {
      if (span.getClass().isArray()) {
        for (Object element : (Object[]) span) {
          pushSpan(spanSequence, element, start, end);
        }
      } else {
        spanSequence.spanStack.push(new SpanRecord(start, end, 33, span));
      }
    }
  }

  /**
   * This appends text only. No spans are recorded.
   */
  public final void appendChar(char c) {
    this.text.append(c);
  }

  @Override
  public final Appendable append(CharSequence charSequence, int start, int end) {
    // Spans are recorded before the text is appended, so the offset equals where the new text
    // starts. For example, text "ab" plus a spanned "cd" whose span covers 0..1 gives a record at
    // 2..3.
    CharSequence charSequenceSubSequence = charSequence.subSequence(start, end);
    StringBuilder sb = this.text;
    pushSpansFrom(sb.length(), charSequenceSubSequence);
    sb.append(charSequenceSubSequence);
    return this;
  }

  @Override
  public final char charAt(int index) {
    return this.text.charAt(index);
  }

  @Override
  public final int length() {
    return this.text.length();
  }

  @Override
  public final CharSequence subSequence(int start, int end) {
    List arrayList;
    StringBuilder sb = this.text;
    int iLength = sb.length();
    // For an empty, negative or out-of-range request, no spans are collected and the plain
    // StringBuilder.subSequence result is used.
    if (end <= start || start < 0 || end > iLength) {
      arrayList = Collections.EMPTY_LIST;
    } else {
      ArrayDeque arrayDeque = this.spanStack;
      // For the whole-text case, a reversed copy of the stack lists records oldest first.
      if (start == 0 && iLength == end) {
        ArrayList arrayList2 = new ArrayList(arrayDeque);
        Collections.reverse(arrayList2);
        arrayList = Collections.unmodifiableList(arrayList2);
      } else {
        ArrayList arrayList3 = new ArrayList();
        // Records are walked oldest first. A record is kept if it starts inside the range, ends
        // inside it, or covers it. For range 2..5, records 4..9, 0..3 and 0..9 are kept, and 5..8
        // is dropped.
        Iterator it = arrayDeque.descendingIterator();
        while (it.hasNext()) {
          SpanRecord spanRecord = (SpanRecord) it.next();
          int i = spanRecord.start;
          if ((i >= start && i < end) || ((spanRecord.end <= end && spanRecord.end > start) || (i < start && spanRecord.end > end))) {
            arrayList3.add(spanRecord);
          }
        }
        arrayList = Collections.unmodifiableList(arrayList3);
      }
    }
    // With no overlapping spans, the method skips building a SpannableStringBuilder.
    if (arrayList.isEmpty()) {
      return sb.subSequence(start, end);
    }
    SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(sb.subSequence(start, end));
    int length = spannableStringBuilder.length();
    Iterator it2 = arrayList.iterator();
    while (it2.hasNext()) {
      SpanRecord spanRecord2 = (SpanRecord) it2.next();
      // Start becomes relative to the slice, clamped at 0. End is that relative start plus the
      // record's length, clamped to the slice length. For range 2..5, record 3..4 maps to 1..2 and
      // record 4..9 maps to 2..3.
      spannableStringBuilder.setSpan(
          spanRecord2.span,
          Math.max(0, spanRecord2.start - start),
          Math.min(length, (spanRecord2.end - spanRecord2.start) + Math.max(0, spanRecord2.start - start)),
          spanRecord2.flags);
    }
    return spannableStringBuilder;
  }

  @Override
  public final String toString() {
    return this.text.toString();
  }

  /**
   * A single char carries no spans, so only the text grows.
   */
  @Override
  public final Appendable append(char c) {
    this.text.append(c);
    return this;
  }

  @Override
  public final Appendable append(CharSequence charSequence) {
    StringBuilder sb = this.text;
    pushSpansFrom(sb.length(), charSequence);
    sb.append(charSequence);
    return this;
  }

  /**
   * Only Spanned sources add records. Their spans are read over the whole source and shifted by
   * offset. A SpannedBuilder source is pushed from its last getSpans entry to its first. Other
   * Spanned text is pushed first to last.
   */
  public final void pushSpansFrom(int offset, CharSequence source) {
    Object[] spans;
    int length;
    if (source instanceof Spanned) {
      Spanned spanned = (Spanned) source;
      boolean fromBuilder = spanned instanceof SpannedBuilder;
      int length2 = spanned.length();
      Object[] spans2 = spanned.getSpans(0, length2, Object.class);
      // A null getSpans result is treated as no spans, and the method returns early.
      if (spans2 != null) {
        spans = spans2;
        length = spans2.length;
      } else {
        spans = null;
        length = 0;
      }
      if (length <= 0) {
        return;
      }
      ArrayDeque arrayDeque = this.spanStack;
      if (fromBuilder) {
        for (int i = length - 1; i >= 0; i--) {
          Object obj = spans[i];
          arrayDeque.push(new SpanRecord(spanned.getSpanStart(obj) + offset, spanned.getSpanEnd(obj) + offset, spanned.getSpanFlags(obj), obj));
        }
      } else {
        for (int i2 = 0; i2 < length; i2++) {
          Object obj2 = spans[i2];
          arrayDeque.push(new SpanRecord(spanned.getSpanStart(obj2) + offset, spanned.getSpanEnd(obj2) + offset, spanned.getSpanFlags(obj2), obj2));
        }
      }
    }
  }
}
