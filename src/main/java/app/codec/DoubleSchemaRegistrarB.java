/*
 * Singleton Handler2 that, on class load, builds two single-entry maps keyed by FormKt.class,
 * holding ClickHandler 1 and ClickHandler 2 with AddressLambda.DEFAULT.
 */
package app.codec;

import app.compose.util.ComposeHelpers;
import app.handler.Handler2;
import booking.ui.CommonUtils;

public final class DoubleSchemaRegistrarB implements Handler2 {
   public static final DoubleSchemaRegistrarB INSTANCE = new DoubleSchemaRegistrarB();

   static {
      AddressLambda kind = AddressLambda.DEFAULT;
      CommonUtils.copyUnmodifiableMap(CommonUtils.singletonMap(FormKt.class, new ClickHandler(1, kind)));
      kind = AddressLambda.DEFAULT;
      CommonUtils.copyUnmodifiableMap(CommonUtils.singletonMap(FormKt.class, new ClickHandler(2, kind)));
   }

   /**
    * Never returns normally: every call throws the exception ComposeHelpers.castFailure creates
    * from the given value.
    */
   @Override
   public final void handle(Object value, Object context) {
      throw ComposeHelpers.castFailure(value);
   }
}
