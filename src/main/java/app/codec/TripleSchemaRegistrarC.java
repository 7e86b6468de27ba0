/*
 * Singleton Handler2 whose static block builds three maps with one entry each, FormKt.class to
 * ClickHandler 1, 2 and 3, each handler paired with AddressLambda.DEFAULT.
 */
package app.codec;

import app.compose.util.ComposeHelpers;
import app.handler.Handler2;
import booking.ui.CommonUtils;

public final class TripleSchemaRegistrarC implements Handler2 {
   public static final TripleSchemaRegistrarC INSTANCE = new TripleSchemaRegistrarC();

   static {
      AddressLambda kind = AddressLambda.DEFAULT;
      CommonUtils.copyUnmodifiableMap(CommonUtils.singletonMap(FormKt.class, new ClickHandler(1, kind)));
      kind = AddressLambda.DEFAULT;
      CommonUtils.copyUnmodifiableMap(CommonUtils.singletonMap(FormKt.class, new ClickHandler(2, kind)));
      kind = AddressLambda.DEFAULT;
      CommonUtils.copyUnmodifiableMap(CommonUtils.singletonMap(FormKt.class, new ClickHandler(3, kind)));
   }

   /**
    * Each call ends by throwing the failure ComposeHelpers.castFailure produces for the value, so
    * nothing is returned.
    */
   @Override
   public final void handle(Object value, Object context) {
      throw ComposeHelpers.castFailure(value);
   }
}
