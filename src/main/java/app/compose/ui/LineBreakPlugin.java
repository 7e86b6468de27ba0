/*
 * Plugin that registers a SharedFlowProvider as the span factory for ListParcelWriter and passes
 * the markdown text to a newline Regex together with a "<br/>" string.
 */
package app.compose.ui;

import kotlin.text.Regex;

import markdown.ListParcelWriter;
import plugins.BasePlugin;
import spans.SpanFactoryRegistry;

public final class LineBreakPlugin extends BasePlugin {
    @Override
    public final void configureSpans(SpanFactoryRegistry registry) {
        registry.register(ListParcelWriter.class, new SharedFlowProvider());
    }

    @Override
    public final String processMarkdown(String markdown) {
        // The pattern matches each line-feed character on its own; a carriage return before it is
        // not part of the match.
        return new Regex("\\n").g("<br/>", markdown);
    }
}
