/*
 * Builds a monthly parking screen from three composable lambdas. The scaffold body lays out a
 * Scaffold with a transparent color, the toolbar lambda in one slot and the content lambda in the
 * slot that receives PaddingValues. The toolbar body shows a titled toolbar whose back and help
 * callbacks persist across recompositions, while the content body only records trace events. Each
 * body first asks the composer, using its flags, whether it must run or may skip to the group end.
 */
package parking.monthly.ui;

import app.compose.util.ComposeJava;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material.ScaffoldKt;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.res.StringResources_androidKt;

import app.compose.ui.ComponentsKt;
import app.debits.ui.AltContentLambdaFactory;
import app.provider.MixedSupplier;

import br.com.jalravo.ftz.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public abstract class ParkingMonthlyComposables2 {
  /**
   * Created once when the class loads. Its key matches the one the toolbar body uses for its trace
   * span, and the false argument leaves the lambda untracked.
   */
  public static final ComposableLambda toolbarLambda = ComposableLambdaKt.composableLambdaInstance(
      -227887021, false, new ComposableDispatcher(28));

  @Composable
  @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
  private static final Unit contentBody(PaddingValues paddingValues, Composer composer, int i) {
    // The 0x11 mask keeps bits 0 and 4: i = 16 makes the test false with bit 0 clear, so the
    // composer may skip, while i = 0 or 17 makes the body run.
    if (!composer.shouldExecute((i & 0x11) != 16, i & 1)) {
      composer.skipToGroupEnd();
      return Unit.INSTANCE;
    }

    if (ComposerKt.isTraceInProgress()) {
      ComposerKt.traceEventStart(1953976268, i, -1,
          "br.com.dormerix.zonaazul.activity.parking.monthly.ComposableSingletons$ParkingMonthlyOnboardingActivityKt.lambda$1953976268.<anonymous> (ParkingMonthlyOnboardingActivity.kt:279)");
    }

    if (ComposerKt.isTraceInProgress()) {
      ComposerKt.traceEventEnd();
    }
    return Unit.INSTANCE;
  }

  public static final ComposableLambda contentLambda = ComposableLambdaKt.composableLambdaInstance(
      1953976268, false, new AltContentLambdaFactory(21));

  public static final ComposableLambda scaffoldLambda = ComposableLambdaKt.composableLambdaInstance(
      -1535508978, false, new ComposableDispatcher(29));

  // Entry points used by the lambda dispatchers.
  public static Unit invokeContent(PaddingValues values, Composer composer, int i) {
    return contentBody(values, composer, i);
  }

  public static Unit invokeScaffold(Composer composer, int i) {
    return scaffoldBody(composer, i);
  }

  public static Unit invokeToolbar(Composer composer, int i) {
    return toolbarBody(composer, i);
  }

  @Composable
  @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
  private static final Unit scaffoldBody(Composer composer, int i) {
    // The mask here is 3: i = 2 (binary 10) makes the test false with bit 0 clear, so the composer
    // may skip, while i = 0, 1 or 3 makes the body run.
    if (!composer.shouldExecute((i & 3) != 2, i & 1)) {
      composer.skipToGroupEnd();
      return Unit.INSTANCE;
    }

    if (ComposerKt.isTraceInProgress()) {
      ComposerKt.traceEventStart(-1535508978, i, -1,
          "br.com.dormerix.zonaazul.activity.parking.monthly.ComposableSingletons$ParkingMonthlyOnboardingActivityKt.lambda$-1535508978.<anonymous> (ParkingMonthlyOnboardingActivity.kt:273)");
    }

    long transparent_0d7_KjU = ComposeJava.transparent();
    // The toolbar lambda is cast to a two-argument slot and the content lambda to the
    // three-argument slot, which matches contentBody's PaddingValues, Composer and int parameters.
    ComposeJava.Scaffold(
      null, null,
      (Function2)toolbarLambda, null, null, null, 0, false,
      null, false, null, 0.0F, 0L, 0L,
      0L, transparent_0d7_KjU, 0L,
      (Function3)contentLambda,
      composer, 384, 12779520, 98299);

    if (ComposerKt.isTraceInProgress()) {
      ComposerKt.traceEventEnd();
    }
    return Unit.INSTANCE;
  }

  @Composable
  @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
  private static final Unit toolbarBody(Composer composer, int i) {
    if (!composer.shouldExecute((i & 3) != 2, i & 1)) {
      composer.skipToGroupEnd();
      return Unit.INSTANCE;
    }

    if (ComposerKt.isTraceInProgress()) {
      ComposerKt.traceEventStart(-227887021, i, -1,
          "br.com.dormerix.zonaazul.activity.parking.monthly.ComposableSingletons$ParkingMonthlyOnboardingActivityKt.lambda$-227887021.<anonymous> (ParkingMonthlyOnboardingActivity.kt:274)");
    }

    String title = StringResources_androidKt.stringResource(
      R.string.zul_parking_monthly_title, composer, 0);

    Object value;

    // Remembered values are matched by position, so these two lookups must stay in this order and
    // both must run on every composition. Skipping one would hand its slot to the other read.
    value = composer.rememberedValue();
    Object empty = Composer.Companion.getEmpty();
    // getEmpty() marks a slot with nothing stored yet, so the supplier is created on the first
    // composition only and the same instance is reused afterwards.
    if (value == empty) {
      value = new MixedSupplier(10);
      composer.updateRememberedValue(value);
    }
    Function0 back = (Function0) value;

    value = composer.rememberedValue();
    if (value == empty) {
      value = new MixedSupplier(10);
      composer.updateRememberedValue(value);
    }
    Function0 help = (Function0) value;

    ComponentsKt.ToolBar_OWbAXeM(
      title,
      0L, 0L, null, back,
      null, "HELP", help,
      null, null, composer, 14180352, 814);

    if (ComposerKt.isTraceInProgress()) {
      ComposerKt.traceEventEnd();
    }
    return Unit.INSTANCE;
  }
}
