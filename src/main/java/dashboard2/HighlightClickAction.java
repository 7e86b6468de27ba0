/*
 * Wraps a click on a highlight as a no-argument function that passes the highlight's navigation
 * type and target URL to a stored two-argument action, then returns Unit.
 */
package dashboard2;

import br.com.dormerix.zonaazul.model.dashboard.Highlight;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class HighlightClickAction implements Function0 {
    public final int kind;
    public final Function2 action;
    public final Highlight highlight;

    public HighlightClickAction(Function2 function2, Highlight highlight, int i) {
        this.kind = i;
        this.action = function2;
        this.highlight = highlight;
    }

    @Override
    public final Object invoke() {
        switch(kind) {
            case 0:
                // A null action makes the call do nothing; in kind 0 a null highlight sends null
                // for both arguments.
                if (action != null) {
                    Highlight highlight = this.highlight;
                    action.invoke(highlight != null ? highlight.getNavigationType() : null, highlight != null ? highlight.getTargetUrl() : null);
                }
                break;
            default:
                // Any kind other than 0 reads both fields directly from the highlight.
                if (action != null) {
                    Highlight highlight = this.highlight;
                    action.invoke(highlight.getNavigationType(), highlight.getTargetUrl());
                }
        }
        return Unit.INSTANCE;
    }
}
