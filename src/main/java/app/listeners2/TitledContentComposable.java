/*
 * Bundles a title, a content lambda and a MutableState for one of two InputDialogKt renderers.
 * Kind 0 calls dialogContent and any other kind calls cardContent, each receiving the Composer and
 * the Integer argument as given.
 */
package app.listeners2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function2;

public final class TitledContentComposable implements Function2<Composer, Integer, Object> {

	public final String title;

	public final MutableState state;

	public final Function2 content;

	@Override public final Object invoke(final Composer composer, final Integer number) {
		switch (kind) {
			case 0:
				return InputDialogKt.dialogContent(title, content, state, composer, number);
			default:
				return InputDialogKt.cardContent(title, content, state, composer, number);
		}
	}

	public final int kind;

	public TitledContentComposable(final String title, final Function2 content, final MutableState state, final int kind) {
		this.kind = kind;
		this.title = title;
		this.content = content;
		this.state = state;
	}
}
