/*
 * Composable pieces of a screen titled from a notifications-settings string. A Scaffold is painted
 * with the theme background, and its top bar and content slots are remembered composable lambdas.
 * The toolbar carries a remembered click handler, and the body reads a State and shows a loading
 * indicator. The public static methods forward to the private bodies, passing a null screen
 * instance. Each private body first asks the composer whether to run and calls skipToGroupEnd when
 * it should not.
 */
package dashboard;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material.ScaffoldKt;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.res.StringResources_androidKt;

import br.com.jalravo.ftz.R;

import app.compose.ui.ComponentsKt;

import indicator.LoadingIndicator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import lambdas.ComposableLambdaFactory;

import app.listeners2.BaseActivity;

import app.tag.ui.RowItemLambda;

import app.theme.AppTheme;

/**
 * All members shown are static; the screen object reaches them only as a parameter.
 */
public abstract class MessagesScreen extends BaseActivity {

	/**
	 * Entry point for the Scaffold content slot; bodyContent never reads its screen parameter, so
	 * null is passed for it.
	 */
	public static Unit renderBody(State state, PaddingValues paddingValues, Composer composer, int $changed) {
		return bodyContent(state, null, paddingValues, composer, $changed);
	}

	public static Unit renderToolbar(Composer composer, int $changed) {
		return toolbarContent(null, composer, $changed);
	}

	@Composable
	@ComposableTarget(applier = "androidx.compose.ui.UiComposable")
	private static final Unit screenContent(MessagesScreen $this$onCreate, Composer composer, int $changed) {
		// Bit 0 of $changed forces a run, and a low-two-bit value of 2 means nothing changed; that
		// value is the only case where skipping is allowed.
		if (composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
			if (ComposerKt.isTraceInProgress()) {
				ComposerKt.traceEventStart(1028156301, $changed, -1, "br.com.dormerix.zonaazul.activity.dashboard.MessagesActivity.onCreate.<anonymous> (MessagesActivity.kt:61)");
			}
			throw null;
		}
		composer.skipToGroupEnd();
		return Unit.INSTANCE;
	}

	@Composable
	@ComposableTarget(applier = "androidx.compose.ui.UiComposable")
	private static final Unit toolbarContent(MessagesScreen $this$onCreate, Composer composer, int $changed) {
		if (composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
			if (ComposerKt.isTraceInProgress()) {
				ComposerKt.traceEventStart(990246027, $changed, -1, "br.com.dormerix.zonaazul.activity.dashboard.MessagesActivity.onCreate.<anonymous>.<anonymous>.<anonymous> (MessagesActivity.kt:68)");
			}
			String title = StringResources_androidKt.stringResource(R.string.alert_settings_notifications_title, composer, 0);
			// The handler is recreated only when the screen instance differs from last time or
			// nothing is stored yet. Otherwise the same object is reused, which keeps the
			// toolbar's argument stable.
			boolean invalid = composer.changedInstance($this$onCreate);
			Object remembered = composer.rememberedValue();
			if (invalid || remembered == Composer.Companion.getEmpty()) {
				remembered = new ClickHandlers(4);
				composer.updateRememberedValue(remembered);
			}
            ComponentsKt.ToolBar_OWbAXeM(title, 0L, 0L, null, (Function0) remembered, null, null, null, null, null, composer, 0, 1006);
            if (ComposerKt.isTraceInProgress()) {
				ComposerKt.traceEventEnd();
			}
		} else {
			composer.skipToGroupEnd();
		}
        return Unit.INSTANCE;
	}

	@Composable
	@ComposableTarget(applier = "androidx.compose.ui.UiComposable")
	private static final Unit scaffoldContent$lambda$2(MessagesScreen $this$onCreate, State state, Composer composer, int $changed) {
		if (composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
			if (ComposerKt.isTraceInProgress()) {
				ComposerKt.traceEventStart(752402694, $changed, -1, "br.com.dormerix.zonaazul.activity.dashboard.MessagesActivity.onCreate.<anonymous>.<anonymous> (MessagesActivity.kt:65)");
			}
			AppTheme theme = AppTheme.instance;
			long backgroundColor = theme.getColors(composer, 0).getBackground();
			// The two lambda keys equal the trace ids of toolbarContent and bodyContent, and
			// rememberComposableLambda keeps each lambda's identity across recompositions. The
			// first lambda fills Scaffold's topBar; the second fills its content slot, which
			// receives the scaffold's PaddingValues.
			ScaffoldKt.Scaffold_27mzLpw(null, null, (Function2) ComposableLambdaKt.rememberComposableLambda(990246027, true, new ComposableLambdaFactory(14), composer, 54), null, null, null, 0, false, null, false, null, 0.0f, 0L, 0L, 0L, backgroundColor, 0L, (Function3) ComposableLambdaKt.rememberComposableLambda(-801705404, true, new RowItemLambda(state, 2), composer, 54), composer, 384, 12582912, 98299);
			if (ComposerKt.isTraceInProgress()) {
				ComposerKt.traceEventEnd();
			}
		} else {
			composer.skipToGroupEnd();
		}
		return Unit.INSTANCE;
	}

	@Composable
	@ComposableTarget(applier = "androidx.compose.ui.UiComposable")
	private static final Unit bodyContent(State state, MessagesScreen $this$onCreate, PaddingValues paddingValues, Composer composer, int $changed) {
		// When bits 1–2 say nothing about paddingValues (value 0), the composer is asked: 4 means
		// changed, 2 unchanged. For example, $changed 0 with equal padding gives i 2, and 2 & 19
		// is not 18, so the body runs; i 18 can skip.
		int i = ($changed & 6) == 0 ? (composer.changed(paddingValues) ? 4 : 2) | $changed : $changed;
		if (composer.shouldExecute((i & 19) != 18, i & 1)) {
			if (ComposerKt.isTraceInProgress()) {
				ComposerKt.traceEventStart(-801705404, i, -1, "br.com.dormerix.zonaazul.activity.dashboard.MessagesActivity.onCreate.<anonymous>.<anonymous>.<anonymous> (MessagesActivity.kt:74)");
			}
			// Reading the state value during composition subscribes this scope to it, so a new
			// value recomposes the body.
			state.getValue().getClass();
			LoadingIndicator.show();
			return null;
		}
		composer.skipToGroupEnd();
		return Unit.INSTANCE;
    }
}
