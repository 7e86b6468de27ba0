/*
 * Shows the success screen after a monthly parking plan migration, using Jetpack Compose, and
 * records analytics. onCreate stores the screen name and sets a composable chain: AppTheme, then a
 * Scaffold on the theme background, then a toolbar and a body. The toolbar has a fixed title, a
 * navigation callback and a "HELP" action with its own callback. The body gives the Scaffold
 * padding and one remembered callback to ParkingMonthlyMigrationSuccess. Each onResume sends the
 * screen view and a monthly_plan_digitalized event, using the name stored in onCreate.
 */
package br.com.dormerix.zonaazul.activity.parking.monthly;

import app.debits.ui.ScreenActionLambda;

import android.os.Bundle;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;

import br.com.jalravo.ftz.R;

import parking.monthly.ui.MigrationSuccessLambda;
import parking.monthly.ui.MigrationSuccessClickHandler;
import parking.monthly.ui.ParkingMonthlyMigrationSuccessKt;

import androidx.activity.compose.ComponentActivityKt;

import app.analytics.AnalyticsTracker;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import app.theme.AppTheme;
import app.theme.AppThemeKt;

import app.compose.ui.ComponentsKt;

import app.compose.util.ComposeJava;

import app.listeners2.BaseActivity;

import app.dispatch2.BackPressCallback;

public final class ParkingMonthlyMigrationSuccessActivity extends BaseActivity {
	public static final int $stable;

	static {
		$stable = 0;
	}

	// Entry points called by the lambda classes that hold the composable content
	public static Unit renderScaffold(ParkingMonthlyMigrationSuccessActivity activity, Composer composer, int changed) {
		return onCreate$lambda$0$0(activity, composer, changed);
	}

	public static Unit renderContent(ParkingMonthlyMigrationSuccessActivity activity, PaddingValues it, Composer composer, int changed) {
		return onCreate$lambda$0$0$1(activity, it, composer, changed);
	}

	public static Unit renderToolBar(ParkingMonthlyMigrationSuccessActivity activity, Composer composer, int changed) {
		return onCreate$lambda$0$0$0(activity, composer, changed);
	}

	public static Unit renderTheme(ParkingMonthlyMigrationSuccessActivity activity, Composer composer, int changed) {
		return onCreate$lambda$0(activity, composer, changed);
	}

	/**
	 * Delegates to the default handling so that back goes through the dispatcher callback.
	 */
	@Override
	public final void onBackPressed() {
		super.onBackPressed();
	}

	@Composable
	@ComposableTarget(applier = "androidx.compose.ui.UiComposable")
	private static final Unit onCreate$lambda$0(ParkingMonthlyMigrationSuccessActivity this$0, Composer composer, int changed) {
		// The group runs unless the low two bits of changed equal 2 and the composer can skip;
		// skipToGroupEnd then reuses the last output.
		if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
			if (ComposerKt.isTraceInProgress()) {
				ComposerKt.traceEventStart(2035293674, changed, -1, "br.com.dormerix.zonaazul.activity.parking.monthly.ParkingMonthlyMigrationSuccessActivity.onCreate.<anonymous> (ParkingMonthlyMigrationSuccessActivity.kt:50)");
			}
			// The key -2105392349 matches the one that onCreate$lambda$0$0 traces, so the Scaffold
			// layer keeps one lambda instance across recompositions.
			AppThemeKt.AppTheme(false, null, null, null, (Function2) ComposableLambdaKt.rememberComposableLambda(-2105392349, true, new MigrationSuccessLambda(this$0, 1), composer, 54), composer, 24576, 15);
			if (ComposerKt.isTraceInProgress()) {
				ComposerKt.traceEventEnd();
				return Unit.INSTANCE;
			}
			return Unit.INSTANCE;
		}
		composer.skipToGroupEnd();
		return Unit.INSTANCE;
	}

	@Composable
	@ComposableTarget(applier = "androidx.compose.ui.UiComposable")
	private static final Unit onCreate$lambda$0$0(ParkingMonthlyMigrationSuccessActivity this$0, Composer composer, int changed) {
		if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
			if (ComposerKt.isTraceInProgress()) {
				ComposerKt.traceEventStart(-2105392349, changed, -1, "br.com.dormerix.zonaazul.activity.parking.monthly.ParkingMonthlyMigrationSuccessActivity.onCreate.<anonymous>.<anonymous> (ParkingMonthlyMigrationSuccessActivity.kt:51)");
			}
			// The background is read from the theme colors inside composition, so it tracks
			// AppTheme.
			long background = AppTheme.instance.getColors(composer, 0).getBackground();
			// The toolbar lambda and a body lambda that receives the Scaffold's PaddingValues are
			// filled in.
			ComposeJava.Scaffold(null, null, (Function2) ComposableLambdaKt.rememberComposableLambda(430123880, true, new MigrationSuccessLambda(this$0, 2), composer, 54), null, null, null, 0, false, null, false, null, 0.0F, 0L, 0L, 0L, background, 0L, (Function3) ComposableLambdaKt.rememberComposableLambda(1321429217, true, new ScreenActionLambda(this$0, 16), composer, 54), composer, 384, 12582912, 98299);
			if (ComposerKt.isTraceInProgress()) {
				ComposerKt.traceEventEnd();
				return Unit.INSTANCE;
			}
			return Unit.INSTANCE;
		}
		composer.skipToGroupEnd();
		return Unit.INSTANCE;
	}

	@Composable
	@ComposableTarget(applier = "androidx.compose.ui.UiComposable")
	private static final Unit onCreate$lambda$0$0$0(ParkingMonthlyMigrationSuccessActivity this$0, Composer composer, int changed) {
		if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
			if (ComposerKt.isTraceInProgress()) {
				ComposerKt.traceEventStart(430123880, changed, -1, "br.com.dormerix.zonaazul.activity.parking.monthly.ParkingMonthlyMigrationSuccessActivity.onCreate.<anonymous>.<anonymous>.<anonymous> (ParkingMonthlyMigrationSuccessActivity.kt:52)");
			}
			// Each callback is rebuilt only when the activity instance changed or its slot is
			// empty. The two slots are read in this fixed order on every recomposition, so
			// reordering them would swap the stored values.
			boolean changedInstance = composer.changedInstance(this$0);
			Object rememberedValue = composer.rememberedValue();
			if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
				rememberedValue = new MigrationSuccessClickHandler(this$0, 1);
				composer.updateRememberedValue(rememberedValue);
			}
			Function0 onNavigationClick = (Function0) rememberedValue;
			boolean changedInstance2 = composer.changedInstance(this$0);
			Object rememberedValue2 = composer.rememberedValue();
			if (changedInstance2 || rememberedValue2 == Composer.Companion.getEmpty()) {
				rememberedValue2 = new MigrationSuccessClickHandler(this$0, 2);
				composer.updateRememberedValue(rememberedValue2);
			}
			// This toolbar passes a literal title and adds a "HELP" action wired to the second
			// remembered callback, while the first callback is used for navigation.
			ComponentsKt.ToolBar_OWbAXeM("Vagaplex Mensal", 0L, 0L, null, onNavigationClick, null, "HELP", (Function0) rememberedValue2, null, null, composer, 1572870, 814);
			if (ComposerKt.isTraceInProgress()) {
				ComposerKt.traceEventEnd();
				return Unit.INSTANCE;
			}
			return Unit.INSTANCE;
		}
		composer.skipToGroupEnd();
		return Unit.INSTANCE;
	}

	@Composable
	@ComposableTarget(applier = "androidx.compose.ui.UiComposable")
	private static final Unit onCreate$lambda$0$0$1(ParkingMonthlyMigrationSuccessActivity this$0, PaddingValues it, Composer composer, int changed) {
		// If bits 1 and 2 are clear, the padding is compared with the stored value, and 4
		// (changed) or 2 (unchanged) is ORed in. For example, changed 0 with a new padding becomes
		// 4.
		if ((changed & 6) == 0) {
			changed |= composer.changed(it) ? 4 : 2;
		}
		if (composer.shouldExecute((changed & 19) != 18, changed & 1)) {
			if (ComposerKt.isTraceInProgress()) {
				ComposerKt.traceEventStart(1321429217, changed, -1, "br.com.dormerix.zonaazul.activity.parking.monthly.ParkingMonthlyMigrationSuccessActivity.onCreate.<anonymous>.<anonymous>.<anonymous> (ParkingMonthlyMigrationSuccessActivity.kt:61)");
			}
			// The screen content is inset by the padding that the Scaffold hands in.
			Modifier padding = PaddingKt.padding(Modifier.Companion, it);
			boolean changedInstance = composer.changedInstance(this$0);
			Object rememberedValue = composer.rememberedValue();
			// The same stored callback is reused until the activity instance changes, so the
			// screen sees a stable object.
			if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
				rememberedValue = new MigrationSuccessClickHandler(this$0, 0);
				composer.updateRememberedValue(rememberedValue);
			}
			ParkingMonthlyMigrationSuccessKt.ParkingMonthlyMigrationSuccess(padding, (Function0) rememberedValue, composer, 0, 0);
			if (ComposerKt.isTraceInProgress()) {
				ComposerKt.traceEventEnd();
				return Unit.INSTANCE;
			}
			return Unit.INSTANCE;
		}
		composer.skipToGroupEnd();
		return Unit.INSTANCE;
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// logTag is set here because onResume reads it.
		this.logTag = AnalyticsTracker.getScreenName(null, R.string.screen_estapar_parking_monthly_migration_success, this);
		// The root lambda is created outside composition with the key that onCreate$lambda$0
		// traces.
		ComponentActivityKt.setContent(this, null, (Function2) ComposableLambdaKt.composableLambdaInstance(2035293674, true, new MigrationSuccessLambda(this, 0)));
		// The callback is bound to this activity's lifecycle, so it is active only while the
		// activity is started and is removed on destroy.
		getOnBackPressedDispatcher().addCallback(this, new BackPressCallback(this, 11));
	}

	@Override
	public final void onResume() {
		super.onResume();
		AnalyticsTracker.getInstance(this).trackScreen(this, this.logTag);
		// This is logged after the screen view on every resume, so the event repeats each time the
		// user returns to this screen.
		AnalyticsTracker.getInstance(this).logSimpleEvent("monthly_plan_digitalized");
	}
}
