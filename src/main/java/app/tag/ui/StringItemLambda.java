/*
 * Turns one stored string into one of thirteen composable bodies selected by kind. invoke unboxes
 * the change flags once, casts the receiver and Composer for the chosen target, and passes the
 * text first. Twelve of the targets expect a LazyItemScope receiver. Kind 3 instead runs as
 * animated content with an AnimatedVisibilityScope, so pairing kind 3 with a list item, or any
 * other kind with animated content, throws ClassCastException.
 */
package app.tag.ui;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;

import app.insurer.ui.HiredAssistanceScreenKt;
import booking.ui.BookingDateComposables;
import app.event.chat.LoadingAnimationKt;
import app.insurer.views.InsurerQuoteProcessingKt;
import app.insurer.views.InsurerScreenFormFieldsKt;
import app.insurer.views.PlateItems;
import magazine.MagazineArticleActivityKt;
import magazine.MagazineSearchResultKt;
import app.otp.AccountUserViewKt;

import kotlin.jvm.functions.Function3;

public final class StringItemLambda implements Function3 {
    public final String text;
    /**
     * Values 0 through 11 choose named bodies; every other value falls to the search title item.
     */
    public final int kind;

    public StringItemLambda(String text, int kind) {
        this.kind = kind;
        this.text = text;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        // Unboxed before the switch, so a null or non-Integer flags argument fails for every kind.
        int $changed = ((Integer) p3).intValue();
        switch (this.kind) {
            case 0:
                return TagUiKt.requestedTextItem(this.text, (LazyItemScope) p1, (Composer) p2, $changed);
            case 1:
                return BookingDateComposables.headerImageItem(this.text, (LazyItemScope) p1, (Composer) p2, $changed);
            case 2:
                return HiredAssistanceScreenKt.sectionTitleItem(this.text, (LazyItemScope) p1, (Composer) p2, $changed);
            case 3:
                // The only case not run as a lazy list item; its receiver comes from
                // AnimatedContent.
                AnimatedVisibilityScope $this$AnimatedContent = (AnimatedVisibilityScope) p1;
                Composer $composer = (Composer) p2;
                return LoadingAnimationKt.invokeLoadingSlideContent(this.text, $this$AnimatedContent, $composer, $changed);
            case 4:
                return PlateItems.plateTitleItem(this.text, (LazyItemScope) p1, (Composer) p2, $changed);
            case 5:
                return InsurerQuoteProcessingKt.sectionTitleItem(this.text, (LazyItemScope) p1, (Composer) p2, $changed);
            case 6:
                return InsurerScreenFormFieldsKt.screenFormFieldsHeader(this.text, (LazyItemScope) p1, (Composer) p2, $changed);
            case 7:
                return AccountUserViewKt.formRegisterFooterText(this.text, (LazyItemScope) p1, (Composer) p2, $changed);
            case 8:
                // Kinds 8 to 11 call four different bodies of MagazineArticleActivityKt with the
                // same argument shape, differing only in which body receives the text.
                return MagazineArticleActivityKt.articleSourceItem(this.text, (LazyItemScope) p1, (Composer) p2, $changed);
            case 9:
                return MagazineArticleActivityKt.articleTitleItem(this.text, (LazyItemScope) p1, (Composer) p2, $changed);
            case 10:
                return MagazineArticleActivityKt.articleLeadItem(this.text, (LazyItemScope) p1, (Composer) p2, $changed);
            case 11:
                return MagazineArticleActivityKt.articleAuthorItem(this.text, (LazyItemScope) p1, (Composer) p2, $changed);
            default:
                // Reached by kind 12 and by any value outside 0 to 11.
                return MagazineSearchResultKt.searchTitleItem(this.text, (LazyItemScope) p1, (Composer) p2, $changed);
        }
    }
}
