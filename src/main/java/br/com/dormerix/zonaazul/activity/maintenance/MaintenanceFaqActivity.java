/*
 * Shows the maintenance-services FAQ screen with Jetpack Compose and reports it to analytics.
 * onCreate stores the screen name and sets a composable tree whose private functions form a chain:
 * AppTheme at the root, then a Scaffold on the theme's background color, then a toolbar slot and a
 * body slot. The toolbar shows a string-resource title with a remembered click callback. The body
 * hands the Scaffold's padding and a remembered callback to MaintenanceFaqScreen. onResume sends
 * the screen view using the name stored in onCreate, so that name is always set before it is read.
 */
package br.com.dormerix.zonaazul.activity.maintenance;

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

import br.com.jalravo.ftz.R;

import androidx.activity.compose.ComponentActivityKt;

import app.analytics.AnalyticsTracker;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import app.theme.AppTheme;
import app.theme.AppThemeKt;

import app.compose.ui.ComponentsKt;
import app.compose.util.ComposeJava;

import app.listeners2.ComposeScreenLambda;
import app.listeners2.BaseActivity;

import app.dashboard.ImageClickLambda;
import app.auth.otp.BackPressedCallback;

import app.ui.compose2.ComposeLambda;

import app.booking.ui.DispatchLambda;

import faq.maintenance.ui.MaintenanceFaqScreenKt;

public final class MaintenanceFaqActivity extends BaseActivity {
	public static final int $stable;

	static {
		$stable = 0;
	}

	// Entry points called by the lambda classes that hold the composable content
	public static Unit toolbarContent(MaintenanceFaqActivity activity, Composer composer, int changed) {
		return onCreate$lambda$0$0$0(activity, composer, changed);
	}

	public static Unit scaffoldContent(MaintenanceFaqActivity activity, Composer composer, int changed) {
		return onCreate$lambda$0$0(activity, composer, changed);
	}

	public static Unit bodyContent(MaintenanceFaqActivity activity, PaddingValues it, Composer composer, int changed) {
		return onCreate$lambda$0$0$1(activity, it, composer, changed);
	}

	public static Unit themeContent(MaintenanceFaqActivity activity, Composer composer, int changed) {
		return onCreate$lambda$0(activity, composer, changed);
	}

	@Composable
	@ComposableTarget(applier = "androidx.compose.ui.UiComposable")
	private static final Unit onCreate$lambda$0(MaintenanceFaqActivity this$0, Composer composer, int changed) {
		// The group runs when the low two bits of changed are not 2, or when the composer cannot
		// skip. Otherwise skipToGroupEnd keeps what this group emitted last time.
		if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
			if (ComposerKt.isTraceInProgress()) {
				// Trace calls happen only while a trace is being recorded, and each start is
				// paired with the traceEventEnd after the content call.
				ComposerKt.traceEventStart(-1420103602, changed, -1, "br.com.dormerix.zonaazul.activity.maintenance.MaintenanceFaqActivity.onCreate.<anonymous> (MaintenanceFaqActivity.kt:31)");
			}
			// The nested lambda is remembered under key 1911012871, the same key that
			// onCreate$lambda$0$0 reports in its trace event, so the Scaffold layer keeps one
			// lambda instance across recompositions.
			AppThemeKt.AppTheme(false, null, null, null, (Function2) ComposableLambdaKt.rememberComposableLambda(1911012871, true, new ComposeLambda(this$0, 2), composer, 54), composer, 24576, 15);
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
	private static final Unit onCreate$lambda$0$0(MaintenanceFaqActivity this$0, Composer composer, int changed) {
		if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
			if (ComposerKt.isTraceInProgress()) {
				ComposerKt.traceEventStart(1911012871, changed, -1, "br.com.dormerix.zonaazul.activity.maintenance.MaintenanceFaqActivity.onCreate.<anonymous>.<anonymous> (MaintenanceFaqActivity.kt:32)");
			}
			// The color is read from the theme inside composition, so the Scaffold follows
			// AppTheme rather than a fixed value.
			long background = AppTheme.instance.getColors(composer, 0).getBackground();
			// Two slots are filled: the toolbar lambda, and a body lambda that receives the
			// Scaffold's PaddingValues.
			ComposeJava.Scaffold3(null, (Function2) ComposableLambdaKt.rememberComposableLambda(-1637489973, true, new ComposeLambda(this$0, 0), composer, 54), null, null, null, 0, background, 0L, null, (Function3) ComposableLambdaKt.rememberComposableLambda(1615789462, true, new ComposeScreenLambda(this$0, 24), composer, 54), composer, 805306416, 445);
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
	private static final Unit onCreate$lambda$0$0$0(MaintenanceFaqActivity this$0, Composer composer, int changed) {
		if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
			if (ComposerKt.isTraceInProgress()) {
				ComposerKt.traceEventStart(-1637489973, changed, -1, "br.com.dormerix.zonaazul.activity.maintenance.MaintenanceFaqActivity.onCreate.<anonymous>.<anonymous>.<anonymous> (MaintenanceFaqActivity.kt:35)");
			}
			String stringResource = StringResources_androidKt.stringResource(R.string.zul_maintenance_services, composer, 0);
			// The click callback is rebuilt only when the activity instance differs from the last
			// one seen or nothing is stored yet. Otherwise the stored callback is reused, so
			// ToolBar gets the same object on each recomposition.
			boolean changedInstance = composer.changedInstance(this$0);
			Object rememberedValue = composer.rememberedValue();
			if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
				rememberedValue = new ImageClickLambda(this$0, 14);
				composer.updateRememberedValue(rememberedValue);
			}
			// Only the title and the navigation callback are supplied; the other arguments are
			// passed as zero or null.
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
	private static final Unit onCreate$lambda$0$0$1(MaintenanceFaqActivity this$0, PaddingValues it, Composer composer, int changed) {
		// When the caller has not said whether the padding changed (bits 1 and 2 clear), the
		// composer compares it with the stored value and ORs in 4 for changed or 2 for unchanged.
		// For example, changed 0 with a new padding becomes 4.
		if ((changed & 6) == 0) {
			changed |= composer.changed(it) ? 4 : 2;
		}
		if (composer.shouldExecute((changed & 19) != 18, changed & 1)) {
			if (ComposerKt.isTraceInProgress()) {
				ComposerKt.traceEventStart(1615789462, changed, -1, "br.com.dormerix.zonaazul.activity.maintenance.MaintenanceFaqActivity.onCreate.<anonymous>.<anonymous>.<anonymous> (MaintenanceFaqActivity.kt:39)");
			}
			// The padding handed in by the Scaffold becomes the screen's modifier, so the FAQ
			// content is inset by it.
			Modifier padding = PaddingKt.padding(Modifier.Companion, it);
			boolean changedInstance = composer.changedInstance(this$0);
			Object rememberedValue = composer.rememberedValue();
			if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
				rememberedValue = new DispatchLambda(this$0, 17);
				composer.updateRememberedValue(rememberedValue);
			}
			MaintenanceFaqScreenKt.MaintenanceFaqScreen(padding, (Function1) rememberedValue, composer, 0, 0);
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
		// logTag must be set here, before onResume reads it to report the screen.
		this.logTag = AnalyticsTracker.getScreenName(null, R.string.screen_maintenance_services, this);
		// The root lambda instance is created outside composition with key -1420103602, the key
		// that onCreate$lambda$0 traces.
		ComponentActivityKt.setContent(this, null, (Function2) ComposableLambdaKt.composableLambdaInstance(-1420103602, true, new ComposeLambda(this, 1)));
		// With this activity as lifecycle owner, the callback is active only while the activity is
		// started and is removed when the activity is destroyed.
		getOnBackPressedDispatcher().addCallback(this, new BackPressedCallback(this, 10));
	}

	@Override
	public final void onResume() {
		super.onResume();
		// This runs on every resume, so coming back to this screen records another screen view.
		AnalyticsTracker.getInstance(this).trackScreen(this, this.logTag);
	}
}
