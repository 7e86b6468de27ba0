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
import magazine.MagazineHomeComposables2;

/**
 * Maps an integer selector to one of many three-argument composable bodies, so one class serves
 * many call sites. Each body receives a scope or padding value, the Composer, and the
 * changed-flags int.
 */
public final class ComposeLambda3Dispatcher implements Function3 {
    // Selects which composable lambda this instance runs.
    public final int selector;

    /**
     * The selector is fixed at construction. Callers must pass the index of the body they mean,
     * because indices are not checked.
     */
    public ComposeLambda3Dispatcher(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2, Object arg3) {
        // Any selector outside 0 to 28, including negative ones, falls through to the default
        // body. A wrong index therefore renders the wrong content instead of failing.
        switch (selector) {
            case 0:
                // The casts throw ClassCastException if arg1 is not the scope type this case
                // expects. A null arg3 throws NullPointerException on unboxing.
                return LabsConfigurationsScreen.chuckerNotificationItem((LazyItemScope) arg1, (Composer) arg2, ((Integer) arg3).intValue());
            case 1:
                return LabsConfigurationsScreen.fireNotificationItem((LazyItemScope) arg1, (Composer) arg2, ((Integer) arg3).intValue());
            case 2:
                return LabsConfigurationsScreen.openStoreItem((LazyItemScope) arg1, (Composer) arg2, ((Integer) arg3).intValue());
            case 3:
                return LabsConfigurationsScreen.messageToastsItem((LazyItemScope) arg1, (Composer) arg2, ((Integer) arg3).intValue());
            case 4:
                return LabsConfigurationsScreen.paymentWarningsItem((LazyItemScope) arg1, (Composer) arg2, ((Integer) arg3).intValue());
            case 5:
                return LabsConfigurationsScreen.labsContent((PaddingValues) arg1, (Composer) arg2, ((Integer) arg3).intValue());
            case 6:
                return LabsJetpackComposeScreen.layoutContent((PaddingValues) arg1, (Composer) arg2, ((Integer) arg3).intValue());
            case 7:
                // Index 7 is the one that LabsPaymentContent passes as its Scaffold content.
                return LabsPaymentContent.scaffoldContent((PaddingValues) arg1, (Composer) arg2, ((Integer) arg3).intValue());
            case 8:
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
                return OtpRequestCodeSingletons.firstItem((LazyItemScope) arg1, (Composer) arg2, ((Integer) arg3).intValue());
            case 15:
                return OtpRequestCodeSingletons.secondItem((LazyItemScope) arg1, (Composer) arg2, ((Integer) arg3).intValue());
            case 16:
                return OtpRequestCodeSingletons.thirdItem((LazyItemScope) arg1, (Composer) arg2, ((Integer) arg3).intValue());
            case 17:
                return OtpRequestCodeSingletons.fourthItem((LazyItemScope) arg1, (Composer) arg2, ((Integer) arg3).intValue());
            case 18:
                return ComposeListItemContent.itemContent((LazyItemScope) arg1, (Composer) arg2, ((Integer) arg3).intValue());
            case 19:
                // This is the only case that takes an AnimatedVisibilityScope. Its caller must
                // pass one, not a lazy-item scope.
                return LoadingSingletons.animatedContent((AnimatedVisibilityScope) arg1, (Composer) arg2, ((Integer) arg3).intValue());
            case 20:
                return ColumnRowContent.columnContent((ColumnScope) arg1, (Composer) arg2, ((Integer) arg3).intValue());
            case 21:
                return ColumnRowContent.rowContent((RowScope) arg1, (Composer) arg2, ((Integer) arg3).intValue());
            case 22:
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
                return MagazineHomeComposables2.gridDividerItem((LazyGridItemScope) arg1, (Composer) arg2, ((Integer) arg3).intValue());
            case 28:
                return MagazineHomeComposables2.gridPaddingItem((LazyGridItemScope) arg1, (Composer) arg2, ((Integer) arg3).intValue());
            default:
                return MagazineHomeComposables2.leadingSpacerItem((LazyItemScope) arg1, (Composer) arg2, ((Integer) arg3).intValue());
        }
    }
}
