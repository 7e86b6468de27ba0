/*
 * Defines three composable lambdas and the static bodies they run, each lambda created once at
 * class load with a fixed group key. The outer lambda lays out a Scaffold with navigation-bar
 * insets and the theme background. It passes the top-bar lambda as the top bar and the body lambda
 * as the padded content. The top bar emits a Column node holding a transparent toolbar with an
 * empty title and two remembered callbacks. The body builds a fixed set of sample quote and
 * checkout objects.
 */
package app.insurer.views;

import app.compose.util.ComposeJava;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.foundation.layout.WindowInsets_androidKt;
import androidx.compose.material.ScaffoldKt;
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
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;

import app.compose.ui.ComponentsKt;
import app.compose.util.ComposeHelpers;
import app.insurer.ui.LazyItemDispatcher;
import app.theme.AppTheme;
import app.theme.ServiceFactory;

import br.com.dormerix.zonaazul.model.Bullets;
import br.com.dormerix.zonaazul.model.Insurer;
import br.com.dormerix.zonaazul.model.form.DriverLicense;
import br.com.dormerix.zonaazul.model.form.InsuranceQuote;
import br.com.dormerix.zonaazul.model.form.InsurerPaymentOption;
import br.com.dormerix.zonaazul.model.form.InsurerPreCheckout;
import br.com.dormerix.zonaazul.model.form.WebPaymentInfo;

import insurance.ui.ComposeLambda;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public abstract class InsurerQuoteCheckoutSingletons {

   /**
    * Each key passed here is also used as the trace event key in the matching body below, so both
    * must stay equal.
    */
   public static final ComposableLambda topBarLambda = ComposableLambdaKt.composableLambdaInstance(-829598922, false, new ComposeLambda(29));

   public static final ComposableLambda bodyLambda = ComposableLambdaKt.composableLambdaInstance(-188613457, false, new LazyItemDispatcher(13));

   /**
    * The outer lambda; its body reads the two fields above only when it composes.
    */
   public static final ComposableLambda previewLambda = ComposableLambdaKt.composableLambdaInstance(364629360, false, new FabClickAction(0));

   /**
    * Public entry points that forward to the private bodies with the same arguments.
    */
   public static Unit bodyContent(PaddingValues it, Composer $composer, int $changed) {
      return bodyLambdaBody(it, $composer, $changed);
   }

   public static Unit previewContent(Composer $composer, int $changed) {
      return previewLambdaBody($composer, $changed);
   }

   public static Unit topBarContent(Composer $composer, int $changed) {
      return topBarLambdaBody($composer, $changed);
   }

   @Composable
   @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
   private static final Unit topBarLambdaBody(Composer $composer, int $changed) {
      // Runs the body unless the low bits of $changed report no change and composition may skip;
      // in that case skipToGroupEnd keeps the earlier output.
      if ($composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-829598922, $changed, -1, "br.com.dormerix.zonaazul.activity.insurer.views.ComposableSingletons$InsurerQuoteCheckoutKt.lambda$-829598922.<anonymous> (InsurerQuoteCheckout.kt:301)");
         }

         Modifier.Companion companion = Modifier.Companion;
         // The Column stacks its children from the top, aligned to the start edge.
         MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), $composer, 0);
         // The key hash, current composition locals and materialized modifier are read before the
         // node opens, then written onto it below.
         int keyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode($composer, 0));
         CompositionLocalMap localMap = $composer.getCurrentCompositionLocalMap();
         Modifier modifier = ComposedModifierKt.materializeModifier($composer, companion);
         ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
         Function0<ComposeUiNode> constructor = nodeCompanion.getConstructor();
         // A composer without an applier cannot emit UI nodes, so this reports an invalid applier
         // before any node work starts.
         if ($composer.getApplier() == null) {
            ComposablesKt.invalidApplier();
         }

         // On first composition a new layout node is built from the constructor; on recomposition
         // the existing node is reused.
         $composer.startReusableNode();
         if ($composer.getInserting()) {
            $composer.createNode(constructor);
         } else {
            $composer.useNode();
         }

         // These setters must run between startReusableNode and endNode so that they apply to this
         // node.
         Composer updater = $composer;
         // applies the measure policy and the composition locals to the node
         ComposeHelpers.setMeasurePolicyAndLocals(nodeCompanion, updater, measurePolicy, updater, localMap);
         // sets the key hash and hands back the modifier setter
         Updater.set_impl_2(updater, modifier, ComposeHelpers.setKeyHash(nodeCompanion, updater, keyHash, updater));
         ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
         // rememberedValue returns the Empty marker on first composition, so the callback is
         // created once and stored; later recompositions get the same instance back.
         Object remembered = $composer.rememberedValue();
         if (remembered == Composer.Companion.getEmpty()) {
            remembered = new ServiceFactory(29);
            $composer.updateRememberedValue(remembered);
         }

         Function0 firstAction = (Function0)remembered;
         // A second slot holds a separate callback instance; remember slots are matched by call
         // order, so these two reads must keep their order.
         remembered = $composer.rememberedValue();
         if (remembered == Composer.Companion.getEmpty()) {
            remembered = new ServiceFactory(29);
            $composer.updateRememberedValue(remembered);
         }

         // Passes an empty title, the first remembered callback, no callback in the third position
         // and the second remembered callback.
         ComponentsKt.TransparentToolBar("", firstAction, (Function0)null, (Function0)remembered, $composer, 3126, 4);
         // Closes the node opened by startReusableNode; every start needs this matching end.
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
   private static final Unit bodyLambdaBody(PaddingValues it, Composer $composer, int $changed) {
      // Uses the same skip pattern as the top bar, with mask 0x11 and expected value 16.
      if ($composer.shouldExecute(($changed & 0x11) != 16, $changed & 1)) {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-188613457, $changed, -1, "br.com.dormerix.zonaazul.activity.insurer.views.ComposableSingletons$InsurerQuoteCheckoutKt.lambda$-188613457.<anonymous> (InsurerQuoteCheckout.kt:312)");
         }

         // Builds one insurer, a single payment option and three coverage bullets as fixed sample
         // values for the quote below.
         Insurer insurer = new Insurer(null, "Seguro Motorista Example+", null, false, null, null, null, null, null, null, null, null, 4093, null);
         List paymentOptions = xu.e_2.c(new InsurerPaymentOption(null, "At\u00e9 12x <highlight>R$ 406,56</highlight> cart\u00e3o Porto", "No cart\u00e3o de cr\u00e9dito", null, null, null, null, 121, null));
         List bullets = xu.f_2.i(new Bullets[]{new Bullets("Franquia", "R$ 5.207,00", null, null, 12, null),
               new Bullets("Colis\u00e3o, Inc\u00eandio e Roubo", "100% FIPE", null, null, 12, null),
               new Bullets("Danos materiais", "R$ 50.000,00", null, null, 12, null)});
         InsurerPaymentOption option = new InsurerPaymentOption("R$ 406,56", "At\u00e9 12x <highlight>R$ 406,56</highlight> cart\u00e3o Porto", "No cart\u00e3o de cr\u00e9dito", null, null, null, null, 120, null);
         // The quote ties together the insurer, the chosen option, the option list and the
         // bullets.
         InsuranceQuote quote = new InsuranceQuote(Integer.valueOf(1), null, "Seguro para motoristas", "Intermedi\u00e1rio", ": String?", insurer, "<highlight>R$ 4.878,00</highlight> por ano", null, option, "<highlight>R$ 4.878,00</highlight> por ano", paymentOptions, bullets, null, null, null, 24578, null);
         WebPaymentInfo paymentInfo = new WebPaymentInfo("https://insurer.example/pagamento/index/cotacao/MTg4MTk=", Integer.valueOf(12), Float.valueOf(54.77F), "example-app://payment-success", "CREDIT_CARD", null, null, null, null, 480, null);
         DriverLicense license = new DriverLicense("49179221090", "https://static.app.example/insurer/assets/cnhImage@3x.png?t=1705428447168");
         // The pre-checkout value wraps the quote with the web payment details and the license
         // data.
         new InsurerPreCheckout(Integer.valueOf(392), "VOLKSWAGEN NOVO JETTA VARIANT 2.5 20V TIPTRONIC GASOLINA 2010", quote, Float.valueOf(612.03F), "Em 12x <highlight>R$ 54,77</highlight> no cart\u00e3o de cr\u00e9dito", null, paymentInfo, license, null, null, null, 1792, null);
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
   private static final Unit previewLambdaBody(Composer $composer, int $changed) {
      if ($composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(364629360, $changed, -1, "br.com.dormerix.zonaazul.activity.insurer.views.ComposableSingletons$InsurerQuoteCheckoutKt.lambda$364629360.<anonymous> (InsurerQuoteCheckout.kt:297)");
         }

         // The navigation-bar insets keep the Scaffold content clear of the system navigation bar.
         WindowInsets navigationBars = WindowInsets_androidKt.getNavigationBars(WindowInsets.Companion, $composer, 6);
         long background = AppTheme.instance.getColors($composer, 0).getBackground();
         // topBarLambda fills the top-bar slot, and bodyLambda fills the content slot and receives
         // the Scaffold padding; the casts hold because ComposableLambda implements these function
         // types.
         ComposeJava.Scaffold(navigationBars, null, null, (Function2) topBarLambda, null, null, null, 0, false, null, false, null, 0.0F, 0L, 0L, 0L, background, 0L, (Function3) bodyLambda, $composer, 3072, 100663296, 196598);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }

      } else {
         $composer.skipToGroupEnd();
      }
      return Unit.INSTANCE;
   }
}
