/*
 * Builds the balance panel from three composable lambdas cached at class load. The surface lambda
 * draws a transparent surface whose content is the column lambda; the column lambda shows the
 * balance header above the balance view; the icon lambda picks an open or closed eye from the
 * repository's show flag. Each body asks the composer whether it must run, traces under its
 * lambda's key, and otherwise skips to the end of its group.
 */
package app.compose.ui;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.material.IconKt;
import androidx.compose.material.SurfaceKt;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.ui.res.PainterResources_androidKt;

import br.com.dormerix.zonaazul.model.BalanceRepo;
import br.com.jalravo.ftz.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ComposeLayoutHelpers.ComposeNodeHelper;

public abstract class ViewComposeSingletons {
   /**
    * Keys must match the traceEventStart keys in the bodies. balanceColumn is initialized after
    * this field, but it is only read when the surface body runs, which is after class
    * initialization.
    */
   public static final ComposableLambda balanceSurface = ComposableLambdaKt.composableLambdaInstance(418677442, false, new app.insurer.ComposableDispatchLambda(27));
   public static final ComposableLambda balanceColumn = ComposableLambdaKt.composableLambdaInstance(-1890049274, false, new app.insurer.ComposableDispatchLambda(26));
   public static final ComposableLambda balanceVisibilityIcon = ComposableLambdaKt.composableLambdaInstance(-1989687605, false, new app.insurer.ComposableDispatchLambda(25));

   public static Unit invokeBalanceColumn(Composer $composer, int $changed) {
      return balanceColumnBody($composer, $changed);
   }

   public static Unit invokeBalanceVisibilityIcon(Composer $composer, int $changed) {
      return balanceVisibilityIconBody($composer, $changed);
   }

   public static Unit invokeBalanceSurface(Composer $composer, int $changed) {
      return balanceSurfaceBody($composer, $changed);
   }

   @Composable
   @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
   private static final Unit balanceSurfaceBody(Composer $composer, int $changed) {
      // Masking with 3 checks the force bit and the unchanged marker: flags 2 give 2 and may skip,
      // flags 0 give 0 and run, and flags 1 give 1 and run.
      if ($composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(418677442, $changed, -1, "br.com.dormerix.zonaazul.compose.ui.ComposableSingletons$ViewComposeKt.lambda$418677442.<anonymous> (ViewCompose.kt:107)");
         }

         // Only the color and the content are given; the null and zero arguments fall back to
         // Surface's defaults through the last mask, and balanceColumn becomes the content, so the
         // column is drawn inside the transparent surface.
         SurfaceKt.Surface_F_jzlyU(null, null, ColorResources_androidKt.colorResource(R.color.transparent, $composer, 0), 0L, null, 0.0F, (Function2) balanceColumn, $composer, 1572864, 59);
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
   private static final Unit balanceColumnBody(Composer $composer, int $changed) {
      if ($composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1890049274, $changed, -1, "br.com.dormerix.zonaazul.compose.ui.ComposableSingletons$ViewComposeKt.lambda$-1890049274.<anonymous> (ViewCompose.kt:108)");
         }

         Modifier.Companion companion = Modifier.Companion;
         // Children stack from the top and align to the start edge, as in a default Column.
         MeasurePolicy policy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), $composer, 0);
         int hashCode = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode($composer, 0));
         CompositionLocalMap currentCompositionLocalMap = $composer.getCurrentCompositionLocalMap();
         Modifier modifier = ComposedModifierKt.materializeModifier($composer, companion);
         ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
         Function0<ComposeUiNode> constructor = nodeCompanion.getConstructor();
         // A column node needs an applier; when there is none, invalidApplier reports it before
         // any node is created.
         if ($composer.getApplier() == null) {
            ComposablesKt.invalidApplier();
         }

         // Opens the node that endNode closes; everything emitted in between becomes a child of
         // this column.
         $composer.startReusableNode();
         // On first composition a new node is constructed; on recomposition the existing node is
         // reused and only updated.
         if ($composer.getInserting()) {
            $composer.createNode(constructor);
         } else {
            $composer.useNode();
         }

         Composer updater = Updater.constructor_impl($composer);
         ComposeNodeHelper.setMeasurePolicyAndLocals(nodeCompanion, updater, policy, updater, currentCompositionLocalMap);
         Updater.set_impl_2(updater, modifier, ComposeNodeHelper.setCompositeKeyHash(nodeCompanion, updater, hashCode, updater));
         ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
         // Header first, then the balance view, which sets their top-to-bottom order; the view
         // gets a plain Modifier with flags 6 and no defaults.
         ViewComposeKt.BalanceHeaderView($composer, 0);
         ViewComposeKt.BalanceView(companion, $composer, 6, 0);
         // Must pair with startReusableNode above, or the composer's node group is left open.
         $composer.endNode();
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
   private static final Unit balanceVisibilityIconBody(Composer $composer, int $changed) {
      if ($composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1989687605, $changed, -1, "br.com.dormerix.zonaazul.compose.ui.ComposableSingletons$ViewComposeKt.lambda$-1989687605.<anonymous> (ViewCompose.kt:92)");
         }

         // The drawable is chosen on each run from the repository flag: true gives the open eye,
         // false the closed eye, and a null flag throws when unboxed. The icon is tinted with the
         // primary text color and labelled show/hide for accessibility.
         IconKt.Icon_ww6aTOc(PainterResources_androidKt.painterResource(((java.lang.Boolean)BalanceRepo.INSTANCE.getShowValue().getValue()).booleanValue() ? R.drawable.ic_balance_eye_open : R.drawable.ic_balance_eye_close, $composer, 0), "show/hide icon", (Modifier)null, ColorResources_androidKt.colorResource(R.color.textColorPrimary, $composer, 0), $composer, Painter.$stable | 48, 4);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      } else {
         $composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }
}
