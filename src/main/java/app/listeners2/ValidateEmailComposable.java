/*
 * Exposes three composable parts of ValidateAccountEmailActivity as a Function2 of Composer and
 * Integer. Kind 0 shows the toolbar, kind 1 the scaffold and any other kind the root content, each
 * receiving the stored activity.
 */
package app.listeners2;

import androidx.compose.runtime.Composer;

import br.com.dormerix.zonaazul.activity.ValidateAccountEmailActivity;

import kotlin.jvm.functions.Function2;

public final class ValidateEmailComposable implements Function2<Composer, Integer, Object> {

	public final ValidateAccountEmailActivity activity;

	@Override public final Object invoke(final Composer composer, final Integer i) {
		switch (kind) {
			case 0: return ValidateAccountEmailActivity.showToolbar(activity, composer, i);
			case 1: return ValidateAccountEmailActivity.showScaffold(activity, composer, i);
			default: return ValidateAccountEmailActivity.showRootContent(activity, composer, i);
		}
	}

	public final int kind;

	public ValidateEmailComposable(final ValidateAccountEmailActivity activity, final int kind) {
		this.kind = kind;
		this.activity = activity;
	}
}
