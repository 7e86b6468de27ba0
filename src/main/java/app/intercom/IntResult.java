package app.intercom;

import app.ui.style.BaseEvent;

/**
 * Wraps an int as a result value; a result event (BaseEvent) with no request and tag 2.
 */
public final class IntResult extends BaseEvent {
   public final int value;

   public IntResult(int value) {
      super(null, 2);
      this.value = value;
   }
}
