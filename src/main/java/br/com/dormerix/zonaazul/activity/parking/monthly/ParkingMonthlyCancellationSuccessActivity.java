/*
 * Shows a confirmation screen after a monthly parking cancellation, built with Jetpack Compose,
 * and records it in analytics. onCreate reads an optional CancellationStatus from the intent and
 * passes it down a chain of composables: AppTheme, then a Scaffold with a transparent container,
 * then a toolbar and a body. The body gives the status's title and subtitle, each defaulting to an
 * empty string, together with two remembered callbacks to ParkingMonthlyCancellationSuccess.
 * finishFlow closes the activity. The screen name is stored in onCreate and sent to analytics on
 * every onResume.
 */
package br.com.dormerix.zonaazul.activity.parking.monthly;

import app.debits.ui.ScreenSlotLambda;

import app.dispatch2.BackPressCallback;

import android.os.Bundle;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.StringResources_androidKt;

import br.com.dormerix.zonaazul.model.parking.monthly.CancellationStatus;
import br.com.jalravo.ftz.R;

import parking.monthly.ui.CancellationSuccessAction;
import monthly.ClickHandler;
import parking.monthly.ui.CancellationSuccessScreen;

import androidx.activity.compose.ComponentActivityKt;

import app.analytics.AnalyticsTracker;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import app.theme.AppThemeKt;

import app.compose.ui.ComponentsKt;

import app.compose.util.ComposeJava;

import app.listeners2.BaseActivity;

public final class ParkingMonthlyCancellationSuccessActivity extends BaseActivity {
	public static final int $stable;

	static {
		$stable = 0;
	}

	// Entry points called by the lambda classes that hold the composable content
	public static Unit renderTheme(ParkingMonthlyCancellationSuccessActivity activity, CancellationStatus cancellationStatus, Composer composer, int changed) {
		return onCreate$lambda$0(activity, cancellationStatus, composer, changed);
	}

	public static Unit renderToolBar(ParkingMonthlyCancellationSuccessActivity activity, Composer composer, int changed) {
		return onCreate$lambda$0$0$0(activity, composer, changed);
	}

	public static Unit renderScaffold(ParkingMonthlyCancellationSuccessActivity activity, CancellationStatus cancellationStatus, Composer composer, int changed) {
		return onCreate$lambda$0$0(activity, cancellationStatus, composer, changed);
	}

	public static Unit renderContent(CancellationStatus cancellationStatus, ParkingMonthlyCancellationSuccessActivity activity, PaddingValues it, Composer composer, int changed) {
		return onCreate$lambda$0$0$1(cancellationStatus, activity, it, composer, changed);
	}

	@Override
	public final void onBackPressed() {
	}

	@Composable
	@ComposableTarget(applier = "androidx.compose.ui.UiComposable")
	private static final Unit onCreate$lambda$0(ParkingMonthlyCancellationSuccessActivity this$0, CancellationStatus cancellationStatus, Composer composer, int changed) {
		// The group is skipped when the low two bits of changed equal 2 and the composer allows
		// skipping; skipToGroupEnd then keeps the previous output.
		if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
			if (ComposerKt.isTraceInProgress()) {
				ComposerKt.traceEventStart(1129955882, changed, -1, "br.com.dormerix.zonaazul.activity.parking.monthly.ParkingMonthlyCancellationSuccessActivity.onCreate.<anonymous> (ParkingMonthlyCancellationSuccessActivity.kt:58)");
			}
			// The status is captured in the nested lambda, so the theme layer carries it down to
			// the Scaffold without reading it.
			AppThemeKt.AppTheme(false, null, null, null, (Function2) ComposableLambdaKt.rememberComposableLambda(752834723, true, new ClickHandler(this$0, cancellationStatus, 1), composer, 54), composer, 24576, 15);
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
	private static final Unit onCreate$lambda$0$0(ParkingMonthlyCancellationSuccessActivity this$0, CancellationStatus cancellationStatus, Composer composer, int changed) {
		if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
			if (ComposerKt.isTraceInProgress()) {
				ComposerKt.traceEventStart(752834723, changed, -1, "br.com.dormerix.zonaazul.activity.parking.monthly.ParkingMonthlyCancellationSuccessActivity.onCreate.<anonymous>.<anonymous> (ParkingMonthlyCancellationSuccessActivity.kt:59)");
			}
			// The Scaffold container is transparent rather than a theme color.
			long transparent_0d7_KjU = ComposeJava.transparent();
			// The toolbar lambda and a body lambda are filled in. The body lambda also captures
			// cancellationStatus, which this layer only passes along.
			ComposeJava.Scaffold(null, null, (Function2) ComposableLambdaKt.rememberComposableLambda(-742377176, true, new ClickHandler(this$0, cancellationStatus, 2), composer, 54), null, null, null, 0, false, null, false, null, 0.0F, 0L, 0L, 0L, transparent_0d7_KjU, 0L, (Function3) ComposableLambdaKt.rememberComposableLambda(-1915701279, true, new ScreenSlotLambda(5, cancellationStatus, this$0), composer, 54), composer, 384, 12779520, 98299);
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
	private static final Unit onCreate$lambda$0$0$0(ParkingMonthlyCancellationSuccessActivity this$0, Composer composer, int changed) {
		if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
			if (ComposerKt.isTraceInProgress()) {
				ComposerKt.traceEventStart(-742377176, changed, -1, "br.com.dormerix.zonaazul.activity.parking.monthly.ParkingMonthlyCancellationSuccessActivity.onCreate.<anonymous>.<anonymous>.<anonymous> (ParkingMonthlyCancellationSuccessActivity.kt:60)");
			}
			// The toolbar title comes from a string resource that is resolved inside composition.
			String stringResource = StringResources_androidKt.stringResource(R.string.zul_parking_monthly_title, composer, 0);
			// The callback is rebuilt only for a different activity instance or an empty slot.
			// Otherwise ToolBar receives the same stored object.
			boolean changedInstance = composer.changedInstance(this$0);
			Object rememberedValue = composer.rememberedValue();
			if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
				rememberedValue = new CancellationSuccessAction(this$0, 0);
				composer.updateRememberedValue(rememberedValue);
			}
			ComponentsKt.ToolBar_OWbAXeM(stringResource, 0L, 0L, null, (Function0) rememberedValue, null, null, null, null, null, composer, 0, 1006);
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
	private static final Unit onCreate$lambda$0$0$1(CancellationStatus cancellationStatus, ParkingMonthlyCancellationSuccessActivity this$0, PaddingValues it, Composer composer, int changed) {
		// With bits 1 and 2 clear, the padding is compared with its stored value and 4 (changed)
		// or 2 (unchanged) is ORed in. For example, changed 0 with an equal padding becomes 2.
		if ((changed & 6) == 0) {
			changed |= composer.changed(it) ? 4 : 2;
		}
		if (composer.shouldExecute((changed & 19) != 18, changed & 1)) {
			if (ComposerKt.isTraceInProgress()) {
				ComposerKt.traceEventStart(-1915701279, changed, -1, "br.com.dormerix.zonaazul.activity.parking.monthly.ParkingMonthlyCancellationSuccessActivity.onCreate.<anonymous>.<anonymous>.<anonymous> (ParkingMonthlyCancellationSuccessActivity.kt:65)");
			}
			Modifier padding = PaddingKt.padding(Modifier.Companion, it);
			// A missing extra leaves cancellationStatus null, and a status may hold a null title.
			// Both cases fall back to an empty string, so the screen always receives non-null
			// text. For example, a status with a title and a null subtitle yields that title and
			// an empty subtitle.
			String title = cancellationStatus != null ? cancellationStatus.getTitle() : null;
			if (title == null) {
				title = "";
			}
			String subtitle = cancellationStatus != null ? cancellationStatus.getSubtitle() : null;
			String subtitleText = subtitle != null ? subtitle : "";
			// The two callbacks occupy consecutive remembered slots, which are read in this order
			// on every recomposition. Reordering them, or making one conditional, would change
			// which stored value each read returns.
			boolean changedInstance = composer.changedInstance(this$0);
			Object rememberedValue = composer.rememberedValue();
			if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
				rememberedValue = new CancellationSuccessAction(this$0, 1);
				composer.updateRememberedValue(rememberedValue);
			}
			Function0 primaryAction = (Function0) rememberedValue;
			boolean changedInstance2 = composer.changedInstance(this$0);
			Object rememberedValue2 = composer.rememberedValue();
			if (changedInstance2 || rememberedValue2 == Composer.Companion.getEmpty()) {
				rememberedValue2 = new CancellationSuccessAction(this$0, 2);
				composer.updateRememberedValue(rememberedValue2);
			}
			// The first callback is passed before the second, matching the order in which they
			// were remembered.
			CancellationSuccessScreen.ParkingMonthlyCancellationSuccess(padding, title, subtitleText, primaryAction, (Function0) rememberedValue2, composer, 0, 0);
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
		// logTag is set before onResume reads it.
		this.logTag = AnalyticsTracker.getScreenName(null, R.string.screen_estapar_parking_monthly_onboarding, this);
		// getParcelableExtra returns null when the intent has no "cancellationStatus" extra; the
		// body copes with that case.
		CancellationStatus cancellationStatus = (CancellationStatus) getIntent().getParcelableExtra("cancellationStatus");
		// The same status object is captured by the root lambda and handed down through each
		// layer.
		ComponentActivityKt.setContent(this, null, (Function2) ComposableLambdaKt.composableLambdaInstance(1129955882, true, new ClickHandler(this, cancellationStatus, 0)));
		// The callback is tied to this activity's lifecycle: it is active while the activity is
		// started and removed when it is destroyed.
		getOnBackPressedDispatcher().addCallback(this, new BackPressCallback(this, 6));
	}

	// The secondary button ends the cancellation flow: the screen closes, sliding out.
	public final void finishFlow() {
		finish();
		animateSlideFromLeft();
	}

	@Override
	public final void onResume() {
		super.onResume();
		// This runs on every resume, so each return to the screen logs a new screen view.
		AnalyticsTracker.getInstance(this).trackScreen(this, this.logTag);
	}
}
