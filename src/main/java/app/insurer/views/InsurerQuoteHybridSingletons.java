/*
 * Holds one composable lambda, created once with a fixed group key, that emits a single lazy-list
 * item through a shared emitter. The public method forwards to the private body, which skips or
 * emits the item and brackets that work with trace calls.
 */
package app.insurer.views;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;

import composeitems.ComposeItems;

import app.insurer.ui.LazyItemDispatcher;

import kotlin.Unit;

public abstract class InsurerQuoteHybridSingletons {

   /**
    * The key passed here is also used as the trace event key in the body below.
    */
   public static final ComposableLambda hybridItemLambda = ComposableLambdaKt.composableLambdaInstance(-1507738156, false, new LazyItemDispatcher(14));

   /**
    * Public entry point that forwards to the private body with the same arguments.
    */
   public static Unit hybridItemContent(LazyItemScope $this$item, Composer $composer, int $changed) {
      return hybridItemBody($this$item, $composer, $changed);
   }

   @Composable
   @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
   private static final Unit hybridItemBody(LazyItemScope $this$item, Composer $composer, int $changed) {
      // Skips the item and keeps the earlier output when the $changed bits report nothing new and
      // skipping is allowed.
      if ($composer.shouldExecute(($changed & 17) != 16, $changed & 1)) {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1507738156, $changed, -1, "br.com.dormerix.zonaazul.activity.insurer.views.ComposableSingletons$InsurerQuoteHybridKt.lambda$-1507738156.<anonymous> (InsurerQuoteHybrid.kt:235)");
         }

         // emits the item content; true when a trace is in progress
         if (ComposeItems.emitItem(115, 6, $composer, Modifier.Companion)) {
            // Closes the trace event begun above, keeping start and end calls balanced.
            ComposerKt.traceEventEnd();
         }

      } else {
         $composer.skipToGroupEnd();
      }
      return Unit.INSTANCE;
   }
}
