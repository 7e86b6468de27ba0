/*
 * Wraps a ChangeEmailSuccessActivity as a no-argument Kotlin function. Each invocation calls the
 * activity's onBackPressed and returns Unit, and kind does not change the outcome.
 */
package app.listeners2;

import br.com.dormerix.zonaazul.activity.ChangeEmailSuccessActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ChangeEmailBackCallback implements Function0<Unit> {

	public final ChangeEmailSuccessActivity activity;

	@Override public final Unit invoke() {
		switch (kind) {
			case 0:
				activity.onBackPressed();
				return Unit.INSTANCE;
			default:
				activity.onBackPressed();
				return Unit.INSTANCE;
		}
	}

	public final int kind;

	public ChangeEmailBackCallback(final ChangeEmailSuccessActivity activity, final int kind) {
		this.kind = kind;
		this.activity = activity;
	}
}
