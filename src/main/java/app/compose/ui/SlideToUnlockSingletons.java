/*
 * Holds two composable lambdas created once at class load, each with a fixed key that its body
 * also uses for tracing. The public invoke methods forward a box scope, composer and flags to the
 * private bodies, which decide whether to run or skip and return Unit.
 */
package app.compose.ui;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;

public abstract class SlideToUnlockSingletons {
   /**
    * Keep each key equal to the one passed to traceEventStart in the matching body: 956048144
    * here, -399662969 below.
    */
   public static final ComposableLambda primaryButtonLambda = ComposableLambdaKt.composableLambdaInstance(956048144, false, new app.tag.ComposeScopeDispatcher(5));
   public static final ComposableLambda backgroundButtonLambda = ComposableLambdaKt.composableLambdaInstance(-399662969, false, new app.tag.ComposeScopeDispatcher(6));

   public static Unit invokeBackgroundButton(BoxScope $this$BackgroundButton, Composer $composer, int $changed) {
      return backgroundButtonBody($this$BackgroundButton, $composer, $changed);
   }

   public static Unit invokePrimaryButton(BoxScope $this$PrimaryButton, Composer $composer, int $changed) {
      return primaryButtonBody($this$PrimaryButton, $composer, $changed);
   }

   @Composable
   @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
   private static final Unit primaryButtonBody(BoxScope $this$PrimaryButton, Composer $composer, int $changed) {
      // Throws NullPointerException on a null receiver before any composer work.
      $this$PrimaryButton.getClass();
      // With one parameter the flags are masked with 17, and 16 marks an unchanged scope: flags 16
      // give 16 and allow a skip, while flags 17 give 17 and make the body run.
      if ($composer.shouldExecute(($changed & 17) != 16, $changed & 1)) {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(956048144, $changed, -1, "br.com.dormerix.zonaazul.compose.ui.ComposableSingletons$SlideToUnlockKt.lambda$956048144.<anonymous> (SlideToUnlock.kt:505)");
         }

         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      } else {
         $composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }


   @Composable
   @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
   private static final Unit backgroundButtonBody(BoxScope $this$BackgroundButton, Composer $composer, int $changed) {
      $this$BackgroundButton.getClass();
      // Same skip test as the primary button; neither body emits content between its trace
      // markers, so each only records its group.
      if ($composer.shouldExecute(($changed & 17) != 16, $changed & 1)) {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-399662969, $changed, -1, "br.com.dormerix.zonaazul.compose.ui.ComposableSingletons$SlideToUnlockKt.lambda$-399662969.<anonymous> (SlideToUnlock.kt:515)");
         }

         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      } else {
         $composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }
}
