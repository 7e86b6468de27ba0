package app.intercom;

import app.ui.style.AbstractConfigurator;

/**
 * Wraps an int as a result value; the superclass gets a null first argument and 2.
 */
public final class IntResult extends AbstractConfigurator {
   public final int value;

   public IntResult(int value) {
      super(null, 2);
      this.value = value;
   }
}
