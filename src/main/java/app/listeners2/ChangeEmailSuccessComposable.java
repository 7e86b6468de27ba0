/*
 * Exposes two composable parts of ChangeEmailSuccessActivity as a Function2 of Composer and
 * Integer flags. Kind 0 renders scaffoldContent and any other kind renders toolbarContent, each
 * given the stored activity.
 */
package app.listeners2;

import androidx.compose.runtime.Composer;

import br.com.dormerix.zonaazul.activity.ChangeEmailSuccessActivity;

import kotlin.jvm.functions.Function2;

public final class ChangeEmailSuccessComposable implements Function2<Composer, Integer, Object> {

	public final ChangeEmailSuccessActivity activity;

	@Override public final Object invoke(final Composer composer, final Integer flags) {
		switch (kind) {
			case 0:
				return ChangeEmailSuccessActivity.scaffoldContent(activity, composer, flags);
			default:
				return ChangeEmailSuccessActivity.toolbarContent(activity, composer, flags);
		}
	}

	/**
	 * Set once at construction; it decides which of the two static renderers invoke delegates to.
	 */
	public final int kind;

	public ChangeEmailSuccessComposable(final ChangeEmailSuccessActivity activity, final int kind) {
		this.kind = kind;
		this.activity = activity;
	}
}
