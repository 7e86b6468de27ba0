/*
 * BaseEvent subtype that adds nothing and passes its holder and state code straight to the base.
 */
package app.events;

import app.ui.style.BaseEvent;

public final class ResultEvent3 extends BaseEvent {
    public ResultEvent3(Object holder, int state) {
        super(holder, state);
    }
}
