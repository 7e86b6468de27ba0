// Selectors of app.labs.ComposeLambda3Dispatcher that nothing in this version creates: composable slots of the labs
// configuration list, dashboards and other screens that this version's Kotlin screens draw themselves; the app
// creates selectors 7 (LabsPaymentContent) and 19 (LoadingSingletons). Moved here unchanged; the file stays out of
// the build.
package app.labs;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.foundation.lazy.grid.LazyGridItemScope;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function3;
import app.otp.OtpRequestCodeSingletons;
import app.otp.AccountUserViewComposables;
import app.selrevik.ui.ComposeListItemContent;
import app.dashboard.stack.LoadingSingletons;
import dashboard.ColumnRowContent;
import magazine.MagazineArticleComposables;
import magazine.MagazineHomeComposableSingletons;

/**
 * Maps a fixed selector to one static three-argument composable body and forwards the untyped
 * arguments to it after casting. The first argument is the receiver the body expects: a lazy list
 * item scope, a lazy grid item scope, padding values, a column scope or a row scope. The second is
 * the Composer. The third is the boxed changed flags, which are unboxed before the call. Each
 * instance keeps one selector for life, so it always calls the same body. Selectors 7 and 19, and
 * any value outside 0 to 28, have no case and fall to the default.
 */
final class ComposeLambda3DispatcherOtherVersion {
    /**
     * Set only in the constructor. Negative or large values are accepted here and later resolved
     * by the default branch.
     */
    final int selector;

    ComposeLambda3DispatcherOtherVersion(int selector) {
        this.selector = selector;
    }

    /**
     * Returns whatever the chosen body returns. Nothing is checked before the switch, so a
     * mismatched argument only surfaces as an exception in the selected case.
     */
    Object invoke(Object arg1, Object arg2, Object arg3) {
        switch (selector) {
            case 0:
                // The casts throw ClassCastException if arg1 is not the scope type this case
                // expects. A null arg3 throws NullPointerException on unboxing.
                return LabsConfigurationsScreen.chuckerNotificationItem((LazyItemScope) arg1, (Composer) arg2, ((Integer) arg3).intValue());
            // Selectors 0 to 4 are item bodies of the same configuration list, and each expects a
            // LazyItemScope receiver.
            case 1:
                return LabsConfigurationsScreen.fireNotificationItem((LazyItemScope) arg1, (Composer) arg2, ((Integer) arg3).intValue());
            case 2:
                return LabsConfigurationsScreen.openStoreItem((LazyItemScope) arg1, (Composer) arg2, ((Integer) arg3).intValue());
            case 3:
                return LabsConfigurationsScreen.messageToastsItem((LazyItemScope) arg1, (Composer) arg2, ((Integer) arg3).intValue());
            case 4:
                return LabsConfigurationsScreen.paymentWarningsItem((LazyItemScope) arg1, (Composer) arg2, ((Integer) arg3).intValue());
            case 5:
                // Cases 5, 6, 12 and 13 take PaddingValues, not an item scope, as their first
                // argument. Passing a list item scope to them throws ClassCastException.
                return LabsConfigurationsScreen.labsContent((PaddingValues) arg1, (Composer) arg2, ((Integer) arg3).intValue());
            case 6:
                return LabsJetpackComposeScreen.layoutContent((PaddingValues) arg1, (Composer) arg2, ((Integer) arg3).intValue());
            case 8:
                // Selectors 8 to 11 are list item bodies of one screen, called with a
                // LazyItemScope like selectors 0 to 4.
                return AccountUserViewComposables.welcomeTitleContent((LazyItemScope) arg1, (Composer) arg2, ((Integer) arg3).intValue());
            case 9:
                return AccountUserViewComposables.firstSpacerContent((LazyItemScope) arg1, (Composer) arg2, ((Integer) arg3).intValue());
            case 10:
                return AccountUserViewComposables.registerSummaryContent((LazyItemScope) arg1, (Composer) arg2, ((Integer) arg3).intValue());
            case 11:
                return AccountUserViewComposables.secondSpacerContent((LazyItemScope) arg1, (Composer) arg2, ((Integer) arg3).intValue());
            case 12:
                return AccountUserViewComposables.contentPaddingContentTwo((PaddingValues) arg1, (Composer) arg2, ((Integer) arg3).intValue());
            case 13:
                return AccountUserViewComposables.contentPaddingContent((PaddingValues) arg1, (Composer) arg2, ((Integer) arg3).intValue());
            case 14:
                // Selectors 14 to 17 follow the same LazyItemScope pattern for four item bodies of
                // another screen.
                return OtpRequestCodeSingletons.firstItem((LazyItemScope) arg1, (Composer) arg2, ((Integer) arg3).intValue());
            case 15:
                return OtpRequestCodeSingletons.secondItem((LazyItemScope) arg1, (Composer) arg2, ((Integer) arg3).intValue());
            case 16:
                return OtpRequestCodeSingletons.thirdItem((LazyItemScope) arg1, (Composer) arg2, ((Integer) arg3).intValue());
            case 17:
                return OtpRequestCodeSingletons.fourthItem((LazyItemScope) arg1, (Composer) arg2, ((Integer) arg3).intValue());
            case 18:
                return ComposeListItemContent.itemContent((LazyItemScope) arg1, (Composer) arg2, ((Integer) arg3).intValue());
            case 20:
                // Cases 20 and 21 differ only in receiver: 20 accepts only a ColumnScope and 21
                // only a RowScope, and each throws ClassCastException when given the other.
                return ColumnRowContent.columnContent((ColumnScope) arg1, (Composer) arg2, ((Integer) arg3).intValue());
            case 21:
                return ColumnRowContent.rowContent((RowScope) arg1, (Composer) arg2, ((Integer) arg3).intValue());
            case 22:
                // Selectors 22 to 26 are five list item bodies that all take a LazyItemScope.
                return MagazineArticleComposables.firstItem((LazyItemScope) arg1, (Composer) arg2, ((Integer) arg3).intValue());
            case 23:
                return MagazineArticleComposables.secondItem((LazyItemScope) arg1, (Composer) arg2, ((Integer) arg3).intValue());
            case 24:
                return MagazineArticleComposables.thirdItem((LazyItemScope) arg1, (Composer) arg2, ((Integer) arg3).intValue());
            case 25:
                return MagazineArticleComposables.fourthItem((LazyItemScope) arg1, (Composer) arg2, ((Integer) arg3).intValue());
            case 26:
                return MagazineArticleComposables.fifthItem((LazyItemScope) arg1, (Composer) arg2, ((Integer) arg3).intValue());
            case 27:
                // Cases 27 and 28 expect a LazyGridItemScope, not a LazyItemScope. Passing a list
                // scope here throws ClassCastException.
                return MagazineHomeComposableSingletons.gridDividerItem((LazyGridItemScope) arg1, (Composer) arg2, ((Integer) arg3).intValue());
            case 28:
                return MagazineHomeComposableSingletons.gridPaddingItem((LazyGridItemScope) arg1, (Composer) arg2, ((Integer) arg3).intValue());
            // Default takes a LazyItemScope. For example, selector 7 lands here and, when given a
            // LazyItemScope, draws the leading spacer item instead of failing; given a grid scope,
            // it throws ClassCastException.
            default:
                return MagazineHomeComposableSingletons.leadingSpacerItem((LazyItemScope) arg1, (Composer) arg2, ((Integer) arg3).intValue());
        }
    }
}
