/*
 * Builds Component entries registered under Delegate.class through ComponentBuilder. Both set type
 * to 1 and differ only in their factory and their declared dependencies.
 */
package app.codec;

import android.content.Context;
import app.delegate.Delegate;
import app.dispatch.ActionDispatcher;
import app.factory.DelegateFactory;
import atd.w.Logger2;
import app.navigation2.Component;
import app.navigation2.ComponentBuilder;
import app.navigation2.DependencyRequest;

public abstract class ComponentFactory {
   public static Component createComponent(String first, String second) {
      Delegate delegate = new Delegate(first, second);
      ComponentBuilder builder = Component.builder(Delegate.class);
      builder.type = 1;
      builder.factory = new DelegateFactory(delegate);
      return builder.build();
   }

   public static Component createContextComponent(String name, Logger2 logger) {
      ComponentBuilder builder = Component.builder(Delegate.class);
      builder.type = 1;
      // Only the context variant declares a Context dependency; the plain variant's factory wraps
      // a Delegate already built from the two strings.
      builder.add(DependencyRequest.of(Context.class));
      builder.factory = new ActionDispatcher(6, name, logger);
      return builder.build();
   }
}
