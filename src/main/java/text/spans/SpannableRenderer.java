/*
 * Turns markdown into a SpannableStringBuilder and can place it on a TextView. Each plugin's
 * processMarkdown is chained, then the text is split into lines for DocumentParser and the open
 * block is finalized. Each block parser then parses inlines through CheckoutComposables. The
 * document goes to an r_2 visitor that writes into a SpanSequence, and each plugin gets
 * configureVisitor. The resulting text and span records are copied into a SpannedBuilder. When
 * rendering gives empty text for non-empty input, the raw markdown is returned instead.
 */
package text.spans;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.widget.TextView;

import app.delegate.TaggedDelegate;

import app.events.ResponseCallback;

import app.holder2.AssistanceRepository;

import blocks.BlockParser;

import com.google.firebase.messaging.r_2;
import com.google.protobuf.n7_2;

import config.RenderConfiguration;

import inline.InlineConfig;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import nodes.DocumentNode;

import parser.CheckoutComposables;
import parser.DocumentParser;

import io.noties.markwon.RenderProps;

import render.RenderState;

import visitor.VisitorOptions;

public final class SpannableRenderer {
  public final RenderState state;
  public final ResponseCallback environment;
  public final List plugins;

  public SpannableRenderer(RenderState state, ResponseCallback environment, List plugins) {
    TextView.BufferType spannable = TextView.BufferType.SPANNABLE;
    this.state = state;
    this.environment = environment;
    this.plugins = plugins;
  }

  /**
   * Plugins get the rendered builder before the view does and can change it. afterSetText then
   * runs in list order once the text is set.
   */
  public final void setMarkdown(TextView textView, String markdown) {
    SpannableStringBuilder text = render(markdown);
    List list = this.plugins;
    Iterator it = list.iterator();
    while (it.hasNext()) {
      ((RenderPlugin) it.next()).beforeSetText(textView, text);
    }
    textView.setText(text, TextView.BufferType.SPANNABLE);
    Iterator it2 = list.iterator();
    while (it2.hasNext()) {
      ((RenderPlugin) it2.next()).afterSetText(textView);
    }
  }

  public final SpannableStringBuilder render(String markdown) {
    List list = this.plugins;
    Iterator it = list.iterator();
    String str = markdown;
    // Each plugin gets the previous plugin's output, in list order.
    while (it.hasNext()) {
      str = ((RenderPlugin) it.next()).processMarkdown(str);
    }
    // A null result after the plugins passes a message to n7_2.p and returns null.
    if (str == null) {
      n7_2.p("input must not be null");
      return null;
    }
    RenderState renderState = this.state;
    DocumentParser parser =
        new DocumentParser(
            (ArrayList) renderState.blockFactories,
            (InlineConfig) renderState.inlineConfig,
            (ArrayList) renderState.processors);
    int i = 0;
    // The inner loop finds the next '\n' or '\r' from i, giving -1 when none remain. Each line
    // goes to parseLine without its terminator, and "\r\n" counts as one break. For "a\r\nb": the
    // break is at 1, "a" is parsed, i becomes 3, the search then gives -1, and "b" is left for the
    // tail step.
    while (true) {
      int length = str.length();
      int i3 = i;
      while (true) {
        if (i3 >= length) {
          i3 = -1;
          break;
        }
        char cCharAt = str.charAt(i3);
        if (cCharAt == '\n' || cCharAt == '\r') {
          break;
        }
        i3++;
      }
      if (i3 == -1) {
        break;
      }
      parser.parseLine(str.substring(i, i3));
      int i4 = i3 + 1;
      if (i4 < str.length() && str.charAt(i3) == '\r' && str.charAt(i4) == '\n') {
        i4 = i3 + 2;
      }
      i = i4;
    }
    // Text after the last break is parsed here. Input ending in a terminator leaves i equal to the
    // length, so no empty extra line is parsed.
    if (str.length() > 0 && (i == 0 || i < str.length())) {
      parser.parseLine(str.substring(i));
    }
    // The still-open block must be finalized before inline parsing reads the block parsers.
    parser.finalizeBlock(parser.activeBlock);
    AssistanceRepository repository =
        new AssistanceRepository(2, parser.processors, parser.definitions);
    parser.inlineConfig.getClass();
    CheckoutComposables inlineParser = new CheckoutComposables(repository);
    Iterator it3 = parser.blockParsers.iterator();
    while (it3.hasNext()) {
      ((BlockParser) it3.next()).parseInlines(inlineParser);
    }
    DocumentNode document = (DocumentNode) parser.documentBlock.node;
    RenderState renderState2 = this.state;
    Iterator it4 = ((ArrayList) renderState2.postProcessors).iterator();
    // Rendering goes on only with an empty postProcessors list. A non-empty list throws the
    // exception that a_2.i builds from the iterator.
    if (it4.hasNext()) {
      throw com.google.android.libraries.places.internal.a_2.i(it4);
    }
    // null check on each plugin
    Iterator it5 = list.iterator();
    while (it5.hasNext()) {
      ((RenderPlugin) it5.next()).getClass();
    }
    ResponseCallback callback = this.environment;
    TaggedDelegate delegate = (TaggedDelegate) callback.source;
    RenderConfiguration configuration = (RenderConfiguration) callback.target;
    RenderProps props = new RenderProps(1);
    VisitorOptions options = new VisitorOptions(9);
    SpanSequence spanSequence = new SpanSequence();
    // The visitor gets a read-only view of the delegate's target map.
    Map mapUnmodifiableMap = Collections.unmodifiableMap((HashMap) delegate.target);
    r_2 visitor = new r_2(configuration, props, spanSequence, mapUnmodifiableMap, options);
    visitor.H(document);
    // configureVisitor runs only after the document has been passed to the visitor.
    Iterator it6 = list.iterator();
    while (it6.hasNext()) {
      ((RenderPlugin) it6.next()).configureVisitor(visitor);
    }
    SpanSequence spanSequence2 = (SpanSequence) visitor.d;
    StringBuilder sb = spanSequence2.text;
    SpannedBuilder spannedBuilder = new SpannedBuilder(sb);
    // Iteration starts at the head of the stack, so the records pushed last are applied first,
    // each with its own start, end and flags.
    Iterator it7 = spanSequence2.spanStack.iterator();
    while (it7.hasNext()) {
      SpanRecord spanRecord = (SpanRecord) it7.next();
      spannedBuilder.setSpan(spanRecord.span, spanRecord.start, spanRecord.end, spanRecord.flags);
    }
    // The fallback returns the original markdown, not the plugin-processed string, as unstyled
    // text. An empty input still returns the empty builder.
    if (TextUtils.isEmpty(spannedBuilder) && !TextUtils.isEmpty(markdown)) {
      return new SpannableStringBuilder(markdown);
    }
    return spannedBuilder;
  }
}
