/*
 * Holds two composable lambdas created once at class load. One is a toolbar showing a logo image
 * with a remembered click handler; the other previews the search-result screen using one sample
 * feed entry. previewContentLambda goes through ComposableDispatcher index 2 back into
 * previewContent and then previewBody. The public static methods just forward to the private
 * bodies, and each lambda's key matches the trace id logged by its body.
 */
package magazine;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.graphics.Color;

import br.com.dormerix.zonaazul.model.Magazine;
import br.com.dormerix.zonaazul.model.MagazineCategory;
import br.com.dormerix.zonaazul.model.MagazineEditorial;
import br.com.dormerix.zonaazul.model.MagazineFeed;
import br.com.jalravo.ftz.R;

import app.compose.ui.ComponentsKt;

import dashboard.ClickHandlers;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import lambdas.ComposableLambdaFactory;
import lambdas.ListenerLambda;

import app.theme.ColorPalette;

import app.magazine.MagazineFeedViewModel;

public abstract class MagazineSearchResultComposables {
    /**
     * Tracking is off, and the key 2087563422 is the one toolbarLogoBody uses as its trace id.
     */
    public static final ComposableLambda toolbarLogoLambda = ComposableLambdaKt.composableLambdaInstance(2087563422, false, new ComposableLambdaFactory(17));

	/**
	 * Dispatcher index 2 calls previewContent with the PaddingValues it receives.
	 */
	public static final ComposableLambda previewContentLambda = ComposableLambdaKt.composableLambdaInstance(-1205196475, false, new ComposableDispatcher(2));

	public static Unit previewContent(PaddingValues paddingValues, Composer composer, int i) {
		return previewBody(paddingValues, composer, i);
	}

	public static Unit toolbarLogo(Composer composer, int i) {
		return toolbarLogoBody(composer, i);
	}

	@Composable
	@ComposableTarget(applier = "androidx.compose.ui.UiComposable")
	private static final Unit previewBody(PaddingValues paddingValues, Composer composer, int i) {
		// Only bit 0 (force) and bit 4 are tested: i 16 may skip, while i 17 always runs. The
		// paddingValues bits are not consulted, and the body never reads paddingValues.
		if (!composer.shouldExecute((i & 17) != 16, i & 1)) {
			composer.skipToGroupEnd();
		} else {
			if (ComposerKt.isTraceInProgress()) {
				ComposerKt.traceEventStart(-1205196475, i, -1, "br.com.dormerix.zonaazul.activity.magazine.ComposableSingletons$MagazineSearchResultActivityKt.lambda$-1205196475.<anonymous> (MagazineSearchResultActivity.kt:461)");
			}
			// Builds a one-entry Magazine by hand: an editorial, a single category and one REGULAR
			// feed item with fixed text, with nulls for the other Magazine fields.
			MagazineEditorial editorial = new MagazineEditorial("Quatro Rodas", "https://cdn.example/inbox/editorias/4rodas@3x.png");
			ArrayList categories = new ArrayList();
			categories.add(new MagazineCategory("Notícias", "noticias"));
			MagazineFeed feed = new MagazineFeed("REGULAR", "", "O que esperar do Rally dos Sertões 2023?", "Author name", "2023-08-08T04:00:48", categories, "", editorial, Boolean.FALSE, 0L);
			ArrayList feeds = new ArrayList();
			feeds.add(feed);
			Magazine magazine = new Magazine(null, null, feeds, null);
			// A fresh view model is created and loaded with resetResults each time this body runs;
			// only the listener below is remembered.
			MagazineFeedViewModel viewModel = new MagazineFeedViewModel();
			viewModel.resetResults(magazine);
			Object remembered = composer.rememberedValue();
			// No key is checked, so the ListenerLambda is created on first composition and reused
			// after that.
			if (remembered == Composer.Companion.getEmpty()) {
				remembered = new ListenerLambda(11);
				composer.updateRememberedValue(remembered);
			}
			MagazineSearchResultKt.MagazineSearchResult(viewModel, (Function1) remembered, null, null, composer, 48, 12);
			if (ComposerKt.isTraceInProgress()) {
				ComposerKt.traceEventEnd();
			}
		}
		return Unit.INSTANCE;
    }

	@Composable
	@ComposableTarget(applier = "androidx.compose.ui.UiComposable")
	private static final Unit toolbarLogoBody(Composer composer, int i) {
		if (composer.shouldExecute((i & 3) != 2, i & 1)) {
			if (ComposerKt.isTraceInProgress()) {
				ComposerKt.traceEventStart(2087563422, i, -1, "br.com.dormerix.zonaazul.activity.magazine.ComposableSingletons$MagazineSearchResultActivityKt.lambda$2087563422.<anonymous> (MagazineSearchResultActivity.kt:455)");
			}
			int i2 = R.drawable.quatro_rodas_logo;
			int colorInt = ColorPalette.colorInt;
			Color color = Color.box_impl(ColorPalette.tintColor);
			Object remembered = composer.rememberedValue();
			if (remembered == Composer.Companion.getEmpty()) {
				// Same pattern: the ClickHandlers instance is made once and reused, giving the
				// toolbar a stable callback.
				remembered = new ClickHandlers(7);
				composer.updateRememberedValue(remembered);
			}
			ComponentsKt.ToolBarImage_PYNUQm4(Integer.valueOf(i2), color, (Function0) remembered, null, null, composer, 384, 24);
			if (ComposerKt.isTraceInProgress()) {
				ComposerKt.traceEventEnd();
			}
		} else {
			composer.skipToGroupEnd();
		}
		return Unit.INSTANCE;
    }
}
